/*
 * Shows a paged list of unrecorded account entries (balancedetail with optype 1), with
 * pull-to-refresh and load-more. Obtion_UnRecord sends the page number and size from the base
 * class's page model and sets isRefresh; onSuccess and onFailure clear the flag and stop the
 * refresh animations. A successful reply is flattened into one list in which each group row is
 * followed by its item rows, and the adapter draws that list. A failed or rejected page load moves
 * the page number back by one, so the next load-more asks for the same page again, and the reply's
 * isLast value stops further loading.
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

/**
 * 未入账商品优惠列表
 */
public class UnRecordAccountFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {


    private ListView goodsListView;// 商品列表
    private View gobackTextView;// 返回按钮
    /**
     * Flat row list holding group models and item models interleaved; it is handed to the adapter
     * at construction and is never reassigned, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<UnRecordAccountTypeModel> list = new ArrayList<>();

    private BGARefreshLayout mRefreshLayout;
    /**
     * True from the moment a page request is sent until its reply or failure arrives; it blocks
     * overlapping refresh and load-more requests.
     */
    private boolean isRefresh = false;
    UnRecordAccountAdapter adapter;
    /**
     * Copied from the reply's "isLast"; 1 stops load-more. It starts at 0, so load-more is allowed
     * before the first reply.
     */
    int isLast;

    @Override
    protected int getViewId() {
        return R.layout.fragment_un_record_account_1;
    }


    @Override
    protected void initView(View view) {
        gobackTextView = view.findViewById(R.id.left);
        goodsListView = (ListView) view.findViewById(R.id.unrecoder_goods_lv);
        adapter = new UnRecordAccountAdapter(getOwnerActivity(), list);
        goodsListView.setAdapter(adapter);
        // Shown by the ListView whenever the adapter has no rows, for example after page 1 returns
        // no groups.
        goodsListView.setEmptyView(view.findViewById(R.id.tv_blank));

        gobackTextView.setOnClickListener(this);
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.refresh_cs);
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getOwnerActivity(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        Obtion_UnRecord();
    }

    private void Obtion_UnRecord() {
        isRefresh = true;
        HttpConnection connection = new HttpConnection(this);

        Map<String, String> params = new HashMap<>();
        params.put("optype", "1");
        // Page number and size come from the shared page model; for example, a load-more while on
        // page 2 raises it to 3 and sends pagenum=3.
        params.put("pagenum", "" + getPageModel().getPageNum());
        params.put("pagesize", "" + getPageModel().getPageSize());

        HttpRequestModel httpRequestModel = new HttpRequestModel();
        httpRequestModel.setShowProgress(false);
        httpRequestModel.setRequestTag(1007);

        // Request code 1007; both onSuccess and onFailure treat every reply as a page load.
        connection.request(getActivity(), 1007, 1, "https://", "/portal/balance/balancedetail.do", params);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel oldHttpRequestModel) {
        super.onSuccess(requestCode, obj, headerModel, oldHttpRequestModel);
        // Animations are stopped before parsing, so they end even if the parsing below throws.
        stopRefreshLayout();
        isRefresh = false;
        com.calrezo.seller2.finance.utils.Error.ErrorMsg(getOwnerActivity(), headerModel);
        if (headerModel != null) {
            int state = headerModel.getState();
            if (state == 0) {
                // Page 1 replaces the rows, and later pages append to them.
                if (getPageModel().getPageNum() <= 1) {
                    list.clear();
                }
                try {
                    // If "group_list" is missing, the null array throws here; the catch logs it
                    // and the finally still refreshes the adapter, so a page-1 reply leaves the
                    // list empty.
                    String listStr = obj.optJSONArray("group_list").toString();
                    Type type = new TypeToken<List<UnRecordAccountListModel>>() {
                    }.getType();
                    List<UnRecordAccountListModel> listTemp = JsonUtils.parseJsonList(listStr, type);
                    isLast = obj.optInt("isLast");
                    for (int i = 0; i < listTemp.size(); i++) {
                        UnRecordAccountListModel model = listTemp.get(i);
                        // The type tag tells the adapter which row layout to use: ITEM_TYPES[0]
                        // for group headers, ITEM_TYPES[1] for items.
                        model.setTypeParent(UnRecordAccountAdapter.ITEM_TYPES[0]);
                        // A group with a null name adds no header row, but its items below are
                        // still added.
                        if (model.getGroup_name() != null) {
                            list.add(model);
                        }
                        for (int j = 0; model.getUnRecordAccountItemModels() != null && j < model.getUnRecordAccountItemModels().size(); j++) {
                            UnRecordAccountItemModel itemModel = model.getUnRecordAccountItemModels().get(j);
                            itemModel.setTypeParent(UnRecordAccountAdapter.ITEM_TYPES[1]);
                            // Each item keeps a reference to its parent group, for use by the
                            // adapter.
                            itemModel.setmUnRecordAccountListModel(model);
                            list.add(itemModel);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs whether parsing succeeded or failed part-way, so rows added before an
                    // exception are still shown.
                    adapter.notifyDataSetChanged();
                }
            } else if (getPageModel().getPageNum() > 1) {
                getPageModel().setPageNum(getPageModel().getPageNum() - 1);
            }
        }

    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel oldHttpRequestModel) {
        isRefresh = false;
        stopRefreshLayout();
        // Same rollback as a rejected reply; page 1 is never lowered below 1.
        if (getPageModel().getPageNum() > 1) {
            getPageModel().setPageNum(getPageModel().getPageNum() - 1);
        }
        MyToast.show(getOwnerActivity(), "网络异常");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == gobackTextView.getId()) {
            getOwnerActivity().backFragment();
        }
    }

    private void stopRefreshLayout() {
        mRefreshLayout.endLoadingMore();
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Refused while another page request is in flight.
        if (isRefresh) {
            // The pull is ended at once, with no request, while another page request is in flight.
            bgaRefreshLayout.endRefreshing();
            return;
        }
        // Resetting to page 1 makes onSuccess clear the old rows before adding the new ones.
        getPageModel().setPageNum(1);
        Obtion_UnRecord();
    }

    @Override//是不是最后一页
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        boolean isPull = false;
        // On the last page the animations stop and a toast is shown; otherwise the page is
        // advanced only when no request is in flight. The return value reports whether a request
        // was started.
        if (isLast == 1) {
            stopRefreshLayout();
            MyToast.show(getOwnerActivity(), "已经是最后一页了");
        } else {
            if (!isRefresh) {
                getPageModel().setPageNum(getPageModel().getPageNum() + 1);
                Obtion_UnRecord();
                isPull = true;
            }
        }
        return isPull;
    }
}
