/*
 * Drives the SMS check that comes before changing a store's license. onAttach loads the login
 * phone number from shared preferences and the personal/company flag from the screen's arguments;
 * getSMSCode requests a code and starts the countdown; next sends the typed code for verification.
 * On success the returned sk token and the flag go to ChangeShopLegalizeActivity and this screen
 * closes with RESULT_OK. The key field carries the token between these steps.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.shopsetting.model.ShopSettingModel;
import com.calrezo.sellermodule.shopsetting.shoplegalize.model.SMSCodeEntity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces.IChangeLegalizeSMSView;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.ui.ChangeShopLegalizeActivity;

import org.json.JSONObject;

public class ChangeLegalizeSMSPresenter extends SellerCommonPresenter<IChangeLegalizeSMSView> {
    /**
     * Preference name under which the key from the SMS request is saved, so next can still find it
     * when the in-memory key is empty.
     */
    private static final String SHARE_SK_KEY = "share_sk_key";

    private String phone;
    private ShopSettingModel model;
    private String smsCode;
    /**
     * Holds the key from the SMS response, then is replaced by the "sk" value from a successful
     * verification before being forwarded.
     */
    private String key;
    static final String TYPE_KEY = "shop_type_key";
    private boolean isPersonal;

    public ChangeLegalizeSMSPresenter() {
        model = new ShopSettingModel();
    }

    @Override
    public void onAttach() {
        phone = SharePreferenceUtils.getString(getContext(), "login_phone");
        if (view != null){
            Bundle bundle = view.getBundle();
            if (bundle != null){
                // Defaults to personal when the argument is missing.
                isPersonal = bundle.getBoolean(TYPE_KEY, true);
            }
        }
    }

    public void getSMSCode(){

        // Without a stored login phone no request is made.
        if (TextUtils.isEmpty(phone)){
            if (view != null){
                view.showToast("获取手机号失败");
            }
            return;
        }
        if (view != null){
            view.showLoading();
        }
        model.getSmsCode(phone)
                .compose(new LifecycleTransformer<SMSCodeEntity>(view))
                .subscribe(new HideLoadingSubscriber<SMSCodeEntity>(view) {
                    @Override
                    public void onNext(SMSCodeEntity smsCodeEntity) {
                        saveSMSCode(smsCodeEntity);
                        if (view != null){
                            view  .startCountDown();
                        }
                    }
                });

    }

    /**
     * 验证短信验证码
     */
    private void verifySMSCode(String smsKey, String smsCode, String phone) {
        model.verifySMSCode(smsKey, smsCode, phone)
                .compose(new LifecycleTransformer<JSONObject>(view))
                .subscribe(new HideLoadingSubscriber<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        // optString returns an empty string rather than null when "sk" is missing,
                        // so handleNext still runs and forwards an empty token.
                        key = response.optString("sk");
                        handleNext();
                    }
                });

    }

    public void next() {
        // The typed code, not the one returned with the SMS response, is what gets verified.
        smsCode = view.getSMS();
        if (TextUtils.isEmpty(smsCode)){
            if (view != null){
                view.showToast("请输入短信验证码");
                return;
            }
        }
        //如果key为空,尝试从SP里面取出.
        if (TextUtils.isEmpty(key)){
            // Falls back to the saved key, e.g. when this presenter was recreated after the code
            // was sent and its own key is still null.
            key = SharePreferenceUtils.getString(getContext(), SHARE_SK_KEY);
        }
        verifySMSCode(key, smsCode, phone);

    }

    private void saveSMSCode(SMSCodeEntity entity){
        if (entity != null){
            key = entity.getKey();
            smsCode = entity.getSmscode();
            // Persists the key for the fallback in next; a null entity leaves every field
            // unchanged.
            SharePreferenceUtils.setValue(getContext(), SHARE_SK_KEY, key);
        }
    }

    private void handleNext() {
        Bundle bundle = new Bundle();
        // Uses the keys defined by ChangeShopLegalizePresenter, which reads them in its onAttach;
        // its type key differs from this presenter's own TYPE_KEY.
        bundle.putString(ChangeShopLegalizePresenter.SK_KEY, key);
        bundle.putBoolean(ChangeShopLegalizePresenter.TYPE_KEY, isPersonal);
        JumpUtil.jump(getContext(), -1, ChangeShopLegalizeActivity.class.getName(), bundle);
        // An empty Intent, so the caller learns only that this step finished with RESULT_OK.
        Intent intent = new Intent();
        if (view != null){
            view.setResult(Activity.RESULT_OK, intent);
            view.finish();
        }
    }
}
