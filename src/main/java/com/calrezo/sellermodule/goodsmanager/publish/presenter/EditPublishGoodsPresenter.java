/*
 * Drives the screen that creates or edits a seller's goods. On attach it reads the launch bundle
 * to load an existing item by goods ID or barcode, or to show a passed-in entity, and fills the
 * view from the result. Publishing checks the view's fields into a request parameter map, uploads
 * the pictures first and only then sends the publish request. Both network replies arrive through
 * the shared onSuccess callback and are told apart by their request code. selfGoodsEntity, set
 * while loading, supplies the goods ID sent with a publish. Upload progress arrives as EventBus
 * events, so the presenter registers when it is built and unregisters in onDetach.
 */
package com.calrezo.sellermodule.goodsmanager.publish.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.cyvirel.baseframework.photo.common.BasePhotoSelect;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity.DistributionGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsPhotoEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsSpecEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.PublishResultEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.PublishSuccessEvent;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SelfGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.event.ProgressEvent;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.GoodsClassActivity;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptCommand;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptObserver;
import com.calrezo.sellermodule.goodsmanager.publish.model.EditPublishGoodsTask;
import com.calrezo.sellermodule.goodsmanager.publish.model.UploadImages;
import com.calrezo.sellermodule.goodsmanager.publish.view.ui.IEditPublishGoodsView;
import com.calrezo.sellermodule.goodsmanager.publish.view.ui.PublishGoodsSuccessActivity;
import com.calrezo.sellermodule.goodsmanager.publish.view.viewobj.SpecViewObj;
import com.calrezo.sellermodule.goodsmanager.publish.view.viewobj.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter is itself the HTTP callback for each task request it starts, so every reply,
 * lookup or publish, lands in onSuccess or onFailure here.
 */
public class EditPublishGoodsPresenter extends SellerCommonPresenter<IEditPublishGoodsView> implements HttpConnectionCallBack {
    /**
     * Bundle key for whether the screen was opened from the scanner; it is passed on to the
     * success page so that continuing to publish returns to the scanner.
     */
    public static final String IS_FROM_SCAN = "is_from_scan";

    /**
     * Request code for the class picker screen; onActivityResult matches it to read the chosen
     * tag.
     */
    private final int CLASS_CODE = 4097;
    private static final String MATCH_NONE = "3";

    private EditPublishGoodsTask task;
    /**
     * Goods loaded from the server or the bundle; publishGoods sends its goods ID, and it is the
     * fallback ID handed to the success page.
     */
    private SelfGoodsEntity selfGoodsEntity;
    /**
     * Remembers which button started the publish so the success toast can say published or saved.
     */
    private boolean isSaveAndShelves;
    private boolean isFromScan = false;//是否从扫码跳过来的
    /**
     * Reads as 0 when the bundle has no value; 0 opens the success page after publishing, while 1
     * posts PublishSuccessEvent instead.
     */
    private int mFromValue;//页面来源

    /**
     * Registration here pairs with the unregister in onDetach; without it, ProgressEvent updates
     * never reach onEvent.
     */
    public EditPublishGoodsPresenter() {
        EventBus.getDefault().register(this);
        task = new EditPublishGoodsTask();
    }

    @Override
    public void onAttach() {
        getDataFromCloud();
    }

    public void clickSelectTag(){
        JumpUtil.jump(getContext(), CLASS_CODE, GoodsClassActivity.class.getName(), null);
    }

