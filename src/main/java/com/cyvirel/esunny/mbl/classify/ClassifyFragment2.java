/*
 * Drives a category screen: an expandable list of categories and their sub-categories, beside a
 * goods list that supports pull-to-refresh and load-more. setGoodsClassifyNameList fills the
 * category tree, picks the first sub-category of the first group as the current id, and expands
 * only group 0. A click on a different sub-category stores its id, moves the adapter's highlight,
 * hands the id to the presenter, and starts a refresh. The presenter is the listener for both
 * refresh and load-more, and goods come back through setGoodsClassifyList. requestComplete then
 * stops both indicators.
 */
package com.cyvirel.esunny.mbl.classify;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.cyvirel.baseframework.common.adapter.WrapperLinearLayoutManager;
import com.cyvirel.baseframework.common.bindingdata.adapter.BindingAdapter;
import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.classify.adapter.ExpandableClassifyListAdapter;
import com.cyvirel.esunny.mbl.classify.model.entity.GoodsClassifyNameListEntity;
import com.cyvirel.esunny.mbl.classify.model.entity.GoodsListParams;
import com.cyvirel.esunny.mbl.classify.model.entity.GoodsViewModel;
import com.cyvirel.esunny.mbl.classify.presenter.ClassifyFragmentPresenter;
import com.cyvirel.esunny.mbl.classify.view.ClassifyFragmentView;
import com.cyvirel.esunny.mbl.common.base.BaseCloudFragment;
import com.cyvirel.esunny.mbl.databinding.FragmentClassifyBinding;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(ClassifyFragmentPresenter.class)
public class ClassifyFragment2 extends BaseCloudFragment<ClassifyFragmentPresenter> implements
        ClassifyFragmentView {
    private ExpandableListView mExpandableListView;
    private RefreshRecyclerView mRefreshRecyclerView;
    private ExpandableClassifyListAdapter mExpandableListViewAdapter;
    /**
     * The expandable adapter keeps this same list object, so it is only cleared and refilled in
     * place, never reassigned; the adapter reads every change after notifyDataSetChanged.
     */
    private List<GoodsClassifyNameListEntity.GoodsClassifyNameBean> mGoodsClassifyList = new ArrayList<>();
    /**
     * Rows for the goods list; setGoodsClassifyList replaces or appends them and then notifies
     * mBindingAdapter.
     */
    private List<GoodsViewModel> mGoodsList = new ArrayList<>();
    private BindingAdapter<GoodsViewModel> mBindingAdapter;
    /**
     * Id of the selected sub-category. It stays 0 until setGoodsClassifyNameList or a child click
     * sets it, and a click on the same id is ignored.
     */
    private int mCurrentClassifyId;


    @Override
    public int getViewId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void initView(ViewDataBinding dataBinding) {
        FragmentClassifyBinding fragmentClassifyBinding = (FragmentClassifyBinding) dataBinding;
        fragmentClassifyBinding.setEventHandler(getPresenter());

        mExpandableListView = fragmentClassifyBinding.expendableListView;
        mExpandableListViewAdapter = new
                ExpandableClassifyListAdapter(getActivity(), mGoodsClassifyList);
        mExpandableListView.setAdapter(mExpandableListViewAdapter);
        // Removes the default group indicator, because the adapter draws its own up/down arrow in
        // each group row.
        mExpandableListView.setGroupIndicator(null);


        mRefreshRecyclerView = fragmentClassifyBinding.refreshRecyclerView;
        // The presenter handles both load-more and pull-to-refresh events from this view.
        mRefreshRecyclerView.setOnLoadListener(getPresenter());
        mRefreshRecyclerView.setOnRefreshListener(getPresenter());
        RecyclerView recyclerView = mRefreshRecyclerView.getContentView();
        recyclerView.setLayoutManager(new WrapperLinearLayoutManager(getActivity()));
        mBindingAdapter = new BindingAdapter<>(R.layout.item_classify_goods_list, getPresenter(), mGoodsList);
        recyclerView.setAdapter(mBindingAdapter);
        // Runs last because the click listener uses the adapter and the list created above.
        initEvent();
    }

    public void initEvent() {
        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition,
                                        int childPosition, long l) {
                // groupPosition indexes mGoodsClassifyList directly, because the adapter shows
                // groups in that list's order.
                GoodsClassifyNameListEntity.GoodsClassifyNameBean goodsClassifyNameBean = mGoodsClassifyList.get(groupPosition);
                List<GoodsClassifyNameListEntity.GoodsClassifyNameBean.SubGoodsClassifyBean> subGoodsClassifyList = goodsClassifyNameBean.getSubGoodsClassifyList();
                // A group with a null or empty child list ignores the click.
                if (subGoodsClassifyList != null && !subGoodsClassifyList.isEmpty()) {
                    GoodsClassifyNameListEntity.GoodsClassifyNameBean.SubGoodsClassifyBean subGoodsClassifyBean = subGoodsClassifyList.get(childPosition);
                    if (subGoodsClassifyBean != null) {
                        int subClassifyId = subGoodsClassifyBean.getId();
                        // Example: with the current id 12, clicking a child with id 12 does
                        // nothing; clicking id 15 stores 15, highlights the clicked row, passes 15
                        // to the presenter and reloads.
                        if (subClassifyId != mCurrentClassifyId) {
                            mCurrentClassifyId = subClassifyId;
                            mExpandableListViewAdapter.setCheckedPosition(groupPosition, childPosition);
                            mExpandableListViewAdapter.notifyDataSetChanged();
                            // The id is handed over before refreshData, so it is already in place
                            // when the refresh starts.
                            getPresenter().setGoodsClassifyId(mCurrentClassifyId);
                            refreshData();
                        }
                    }

                }
                // Returning false means the click is not reported as handled.
                return false;
            }
        });
    }


    @Override
    public void refreshData() {
        // Starts a refresh on the refresh view, whose refresh listener is the presenter.
        mRefreshRecyclerView.beginRefresh(true);
    }

    @Override
    public void requestComplete() {
        // Both calls are made, so one callback ends whichever request was running, load-more or
        // refresh.
        mRefreshRecyclerView.loadComplete();
        mRefreshRecyclerView.refreshComplete();
    }

    @Override
    public void setGoodsClassifyNameList(List<GoodsClassifyNameListEntity.GoodsClassifyNameBean> goodsClassifyList) {
        // Cleared first, so a null or empty input leaves an empty category tree.
        mGoodsClassifyList.clear();
        if (goodsClassifyList != null && !goodsClassifyList.isEmpty()) {
            GoodsClassifyNameListEntity.GoodsClassifyNameBean goodsClassifyNameBean = goodsClassifyList.get(0);
            List<GoodsClassifyNameListEntity.GoodsClassifyNameBean.SubGoodsClassifyBean> subGoodsClassifyList = goodsClassifyNameBean.getSubGoodsClassifyList();

            // If the first group has no children, mCurrentClassifyId keeps its previous value.
            if (subGoodsClassifyList != null && subGoodsClassifyList.size() > 0) {
                GoodsClassifyNameListEntity.GoodsClassifyNameBean.SubGoodsClassifyBean subGoodsClassifyBean = subGoodsClassifyList.get(0);
                mCurrentClassifyId = subGoodsClassifyBean.getId();
            }
            mGoodsClassifyList.addAll(goodsClassifyList);
            // Example: with 3 groups, group 0 is expanded and groups 1 and 2 are collapsed.
            for (int i = 0; i < mGoodsClassifyList.size(); i++) {
                if (i == 0) {
                    mExpandableListView.expandGroup(0);
                } else {
                    mExpandableListView.collapseGroup(i);
                }
            }
        }
        // The highlight is reset to the first child of the first group even when the list is
        // empty. It matches mCurrentClassifyId only when that group has children.
        mExpandableListViewAdapter.setCheckedPosition(0, 0);
        mExpandableListViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void setGoodsClassifyList(List<GoodsViewModel> goodsBeans, boolean isRefresh) {
        if (goodsBeans != null && !goodsBeans.isEmpty()) {
            // Example: with 10 rows, a load-more returning 5 gives 15 rows, while a refresh
            // returning 5 gives 5 rows.
            if (isRefresh) {
                mGoodsList.clear();
            }
            mGoodsList.addAll(goodsBeans);
        } else {
            // An empty or null result clears the list on a refresh, and keeps it during a load-more.
            if (isRefresh) {
                mGoodsList.clear();
            }
            // The toast shows for any empty result, including an empty load-more page.
            showToast("暂无分类");
        }
        // Notified in every case, so a cleared list also redraws as empty.
        mBindingAdapter.notifyDataSetChanged();
    }

    /**
     * Same order as a child click: the presenter gets the new params before the refresh starts.
     */
    public void requestFilterData(GoodsListParams params) {
        getPresenter().setGoodsListParams(params);
        refreshData();
    }


}
