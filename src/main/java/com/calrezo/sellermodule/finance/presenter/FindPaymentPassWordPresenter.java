/*
 * Drives the find-payment-password screen. goToNext sends the real name, the ID number and the MD5
 * hash of the new password. On success it shows a toast and closes the hosting activity.
 * goToHelper opens a help page in WebActivity with a URL built by FinanceNetWork.webUrl.
 */
package com.calrezo.sellermodule.finance.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.utils.StringUtils;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.finance.interfaces.LoadingCommonView;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;

public class FindPaymentPassWordPresenter extends SellerCommonPresenter<LoadingCommonView> {
    private Bundle bundle;
    @Override
    public void onAttach() {

    }

    /**
     * view is used without a null check, so this may only be called while the presenter is
     * attached.
     */
    public void goToNext(String realName, String idCard, String passWord) {
        view.showLoading();
        FinanceNetWork.findPwdHelper(realName, idCard, StringUtils.MD5(passWord)).
                compose(new LifecycleTransformer<>(view)).
                subscribe(new SellerDefaultSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        view.hideLoading();
                        // The following line casts getContext to Activity, so the presenter must
                        // be hosted by an Activity or the cast throws.
                        MyToast.show(getContext(), "找回成功");
                        ((Activity)(getContext())).finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // On failure the screen stays open so the user can retry.
                        view.hideLoading();
                    }
                });
    }

    public void goToHelper() {
        bundle = new Bundle();
        bundle.putString("url", FinanceNetWork.webUrl(FinanceNetWork.PATH_WEB_FINDPAYMENTPASSWORD));
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest request = builder.alias(WebActivity.class.getName())
                .paramBundle(bundle)
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }
}
