/*
 * Lists after-sales records page by page, with pull-to-refresh and load-more, and opens the detail
 * page for a tapped record. Obtain_Submit sends request 1000 with the page size and number held by
 * getPageModel. Refresh sets the page to 1, and load-more adds one, before calling it. onSuccess
 * merges the parsed page into list, reloads the adapter from list and records isLast. Together
 * with isRefresh, isLast decides whether another page may be requested.
 */
package com.calrezo.seller2.customerservice.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.refresh.BGANormalRefreshViewHolder;
import com.calrezo.seller2.common.refresh.BGARefreshLayout;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.customerservice.adapter.SalesInquiriesAdapter;
import com.calrezo.seller2.customerservice.model.SalesInquiriesModel;
import com.calrezo.seller2.http.HttpConnection;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 历史售后
 */
public class AfterSalesInquiriesFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "AfterSalesInquiriesFragment";
    private View gobackTextView;

    private ListView lv;
    private SalesInquiriesAdapter adapter;
    /**
     * Every page loaded so far, in the adapter's order. The item click handler reads positions
     * from it.
     */
    private List<SalesInquiriesModel> list = new ArrayList<>();
    /**
     * True while a page request is in flight. Obtain_Submit sets it, onSuccess or onFailure clears
     * it, and load-more refuses to start while it is true.
     */
    private boolean isRefresh = false;
    private BGARefreshLayout mRefreshLayout;
    /**
     * Copied from the isLast value of the last successful response; a value of 1 stops further
     * load-more.
     */
    int isLast;

    @Override
    protected int getViewId() {
        return R.layout.fragment_after_sales_inquiries;
    }


    @Override
    protected void initView(View view) {

        gobackTextView = view.findViewById(R.id.left);
        gobackTextView.setOnClickListener(this);
        // The first load uses whatever page number getPageModel currently holds.
        Obtain_Submit();

        lv = (ListView) view.findViewById(R.id.lv);
        adapter = new SalesInquiriesAdapter(getOwnerActivity(), this);
        // setDataList receives this same list; onSuccess later rebuilds the rows through clear and
        // append.
        adapter.setDataList(list);

        lv.setEmptyView(view.findViewById(R.id.tv_blank));
        lv.setAdapter(adapter);

        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.refresh_cs);
        mRefreshLayout.setDelegate(this);
        // 初始化下拉刷新
        BGANormalRefreshViewHolder ho = new BGANormalRefreshViewHolder(getOwnerActivity(), true);
        mRefreshLayout.setRefreshViewHolder(ho);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexing list by position matches the adapter's rows because onSuccess appends
                // the whole of list to the adapter.
                SalesInquiriesModel model = list.get(position);
                Bundle bundle = new Bundle();
                // These keys match the ones AfterSalesDetailsFragment reads from its arguments.
                bundle.putString("postordersn", model.getPostsaledSN());
                bundle.putString("type", model.getType());
                Logger.e("AfterSalesInquiriesFragment","~~~postordersn~~~"+model.getPostsaledSN());
                Logger.e("AfterSalesInquiriesFragment","~~~type~~~"+model.getType());

                getOwnerActivity().forwardFragment(new AfterSalesDetailsFragment(), bundle);
            }
        });
    }

    /**
     * 1000 历史售后
     */
    private void Obtain_Submit() {
        isRefresh = true;
        HttpConnection connection = new HttpConnection(this);
        Map<String, String> map = new HashMap<>();
        map.put("pagesize", getPageModel().getPageSize() + "");
        map.put("pagenum", getPageModel().getPageNum() + "");
        HttpRequestModel model = new HttpRequestModel();
        model.setRequestTag(1000);
        connection.request(getActivity(), 1000, 1, "/portal/postorder/postorderlist.do", map);

    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        super.onSuccess(requestCode, obj, headerModel, httpRequestModel);
        // The indicators stop and isRefresh clears on any response, whatever its state, so
        // load-more can run again.
        StopRefreshLayout();
        isRefresh = false;
        com.calrezo.seller2.finance.utils.Error.ErrorMsg(getOwnerActivity(), headerModel);
        if (headerModel != null) {
            int state = headerModel.getState();
            Logger.e(TAG, "~~~~~~~~~~~~~~~" + String.valueOf(state));
            if (state == 0) {
                // The field is emptied only for page 1 or below, and each parsed page is added to
                // it. The adapter is cleared on every page, and then the whole field is appended.
                if (getPageModel().getPageNum() <= 1) {
                    list.clear();
                }
                adapter.clear();
                Type type = new TypeToken<List<SalesInquiriesModel>>() {
                }.getType();
                // For example, after page 2 loads, list holds page 1's rows followed by page 2's
                // rows, and the adapter is refilled with all of them.
                list.addAll((List<SalesInquiriesModel>) JsonUtils.parseJsonList(obj.optJSONArray("postorderList").toString(), type));
                adapter.append(list);

                isLast = obj.optInt("isLast");
                adapter.notifyDataSetChanged();
            }

        }

    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        // Clears isRefresh and stops both indicators, as onSuccess does, so the user can pull or
        // load again.
        isRefresh = false;
        StopRefreshLayout();
        MyToast.show(getOwnerActivity(), "网络异常");
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == gobackTextView.getId()) {
            getOwnerActivity().backFragment();
        }
    }

    private void StopRefreshLayout() {
        mRefreshLayout.endLoadingMore();
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Going back to page 1 makes onSuccess clear list before it adds the response.
        getPageModel().setPageNum(1);
        Obtain_Submit();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        Logger.e("TAG~~~~", "" + isLast);

        // This check runs before the isRefresh check. At the last page, the indicators are stopped
        // and the message is shown even while a request is in flight.
        if (isLast == 1) {
            StopRefreshLayout();
            MyToast.show(getOwnerActivity(), "已经是最后一页了");
            return false;
        }
        if (isRefresh) {
            return false;
        }
        // For example, after page 1 loads with isLast 0, load-more sets the page to 2 and returns
        // true while that request runs.
        getPageModel().setPageNum(getPageModel().getPageNum() + 1);
        Obtain_Submit();
        return true;
    }
}
