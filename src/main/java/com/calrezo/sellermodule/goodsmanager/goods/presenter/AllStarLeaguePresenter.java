/*
 * Runs the star-league goods list. Attaching reads that list's tag and sort from GoodsHelper, and
 * each request hands the tag, sort and shared PageModel to AllStarLeagueModel. callBack saves the
 * last-page flag and passes the goods to the view. Refresh restarts at page 1, and load-more
 * advances one page while isLast is not 1. Between onCreate and onDetachView it listens on the
 * event bus: it reloads for refresh, SellOutGoods, on-sale refresh and HistoricalGoodsViewModel
 * events, and for other events it updates the sort or shows progress.
 */
package com.calrezo.sellermodule.goodsmanager.goods.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.calrezo.commonframework.common.share.ShareInfo;
import com.calrezo.commonframework.common.share.ShareUtils;
import com.calrezo.sellermodule.common.model.PageModel;
import com.calrezo.sellermodule.goodsmanager.goods.GoodsHelper;
import com.calrezo.sellermodule.goodsmanager.goods.model.AllStarLeagueModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsShareEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.EventButsSale;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.HistoricalGoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.SellOutGoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.IAllRecommendView;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.SellOutGoodsEventBus;
import com.calrezo.sellermodule.order.utils.EventUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AllStarLeaguePresenter extends Presenter<IAllRecommendView>
        implements OnRefreshListener, OnLoadListener {
    /**
     * One cursor for all requests; onRefresh and OnRefreshGoodsListEntity reset it to 1 and
     * onLoadMore adds one.
     */
    protected PageModel pageModel = new PageModel(1, 20);
    private IAllRecommendView view;
    private AllStarLeagueModel allStarLeagueModel;
    private Context context;
    /**
     * Copied from callBack; while it is 1, load-more stops the refresh layout and calls showToast
     * instead of fetching.
     */
    private int isLast;
    private String orderRecommend;
    private String tagid;

    /**
     * Set true by every request and cleared here only through setRefresh; onLoadMore will not
     * fetch while it is true.
     */
    private boolean isRefresh = false;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }


    @Override
    protected void onAttachView(IAllRecommendView view) {
        // Calls the base attach before keeping the view, creating the model and reading the
        // star-league tag and sort; the model must exist before any request method runs.
        super.onAttachView(view);
        this.view = view;
        context = ActivityManager.INSTANCE.getCurrentActivity();
        allStarLeagueModel = new AllStarLeagueModel(this);

        tagid = GoodsHelper.INSTANCES.getStarLeagueTagId();
        orderRecommend = GoodsHelper.INSTANCES.getStarLeagueSort();
        view.showProgressBar();
    }

    /**
     * Saves tagid for reuse by refresh, load-more and event reloads, then requests the page
     * pageModel currently holds.
     */
    public void networkRequest(String tagid) {
        this.tagid = tagid;
        isRefresh = true;
        allStarLeagueModel.getGooodsListOfStarLeague(3, "", tagid, pageModel, orderRecommend);

    }

    /**
     * 加载界面圈圈
     */
    public void networkRequestShowProgressBar(String tagid) {
        this.tagid = tagid;
        view.showProgressBar();
        isRefresh = true;
        allStarLeagueModel.getGooodsListOfStarLeague(3, "", tagid, pageModel, orderRecommend);
    }

    public void stopRefreshLayout() {
        view.stopRefreshLayout();
    }

    @Override
    public void onRefresh() {
        pageModel.setPageNum(1);
        networkRequest(tagid);
    }

    @Override
    public boolean onLoadMore() {
        // e.g. isLast 0, isRefresh false, page 1: the page becomes 2, a request goes out and true
        // is returned; in every other case the result is false.
        boolean isLoadMore = false;
        if (isLast == 1) {
            view.stopRefreshLayout();
            view.showToast();
        } else {
            if (!isRefresh) {
                pageModel.setPageNum(pageModel.getPageNum() + 1);
                networkRequest(tagid);
                isLoadMore = true;
            }
        }
        return isLoadMore;
    }

    public void callBack(List<GoodsViewModel> goodsViewModelList, int isLast) {
        this.isLast = isLast;
        view.callBack(goodsViewModelList);
    }

    //销售情况
    @Subscribe
    public void onEvent(EventButsSale event) {
        // Stores the state as the sort string for the next request without fetching; progress
        // shows only when GoodsHelper's tab is 2.
        if (event != null) {
            orderRecommend = event.getState() + "";
            int tab = GoodsHelper.INSTANCES.getTab();
            if (tab == 2) {
                view.showProgressBar();
            }
        }
    }

    @Subscribe
    public void onEvent(OnRefreshGoodsListEntity event) {
        // Reloads with the current tag from page 1.
        pageModel.setPageNum(1);
        networkRequest(tagid);
    }

    @Subscribe
    public void onEvent(SellOutGoodsEventBus event) {
        // Unlike OnRefreshGoodsListEntity this keeps the page number, so on page 3 it refetches
        // page 3.
        networkRequest(tagid);
    }

    @Subscribe
    public void onEvent(SellOutGoodsViewModel event) {
        if (event != null) {
            // Ignores a null event or one without a goods model; otherwise it reloads with the
            // current tag.
            GoodsViewModel goodsViewModel = event.getGoodsViewModel();
            if (goodsViewModel != null) {
                networkRequest(tagid);
            }
        }
    }

    @Subscribe
    public void onEvent(OnSaleGoodsRefreshGoodsListEntity event) {
        networkRequest(tagid);
    }

    //收到 Share
    @Subscribe
    public void onEvent(OnSaleGoodsShareEntity event) {
        if (event != null) {
            ShareInfo shareInfo = event.getShareInfo();
            if (shareInfo != null) {
                ShareUtils.getInstance().setShareInfo(shareInfo).showShare(getContext());
            }
        }
    }

    @Subscribe
    public void onEvent(GoodsClassifyEntity event) {
        // Only shows the progress bar; no request follows from this event.
        view.showProgressBar();
    }

    @Subscribe
    public void onEvent(HistoricalGoodsViewModel event) {
        if (event != null) {
            // Same guard as the SellOutGoodsViewModel handler: only a non-null event with a goods
            // model triggers a reload of the current page.
            GoodsViewModel goodsViewModel = event.getGoodsViewModel();
            if (goodsViewModel != null) {
                networkRequest(tagid);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventUtil.register(this);
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        EventUtil.unregister(this);
    }

}
