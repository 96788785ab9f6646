/*
 * Shows a paged list of records from "/portal/balance/balancedetail.do", requested with optype
 * "2". Obtion_Extract builds the request from the page model's number and size and raises
 * isRefresh. The success and failure callbacks lower it and end the refresh layout's animations.
 * Refresh reloads page 1, and load-more steps to the next page until the response's isLast is 1.
 * onSuccess turns the grouped response into one flat list of group and item rows shared with
 * ExtractInDetailAdapter.
 */
package com.calrezo.seller2.finance.fragment;

import android.view.View;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.refresh.BGANormalRefreshViewHolder;
import com.calrezo.seller2.common.refresh.BGARefreshLayout;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.finance.adapter.ExtractInDetailAdapter;
import com.calrezo.seller2.finance.adapter.UnRecordAccountAdapter;
import com.calrezo.seller2.finance.model.UnRecordAccountItemModel;
import com.calrezo.seller2.finance.model.UnRecordAccountListModel;
import com.calrezo.seller2.finance.model.UnRecordAccountTypeModel;
import com.calrezo.seller2.http.HttpConnection;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ExtractInDetailFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private View gobackTextView;
    private ListView detailListView;
    /**
     * The adapter receives this list at construction and is only notified afterwards, so rows must
     * be changed in place on this same instance.
     */
    private List<UnRecordAccountTypeModel> list = new ArrayList<>();
    ExtractInDetailAdapter adapter;
    /**
     * Raised by Obtion_Extract and lowered by both callbacks, so at most one page request is
     * started at a time from refresh or load-more.
     */
    private boolean isRefresh = false;
    /**
     * 0 until a response sets it; optInt also yields 0 for a missing key, so load-more continues
     * until the server returns 1.
     */
    int isLast;
    private BGARefreshLayout mRefreshLayout;

    @Override
    protected int getViewId() {
        return R.layout.fragment_extract_detail;
    }

    @Override
    protected void initView(View view) {
        gobackTextView = view.findViewById(R.id.left);

        detailListView = (ListView) view.findViewById(R.id.extract_detail_lv);
        adapter = new ExtractInDetailAdapter(getOwnerActivity(), list);
        detailListView.setAdapter(adapter);
        detailListView.setEmptyView(view.findViewById(R.id.tv_blank));
        gobackTextView.setOnClickListener(this);


        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.refresh_cs);
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(getOwnerActivity(), true);
        mRefreshLayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        Obtion_Extract();
    }

    private void Obtion_Extract() {
        //联网获取收支明细数据
        isRefresh = true;
        HttpConnection connection = new HttpConnection(this);
        Map<String, String> params = new HashMap<>();
        params.put("optype", "2");
        // The page number is taken at build time, so refresh sets it to 1 and load-more raises it
        // before calling here.
        params.put("pagenum", getPageModel().getPageNum() + "");
        params.put("pagesize", getPageModel().getPageSize() + "");


        HttpRequestModel httpRequestModel = new HttpRequestModel();
        httpRequestModel.setShowProgress(false);
        httpRequestModel.setRequestTag(1007);
        connection.request(getActivity(), 1007, 1, "https://", "/portal/balance/balancedetail.do", params);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject response, HeaderModel headerModel, HttpRequestModel paramModel) {
        super.onSuccess(requestCode, response, headerModel, paramModel);
        // Stopping the layout and clearing isRefresh come before the header check, so even a null
        // header or nonzero state ends the spinner and lets the next request start.
        stopRefreshLayout();
        isRefresh = false;
        com.calrezo.seller2.finance.utils.Error.ErrorMsg(getOwnerActivity(), headerModel);
        if (headerModel == null) {
            return;
        }
        int state = headerModel.getState();
        if (state == 0) {
            // A first-page response replaces the rows; any later page appends to them.
            if (getPageModel().getPageNum() <= 1) {
                list.clear();
            }
            try {
                // A missing "group_list" gives null here. The exception is caught below, so no
                // rows are added and the adapter is told of any cleared rows.
                String data = response.optJSONArray("group_list").toString();
                Type parseType = new TypeToken<List<UnRecordAccountListModel>>() {
                }.getType();
                List<UnRecordAccountListModel> listTemp = JsonUtils.parseJsonList(data, parseType);
                // isLast is updated only once "group_list" has been turned into text; a response
                // without that key leaves the old value.
                isLast = response.optInt("isLast");
                for (int i = 0; i < listTemp.size(); i++) {
                    UnRecordAccountListModel listModel = listTemp.get(i);
                    // Example: group B with items p and q, then a group with a null name holding
                    // item r, yields rows B, p, q, r. The nameless group gets no header row, but
                    // its item still appears and is linked to it.
                    listModel.setTypeParent(UnRecordAccountAdapter.ITEM_TYPES[0]);
                    if (listModel.getGroup_name() != null) {
                        list.add(listModel);
                    }
                    for (int j = 0; j < listModel.getUnRecordAccountItemModels().size(); j++) {
                        UnRecordAccountItemModel itemModel = listModel.getUnRecordAccountItemModels().get(j);
                        itemModel.setTypeParent(UnRecordAccountAdapter.ITEM_TYPES[1]);
                        itemModel.setmUnRecordAccountListModel(listModel);
                        list.add(itemModel);
                    }

                }
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
                adapter.notifyDataSetChanged();
            }


        }
    }


    @Override
    public void onFailure(VolleyError error, HttpRequestModel paramModel) {
        isRefresh = false;
        // Pages past 1 are stepped back and page 1 is kept, so a failed refresh still starts from
        // page 1. The current rows are not touched.
        if (getPageModel().getPageNum() > 1) {
            getPageModel().setPageNum(getPageModel().getPageNum() - 1);
        }
        stopRefreshLayout();
        MyToast.show(getOwnerActivity(), "网络异常");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == gobackTextView.getId()) {
            getOwnerActivity().backFragment();
        }

    }

    private void stopRefreshLayout() {
        // Both loading states are ended because this one method serves refresh and load-more
        // alike.
        mRefreshLayout.endLoadingMore();
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh always restarts at page 1. It is refused while another page request is in
        // flight.
        if (isRefresh) {
            mRefreshLayout.endRefreshing();
            return;
        }
        getPageModel().setPageNum(1);
        Obtion_Extract();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns true only when a request for the next page was sent. At the last page, or with a
        // request already in flight, it returns false.
        if (isLast == 1) {
            stopRefreshLayout();
            MyToast.show(getOwnerActivity(), "已经是最后一页了");
            return false;
        } else {
            if (!isRefresh) {
                // The page number is increased before the request. onFailure undoes it, so the
                // next load-more asks for the failed page again.
                getPageModel().setPageNum(getPageModel().getPageNum() + 1);
                Obtion_Extract();
                return true;
            }
            return false;
        }
    }
}