    /**
     * Lookup order is an explicit goods ID, then the goods ID of a distribution entity passed as a
     * JSON parameter, then a barcode, and finally a parcelable entity, so at most one request is
     * made. With a null bundle nothing is loaded and isFromScan stays false.
     */
    public void getDataFromCloud(){
        if(view == null){
            return;
        }
        Bundle bundle = view.getBundle();
        if(bundle != null){
            String goodsId = bundle.getString("my_goods_id_key");
            mFromValue = bundle.getInt("from_key");
            if (TextUtils.isEmpty(goodsId)) {
                DistributionGoodsEntity entity = getParamEntityJsonString(DistributionGoodsEntity.class);//分销商品对象及其goodsId均不为空时取其goodsId
                if (entity != null && !TextUtils.isEmpty(entity.getGoodsid())) {
                    goodsId = entity.getGoodsid();
                }
            }
            if (!TextUtils.isEmpty(goodsId)) {//按goodsId查询商品
                task.getSelfGoodsInfo(this, goodsId, null);
            } else {
                String barCode = bundle.getString("bar_code_key");
                if (!TextUtils.isEmpty(barCode)) {//按条形码查询商品
                    // The barcode is shown at once, before the reply, so it is visible even if the
                    // server returns no goods for it.
                    view.setGoodsBarcode(barCode);
                    task.getSelfGoodsInfo(this, null, barCode);
                } else {//使用传入的商品对象
                    selfGoodsEntity = bundle.getParcelable("my_goods_schema_key");
                    // A missing parcelable gives null, which show() treats as a new item by
                    // setting only the publish caption.
                    this.show(selfGoodsEntity);
                }
            }
            isFromScan = bundle.getBoolean(IS_FROM_SCAN, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picked class comes back as a serialized Tag under return_data, which is how
        // GoodsClassPresenter.finish sets it.
        if(requestCode == CLASS_CODE && resultCode == Activity.RESULT_OK && data != null){
            Tag tag = (Tag)data.getSerializableExtra("return_data");
            if(view != null && tag != null){
                view.setGoodsClass(tag.getTagName(), tag.getTagId());
            }
        }else if(view != null && resultCode == Activity.RESULT_OK){
            BasePhotoSelect photoSelect = view.getPhotoSelect();
            if(photoSelect != null){
                // A true return sends the picked image to an 800 by 800 crop; otherwise the
                // cropped paths are turned into photo entities for the view.
                if(photoSelect.onActivityResult(requestCode, resultCode, data)){
                    photoSelect.cropImage(800, 800);
                }else{
                    ArrayList<String> imgList = photoSelect.getCropImgList();
                    ArrayList<GoodsPhotoEntity> list = new ArrayList<>();
                    if(imgList != null){
                        int size = imgList.size();
                        for(int i = 0; i < size; i++){
                            String img = imgList.get(i);
                            GoodsPhotoEntity entity = new GoodsPhotoEntity();
                            // The same local path fills both picture URL fields of the entity.
                            entity.setLogoUrll(img);
                            entity.setLogoUrls(img);
                            list.add(entity);
                        }
                    }
                    view.addGoodsImage(list);
                }
            }
        }
    }


    /**
     * Checks run in the order pictures, title, then specs or price and inventory. The first
     * failure shows a toast and returns before any request or loading dialog. Only when every
     * check passes are the pictures uploaded, and only after a successful upload is the publish
     * request sent.
     */
    public void publishGoods(final boolean isShelves){
        this.isSaveAndShelves = isShelves;
        final Map<String, String> params = new HashMap<>();
        if(selfGoodsEntity != null){
            String goodsId = selfGoodsEntity.getGoodsId();
            if(goodsId != null){
                params.put("goodsid", goodsId);
            }
        }
        if(view == null){
            return;
        }
        List<GoodsPhotoEntity> pictures = view.getGoodsPictures();
        if(pictures == null || pictures.size() < 1){
            MyToast.show(getContext(), "请添加主图信息");
            return;
        }
        String name = view.getGoodsName();
        if(TextUtils.isEmpty(name)){
            MyToast.show(getContext(), "请输入产品标题");
            return;
        }
        params.put("name", name);
        List<SpecViewObj> list = view.getGoodsAttr();
        // More than one spec row goes through setSpecParams; with zero or one row, the single
        // price, inventory and barcode fields are used instead.
        if(list != null && list.size() > 1){
            boolean isSpecSet = setSpecParams(params);
            if(!isSpecSet){
                return;
            }
        }else{
            String price = view.getGoodsPrice();
            if(TextUtils.isEmpty(price)){
                MyToast.show(getContext(), "请输入产品价格");
                return;
            }
            // A price typed as "12." is sent as "12.0".
            if(price.endsWith(".")){
                price += "0";
            }
            params.put("price", price);
            String inventory = view.getInventory();
            if(TextUtils.isEmpty(inventory)){
                MyToast.show(getContext(), "请输入产品库存");
                return;
            }
            params.put("goodsinventory", inventory);
            String barcode = view.getBarcode();
            if(barcode != null){
                params.put("barcode", barcode);
            }
        }
        String classId = view.getGoodsClassId();//选择分类了之后就有tagId
        if(!TextUtils.isEmpty(classId)){
            params.put("tagid", classId);
        }
        if(view != null){
            view.showLoading();
        }
        // The loading dialog shown above stays up until the publish reply arrives or a failed
        // upload dismisses it.
        new UploadImages().upload(pictures, new UploadImages.Callback() {
            @Override
            public void onSuccess(String json) {
                // The JSON returned by the upload becomes the picurl parameter, and isshelves is
                // added only for the immediate shelving button.
                params.put("picurl", json);
                if(isShelves){//1表示立即上架
                    params.put("isshelves", "1");
                }
                task.publish(EditPublishGoodsPresenter.this, params);
            }

            @Override
            public void onFail(int index) {
                if(view != null){
                    view.dismissLoading();
                }
                // The index reported by the upload is shown as it is in the message.
                MyToast.show(getContext(), "第" + index + "张图上传失败");
            }
        });
    }

    /**
     * Each spec row is serialized to a JSON object with specid, model, price, goodsinventory and
     * barcode, and the array is put under spec. The first row missing a type, price or inventory
     * shows its toast and returns false, so publishGoods stops there. A null row is added as an
     * empty object.
     */
    private boolean setSpecParams(Map<String, String> params) {
        if(view == null){
            return false;
        }
        List<SpecViewObj> list = view.getGoodsAttr();
        if(list != null){
            JSONArray specArr = new JSONArray();
            int size = list.size();
            for(int i = 0; i < size; i++){
                JSONObject jsonObject = new JSONObject();
                SpecViewObj viewObj = list.get(i);
                if(viewObj != null){
                    try {
                        jsonObject.put("specid", viewObj.id);
                        boolean hasType = showNullTip(viewObj.type, "存在未填写的型号");
                        if(!hasType) return false;
                        jsonObject.put("model", viewObj.type);
                        boolean hasPrice = showNullTip(viewObj.price, "存在未填写的价格");
                        if(!hasPrice) return false;
                        jsonObject.put("price", viewObj.price);
                        boolean hasInventory = showNullTip(viewObj.inventory, "存在未填写的库存");
                        if(!hasInventory) return false;
                        jsonObject.put("goodsinventory", viewObj.inventory);
                        jsonObject.put("barcode", viewObj.barcode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                specArr.put(jsonObject);
            }
            if(params != null){
                params.put("spec", specArr.toString());
            }
        }
        return true;
    }

    /**
     * Returns true for a non-empty value; otherwise it shows the message and returns false.
     */
    private boolean showNullTip(String value, String message){
        boolean isNull = TextUtils.isEmpty(value);
        if(isNull){
            MyToast.show(getContext(), message);
            return false;
        }
        return true;
    }

    private List<SpecViewObj> getSpecList(List<GoodsSpecEntity> entities){
        List<SpecViewObj> list = new ArrayList<>();
        if(entities != null){
            int size = entities.size();
            for(int i = 0; i < size; i++){
                GoodsSpecEntity entity = entities.get(i);
                SpecViewObj oj = new SpecViewObj(entity);
                list.add(oj);
            }
        }
        return list;
    }

    /**
     * A null entity, or one without a name, is treated as a new item: only the publish caption is
     * set and the form stays empty. A non-empty mpid sets the isFree flag passed to setGoodsState.
     * isSpec "1" fills the spec rows, and any other value fills the single price, inventory and
     * barcode fields.
     */
    private void show(SelfGoodsEntity entity){
        if(view == null){
            return;
        }
        if(entity == null || TextUtils.isEmpty(entity.getGoodsName())){
            view.setPublishTxt("发布商品");
            return;
        }
        String miaoId = entity.getMpid();
        boolean isFree = !TextUtils.isEmpty(miaoId);
        String status = entity.getStatus();
        view.setGoodsState(isFree, status);
        if(view != null){
            view.setGoodsImage(entity.getGoodsPics());
        }
        String name = entity.getGoodsName();
        view.setGoodsName(name);
        String isSpec = entity.getIsSpec();
        if("1".equals(isSpec)){
            view.setGoodsAttr(getSpecList(entity.getSpecList()));
        }else{
            String price = entity.getGoodsPrice();
            view.setGoodsPrice(price);
            String inventory = entity.getGoodsInventory();
            view.setGoodsInventory(inventory);
            String barcode = entity.getBarcode();
            view.setGoodsBarcode(barcode);
        }

        view.setGoodsClass(entity.getTagName(), entity.getTagId());
    }

    /**
     * EventBus calls this with each image upload's position and progress, and both are forwarded
     * to the view.
     */
    @Subscribe
    public void onEvent(ProgressEvent event){
        if(event == null || view == null){
            return;
        }
        view.setProgress(event.position, event.progress);
    }

    /**
     * A non-zero header state only shows the server message. Otherwise the request code picks the
     * branch: 4097 carries the lookup fields scanResult and goodsInfo, and 4098 carries the
     * publish result.
     */
    @Override
    public void onSuccess(int calss, JSONObject response, HeaderModel headerModel, HttpRequestModel requestModel) {
        if(view != null){
            view.dismissLoading();
        }
        if(headerModel != null){
            if(headerModel.getState()!= 0){
                MyToast.show(getContext(), headerModel.getMsg());
            }else{
                switch (calss){
                    case 4097:
                        //scanResult为"3"时只有条形码，没有关联的商品信息
                        String scanResult = response.optString("scanResult");
                        if("3".equals(scanResult)){
                            if(view != null){
                                view.setGoodsBarcode(response.optString("barCode"));
                                view.setPublishTxt(getContext().getResources().getString(R.string.publish_goods));
                            }
                        }else{
                            // The parsed goods replace selfGoodsEntity, so a later publish sends
                            // its goods ID.
                            selfGoodsEntity = JsonUtils.parseJson(response.optString("goodsInfo"), SelfGoodsEntity.class);
                            show(selfGoodsEntity);
                        }
                        break;
                    case 4098:
                        PublishResultEntity entity = JsonUtils.parseJson(response.toString(), PublishResultEntity.class);
                        Bundle bundle = new Bundle();
                        // Only isSuccess "1" counts; any other reply leaves the screen open with
                        // no message.
                        if(entity != null && "1".equals(entity.getIsSuccess())){
                            view.showToast(isSaveAndShelves ? "商品发布成功" : "商品保存成功");

                            // Registered goods observers are notified with command 13 before the
                            // screen closes.
                            GoodsOptCommand command = new GoodsOptCommand(13, getContext());
                            GoodsOptObserver.getInstance().notifyObservers(command);

                            if (mFromValue == 1) {
                                EventBus.getDefault().post(new PublishSuccessEvent());
                            }
                            //刷新商品列表
                            EventBus.getDefault().post(new OnRefreshGoodsListEntity());

                            if (mFromValue == 0) {
                                // The success page gets the returned goods ID. If the reply has no
                                // ID and goods were loaded, it gets the loaded goods' ID instead.
                                bundle.putString(PublishGoodsSuccessPresenter.GOODS_ID, TextUtils.isEmpty(entity.getGoodsId()) && selfGoodsEntity != null ? selfGoodsEntity.getGoodsId() : entity.getGoodsId());
                                bundle.putBoolean(PublishGoodsSuccessPresenter.IS_JUMP_SCAN, isFromScan);
                                JumpUtil.jump(getContext(), PublishGoodsSuccessActivity.class.getName(), bundle);
                            }

                            if(view != null){
                                view.finish();
                            }
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel requestModel) {
        if(view != null){
            view.dismissLoading();
        }
        VolleyErrorUtil.showError(getContext(), error);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
    }
}
