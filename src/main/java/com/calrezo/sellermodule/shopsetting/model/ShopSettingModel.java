/*
 * Network façade for shop settings: each method obtains the MainApiInterface service from
 * RetrofitSingleton, calls one endpoint and composes the result through DefaultTransformer,
 * returning the Flowable without subscribing. It holds no state, so instances are interchangeable
 * and the caller decides when a request runs by subscribing. Some methods take a prepared params
 * map from the caller; the SMS methods build their own map from plain arguments.
 */
package com.calrezo.sellermodule.shopsetting.model;

import com.ea.net.transformer.DefaultTransformer;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.common.utils.CheckSmsParamsUtil;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;
import com.calrezo.sellermodule.shopsetting.shopinfo.model.ShopInfoDataEntity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.model.CityMenuEntity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.model.SMSCodeEntity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.model.ShopLegalizeDataEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopManagerDataEntity;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ShopSettingModel {

    /**
     * The service is looked up on every call rather than cached in a field.
     */
    public Flowable<ShopManagerDataEntity> getShopManagerInfo() {
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .getShopManagerInfo()
                .compose(new DefaultTransformer<ShopManagerDataEntity>());
    }

    public Flowable<ShopInfoDataEntity> getShopSettingInfo() {
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .getShopSettingInfo()
                .compose(new DefaultTransformer<ShopInfoDataEntity>());
    }
    /**
     * Params are forwarded unchanged; the caller supplies the keys the endpoint expects.
     */
    public Flowable<Object> modifyShopSetting(Map<String, String> params) {
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .modifyShopSettingInfo(params)
                .compose(new DefaultTransformer<Object>());
    }

    /**
     * Sends the caller's params to the updateOperatingLocation endpoint.
     */
    public Flowable<Object> modifyShopOtherInfo(Map<String, String> params) {
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .updateOperatingLocation(params)
                .compose(new DefaultTransformer<Object>());
    }

    /**
     * 判断城市是否开放
     */
    public Flowable<CityMenuEntity> searchAreaExists(String cityName) {
        // The city name is passed straight to cityQuery; the response is typed as CityMenuEntity.
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .cityQuery(cityName)
                .compose(new DefaultTransformer<>());
    }


    /**
     * 获取短信验证码
     */

    public Flowable<SMSCodeEntity> getSmsCode(String phoneNumber){

        // Builds the request body: the phone, a fixed checkimg flag of "1", and an smsc value
        // computed by CheckSmsParamsUtil.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        params.put("checkimg", "1");
        // The smsc value depends on the activity ActivityManager reports as current at call time
        // as well as on the phone number.
        params.put("smsc", CheckSmsParamsUtil.getSmsCheckMd5(ActivityManager.INSTANCE.getCurrentActivity(), phoneNumber));

        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .getSmsCode(params)
                .compose(new DefaultTransformer<SMSCodeEntity>());
    }

    /**
     * 校验手机验证码
     */

    public Flowable<JSONObject> verifySMSCode(String key,String code,String phoneNumber){
        // The key, typed code and phone are sent together; the response is left as a raw
        // JSONObject for the caller to read.
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        params.put("smscode", code);
        params.put("phone", phoneNumber);

        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .alterationVerifySmsCode(params)
                .compose(new DefaultTransformer<>());
    }


    /**
     * 获取证照详情
     */
   public Flowable<ShopLegalizeDataEntity> storeLicenseDetail(Map<String, String> params){
       return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
               .storeLicenseDetail(params)
               .compose(new DefaultTransformer<ShopLegalizeDataEntity>());
   }



    /**
     * 更改营业执照编码信息
     */
    public Flowable<Object> saveAlterationStoreLicense(Map<String, String> params) {
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .saveAlterationStoreLicense(params)
                .compose(new DefaultTransformer<>());
    }

    /**
     * 保存营业执照编码/食品经营许可证编码
     */
    public Flowable<Object> saveStoreLicense(Map<String,String>params){
      // Unlike saveAlterationStoreLicense, this goes to the saveStoreLicense endpoint; both
      // forward the params map as given.
      return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
              .saveStoreLicense(params)
              .compose(new DefaultTransformer<>());
    }

    /**
     * 重新提交店铺资质信息
     */
    public Flowable<Object> qualificationSubmit(Map<String,String> params){
        // The response body is typed Object, so only success or failure is meaningful to the
        // caller.
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .qualificationSubmit(params)
                .compose(new DefaultTransformer<>());

    }

    /**
     * 判断所在城市是否开放
     */
public Flowable<JSONObject> inspectionAreaExist(String areaCode){
   // Checks by area code via inspectionAreaExist, unlike searchAreaExists which sends a city name
   // to cityQuery.
   return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
           .inspectionAreaExist(areaCode)
           .compose(new DefaultTransformer<>());
}

}
