/*
 * Shows the user's brand collection as an expandable list grouped by sort letter, with a letter
 * side bar that follows the scroll position. Loading starts when a BrandCollectionEvent arrives
 * through EventBus; results come back through the view callbacks, which hide the spinner. mLists
 * is built in loadDataSuccess and then read by the scroll listener, the row click handler and the
 * add and delete callbacks, so those paths rely on data having loaded first. Toggling a collection
 * calls the presenter, and the success callbacks flip the item's delete flag in place and refresh
 * the adapter, so the row stays in the list.
 */
package com.cyvirel.esunny.mbl.main.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseCloudFragment;
import com.cyvirel.esunny.mbl.databinding.FragmentBrandcollectionBinding;
import com.cyvirel.esunny.mbl.main.adapter.BrandCollectionAdapter;
import com.cyvirel.esunny.mbl.main.adapter.DeleteOrAddBrandCollectionResponse;
import com.cyvirel.esunny.mbl.main.event.BrandCollectionEvent;
import com.cyvirel.esunny.mbl.main.model.BrandCollectionModel;
import com.cyvirel.esunny.mbl.main.presenter.BrandCollectionFragmentPresent;
import com.cyvirel.esunny.mbl.main.view.IBrandCollectionFragmentView;
import com.cyvirel.esunny.mbl.product.view.activity.SearchResultActivity;
import com.cyvirel.esunny.mbl.ui.activity.BrandListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 该类说明：二级界面品牌收藏
 */
