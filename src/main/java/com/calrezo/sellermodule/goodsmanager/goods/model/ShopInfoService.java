/*
 * Runs on an IntentService worker: it takes a ShopInfoEntity from the starting intent, asks the
 * portal's tag-list endpoint for the store tags, and saves the entity as JSON through
 * ShopInfoUtils. When the reply has state 0, the parsed tag list is attached to the entity before
 * it is saved. On any other state, or on a network failure, the entity is saved as it arrived. The
 * shopInfoEntity field links onHandleIntent to the two callbacks, so it must be set before the
 * request goes out.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model;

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
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.CLassifyDialogEntity;
import com.calrezo.sellermodule.main.model.entity.ShopInfoEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ShopInfoService extends IntentService implements HttpConnectionCallBack {

    private ShopInfoEntity shopInfoEntity;
    /**
     * Intent extra key under which callers put the Serializable ShopInfoEntity that onHandleIntent
     * reads.
     */
    public static final String SHOP_INFO_ENTITY_KEY = "SHOP_INFO_ENTITY_KEY";

    /**
     * Public no-argument constructor so the platform can create the service; it passes an empty
     * worker-thread name.
     */
    public ShopInfoService() {
        this("");
    }

    public ShopInfoService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra leaves the field null, and both callbacks then skip the save.
        shopInfoEntity = (ShopInfoEntity) intent.getSerializableExtra(SHOP_INFO_ENTITY_KEY);
        getTagList();
    }

    /**
     * 请求标签列表
     */
    private void getTagList() {

        HttpRequestModel httpRequestModel = new HttpRequestModel(3000);
        HttpConnection connection = new HttpConnection(this,
                httpRequestModel);
        // Empty map, so the tag-list request sends no parameters.
        Map<String, String> map = new HashMap<>();


        // The reply arrives in onSuccess or onFailure, which this class implements from
        // HttpConnectionCallBack.
        connection.request(
                3000,
                1,
                "/portal/zy/store/taglist.do",
                map);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject, HeaderModel header, HttpRequestModel httpRequestModel) {
        // Only state 0 parses the body; every other state leaves the entity's tag list unchanged.
        switch (header.getState()) {
            case 0:
                String tagListStr = jsonObject.toString();
                // The whole reply object is parsed as CLassifyDialogEntity, and only its tagList
                // is used here.
                CLassifyDialogEntity classifyDialogEntity = JsonUtils.parseJson(tagListStr, CLassifyDialogEntity.class);
                List<TagListEntity> tagListEntities = classifyDialogEntity.getTagList();
                if (shopInfoEntity != null) {
                    shopInfoEntity.setTagList(tagListEntities);
                }
                break;
            default:
                header.getMsg();
                break;
        }
        // Runs for every state, so the entity is saved even when the tags were not refreshed.
        if (shopInfoEntity != null) {
            ShopInfoUtils.setShopInfoData(this,JsonUtils.toJson(shopInfoEntity));
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // On failure the entity is saved unchanged first, and then the error is shown.
        if (shopInfoEntity != null) {
            ShopInfoUtils.setShopInfoData(this,JsonUtils.toJson(shopInfoEntity));
        }
        VolleyErrorUtil.showError(getApplicationContext(), volleyError);
    }
}
