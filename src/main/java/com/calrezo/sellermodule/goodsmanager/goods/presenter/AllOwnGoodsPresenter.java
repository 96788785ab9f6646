/*
 * Feeds a paged goods list to the view. onAttachView reads the stored tag and sort from
 * GoodsHelper, and each request passes them with the shared PageModel to AllOwnGoodsModel. The
 * model answers through callBack, which records the last-page flag and hands the items to the
 * view. Refresh restarts at page 1 and load-more steps one page forward. Event-bus handlers,
 * active between onCreate and onDetachView, change the sort, show progress or open the share
 * panel.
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
import com.calrezo.sellermodule.goodsmanager.goods.model.AllOwnGoodsModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsShareEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.EventButsSale;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.IAllRecommendView;
import com.calrezo.sellermodule.order.utils.EventUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AllOwnGoodsPresenter extends Presenter<IAllRecommendView> implements OnRefreshListener, OnLoadListener {
    /**
     * Page cursor reused by every request: onRefresh sets its page number back to 1 and onLoadMore
     * adds one.
     */
    protected PageModel pageModel = new PageModel(1, 20);
    private IAllRecommendView view;
    private AllOwnGoodsModel allOwnGoodsModel;
    private Context context;
    /**
     * Last-page flag from the latest callBack; 1 stops load-more, and the initial 0 lets the first
     * load-more through.
     */
    private int isLast;
    private String tagid;
    private String orderRecommend;

    /**
     * Set true by each request; while it is true onLoadMore sends nothing, and inside this class
     * only setRefresh clears it.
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
        this.view = view;
        context = ActivityManager.INSTANCE.getCurrentActivity();
        allOwnGoodsModel = new AllOwnGoodsModel(this);

        tagid = GoodsHelper.INSTANCES.getOwnTagId();
        orderRecommend = GoodsHelper.INSTANCES.getOwnSort();
        view.showProgressBar();
    }

    /**
     * Stores tagid for later refresh and load-more calls, then fetches whatever page pageModel
     * currently holds.
     */
    public void networkRequest(String tagid) {
        this.tagid = tagid;
        isRefresh = true;
        allOwnGoodsModel.getGoodsList(4, tagid,"", pageModel, orderRecommend);

    }

    /**
     * 加载界面圈圈
     */
    public void networkRequestShowProgressBar(String tagid) {
        this.tagid = tagid;
        view.showProgressBar();
        isRefresh = true;
        allOwnGoodsModel.getGoodsList(4, tagid,"", pageModel, orderRecommend);
    }

    public void stopRefreshLayout() {
        view.stopRefreshLayout();
    }

    @Override
    public void onRefresh() {
        pageModel.setPageNum(1);
        networkRequest(tagid);
    }

    /**
     * Returns true only if a request was sent; e.g. isLast 0, isRefresh false and page 2 moves to
     * page 3 and fetches it.
     */
    @Override
    public boolean onLoadMore() {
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

    /**
     * isLast is saved before the view is updated, so the next onLoadMore already sees it.
     */
    public void callBack(List<GoodsViewModel> goodsViewModelList, int isLast) {
        this.isLast = isLast;
        view.callBack(goodsViewModelList);
    }

    @Subscribe
    public void onEvent(OnRefreshGoodsListEntity event) {
    }

    //销售情况
    @Subscribe
    public void onEvent(EventButsSale event) {
        // Saves the state as the sort string (state 2 becomes "2") for the next request without
        // sending one; progress shows only when GoodsHelper's tab is 1.
        if (event != null) {
            orderRecommend = event.getState() + "";
            int tab = GoodsHelper.INSTANCES.getTab();
            if (tab == 1) {
                view.showProgressBar();
            }
        }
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
        view.showProgressBar();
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
