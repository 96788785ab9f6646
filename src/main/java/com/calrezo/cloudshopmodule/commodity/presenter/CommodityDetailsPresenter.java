/*
 * Loads one goods detail for the details page and keeps the shopping-cart badge count current.
 * onAttachView takes the goods and spec ids from the bundle, lets non-empty values from the param
 * entity replace them, shows loading and asks GoodsDetailModel for the goods. Results come back
 * through the EventBus @Subscribe handlers, which are registered in onResume and unregistered in
 * onStop. The detail entity stored by those handlers feeds the spec dialog and the jump to the
 * supplier page, while the badge count is reset from cart data and raised by update events.
 */
package com.calrezo.cloudshopmodule.commodity.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.commodity.model.entity.GoodsDetailEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.GoodsEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.GoodsInfoEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.GoodsParamsEntity;
import com.calrezo.cloudshopmodule.commodity.model.event.GetDataErrorEvent;
import com.calrezo.cloudshopmodule.commodity.model.event.UpdateCountEvent;
import com.calrezo.cloudshopmodule.commodity.model.repository.GoodsDetailModel;
import com.calrezo.cloudshopmodule.commodity.view.intefaces.CommodityDetailsView;
import com.calrezo.cloudshopmodule.commodity.view.ui.CommodityDetailsActivity;
import com.calrezo.cloudshopmodule.commodity.view.ui.SpecDialog;
import com.calrezo.cloudshopmodule.common.utils.GetShopCartGoodsCountUtil;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;
import com.calrezo.cloudshopmodule.shopcart.model.ShopCartRequestModel;
import com.calrezo.cloudshopmodule.shopcart.model.entity.GetShopCartGoodsAmountEntity;
import com.calrezo.cloudshopmodule.shopcart.viewui.activity.ShopCartActivity;
import com.calrezo.cloudshopmodule.supplierHome.view.SupplierHomePageActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商品详情  presenter
 **/
public class CommodityDetailsPresenter extends Presenter<CommodityDetailsView> {

    /**
     * Bundle keys shared by forwardDetail, which writes them, and onAttachView, which reads them;
     * the list presenter's jump to this page writes the same literal strings.
     */
    public static final String GOODS_ID = "goods_id";
    public static final String SPEC_ID = "spec_id";

    private CommodityDetailsView commodityDetailsView;
    /**
     * Last goods detail delivered by onEvent. It is null until that event arrives:
     * standardPopupWindow checks for null, but forwardSupllier reads it directly.
     */
    private GoodsDetailEntity entity;
    private CommodityDetailsActivity activity;

    private String goodsId;
    private String specId;

    /**
     * Badge count. A GetShopCartGoodsAmountEntity replaces it with the cart total, and each
     * UpdateCountEvent adds to it; for example, a cart total of 3 followed by an update of 2 shows
     * "5".
     */
    private int count=0;

    @Override
    protected void onAttachView(CommodityDetailsView view) {
        super.onAttachView(view);
        this.commodityDetailsView=view;
        // The attached view must be a CommodityDetailsActivity, otherwise this cast throws
        // ClassCastException.
        activity = (CommodityDetailsActivity) view;
        Bundle bundle = getBundle();
        goodsId = bundle.getString(GOODS_ID);
        specId = bundle.getString(SPEC_ID);

        // 首先由bundle获取值, 再由tp中获取值
        if (TextUtils.isEmpty(specId)) specId = "";

        // Runs after the bundle read so that non-empty ids from the param entity win. specId
        // therefore ends as "" rather than null, while goodsId can stay null if neither source
        // supplies it.
        getParamsFromTp();

        // Loading stays visible until the GoodsDetailEntity handler or the GetDataErrorEvent
        // handler hides it.
        commodityDetailsView.showLoading();
        new GoodsDetailModel().getGoods(goodsId, specId);
    }

