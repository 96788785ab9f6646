/*
 * Loads a paged list of picked goods through HasPickGoodsModel and hands each result to
 * HasPickGoodsView. Results do not come back from the model call; they arrive later as EventBus
 * events, so the presenter registers with EventBus on create and on attach, and unregisters on
 * detach. Pull-to-refresh and a HasPickRefreshEntity event both reset to page 1. Load-more moves
 * to the next page unless the last response set the isLast flag. Every request sends "2" as
 * searchTime and "20" as pageSize.
 */
package com.calrezo.cloudshopmodule.pickgoods.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.pickgoods.model.HasPickGoodsModel;
import com.calrezo.cloudshopmodule.pickgoods.model.entitys.HasPickGoodsEntity;
import com.calrezo.cloudshopmodule.pickgoods.model.entitys.HasPickRefreshEntity;
import com.calrezo.cloudshopmodule.pickgoods.view.interfaces.HasPickGoodsView;
import com.calrezo.cloudshopmodule.pickgoods.view.ui.EditCommodityActivity;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HasPickGoodsPresenter extends Presenter<HasPickGoodsView> implements OnRefreshListener, OnLoadListener {
    private HasPickGoodsModel hasPickGoodsModel;
    private HasPickGoodsView hasPickGoodsView;
    /**
     * Page number of the latest request: starts at 1, is reset to 1 by both refresh paths and is
     * raised by one on each accepted onLoadMore.
     */
    private int pagenum = 1;
    /**
     * Set from each HasPickGoodsEntity the presenter receives; while true, onLoadMore sends no
     * request.
     */
    private boolean isLast;//是否是最后一条
    private boolean isRefresh = false;//ispulltorefresh 是 否是下拉刷新 or 上拉刷新;

    @Override
    protected void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);

        // Registration lets the model's results reach the onEvent methods below.
        EventBus.getDefault().register(this);

        hasPickGoodsModel = new HasPickGoodsModel();

    }

    @Override
    protected void onAttachView(HasPickGoodsView view) {
        super.onAttachView(view);
        hasPickGoodsView = view;
        // onDetachView unregisters, so a view attached again after a detach needs this check to
        // register once more without registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The first page is requested as soon as a view is attached.
        getData("2","20",pagenum);
    }

    public void getData(String searchTime, String pageSize, int pageNum) {
        // The page number goes to the model as a string, e.g. 3 becomes "3"; the data is delivered
        // later to onEvent(HasPickGoodsEntity).
        hasPickGoodsModel.getData(searchTime, pageSize, pageNum + "");
    }


    @Override
    protected void onDetachView() {
        super.onDetachView();
        // Unregistering stops onEvent from reaching a view that is no longer attached.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 从model 中得到了数据
     */
    @Subscribe
    public void onEvent(HasPickGoodsEntity hasPickGoodsEntity) {
        if (hasPickGoodsEntity != null) {
            hasPickGoodsView.filledData(hasPickGoodsEntity);
        }

        // getIsLast is turned into a string before comparing, so any value whose text is "1" gives
        // true and every other value gives false.
        isLast = TextUtils.equals("1",(hasPickGoodsEntity.getIsLast()+""));
    }

    /**
     * 刷新数据
     */
    @Subscribe
    public void onEvent(HasPickRefreshEntity hasPickRefreshEntity) {

        isRefresh = true;
        // Refresh starts again from page 1, the same as onRefresh.
        pagenum = 1;
        getData("2","20",pagenum);
        hasPickGoodsView.stopRefresh();
    }

    /**
     * 进入编辑 商品页面
     *
     * @param goodId；商品id
     * @param supId：同服商Id
     */
    public void jumpEditCommodityActivity(String goodId, String supId) {
        Bundle bundle=new Bundle();
        bundle.putString("goods_id_key", goodId);
        bundle.putString("supplier_id_key", supId);
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .paramBundle(bundle)
                .alias(EditCommodityActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
    }

    @Override
    public boolean onLoadMore() {

        boolean isLoadMore = true;

        if (isLast) {//如果是最后一条就显示已无最新数据
            MyToast.show(getContext(), "已无最新数据");
            // The refresh widget is told to stop its indicators, since no request will finish this
            // load.
            hasPickGoodsView.stopRefresh();

            isLoadMore = false;
        } else {//没有得话就刷新数据
            // The next page is pagenum + 1, kept as the new pagenum.
            getData("2","20", ++pagenum);
        }

        return isLoadMore;//如果是加载到最后一条数据就不能够在进行加载啦
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pagenum = 1;
        // stopRefresh runs right after the request is sent, not when the data arrives.
        getData("2","20",pagenum);
        hasPickGoodsView.stopRefresh();
    }
}