@RequiresPresenter(BrandCollectionFragmentPresent.class)
public class BrandCollectionFragment extends BaseCloudFragment<BrandCollectionFragmentPresent>
        implements IBrandCollectionFragmentView, View.OnClickListener, BrandCollectionAdapter.IOnCollectionClickListener {
    private FragmentBrandcollectionBinding mDataBinding;
    private BrandCollectionAdapter mAdapter;
    private List<List<BrandCollectionModel>> mLists;
    /**
     * -1 means no group has been recorded yet, so the first valid group found while scrolling
     * always updates the side bar.
     */
    private int mLastLirstVisibleItemPosition = -1;//记录先前listview第一item显示的是那个group，防止滚动调到其他组是重复加载

    @Override
    public void onToolbarLeftClick() {

    }

    @Override
    public void onToolbarRightClick() {

    }

    @Override
    public void initView(ViewDataBinding mViewDataBinding) {
        // The cast holds only while getViewId returns the matching brand collection layout.
        mDataBinding = (FragmentBrandcollectionBinding) mViewDataBinding;

        // The spinner stays up until a result callback calls loading(false).
        loading(true);

        mDataBinding.btBrandcollectSearchbrand.setOnClickListener(this);
        // 注册EventBus事件
        EventBus.getDefault().register(this);

        showNormalView();
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_brandcollection;
    }

    @Override
    public void loadDataSuccess(List<BrandCollectionModel> goodsCollectionModels) {
        loading(false);
        // A null or empty result shows the empty-collection view and hides the side bar.
        if (goodsCollectionModels != null && goodsCollectionModels.size() > 0) {
            mDataBinding.rlBrandcollectNocollection.setVisibility(View.GONE);
            mDataBinding.sideBarBrandcollect.setVisibility(View.VISIBLE);
            // The side bar text is 10 scaled by screen density; for example, density 3.0 gives 30.
            mDataBinding.sideBarBrandcollect.setTextSize((int) (10 * getResources().getDisplayMetrics().density));
            mDataBinding.sideBarBrandcollect.setFirstVisibleColor(Color.parseColor("#FFAF48"));
            // The code below calls get(0) on every group, so it relies on each group from
            // convertDataBean holding at least one item.
            mLists = getPresenter().convertDataBean(goodsCollectionModels);
            // The side bar first highlights the sort letter of the first group.
            mDataBinding.sideBarBrandcollect.setWhichOneSelect(mLists.get(0).get(0).getSortLetter().charAt(0));
            mDataBinding.expandableLvBrandcollect.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, final int totalItemCount) {
                    // firstVisibleItem is a flat position that counts group headers as well as
                    // children.
                    int parentItemPosition = findParentItemposition(firstVisibleItem, mLists);
                    // The side bar is redrawn only when the first visible row moves into a
                    // different group.
                    if (parentItemPosition != -1 && parentItemPosition != mLastLirstVisibleItemPosition) {
                        mLastLirstVisibleItemPosition = parentItemPosition;
                        mDataBinding.sideBarBrandcollect.setWhichOneSelect(mLists.get(mLastLirstVisibleItemPosition).get(0).getSortLetter().charAt(0));
                    }

                }
            });
            mAdapter = new BrandCollectionAdapter(getContext(), mLists);
            mDataBinding.expandableLvBrandcollect.setAdapter(mAdapter);
            mAdapter.setIOnCollectionClickListener(this);
            // 设置不可点击
            mDataBinding.expandableLvBrandcollect.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Returning true consumes the group click, so groups cannot be collapsed and
                    // the flat positions stay as findParentItemposition expects.
                    return true;
                }
            });

            // 设置索引的集合和设置监听器
            mDataBinding.sideBarBrandcollect.setListView(mDataBinding.expandableLvBrandcollect, mAdapter);

            // 获取所有的索引集合
            List<String> list = new ArrayList<>();
            // The index letters follow group order, one per group.
            for (List<BrandCollectionModel> listt : mLists) {
                list.add(listt.get(0).getSortLetter());
            }

            // 设置所有的item为展开
            for (int i = 0; i < mLists.size(); i++) {
                mDataBinding.expandableLvBrandcollect.expandGroup(i);
            }

            mDataBinding.sideBarBrandcollect.setShowLetter(list);
        } else {
            mDataBinding.rlBrandcollectNocollection.setVisibility(View.VISIBLE);
            mDataBinding.sideBarBrandcollect.setVisibility(View.GONE);
        }

    }

    // 寻找第一个显示的Item的上一个ParentItem的Position
    private int findParentItemposition(int firstVisibleItem, List<List<BrandCollectionModel>> lists) {
        // Walks the groups and adds one header row plus the child count for each. For example,
        // with group sizes 2 and 3 the running sums are 3 and 7, so position 4 fails 4 < 3 but
        // passes 4 < 7, and the method returns group 1. Positions past the last sum, and any
        // exception such as a null list, give -1.
        try {
            int sum = 0;
            for (int i = 0; i < lists.size(); i++) {
                sum += (1 + lists.get(i).size());
                if (firstVisibleItem < sum)
                    return i;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return -1;
    }

    @Override
    public void loadError() {
        loading(false);
    }

    @Override
    public void deleteDataSuccess(DeleteOrAddBrandCollectionResponse brandCollectionModel) {
        // Matches on bbrandid, the collection record id. It marks only the first match as deleted,
        // and the row stays visible so the user can collect the brand again.
        loading(false);
        for (List<BrandCollectionModel> list : mLists) {
            for (BrandCollectionModel bean : list) {
                if (TextUtils.equals(bean.getBbrandid(), brandCollectionModel.getBbrandid())) {
                    bean.setDelete(true);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }


    }

    @Override
    public void deleteError() {
        loading(false);
    }

    @Override
    public void addDataSuccess(DeleteOrAddBrandCollectionResponse brandCollectionModel) {
        loading(false);
        for (List<BrandCollectionModel> list : mLists) {
            for (BrandCollectionModel bean : list) {
                if (TextUtils.equals(bean.getBrandid(), brandCollectionModel.getBrandid())) {
                    bean.setDelete(false);
                    bean.setBbrandid(brandCollectionModel.getBbrandid());
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public void addError() {
        loading(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_brandcollect_searchbrand) {
            getContext().startActivity(new Intent(getContext(), BrandListActivity.class));
        }
    }

    /**
     * 品牌收藏列表中的点击事件
     */
    @Override
    public void onCollectionClick(View v) {
        // The tag is read under the key R.id.tv_brandcollect_collect for both clickable views, in
        // the form "group,child", for example "1,0". A non-numeric part makes Integer.valueOf
        // throw.
        String[] split = ((String) v.getTag(R.id.tv_brandcollect_collect)).split(",");
        int groupPosition = Integer.valueOf(split[0]);
        int childPosition = Integer.valueOf(split[1]);

        if (v.getId() == R.id.tv_brandcollect_collect) {
            loading(true);
            // 处理点击收藏事件
            if (mLists.get(groupPosition).get(childPosition).isDelete()) {
                getPresenter().addBrandCollectionData(mLists.get(groupPosition).get(childPosition).getBrandid());
            } else {
                getPresenter().deleteBrandCollectionData(mLists.get(groupPosition).get(childPosition).getBbrandid());
            }
        } else if (v.getId() == R.id.rl_brandcollect_name_logo) {
            // 进入该品牌的商品列表
            getContext().startActivity(new Intent(getContext(), SearchResultActivity.class)
                    .putExtra("markid", mLists.get(groupPosition).get(childPosition).getBrandid())
                    .putExtra("extra_2_product_list", 2)
                    .putExtra("product_list_title", mLists.get(groupPosition).get(childPosition).getName())
            );
        }
    }

    @Subscribe
    public void onEvent(BrandCollectionEvent event) {
        // Each BrandCollectionEvent reloads the whole list. The result arrives later through
        // loadDataSuccess, which rebuilds mLists and the adapter.
        getPresenter().getBrandCollectionData();
        loading(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