    private void getParamsFromTp() {
        // When this returns null, both ids keep their bundle values.
        GoodsParamsEntity goodsParamsEntity = getParamEntityJsonString(GoodsParamsEntity.class);
        if (goodsParamsEntity != null) {
            String goodsId = goodsParamsEntity.getGoodsid();
            if(!TextUtils.isEmpty(goodsId)){
                this.goodsId=goodsId;
            }
            String specId = goodsParamsEntity.getSpecid();
            if (!TextUtils.isEmpty(specId)) {
                this.specId=specId;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStop unregisters, so each return to the foreground must register again; the check
        // avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Requests cart data on every resume so that the GetShopCartGoodsAmountEntity handler can
        // reset count from the current cart.
        ShopCartRequestModel model = new ShopCartRequestModel();
        model.getShopCartData("");

    }

    @Override
    protected void onStop() {
        super.onStop();
        // While stopped, this presenter receives no EventBus events, including goods detail and
        // badge updates.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(GoodsDetailEntity entity) {
        commodityDetailsView.hideLoading();
        this.entity=entity;
        commodityDetailsView.showData(entity);
    }

    @Subscribe
    public void onEvent(GetDataErrorEvent event) {
        commodityDetailsView.hideLoading();
    }

    @Subscribe
    public void onEvent(GetShopCartGoodsAmountEntity entity){
        // Replaces any count built up from earlier UpdateCountEvents with the total computed from
        // the cart.
        count = GetShopCartGoodsCountUtil.getGoodsCount(entity.getCart());
        commodityDetailsView.showBadgeView(String.valueOf(count));
    }

    @Subscribe
    public void onEvent(UpdateCountEvent event) {
        // Adds the event's delta instead of replacing the count, so several updates stack on top
        // of the last cart total.
        count += event.getCount();
        commodityDetailsView.showBadgeView(String.valueOf(count));
    }

    public void standardPopupWindow() {
        if(entity==null) {
            commodityDetailsView.showToast("商品信息获取失败");
            return;
        }
        // Copies the loaded goods fields into a fresh GoodsInfoEntity, the type SpecDialog takes;
        // the supplier id comes from supplier info rather than goods info.
        GoodsEntity goodsEntity = entity.getGoodsInfo();
        GoodsInfoEntity goodsInfoEntity = new GoodsInfoEntity();
        goodsInfoEntity.setSpecId(goodsEntity.getSpecId());
        goodsInfoEntity.setGoodsId(goodsEntity.getGoodsId());
        goodsInfoEntity.setGoodsName(goodsEntity.getGoodsName());
        goodsInfoEntity.setGoodsPrice(goodsEntity.getGoodsPrice());
        goodsInfoEntity.setInventory(goodsEntity.getInventory());
        goodsInfoEntity.setLogoUrl(goodsEntity.getLogoUrl());
        goodsInfoEntity.setSaleNum(goodsEntity.getSaleNum());
        goodsInfoEntity.setSupplierId(entity.getSupplierInfo().getSupplierId());
        // The dialog receives the current badge count as a string, e.g. "5".
        SpecDialog dialog = new SpecDialog(getContext(),goodsInfoEntity,String.valueOf(count));
        dialog.show();
    }

    /**
     * 跳转到购物车
     */
    public void forwardSc(){
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(ShopCartActivity.class.getName())
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
    }

    /**
     * 跳转到商品或下一页详情
     */
    public void forwardDetail(String goodsId,String specId){
        Bundle bundle = new Bundle();
        // A details page opened with this bundle reads these ids in onAttachView, where a
        // non-empty param entity can still replace them.
        bundle.putString(GOODS_ID,goodsId);
        bundle.putString(SPEC_ID,specId);
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(CommodityDetailsActivity.class.getName())
                .paramBundle(bundle)
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(),pageRouterRequest);
    }

    /**
     * 跳转到供应商首页
     */
    public void forwardSupllier(){
        // Depends on entity already being loaded. The id is passed under the key "supplierid".
        String supllierId = entity.getSupplierInfo().getSupplierId();
        Bundle bundle = new Bundle();
        bundle.putString("supplierid",supllierId);
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(SupplierHomePageActivity.class.getName())
                .paramBundle(bundle)
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(),pageRouterRequest);
    }
}
