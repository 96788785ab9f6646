/*
 * Shows the user's orders as a pull-to-refresh list that loads page by page, can be narrowed to
 * one status through a filter dialog, and can be searched locally. Every load goes through
 * reqOrderList, which passes the page number and the current status code to OrderController; a
 * successful reply replaces or extends mOrderListData and then calls searchOrder. searchOrder
 * copies matching rows into mSearchResultData, hands that list to the adapter, and refreshes the
 * count line. First creation, the filter dialog, the refresh gesture, an OrderListEvent and a new
 * intent all restart loading at page 1.
 */
package com.cyvirel.esunny.mbl.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.OrderController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.OrderStatusCount;
import com.cyvirel.esunny.mbl.entity.ResOrderEntity;
import com.cyvirel.esunny.mbl.order.view.activity.NewOrderDetailActivity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.adapter.OrderListAdapter;
import com.cyvirel.esunny.mbl.ui.callback.OnListDialogItemClickListener;
import com.cyvirel.esunny.mbl.ui.custom.mine.SingleChooseListDialog;
import com.cyvirel.esunny.mbl.ui.entity.UISingleChoiceEntity;
import com.cyvirel.esunny.mbl.ui.event.OrderListEvent;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshBase;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 无EmptyView
 * 我的订单列表
 */
