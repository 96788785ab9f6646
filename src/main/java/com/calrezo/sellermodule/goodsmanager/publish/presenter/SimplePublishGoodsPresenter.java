/*
 * Drives a quick-edit screen for one goods item. onAttach reads the item and a scan flag from the
 * view's Bundle and fills in the image, name, price and inventory. clickPublish checks that price
 * and inventory are filled, then hands them with the item to EditPublishGoodsTask, naming this
 * presenter as the HTTP callback. onSuccess or onFailure then reports the result; on success it
 * opens PublishGoodsSuccessActivity and closes the view. clickEditGoods instead forwards the same
 * item and flag to the full edit screen.
 */
package com.calrezo.sellermodule.goodsmanager.publish.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.PublishResultEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SelfGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.ISimplePublishView;
import com.calrezo.sellermodule.goodsmanager.publish.model.EditPublishGoodsTask;
import com.calrezo.sellermodule.goodsmanager.publish.view.ui.EditPublishGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.publish.view.ui.PublishGoodsSuccessActivity;

import org.json.JSONObject;

/**
 * Description:   简单修改并发布
 */
public class SimplePublishGoodsPresenter extends SellerCommonPresenter<ISimplePublishView> implements HttpConnectionCallBack {
    /**
     * Bundle key under which onAttach looks for the goods item.
     */
    public static final String SELF_GOODS_ENTITY = "self_goods_entity";

    /**
     * Bundle key for the scan flag; onAttach reads it and clickEditGoods passes it on under the
     * same key.
     */
    public static final String IS_FROM_SCAN = "is_from_scan";
    /**
     * Stays false when there is no Bundle or the Bundle lacks the flag.
     */
    private boolean isFromScan = false;
    private EditPublishGoodsTask task;
    /**
     * Null until onAttach finds an item in the Bundle; it is also sent unchanged to the edit
     * screen and the publish task.
     */
    private SelfGoodsEntity entity;

    public SimplePublishGoodsPresenter() {
        task = new EditPublishGoodsTask();
    }

    @Override
    public void onAttach() {
        if (view != null) {
            Bundle bundle = view.getBundle();
            if (bundle != null) {
                isFromScan = bundle.getBoolean(IS_FROM_SCAN, false);
                entity = bundle.getParcelable(SELF_GOODS_ENTITY);

                if (entity != null) {
                    view.setGoodsImg(entity.getLogoUrl());
                    view.setGoodsDescription(entity.getGoodsName());
                    view.setGoodsPrice(entity.getGoodsPrice());
                    view.setGoodsInventory(entity.getGoodsInventory());
                }
            }
        }
    }

    /**
     * Price is checked before inventory, so only the first empty field is reported and nothing is
     * sent.
     */
    public void clickPublish() {
        if (view != null) {
            String price = view.getGoodsPrice();
            if (TextUtils.isEmpty(price)) {
                MyToast.show(getContext(), "请输入商品价格");
                return;
            }
            String inventory = view.getGoodsInventory();
            if (TextUtils.isEmpty(inventory)) {
                MyToast.show(getContext(), "请输入商品库存");
                return;
            }
            // The reply arrives later through onSuccess or onFailure of this presenter, because it
            // passes itself as the callback.
            task.fastPublish(this, price, inventory, entity);
        }

    }

    public void clickEditGoods() {
        Bundle bundle = new Bundle();
        // Uses the key declared by the edit screen for its goods item, while the scan flag keeps
        // this class's key.
        bundle.putParcelable(EditPublishGoodsActivity.GOODS_SCHEMA_KEY, entity);
        bundle.putBoolean(IS_FROM_SCAN, isFromScan);
        JumpUtil.jump(getContext(), EditPublishGoodsActivity.class.getName(), bundle);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        if (headerModel != null) {
            // Only state 0 reads the body; any other state just shows the header's message.
            if (headerModel.getState() == 0) {
                // This local entity shadows the field, so this.entity below still means the item
                // read in onAttach.
                PublishResultEntity entity = JsonUtils.parseJson(jsonObject.toString(), PublishResultEntity.class);
                Bundle bundle = new Bundle();
                // A parsed result whose isSuccess is not "1" falls through with no message, and
                // the screen stays open.
                if (entity != null && "1".equals(entity.getIsSuccess())) {
                    // The id in the response wins; when it is empty, the id of the item being
                    // edited is sent instead.
                    bundle.putString("goods_id", TextUtils.isEmpty(entity.getGoodsId())
                            ? this.entity.getGoodsId() : entity.getGoodsId());
                    bundle.putBoolean("is_jump_scan", isFromScan);
                    JumpUtil.jump(getContext(), PublishGoodsSuccessActivity.class.getName(), bundle);
                    if(view != null){
                        // The view is closed only after the jump to the success page has been
                        // started.
                        view.finish();
                    }
                }
            } else {
                MyToast.show(getContext(), headerModel.getMsg());
            }
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        VolleyErrorUtil.showError(getContext(), volleyError);
    }
}
