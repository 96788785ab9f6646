/*
 * Handles the goods-manager screen's navigation to search, shop management, web add-goods pages,
 * QR scanning, publishing and classify management. It also gates the add-goods dialog on the
 * shop's audit and to-home status. The view and the current activity are captured when the view
 * attaches. clickAddGoods reads the shop record from ShopManagerData. It either shows the dialog,
 * sends the user to shop management, or posts a TabShopRefreshEvent when no record exists.
 */
package com.calrezo.sellermodule.goodsmanager.goods.presenter;

import android.content.Context;
import android.os.Bundle;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.sellermodule.common.data.ShopManagerData;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.goodsmanager.goods.view.goosdmanagerutils.GoodsUtils;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.IGoodsManagerView;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.GoodsClassifyManagerActivity;
import com.calrezo.sellermodule.goodsmanager.publish.view.ui.EditPublishGoodsActivity;
import com.calrezo.sellermodule.main.TabShopRefreshEvent;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;
import com.calrezo.sellermodule.scancode.view.QRCodeCaptureActivity;
import com.calrezo.sellermodule.search.view.ui.activity.SearchActivity;
import com.calrezo.sellermodule.search.view.utils.SearchUtils;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.ui.ShopManagerActivity;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopManagerViewObject;

import org.greenrobot.eventbus.EventBus;

public class GoodsManagerPresenter2 extends Presenter<IGoodsManagerView> {
    private static final String H5_URL = "/m-store/assets/pages/addItems/select.html?from=selfpackage&packageid=1";
    /**
     * Both fields are filled in onAttachView. context is whatever activity is current at attach
     * time, and goToSearch and clickAddGoods use it while the other methods use getContext().
     */
    private IGoodsManagerView view;
    private Context context;
    private Bundle bundle;

    @Override
    protected void onAttachView(IGoodsManagerView view) {
        super.onAttachView(view);
        this.view = view;
        this.context = ActivityManager.INSTANCE.getCurrentActivity();
    }

    public void goToSearch() {
        Bundle bundle = new Bundle();
        bundle.putString("search_type_key", "2");
        SearchUtils.jump(context, SearchActivity.class.getName(), bundle);
    }

    public void forwardShopManagerActivity() {
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                .requestCode(1000)
                .paramBundle(new Bundle())
                .alias(ShopManagerActivity.class.getName())
                .build();

        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void goToH5Choice() {
        bundle = new Bundle();
        bundle.putString("url", FinanceNetWork.webUrl(H5_URL));
        SearchUtils.jump(getContext(), WebActivity.class.getName(), bundle);
    }

    public void forwardToAddGoodsHtml() {
        bundle = new Bundle();
        bundle.putString("url", FinanceNetWork.webUrl("/m-store/assets/pages/addItems/additems.html"));
        SearchUtils.jump(getContext(), WebActivity.class.getName(), bundle);
    }

    public void forwardToQRCodeCaptureActivity() {
        SearchUtils.jump(getContext(), QRCodeCaptureActivity.class.getName());
    }

    public void forwardToEditPublishGoodsActivity() {
        SearchUtils.jump(getContext(), EditPublishGoodsActivity.class.getName());
    }

    public void forwardGoodsClassifyManagerActivity() {
        SearchUtils.jump(getContext(), GoodsClassifyManagerActivity.class.getName());
    }

    public void clickAddGoods(int pos) {
        ShopManagerViewObject info = ShopManagerData.getInstance().getShopEntity(context);
        if (null != info) {
            String auditStatus = info.auditStatus;
            // Position 2 skips both checks and goes straight to the dialog. For any other
            // position, auditStatus must equal "1", so a null status also blocks. Then
            // toHomeInfoStatus must not equal "0", so a null status passes. For example,
            // auditStatus "1" with toHomeInfoStatus "0" shows the toast and opens shop management
            // instead of the dialog.
            if (pos != 2) {
                //判断店铺是否认证
                if (!"1".equals(auditStatus)) {
                    MyToast.show(context, "暂无权限操作,请到店铺管理进行认证.");
                    forwardShopManagerActivity();
                    return;
                }
                //判断店铺是否开启到家服务
                String toHomeInfoStatus = info.toHomeInfoStatus;
                if ("0".equals(toHomeInfoStatus)) {
                    MyToast.show(context, "暂无权限操作,请到店铺管理进行认证.");
                    forwardShopManagerActivity();
                    return;
                }
            }
            GoodsUtils.showAddGoodsDialog(this, context);
        } else {
            // With no cached shop record no dialog is shown. Posting the refresh asks the shop tab
            // to reload, so a later tap can find the record.
            EventBus.getDefault().post(new TabShopRefreshEvent());
        }
    }

}