public class OrderListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private EditText mEtSearch;
    private PullToRefreshListView mPullRefreshListView;
    private OrderListAdapter mAdapter;

    /**
     * mOrderListData holds every page loaded so far for the current status. mSearchResultData is
     * the filtered subset the adapter shows; it is created once and then cleared and refilled, not
     * replaced.
     */
    private ArrayList<ResOrderEntity.OrderItem>
            mOrderListData,   //订单列表数据
            mSearchResultData; //搜索结果数据

    private SingleChooseListDialog mChooseListDialog; //筛选弹框
    private OrderController mOrderController;

    /**
     * A null status means all orders: the "全部" filter entry carries a null value, and getOrderCnt
     * falls back to the total-count branch for it.
     */
    private String mOrderStatus; // 设置订单状态
    /**
     * Holds the last page requested. Load-more raises it before the request, and the callback
     * lowers it again when a later page fails.
     */
    private int mCurrentPage;
    /**
     * Holds the per-status totals from the latest successful reply. It stays null until that first
     * reply, so the count line is empty until then.
     */
    private OrderStatusCount mOrderStatusCount;


    /**
     * 接收订单更新消息
     *
     * @param event
     */

    public void onEvent(OrderListEvent event) {
        // An order update could affect any loaded page, so the list is reloaded from page 1 rather
        // than patched.
        mCurrentPage = 1;
        reqOrderList(mCurrentPage);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);

        /*初始化Controller*/
        mOrderController = new OrderController();

        /*获取订单类型*/
        mOrderStatus = getIntent().getStringExtra("extra_order_status");

        /*注册接收订单更新*/
        register(this);

        // initUI must run before initListener, because the listeners are attached to the search
        // box, list and dialog that initUI creates. initData runs last, after the UI and listeners
        // exist.
        initUI();
        initListener();
        initData();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        /*更新订单状态后重新刷新列表*/
        mCurrentPage = 1;
        // An existing instance reached through CLEAR_TOP with SINGLE_TOP, as OrderPayBankActivity
        // does after a payment, arrives here instead of onCreate, so the list reloads to show the
        // new state.
        reqOrderList(mCurrentPage);
    }

    private void initData() {

        /*获取订单列表数据*/
        mCurrentPage = 1;
        reqOrderList(mCurrentPage);
    }


    private void initUI() {
        initTitleBarForBoth("我的订单", "筛选");
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_ec_order_list);
        mAdapter = new OrderListAdapter(mContext);
        mPullRefreshListView.setAdapter(mAdapter);
        mEtSearch = (EditText) findViewById(R.id.et_ecorder_list);
        mTvOrderCnt = (TextView) findViewById(R.id.tv_order_count);

        /*创建筛选dialog*/
        mChooseListDialog = new SingleChooseListDialog(mContext, "订单筛选");

        /*设置筛选弹框数据*/
        ArrayList<UISingleChoiceEntity> cList
                = new ArrayList<UISingleChoiceEntity>(10);
        // Each entry pairs a visible label with the status code sent to the server. The dialog's
        // selected item is later cast to String and stored as mOrderStatus.
        cList.add(new UISingleChoiceEntity("全部", null));
        cList.add(new UISingleChoiceEntity("待付款", "WPA"));
        cList.add(new UISingleChoiceEntity("待审核", "WAU"));
        cList.add(new UISingleChoiceEntity("待发货", "WSO"));
        cList.add(new UISingleChoiceEntity("待签收", "WSN"));
        cList.add(new UISingleChoiceEntity("交易成功", "SUC"));
        cList.add(new UISingleChoiceEntity("待还款", "WRP"));
        cList.add(new UISingleChoiceEntity("待还款确认", "WCF"));
        cList.add(new UISingleChoiceEntity("已付款待审核", "PAY"));
        cList.add(new UISingleChoiceEntity("已关闭", "CLO"));
        mChooseListDialog.setListData(cList);
    }


    private void initListener() {
        /*设置搜索框变化相应*/
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke over the rows already loaded; it sends no
                // request.
                searchOrder();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        /*设置 item click 监听*/
        mPullRefreshListView.setOnItemClickListener(this);

        /*设置 刷新 监听*/
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                /*重新从第一页加载数据*/
                mCurrentPage = 1;
                reqOrderList(mCurrentPage);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                /*接着上一次加载的数据*/
                reqOrderList(++mCurrentPage);
            }
        });
        /*设置dialog点击监听*/
        mChooseListDialog.registerListItemClickListener(new OnListDialogItemClickListener() {
            @Override
            public void onItemClick(int position) {

                /*消失弹框*/
                mChooseListDialog.dismiss();

                //获取订单状态参数
                mOrderStatus = (String)mChooseListDialog.getSelectedItem();

                mCurrentPage = 1;
                reqOrderList(mCurrentPage);
            }
        });
    }


    /**
     * 搜索订单
     */

    public void searchOrder() {

        /*获取搜索字段*/
        String txt = mEtSearch.getText().toString();

        // Until a load has succeeded there is no data to filter, so typing does nothing and the
        // adapter keeps whatever it showed.
        if (mOrderListData != null) {
            /*将订单数据 按搜索字段搜索*/
            if (mSearchResultData == null) {
                mSearchResultData = new ArrayList<ResOrderEntity.OrderItem>();
            }

            mSearchResultData.clear();
            for (ResOrderEntity.OrderItem e : mOrderListData) {

                // An empty search box copies every loaded row. Otherwise a row matches when the
                // text appears anywhere in its order code, total amount or creation date string;
                // for example, "88" matches a total amount of "188.00". These three fields are
                // used directly, so they must be non-null.
                if (!TextUtils.isEmpty(txt)) {

                    if (e.ordercode.contains(txt)
                            || e.totalamount.contains(txt)
                            || e.createdate.contains(txt)) {

                        mSearchResultData.add(e);
                    }

                } else {
                    mSearchResultData.add(e);
                }
            }

            mAdapter.setListData(mSearchResultData);
            // The count shows the server's total for the selected status, not the number of rows
            // loaded or matched.
            mTvOrderCnt.setText(getOrderCnt());
        }

    }

    private TextView mTvOrderCnt;

    /**
     * Picks the status-specific counter from mOrderStatusCount by comparing mOrderStatus against
     * the codes used in the filter dialog. A null status or any unlisted code falls through to the
     * all-orders total.
     */
    private String getOrderCnt() {
        if (mOrderStatusCount != null) {
            if ("WPA".equals(mOrderStatus)) {//待付款
                return new StringBuffer("待付款订单合计：").append(mOrderStatusCount.wpaCount).toString();
            } else if ("WAU".equals(mOrderStatus)) {//待审核
                return new StringBuffer("待审核订单合计：").append(mOrderStatusCount.wauCount).toString();
            } else if ("WSO".equals(mOrderStatus)) {//待发货
                return new StringBuffer("待发货订单合计：").append(mOrderStatusCount.wsoCount).toString();
            } else if ("WSN".equals(mOrderStatus)) {//待签收
                return new StringBuffer("待签收订单合计：").append(mOrderStatusCount.wsnCount).toString();
            } else if ("SUC".equals(mOrderStatus)) {//交易成功
                return new StringBuffer("交易成功订单合计：").append(mOrderStatusCount.sucCount).toString();
            } else if ("WRP".equals(mOrderStatus)) {//待还款
                return new StringBuffer("待还款订单合计：").append(mOrderStatusCount.wrpCount).toString();
            } else if ("WCF".equals(mOrderStatus)) {//待还款确认
                return new StringBuffer("待还款确认订单合计：").append(mOrderStatusCount.wcfCount).toString();
            } else if ("PAY".equals(mOrderStatus)) {//已付款待审核
                return new StringBuffer("已付款待审核订单合计：").append(mOrderStatusCount.payCount).toString();
            } else if ("CLO".equals(mOrderStatus)) {//已关闭
                return new StringBuffer("已关闭订单合计：").append(mOrderStatusCount.cloCount).toString();
            } else {//全部
                return new StringBuffer("全部订单合计：").
                        append(mOrderStatusCount.getTotalCnt()).toString();
            }
        }
        return "";
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        // The right-hand title bar button, labelled "筛选" in initUI, opens the status filter
        // dialog.
        if (i == R.id.rl_title_bar_right) {
            mChooseListDialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        // The layout is set directly with setContentView in onCreate, so this returns 0.
        return 0;
    }


    /**
     * The loading dialog depends on mCurrentPage, which is 1 for the first load and for refreshes.
     * Load-more has already raised it, so the dialog does not appear while paging.
     */
    private void reqOrderList(int cPage) {
        if (mCurrentPage == 1) {
            showLoadingDialog("正在获取订单列表...");
        }

        mOrderController.reqOrderList(cPage, mOrderStatus,new
                SimpleCallback() {

                    @Override
                    public void onCallback(Object data) {

                        hideLoadingDialog();

                        // A null reply is treated as a network or server failure. A failed page
                        // above 1 is rolled back; for example, a failed page 3 sets mCurrentPage
                        // to 2, so the next pull-up asks for page 3 again.
                        if (data == null) {
                            if (cPage > 1) {
                                mCurrentPage = cPage - 1;
                            }
                            showDialog("网络或服务器异常");
                            mPullRefreshListView.onRefreshComplete();
                        } else {

                            ResOrderEntity entity = (ResOrderEntity) data;

                            // An invalid session is checked before the status code. A page above 1
                            // is rolled back here too, as on every failed path.
                            if (isCookieInvalid(entity)) {
                                if (cPage > 1) {
                                    mCurrentPage = cPage - 1;
                                }
                                showCookieTimeoutTims(entity);
                            } else if ("0".equals(entity.status)) {

                                mOrderStatusCount = entity.orderstatuscount;

                                if (mOrderListData == null) {
                                    mOrderListData = new ArrayList<ResOrderEntity.OrderItem>();
                                }

                                /*[刷新]模式，数据清空*/
                                if (cPage == 1) {
                                    // Page 1 means refresh, so old rows are discarded before the
                                    // new ones are added; later pages append.
                                    mOrderListData.clear();
                                }
                                if (entity.data != null && !entity.data.isEmpty()) {
                                    mOrderListData.addAll(entity.data);
                                } else {
                                    showToast("没有更多数据");
                                }
                                // Reapplies the current search text to the updated data, which
                                // also pushes it to the adapter and refreshes the count.
                                searchOrder();

                            } else {
                                if (cPage > 1) {
                                    mCurrentPage = cPage - 1;
                                }
                                showDialog(entity.getErrorMsg());
                            }
                            // This runs for every non-null reply, including session and server
                            // errors, so the refresh indicator always stops.
                            mPullRefreshListView.onRefreshComplete();

                        }
                    }
                });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is one ahead of the adapter index, so position 1 maps to adapter item
        // 0.
        ResOrderEntity.OrderItem order = (ResOrderEntity.OrderItem) mAdapter.getItem(position - 1);
        startActivity(new Intent(mContext, NewOrderDetailActivity.class)
                .putExtra("order_id", order.smpOrderid));
    }


    @Override
    protected void onDestroy() {

        /*取消订单更新消息接受*/
        unregister(this);
        // Unregisters before the superclass tears down, so no OrderListEvent reaches this activity
        // after it is destroyed.
        super.onDestroy();
    }
}
