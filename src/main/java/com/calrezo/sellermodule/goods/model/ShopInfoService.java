/*
 * Background service that fetches a tag list and saves the shop info it was started with, with the
 * tags filled in when the request succeeds. onHandleIntent reads the ShopInfoEntity extra into a
 * field and sends the request. The callbacks then read that field and write it as JSON through
 * ShopInfoUtils. The entity is saved on success, on a non-zero header state and on network failure
 * alike, as long as it is not null.
 */
package com.calrezo.sellermodule.goods.model;

import android.app.IntentService;
import android.content.Intent;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.base.shop.ShopInfoUtils;
import com.calrezo.commonframework.common.base.shop.TagListEntity;
import com.calrezo.sellermodule.goods.model.entity.CLassifyDialogEntity;
import com.calrezo.sellermodule.main.model.entity.ShopInfoEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 拉取标签列表并写入店铺信息
 */
public class ShopInfoService extends IntentService implements HttpConnectionCallBack{

    /**
     * Intent extra key; its value must be a ShopInfoEntity, or the cast in onHandleIntent fails.
     */
    public static final String SHOP_INFO_ENTITY_KEY = "SHOP_INFO_ENTITY_KEY";

    /**
     * Set from the intent and read by the callbacks; it is null when the extra is missing, and
     * then nothing is saved.
     */
    private ShopInfoEntity shopInfoEntity;

    /**
     * Android creates services through a public no-argument constructor; this one passes "" as the
     * worker thread name.
     */
    public ShopInfoService() {
        this("");
    }

    public ShopInfoService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        shopInfoEntity = (ShopInfoEntity) intent.getSerializableExtra(SHOP_INFO_ENTITY_KEY);
        getTagList();
    }

    private void getTagList() {
        HttpRequestModel httpRequestModel = new HttpRequestModel(3000);
        HttpConnection httpConnection = new HttpConnection(this, httpRequestModel);
        Map<String,String> params = new HashMap<>();
        // No parameters are sent; the reply comes back under code 3000 to this service's onSuccess
        // or onFailure.
        httpConnection.request(3000,1,"/portal/zy/store/taglist.do", params);
    }

    @Override
    public void onSuccess(int what, JSONObject response, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        int state = headerModel.getState();
        if(state==0){
            String data = response.toString();
            CLassifyDialogEntity cLassifyDialogEntity = JsonUtils.parseJson(data, CLassifyDialogEntity.class);
            List<TagListEntity> list = cLassifyDialogEntity.getTagList();
            if(shopInfoEntity!=null){
                shopInfoEntity.setTagList(list);
            }
        }else{
            // On a non-zero state the message is read but not used, and the entity keeps whatever
            // tag list it arrived with.
            headerModel.getMsg();
        }

        if(shopInfoEntity!=null){
            ShopInfoUtils.setShopInfoData(this, JsonUtils.toJson(shopInfoEntity));
        }

    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // The entity is saved unchanged before the error is shown.
        if(shopInfoEntity!=null){
            ShopInfoUtils.setShopInfoData(this, JsonUtils.toJson(shopInfoEntity));
        }

        VolleyErrorUtil.showError(getApplicationContext(), volleyError);
    }

}
