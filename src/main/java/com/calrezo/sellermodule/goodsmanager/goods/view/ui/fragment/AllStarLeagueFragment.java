/*
 * Shows a tag-filtered goods list in a pull-to-refresh RecyclerView and replaces it with a
 * separately inflated empty layout when a result has no items. initView takes three presenters
 * from the parent StarLeagueGoodsListFragment: on-sale, sold-out and historical. callBack gives
 * them to the adapter with every non-empty result. AllStarLeaguePresenter handles refresh and
 * load-more. networkRequest passes it the tag id from setmTagId. The IAllRecommendView methods are
 * the channel through which the presenter can update the list, its refresh state and the last-page
 * toast.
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
import com.calrezo.sellermodule.goodsmanager.goods.adapter.AllStarLeagueAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.AllStarLeaguePresenter;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.HistoricalGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.OnSaleGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.SellOutGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.IAllRecommendView;

import java.util.List;

@RequiresPresenter(AllStarLeaguePresenter.class)
public class AllStarLeagueFragment extends BaseCommonFragment<AllStarLeaguePresenter>implements IAllRecommendView{
    //标签id
    private String mTagId="";

    //在售
    private OnSaleGoodsListPresenter onSaleGoodsListPresenter;

    //已售罄
    private SellOutGoodsListPresenter sellOutGoodsListPresenter;

    //历史商品
    private HistoricalGoodsListPresenter historicalGoodsListPresenter;

    private RefreshRecyclerView refreshRecyclerView;
    private RecyclerView recyclerView;//商品列表
    private AllStarLeagueAdapter adapter;
    private AllStarLeaguePresenter presenter;//显示presenter
    /**
     * Lives in refreshRecyclerView's parent only while the blank state is shown; isEmpty2 tests
     * for exactly that.
     */
    private View mEmptyView;//空布局

    /**
     * The stored id is used by the next networkRequest; before any call it is "".
     */
    public void setmTagId(String mTagId) {
        this.mTagId = mTagId;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_all_recommend;
    }

    /**
     * getParentFragment is cast to StarLeagueGoodsListFragment, so any other parent type causes a
     * ClassCastException; with no parent the presenter lookup is skipped.
     */
    @Override
    public void initView(View view) {
        //通过父类得到需要的Presenter
        StarLeagueGoodsListFragment parentFragment= (StarLeagueGoodsListFragment) getParentFragment();
        if(parentFragment!=null){
            onSaleGoodsListPresenter=parentFragment.getOnSaleGoodsListFragment().getPresenter();
            sellOutGoodsListPresenter=parentFragment.getSellOutGoodsListFragment().getPresenter();
            historicalGoodsListPresenter=parentFragment.getHistoricalGoodsListFragment().getPresenter();
        }
        getToolbar().setVisibility(View.GONE);
        presenter= getPresenter();
        refreshRecyclerView= (RefreshRecyclerView) view.findViewById(R.id.rl_recycleview);
        recyclerView =refreshRecyclerView.getContentView();
        // No parent is given when inflating, so the view gets its MATCH_PARENT layout params only
        // when visibilityBlank attaches it.
        mEmptyView=getActivity().getLayoutInflater().inflate(R.layout.empty_view,null);

    }

    /**
     * Depends on refreshRecyclerView, recyclerView and presenter from initView; the adapter it
     * creates is what callBack later fills.
     */
    @Override
    public void addEvents() {
        refreshRecyclerView.setOnLoadListener(presenter);
        refreshRecyclerView.setOnRefreshListener(presenter);
        adapter=new AllStarLeagueAdapter(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);//设置适配器

    }

    /**
     * A result of 5 goods shows the list, gives the goods to the adapter and re-passes the
     * on-sale, sold-out and historical presenters. An empty result only shows the empty layout;
     * the adapter keeps whatever it held before.
     */
    @Override
    public void callBack(List<GoodsViewModel> goodsViewModelList) {
        //如果是返回是空的，就显示空布局
        if(goodsViewModelList.size()!=0) {
            visibilityRecyclerView();
            adapter.setData(goodsViewModelList);
            adapter.setAdapterPresenter(onSaleGoodsListPresenter,sellOutGoodsListPresenter,historicalGoodsListPresenter);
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
        // Closes both the refresh and the load-more state, so the presenter need not track which
        // one is running.
        refreshRecyclerView.refreshComplete();
        refreshRecyclerView.loadComplete();
    }

    @Override
    public void visibilityRecyclerView() {
        refreshRecyclerView.setVisibility(View.VISIBLE);
        // Guarded so that calling it when the empty layout is absent changes nothing beyond making
        // the list visible.
        if(((ViewGroup)refreshRecyclerView.getParent()).indexOfChild(mEmptyView)!=-1){
            ((ViewGroup)refreshRecyclerView.getParent()).removeView(mEmptyView);

        }
    }

    @Override
    public void visibilityBlank() {
        refreshRecyclerView.setVisibility(View.GONE);
        // Inserted at index 0 with MATCH_PARENT params. The guard matters because adding a view
        // that already has a parent throws an IllegalStateException in Android.
        if(((ViewGroup)refreshRecyclerView.getParent()).indexOfChild(mEmptyView)==-1){
            ((ViewGroup)refreshRecyclerView.getParent()).addView(mEmptyView,0,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }
    //进行网络请求
    public void networkRequest() {
        // Uses the tag id from setmTagId and has the presenter show its progress indicator while
        // loading.
        presenter.networkRequestShowProgressBar(mTagId);
    }

    @Override
    public void showToast() {
        MyToast.show(getContext(),getString(R.string.order_toast_has_last_page));
    }

    /**
     * True exactly while the empty layout is attached; the adapter's contents play no part.
     */
    public boolean isEmpty2() {
        if(((ViewGroup)refreshRecyclerView.getParent()).indexOfChild(mEmptyView)!=-1){
            return true;
        }
        return false;
    }
}
