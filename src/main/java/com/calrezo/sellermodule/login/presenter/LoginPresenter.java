/*
 * Handles password login and the links to the register and forgot-password screens. login checks
 * the input in order and hashes the password. startLogin then calls the model through a
 * lifecycle-bound subscription. On success it stores the token and user fields in memory and in
 * preferences, posts the login entity on EventBus and registers the push client id. It then opens
 * the main screen. onAttach must run before login, because it creates the model that startLogin
 * uses.
 */
package com.calrezo.sellermodule.login.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.common.utils.StringUtils;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.common.utils.CrashReportUtil;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.login.model.entities.LoginEntity;
import com.calrezo.sellermodule.login.model.repository.LoginModel;
import com.calrezo.sellermodule.login.view.interfaces.LoginView;
import com.calrezo.sellermodule.login.view.ui.GetBackPwdActivity;
import com.calrezo.sellermodule.login.view.ui.RegisterShopActivity;
import com.calrezo.sellermodule.main.view.MainUtils;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends SellerCommonPresenter<LoginView> {
    private LoginModel loginModel;

    @Override
    public void onAttach() {
        // Unlike the SMS presenters, this one does not register with EventBus; results come back
        // only through the subscriber in startLogin.
        loginModel = new LoginModel();
    }


    /**
     * Each check shows at most one toast and stops. Example: for a phone that fails isMobileNO,
     * only the format message appears and the password is not examined. Only a non-empty,
     * well-formed phone with a non-empty password reaches startLogin.
     */
    public void login(final String phone, final String pwd) {
        if (view != null) {
            if (TextUtils.isEmpty(phone)) {
                view.showToast("手机号不能为空");
            } else if (!StringUtils.isMobileNO(phone)) {
                view.showToast(getContext().getString(R.string.wrong_phone_format));
            } else if (TextUtils.isEmpty(pwd)) {
                view.showToast("密码不能为空");
            } else if (!TextUtils.isEmpty(pwd)) {
                // The password is sent as its MD5 hash, never as the plain text.
                startLogin(phone, StringUtils.MD5(pwd));
            }
        }
    }

    /**
     * Passes the typed phone under "phone" so the next screen can prefill it; the same applies to
     * forwardGetBackPwd.
     */
    public void forwardRegister(String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        JumpUtil.jump(getContext(), RegisterShopActivity.class.getName(), bundle);
    }

    public void forwardGetBackPwd(String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        JumpUtil.jump(getContext(), GetBackPwdActivity.class.getName(), bundle);
    }

    private void forwardHome() {
        if (view != null) {
            Bundle bundle = new Bundle();
            // The tab value is passed through unchanged as a string for the main screen to read.
            bundle.putString("jump_main_tab", "30108");
            view.goMainActivity(bundle);
        }
    }

    /**
     * Only called from login after its null check on view, so view is non-null when showLoading
     * runs.
     */
    private void startLogin(final String phone, String md5Pwd) {
        view.showLoading();
        // LifecycleTransformer ties the request to the view, and HideLoadingSubscriber is given
        // the view to manage the loading state for the request.
        loginModel.login(phone, md5Pwd).compose(new LifecycleTransformer<>(view))
                .subscribe(new HideLoadingSubscriber<LoginEntity>(view) {
                    @Override
                    public void onNext(LoginEntity entity) {
                        // A null entity skips every step below, so nothing is stored and no
                        // navigation happens.
                        if (entity != null) {
                            String token = entity.getToken();
                            String ud = entity.getUd();
                            // The token is set in memory first, so code reacting to the posted
                            // entity or the CID registration can already read it.
                            LocalInfoControlCenter.INSTANCES.setToken(token);
                            SharePreferenceUtils.setValue(getContext(), "token", token);
                            SharePreferenceUtils.setValue(getContext(), "ud", ud);
                            SharePreferenceUtils.setValue(getContext(), "login_phone", phone);
                            // Other subscribers learn of the login through this post on the
                            // default bus.
                            EventBus.getDefault().post(entity);
                            MainUtils.registerCID(getContext());
                            // The view may be detached by the time the response arrives;
                            // forwardHome repeats this check on its own.
                            if (LoginPresenter.this.view != null) {
                                SharePreferenceUtils.setValue(getContext(), "phone_key", LoginPresenter.this.view.getPhone());
                                LoginPresenter.this.view.dismissLoading();
                                LoginPresenter.this.view.closeKeyboard();
                            }
                            forwardHome();
                            // Crash reporting is set up with the context only after a successful
                            // login.
                            CrashReportUtil.INSTANCES.onCreate(LoginPresenter.this.getContext());
                        }
                    }
                });
    }
}
