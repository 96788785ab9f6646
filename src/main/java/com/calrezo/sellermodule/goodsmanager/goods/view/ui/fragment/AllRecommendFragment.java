/*
 * Shows a tag-filtered recommendation list in a pull-to-refresh RecyclerView and swaps in a
 * separately inflated empty layout when a result has no items. In initView it takes the on-sale
 * and sold-out presenters from the parent RecommendGoodsListFragment and passes them to the
 * adapter with each non-empty result. AllRecommendPresenter listens for refresh and load-more.
 * networkRequest sends it the tag id stored by setmTagId. callBack, showProgressBar,
 * stopRefreshLayout and showToast make up the IAllRecommendView side.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonFragment;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.AllRecommendAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.AllRecommendPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.OnSaleGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.SellOutGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.IAllRecommendView;

import java.util.List;

@RequiresPresenter(AllRecommendPresenter.class)
public class AllRecommendFragment extends BaseCommonFragment<AllRecommendPresenter> implements IAllRecommendView{

    //标签id
    private String mTagId="";

    //在售
    private OnSaleGoodsListPresenter onSaleGoodsListPresenter;

    //已售罄
    private SellOutGoodsListPresenter sellOutGoodsListPresenter;

    private RefreshRecyclerView refreshRecyclerView;
    private RecyclerView recyclerView;//推荐列表
    private AllRecommendAdapter adapter;
    private AllRecommendPresenter presenter;//显示presenter
    /**
     * Attached to refreshRecyclerView's parent only while the empty state is shown; isEmpty2
     * checks for it there.
     */
    private View mEmptyView;//空布局

    /**
     * Stored only; read by the next networkRequest, and "" is sent if it was never called.
     */
    public void setmTagId(String mTagId) {
        this.mTagId = mTagId;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_all_recommend;
    }

    @Override
    public void initView(View view) {
        //通过父类得到需要的Presenter
        RecommendGoodsListFragment parentFragment= (RecommendGoodsListFragment) getParentFragment();
        if(parentFragment!=null){
            onSaleGoodsListPresenter=parentFragment.getOnSaleGoodsListFragment().getPresenter();
            sellOutGoodsListPresenter=parentFragment.getSellOutGoodsListFragment().getPresenter();
        }
        getToolbar().setVisibility(View.GONE);
        presenter= getPresenter();
        refreshRecyclerView= (RefreshRecyclerView) view.findViewById(R.id.rl_recycleview);
        recyclerView =refreshRecyclerView.getContentView();
        // Inflated without a parent view, so visibilityBlank supplies its MATCH_PARENT layout
        // params when attaching it.
        mEmptyView=getActivity().getLayoutInflater().inflate(R.layout.empty_view,null);

    }

    /**
     * Relies on the views and presenter from initView, so it must run after it; callBack uses the
     * adapter created here.
     */
    @Override
    public void addEvents() {
        refreshRecyclerView.setOnLoadListener(presenter);
        refreshRecyclerView.setOnRefreshListener(presenter);
        adapter=new AllRecommendAdapter(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);//设置适配器

    }

    /**
     * Two items, for example, make the list visible and go to the adapter along with the two
     * presenters. An empty list shows the empty layout but does not clear the adapter, so earlier
     * items stay in it.
     */
    @Override
    public void callBack(List<GoodsViewModel> goodsViewModelList) {
        //如果是返回是空的，就显示空布局
        if(goodsViewModelList.size()!=0) {
            visibilityRecyclerView();
            adapter.setData(goodsViewModelList);
            adapter.setAdapterPresenter(onSaleGoodsListPresenter,sellOutGoodsListPresenter);
        }else{
            visibilityBlank();
        }
    }

    @Override
    public void showProgressBar() {
        refreshRecyclerView.beginRefresh(true);
    }

    @Override
    public void stopRefreshLayout() {
        // Both states are ended because the same call closes either a pull-to-refresh or a
        // load-more.
        refreshRecyclerView.refreshComplete();
        refreshRecyclerView.loadComplete();
    }

    @Override
    public void visibilityRecyclerView() {
        refreshRecyclerView.setVisibility(View.VISIBLE);
        // Removal happens only if the empty view is attached, so repeated calls are harmless.
        if(((ViewGroup)refreshRecyclerView.getParent()).indexOfChild(mEmptyView)!=-1){
            ((ViewGroup)refreshRecyclerView.getParent()).removeView(mEmptyView);

        }
    }

    @Override
    public void visibilityBlank() {
        refreshRecyclerView.setVisibility(View.GONE);
        // Added at index 0 of the parent with MATCH_PARENT params. The check prevents a second add
        // of a view that already has a parent, which Android refuses with an
        // IllegalStateException.
        if(((ViewGroup)refreshRecyclerView.getParent()).indexOfChild(mEmptyView)==-1){
            ((ViewGroup)refreshRecyclerView.getParent()).addView(mEmptyView,0,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }
    //进行网络请求
    public void networkRequest() {
        // Sends the last tag id from setmTagId and asks the presenter to show its progress
        // indicator.
        presenter.networkRequestShowProgressBar(mTagId);
    }

    @Override
    public void showToast() {
        MyToast.show(getContext(),getString(R.string.order_toast_has_last_page));
    }

    /**
     * Reports empty by whether the empty layout is attached, not by how many items the adapter
     * holds.
     */
    public boolean isEmpty2() {
        if(((ViewGroup)refreshRecyclerView.getParent()).indexOfChild(mEmptyView)!=-1){
            return true;
        }
        return false;
    }
}
