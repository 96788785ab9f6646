/*
 * Shows a paged, pull-to-refresh list of processed return orders fetched through OrderController,
 * narrows it locally with the search box, and opens RetOrderDetailActivity when a row is tapped.
 * Setup runs in onActivityCreated: the controller is created, the fragment registers for events,
 * views and listeners are bound, and page 1 is requested. reqRetList is the single fetch path:
 * page 1 replaces mOrderListData, later pages append, and each successful response re-runs
 * searchOrder, which fills mSearchResultData and hands it to the adapter. mCurrentPage moves only
 * when a response succeeds, so pull-up asks for mCurrentPage + 1 without advancing it first.
 */
package com.cyvirel.esunny.mbl.ui.fragment.ret;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.OrderController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.ret.RetDealOrderEntityWapper;
import com.cyvirel.esunny.mbl.ui.activity.ret.RetOrderDetailActivity;
import com.cyvirel.esunny.mbl.ui.adapter.ret.RetOrderListAdapter;
import com.cyvirel.esunny.mbl.ui.event.RetOrderEvent;
import com.cyvirel.esunny.mbl.ui.fragment.BaseFragment;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshBase;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshListView;

import java.util.ArrayList;

public class RetDealFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Last page the server answered with success; set only in reqRetList's callback, so a failed
     * pull-up from page 2 requests page 3 again next time.
     */
    private int mCurrentPage;

    private RetOrderListAdapter mAdapter;
    /**
     * All rows loaded so far across pages; stays null until the first successful response, so
     * searchOrder does nothing before then.
     */
    private ArrayList<RetDealOrderEntityWapper.RetOrderEntity> mOrderListData;
    /**
     * Filtered rows shown by the adapter; created once and cleared on each search.
     */
    private ArrayList<RetDealOrderEntityWapper.RetOrderEntity> mSearchResultData;
    private EditText mEtSearch;
    private OrderController mOrderController;
    /**
     * Never assigned in this class, so reqRetDealList receives null for this argument.
     */
    private String mOrderStatus;

    private PullToRefreshListView mPullRefreshListView;

    /**
     * Received after register(this); reloads from page 1, dropping any appended pages.
     */
    public void onEvent(RetOrderEvent event) {
        mCurrentPage = 1;
        reqRetList(mCurrentPage);
    }

    @Override
    protected int getLayoutID() {
        // The layout is inflated in getContentView instead.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ret_already, container, false);
    }

    /**
     * 初始化视图
     *
     * @param view
     */
    @Override
    public void initView(View view) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must exist before initData, which calls reqRetList through this controller.
        mOrderController = new OrderController();

        // Paired with unregister in onDestroy; enables onEvent(RetOrderEvent).
        register(this);

        // Order matters: initListener uses views bound by initUI, and initData reads mEtSearch's
        // text.
        initUI();
        initListener();
        initData();
    }

    private void initUI() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_ec_order_list);
        mAdapter = new RetOrderListAdapter(getActivity());
        mPullRefreshListView.setAdapter(mAdapter);
        mEtSearch = (EditText) findViewById(R.id.et_ecorder_list);
    }

    private void initListener() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke refilters rows already loaded; no server request is made.
                searchOrder();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mPullRefreshListView.setOnItemClickListener(this);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mCurrentPage = 1;
                reqRetList(mCurrentPage);
                // The last-updated label is set when the refresh starts, not when the response
                // arrives.
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page counter advances only when the next page loads.
                reqRetList(mCurrentPage + 1);
            }
        });
    }

    private void initData() {
        mCurrentPage = 1;
        reqRetList(mCurrentPage);
    }


    /**
     * Rebuilds mSearchResultData from mOrderListData: empty text keeps every row, otherwise a row
     * is kept when inno or ysorderstatus contains the text as a case-sensitive substring. Example:
     * "12" keeps a row whose inno is "A123".
     */
    public void searchOrder() {
        String txt = mEtSearch.getText().toString();
        if (mOrderListData != null) {
            if (mSearchResultData == null) {
                mSearchResultData = new ArrayList<RetDealOrderEntityWapper.RetOrderEntity>();
            }
            mSearchResultData.clear();
            for (RetDealOrderEntityWapper.RetOrderEntity e : mOrderListData) {
                if (!TextUtils.isEmpty(txt)) {
                    if (e.inno.contains(txt) || e.ysorderstatus.contains(txt)) {
                        mSearchResultData.add(e);
                    }
                } else {
                    mSearchResultData.add(e);
                }
            }
            mAdapter.setListData(mSearchResultData);
        }
    }

    /**
     * 获取已处理的退货订单
     *
     * @param cPage 当前的页码
     */
    private void reqRetList(final int cPage) {
        // Only page-1 loads show the blocking dialog.
        if (cPage == 1)
            showLoadingDialog("正在获取订单列表...");
        // The search text is also sent to the server, so results are narrowed there before
        // searchOrder filters them again locally.
        String innoc = mEtSearch.getText().toString();
        mOrderController.reqRetDealList(cPage, innoc, mOrderStatus, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                // Called on every response, including pages after 1 where no dialog was shown.
                hideLoadingDialog();
                // A null result is treated as a network or server failure.
                if (data == null) {
                    showDialog("网络或服务器异常");
                } else {
                    RetDealOrderEntityWapper entity = (RetDealOrderEntityWapper) data;
                    // The cookie check comes before the status check, so an expired session shows
                    // the timeout prompt instead of an error message.
                    if (isCookieInvalid(entity)) {
                        showCookieTimeoutTims(entity);
                    } else {
                        // Status "0" is success; only here does mCurrentPage take the requested
                        // page.
                        if ("0".equals(entity.status)) {
                            mCurrentPage = cPage;
                            if (mOrderListData == null) {
                                mOrderListData = new ArrayList<RetDealOrderEntityWapper.RetOrderEntity>();
                            }
                            // Clearing on page 1 makes a refresh replace the list instead of
                            // appending to it.
                            if (cPage == 1) {
                                mOrderListData.clear();
                            }
                            if (entity.data != null && !entity.data.isEmpty()) {
                                mOrderListData.addAll(entity.data);
                            } else {
                                showToast("没有更多数据");
                            }
                            searchOrder();
                        } else {
                            showDialog(entity.getErrorMsg());
                        }
                    }
                }
                // Runs on every outcome, so the pull indicator stops in all cases.
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are one ahead of the adapter's indices, hence position - 1.
        RetDealOrderEntityWapper.RetOrderEntity e = (RetDealOrderEntityWapper.RetOrderEntity) mAdapter.getItem(position - 1);
        startAnimActivity(new Intent(getActivity(), RetOrderDetailActivity.class).putExtra("ret_order_line", e));
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no further events reach this fragment.
        unregister(this);
        super.onDestroy();
    }
}
