/*
 * Binds a bank card once the user enters a payment password. onAttach must run first: it loads the
 * BindcashcardEntity from the previous screen's bundle and the stored hasPayPwd flag. goToBinding
 * sends the entity's fields, the MD5 of the password and that flag. On success it opens
 * BindingSuccessActivity with the returned advertsPicUrl and stores "1" as the new hasPayPwd
 * value.
 */
package com.calrezo.sellermodule.finance.presenter;

import android.os.Bundle;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.common.utils.StringUtils;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.finance.interfaces.ISetPaymentPassWordView;
import com.calrezo.sellermodule.finance.model.BindcashcardEntity;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.finance.ui.activity.BindingSuccessActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPaymentPassWordPresenter extends SellerCommonPresenter<ISetPaymentPassWordView> {
    private BindcashcardEntity entity;
    private ISetPaymentPassWordView iSetPaymentPassWordView;
    /**
     * Holds the advertsPicUrl from the most recent successful binding response.
     */
    private String url = "";

    @Override
    public void onAttach() {
        iSetPaymentPassWordView = view;
        initView();
    }

    private Bundle bundle;
    private String hasPayPwd;

    private void initView() {
        Bundle bundle = iSetPaymentPassWordView.getBundle();
        // Read from shared preferences through the current activity and sent unchanged with the
        // bind request.
        hasPayPwd = SharePreferenceUtils.getString(ActivityManager.INSTANCE.getCurrentActivity(), "hasPayPwd");
        entity = (BindcashcardEntity) bundle.getSerializable("bindcashcardEntity");
    }

    public void goToBinding(String pwd) {

        iSetPaymentPassWordView.showLoading();
        // The password is hashed with StringUtils.MD5 before it is sent; all other fields come
        // from the entity.
        FinanceNetWork.bindBankCardHelper(entity.getCardno(), entity.getName(), entity.getSmscode(), entity.getKey(),
                StringUtils.MD5(pwd), hasPayPwd, entity.getPhone(),
                entity.getBranchname(), entity.getCertificationtype(), entity.getCompanyname()).compose(new LifecycleTransformer<JSONObject>(iSetPaymentPassWordView))
                .subscribe(new SellerDefaultSubscriber<JSONObject>(iSetPaymentPassWordView) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        iSetPaymentPassWordView.hideLoading();
                        try {
                            // getString throws JSONException when the key is missing or null. In
                            // that case both the navigation and the preference update are skipped
                            // and the exception is only printed.
                            url = jsonObject.getString("advertsPicUrl");
                            goToBindingSuccess(url);
                            // Written only after the response has been parsed and navigation
                            // started, so a failed bind leaves the stored flag unchanged.
                            SharePreferenceUtils.setValue(ActivityManager.INSTANCE.getCurrentActivity(), "hasPayPwd", "1");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        iSetPaymentPassWordView.hideLoading();
                    }
                });
    }

    private void goToBindingSuccess(String url) {
        bundle = new Bundle();
        bundle.putString("url", url);
        JumpUtil.jump(getContext(), BindingSuccessActivity.class.getName(), bundle);
    }
}
