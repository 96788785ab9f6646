/*
 * Presenter for a quick-publish screen that shows a goods item's picture, name, price and
 * inventory and sends the edited price and inventory to the server. handleData reads the goods
 * entity and a scan flag from the page bundle and fills the view. clickPublish checks the view's
 * text, then passes it with that entity to EditPublishGoodsTask, with this presenter as the HTTP
 * callback. onSuccess and onFailure receive the result. The entity and isFromScan fields are
 * shared by all these steps, so handleData has to run before clickPublish, clickEditGoods or a
 * server reply reads them.
 */
package com.calrezo.sellermodule.goods.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.sellermodule.goods.model.EditPublishGoodsTask;
import com.calrezo.sellermodule.goods.model.entity.PublishResultEntity;
import com.calrezo.sellermodule.goods.model.entity.SelfGoodsEntity;
import com.calrezo.sellermodule.goods.view.interfaces.ISimplePublishView;
import com.calrezo.sellermodule.goods.view.ui.activity.EditPublishGoodsActivity;
import com.calrezo.sellermodule.goods.view.ui.activity.PublishGoodsSuccessActivity;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;

import org.json.JSONObject;

public class SimplePublishGoodsPresenter extends Presenter<ISimplePublishView> implements HttpConnectionCallBack{

    /**
     * Bundle key for the scan flag, used both to read the incoming page bundle and to forward the
     * flag to the edit page.
     */
    public static final String IS_FROM_SCAN ="is_from_scan";
    public static final String SELF_GOODS_ENTITY ="self_goods_entity";
    /**
     * Kept alongside the base presenter's view reference and set only in onAttachView; the null
     * checks below skip view work until a view is attached.
     */
    private ISimplePublishView view;
    private boolean isFromScan = false;
    private SelfGoodsEntity entity;
    /**
     * One task per presenter; its replies come back through this class's onSuccess and onFailure.
     */
    private EditPublishGoodsTask task =new EditPublishGoodsTask();

    @Override
    protected void onAttachView(ISimplePublishView view) {
        super.onAttachView(view);
        this.view=view;
    }

    public void handleData(){
        Bundle bundle=getBundle();
        if (bundle!=null){
            // Defaults to false when the key is absent.
            isFromScan =bundle.getBoolean(IS_FROM_SCAN,false);
            entity=bundle.getParcelable(SELF_GOODS_ENTITY);
            // The view setters run only once a view is attached, but the entity is stored either
            // way for later publish and edit calls.
            if (view!=null){
                view.setGoodsImg(entity.getLogoUrl());
                view.setGoodsDescription(entity.getGoodsName());
                view.setGoodsPrice(entity.getGoodsPrice());
                view.setGoodsInventory(entity.getGoodsInventory());
            }
        }
    }

    /**
     * 简单发布到网店
     */
    public void clickPublish(){
        if (view!=null){
            String price=view.getGoodsPrice();
            // TextUtils.isEmpty is true for both null and "", so either one stops the publish with
            // a toast.
            if (TextUtils.isEmpty(price)){
                MyToast.show(getContext(),"请输入商品价格");
                return;
            }
            // Price is checked first, so if both fields are empty, only the price toast appears.
            String inventory=view.getGoodsInventory();
            if (TextUtils.isEmpty(inventory)){
                MyToast.show(getContext(),"请输入商品库存");
                return;
            }
            // The outcome arrives asynchronously in onSuccess or onFailure, because this presenter
            // is the callback.
            task.fastPublish(this,price,inventory,entity);
        }
    }

    /**
     * 点击编辑商品按钮
     */
    public void clickEditGoods(){
        Bundle bundle=new Bundle();
        // The edit page receives the same entity and scan flag that this page was opened with.
        bundle.putParcelable("my_goods_schema_key",entity);
        bundle.putBoolean(IS_FROM_SCAN, isFromScan);
        jump(0, EditPublishGoodsActivity.class.getName(), bundle);
    }

    /**
     * Builds a router request from the target class name, request code and bundle, then starts it
     * from the current context.
     */
    public void jump(int requestCode, String alias, Bundle bundle) {
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest request = builder.alias(alias)
                .requestCode(requestCode)
                .paramBundle(bundle)
                .build();

        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    @Override
    public void onSuccess(int i, JSONObject response, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        if (headerModel!=null){
            // A header state of 0 is the only path that parses the body; any other state shows the
            // header's message as a toast.
            if (headerModel.getState()==0){
                PublishResultEntity entity= JsonUtils.parseJson(response.toString(),PublishResultEntity.class);
                Bundle bundle=new Bundle();
                // Comparing with "1".equals also handles a null flag; an entity that fails to
                // parse or lacks a success flag of "1" does nothing further.
                if (entity!=null&&"1".equals(entity.getIsSuccess())){
                    bundle.putString("goods_id",
                            TextUtils.isEmpty(entity.getGoodsId())?this.entity.getGoodsId():entity.getGoodsId());
                    bundle.putBoolean("is_jump_scan", isFromScan);
                    jump(0, PublishGoodsSuccessActivity.class.getName(), bundle);
                    // Closes this screen after opening the success page, so going back does not
                    // return to the finished publish form.
                    finish();
                }
            }else {
                MyToast.show(getContext(),headerModel.getMsg());
            }
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // Network failures are shown to the user by VolleyErrorUtil; presenter state is not
        // changed.
        VolleyErrorUtil.showError(getContext(), volleyError);
    }

    /**
     * Has an effect only when the presenter's context is a BaseCommonActivity; any other context
     * is left open.
     */
    public void finish(){
        Context context = getContext();
        if (context != null && context instanceof BaseCommonActivity) {
            BaseCommonActivity activity = (BaseCommonActivity) context;
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
