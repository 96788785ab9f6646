/*
 * Shows a tag-filtered goods list in a pull-to-refresh RecyclerView and swaps in a separately
 * inflated empty layout when a result has no items. In initView it takes the on-sale, sold-out and
 * stock presenters from the parent OwnGoodsListFragment. It passes them to the adapter together
 * with each non-empty result. Its own AllOwnGoodsPresenter is the widget's refresh and load-more
 * listener, and networkRequest sends it the tag id stored by setmTagId. callBack, showProgressBar,
 * stopRefreshLayout and showToast are the IAllRecommendView side that the presenter can drive.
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
import com.calrezo.sellermodule.goodsmanager.goods.adapter.AllOwnGoodsAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.AllOwnGoodsPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.OnSaleGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.SellOutGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.StockGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.IAllRecommendView;

import java.util.List;

@RequiresPresenter(AllOwnGoodsPresenter.class)
public class AllOwnGoodsFragment extends BaseCommonFragment<AllOwnGoodsPresenter>implements IAllRecommendView{

    //标签id
    private String mTagId="";

    //在售
    private OnSaleGoodsListPresenter onSaleGoodsListPresenter;

    //已售罄
    private SellOutGoodsListPresenter sellOutGoodsListPresenter;

    //仓库中
    private StockGoodsListPresenter stockGoodsListPresenter;


    private RefreshRecyclerView refreshRecyclerView;
    private RecyclerView recyclerView;//商品列表
    private AllOwnGoodsAdapter adapter;
    private AllOwnGoodsPresenter presenter;//显示presenter
    /**
     * Not part of the inflated layout; it is added to and removed from refreshRecyclerView's
     * parent at runtime, and its presence there is what isEmpty2 reports.
     */
    private View mEmptyView;//空布局
    /**
     * Only stores the id; it takes effect on the next networkRequest, and until it is called the
     * request carries "".
     */
    public void setmTagId(String mTagId) {
        this.mTagId = mTagId;
    }



    @Override
    protected int getViewId() {
        // The layout must contain a RefreshRecyclerView with id rl_recycleview, which initView
        // looks up.
        return R.layout.fragment_all_recommend;
    }

    /**
     * The parent is cast to OwnGoodsListFragment, so hosting this fragment under any other parent
     * type fails with a ClassCastException; a null parent just skips the presenter lookup.
     */
    @Override
    public void initView(View view) {
        //通过父类得到需要的Presenter
        OwnGoodsListFragment parentFragment= (OwnGoodsListFragment) getParentFragment();
        if(parentFragment!=null){
            onSaleGoodsListPresenter=parentFragment.getOnSaleGoodsListFragment().getPresenter();
            sellOutGoodsListPresenter=parentFragment.getSellOutGoodsListFragment().getPresenter();
            stockGoodsListPresenter=parentFragment.getStockGoodsListFragment().getPresenter();
        }
        getToolbar().setVisibility(View.GONE);
        presenter= getPresenter();
        refreshRecyclerView= (RefreshRecyclerView) view.findViewById(R.id.rl_recycleview);
        recyclerView =refreshRecyclerView.getContentView();
        // Inflated with no parent, so it has no layout params until visibilityBlank adds it with
        // MATCH_PARENT params.
        mEmptyView=getActivity().getLayoutInflater().inflate(R.layout.empty_view,null);
    }

    /**
     * Uses refreshRecyclerView, recyclerView and presenter set in initView, so it must run after
     * it; callBack needs the adapter built here.
     */
    @Override
    public void addEvents() {
        refreshRecyclerView.setOnLoadListener(presenter);
        refreshRecyclerView.setOnRefreshListener(presenter);
        adapter=new AllOwnGoodsAdapter(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);//设置适配器

    }

    /**
     * For example, a list of 3 items shows the list, hands the items to the adapter and re-passes
     * the three presenters. An empty list only shows the empty layout and leaves the adapter's
     * existing items in place behind the hidden list.
     */
    @Override
    public void callBack(List<GoodsViewModel> goodsViewModelList) {
        //如果是返回是空的，就显示空布局
        if(goodsViewModelList.size()!=0) {
            visibilityRecyclerView();
            adapter.setData(goodsViewModelList);
            adapter.setAdapterPresenter(onSaleGoodsListPresenter,sellOutGoodsListPresenter,stockGoodsListPresenter);
        }else{
            visibilityBlank();
        }
    }

    @Override
    public void showProgressBar() {
        refreshRecyclerView.beginRefresh(true);
    }

    /**
     * Ends both the refresh and the load-more state, so one call works whichever of the two the
     * presenter started.
     */
    @Override
    public void stopRefreshLayout() {
        refreshRecyclerView.refreshComplete();
        refreshRecyclerView.loadComplete();    }

    @Override
    public void visibilityRecyclerView() {
        refreshRecyclerView.setVisibility(View.VISIBLE);
        // The index check makes this a no-op when the empty layout is not attached, so it can be
        // called after every non-empty result.
        if(((ViewGroup)refreshRecyclerView.getParent()).indexOfChild(mEmptyView)!=-1){
            ((ViewGroup)refreshRecyclerView.getParent()).removeView(mEmptyView);

        }
    }

    /**
     * The empty view goes in at index 0 of the list's parent, ahead of the hidden list. The check
     * keeps it from being added twice, which Android rejects with an IllegalStateException because
     * the view would already have a parent.
     */
    @Override
    public void visibilityBlank() {
        refreshRecyclerView.setVisibility(View.GONE);
        if(((ViewGroup)refreshRecyclerView.getParent()).indexOfChild(mEmptyView)==-1){
            ((ViewGroup)refreshRecyclerView.getParent()).addView(mEmptyView,0,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    //进行网络请求
    public void networkRequest() {
        // Starts the request with the progress indicator, using whatever tag id setmTagId last
        // stored.
        presenter.networkRequestShowProgressBar(mTagId);
    }

    @Override
    public void showToast() {
        MyToast.show(getContext(),getString(R.string.order_toast_has_last_page));
    }

    /**
     * True only while the empty layout is attached, that is after visibilityBlank and before the
     * next visibilityRecyclerView; it does not look at the adapter's item count.
     */
    public boolean isEmpty2() {
        if(((ViewGroup)refreshRecyclerView.getParent()).indexOfChild(mEmptyView)!=-1){
            return true;
        }
        return false;
    }


}
