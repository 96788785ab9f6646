/*
 * Builds and sends the store-settings HTTP requests used by the shop screens. Each method wraps
 * the caller's HttpConnectionCallBack in a fresh HttpConnection and posts a map of form fields to
 * one /portal/store path. The integer passed first to request comes back to the callback, so
 * callers tell replies apart by it; the three modifycfg methods share 5002. One shared instance
 * comes from getInstance, and its only state is the pattern handleUrl uses to strip a
 * host-and-upload prefix from image URLs.
 */
package com.calrezo.seller2.shop.commonnet;

import android.content.Context;
import android.text.TextUtils;

import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.http.HttpConnectionCallBack;
import com.calrezo.seller2.shop.fragment.ShopAddressFragment;
import com.calrezo.seller2.shop.model.ShopQualInfoModel;
import com.calrezo.seller2.shop.model.StoreInfoSchema;

import java.util.HashMap;
import java.util.Map;

public class NetCommon {
    private static NetCommon nc;

    private String regex = "http://[\\d]{1,3}.[\\d]{1,3}.[\\d]{1,3}.[\\d]{1,3}[/upload/]+";

    private NetCommon() {
    }

    /**
     * Checks for null once without locking and again inside the class lock, so concurrent first
     * calls create only one instance.
     */
    public static NetCommon getInstance() {
        if (nc == null) {
            synchronized (NetCommon.class) {
                if (nc == null) {
                    nc = new NetCommon();
                }
            }
        }
        return nc;
    }

    public void saveQualInfo(Context context, HttpConnectionCallBack cb, ShopQualInfoModel shopQualInfoModel) {
        HttpConnection connection = new HttpConnection(cb);
        HashMap<String, String> params = new HashMap<>();
        params.put("companyname", shopQualInfoModel.getCompanyName());
        params.put("businesslicenseno", shopQualInfoModel.getBusinessLicenseNo());
        params.put("connectperson", shopQualInfoModel.getConnectPerson());
        params.put("connectphone", shopQualInfoModel.getConnectPhone());
        // Both image URLs pass through handleUrl, so a full link on an address-style host is sent
        // as the path after its upload prefix, while the other fields go as the model holds them.
        params.put("legalpersonidcardurl", handleUrl(shopQualInfoModel.getLegalPersonIdcardUrl()));
        params.put("businesslicenseurl", handleUrl(shopQualInfoModel.getBusinessLicenseUrl()));
        params.put("storetype", shopQualInfoModel.getStoreType());
        params.put("storesquare", shopQualInfoModel.getStoreSquare());
        params.put("storestreet", shopQualInfoModel.getStoreStreet());
        params.put("customertype", shopQualInfoModel.getCustomerType());
        params.put("latitude", shopQualInfoModel.getLatitude());
        params.put("longitude", shopQualInfoModel.getLongitude());
        params.put("areaid", shopQualInfoModel.getAreaId());
        params.put("myaddr", shopQualInfoModel.getMyaddr());
        connection.request(context, 5001, 1, "/portal/store/savestorelicense.do", params);
    }

    public String handleUrl(String url) {
        if(!TextUtils.isEmpty(url)){
            if (url.startsWith("http://")) {
                String[] legals = url.split(regex);
                url = legals[legals.length - 1];
            }
        }else{
            url = "";
        }
        return url;
    }

    public void getQualInfo(Context context, HttpConnectionCallBack cb) {
        HttpConnection connection = new HttpConnection(cb);
        connection.request(context, 5000, 1, "/portal/store/storelicensedetail.do", null);
    }

    public void saveShopName(Context context, HttpConnectionCallBack cb, String newShopName) {
        HttpConnection connection = new HttpConnection(cb);
        Map<String, String> params = new HashMap<>();
        params.put("newname", newShopName);
        // The name, weixin and introduction setters post to the same path with the same code 5002,
        // each sending only its own field, so a callback cannot tell them apart by code alone.
        connection.request(context, 5002, 1, "/portal/store/modifycfg.do", params);
    }

    public void saveShopWxSetting(Context context, HttpConnectionCallBack cb, String wx) {
        HttpConnection connection = new HttpConnection(cb);
        Map<String, String> params = new HashMap<>();
        params.put("weixin", wx);
        connection.request(context, 5002, 1, "/portal/store/modifycfg.do", params);
    }

    public void saveShopIntroduction(Context context, HttpConnectionCallBack cb, String introduction) {
        HttpConnection connection = new HttpConnection(cb);
        Map<String, String> params = new HashMap<>();
        params.put("brief", introduction);
        connection.request(context, 5002, 1, "/portal/store/modifycfg.do", params);
    }

    public void getShopInfo(Context context, HttpConnectionCallBack cb) {
        HttpConnection connection = new HttpConnection(cb);
        connection.request(context, 5003, 1, "/portal/store/storeinfo.do", null);
    }

    public void saveSendInfo(Context context, HttpConnectionCallBack cb, StoreInfoSchema storeInfoSchema) {
        HttpConnection connection = new HttpConnection(cb);
        Map<String, String> params = new HashMap<>();
        params.put("tohomestartime", storeInfoSchema.getToHomeStarTime());
        params.put("tohomeendtime", storeInfoSchema.getToHomeEndTime());
        params.put("rangeid", storeInfoSchema.getRangeId());
        // Only the delivery window and range id are sent; SendToHomeFragment writes the picked
        // times into the schema before calling.
        connection.request(context, 5004, 1, "/portal/store/tohomecfg.do", params);
    }

    public void saveAddressInfo(Context context, HttpConnectionCallBack cb, ShopAddressFragment.CommitEntry ce) {
        HttpConnection connection = new HttpConnection(cb);
        Map<String, String> params = new HashMap<>();
        params.put("myaddr", ce.myAddr);
        params.put("storeprovince", ce.storeProvinceId);
        params.put("storecity", ce.storeCityId);
        params.put("storearea", ce.storeAreaId);
        params.put("storeareaname", ce.storeAreaName);
        params.put("latitude",ce.latitude);
        params.put("longitude",ce.longitude);
        connection.request(context, 5005, 1, "/portal/store/savemystoreaddr.do", params);
    }

    public void getToHomeRangeList(Context context, HttpConnectionCallBack cb,String storeId){
        HttpConnection connection = new HttpConnection(cb);
        Map<String, String> params = new HashMap<>();
        params.put("storeid", storeId);
        connection.request(context, 5008, 1, "/portal/store/tohomerangecfglist.do", params);
    }

    public void saveShopLogo(Context context, HttpConnectionCallBack cb, String url) {
        HttpConnection connection = new HttpConnection(cb);
        Map<String, String> params = new HashMap<>();
        params.put("mylogourl", url);
        // Unlike the qualification images, this URL is sent without passing through handleUrl.
        connection.request(context, 5006, 1, "/portal/store/savemystorelogo.do", params);
    }

    public void createStore(Context context, HttpConnectionCallBack cb, String storeType) {
        HttpConnection connection = new HttpConnection(cb);
        Map<String, String> params = new HashMap<>();
        params.put("storetype", storeType);
        connection.request(context, 5007, 1, "/portal/store/createstore.do", params);
    }
}
