/*
 * Fetches the authentication info as soon as the presenter attaches and passes the result to the
 * view. onAttach creates the model before the request reads it. The request is tied to the view's
 * lifecycle through LifecycleTransformer.
 */
package com.calrezo.sellermodule.finance.presenter;

import com.ea.net.transformer.LifecycleTransformer;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.finance.interfaces.AuthenticationInfoView;
import com.calrezo.sellermodule.finance.model.AuthenticationInfoModel;
import com.calrezo.sellermodule.finance.viewmodel.AuthenticationInfoEntity;

public class AuthenticationInfoPresenter extends SellerCommonPresenter<AuthenticationInfoView> {
    private AuthenticationInfoView mAuthenticationInfoView;
    private AuthenticationInfoModel mModel;

    @Override
    public void onAttach() {
        mAuthenticationInfoView = view;
        mModel = new AuthenticationInfoModel();
        requestAuthenticationInfo();
    }

    private void requestAuthenticationInfo() {
        // Loading is shown here. onNext only hands over the entity, and any other handling of the
        // reply comes from the HideLoadingSubscriber base.
        showLoading();
        mModel.requestAuthenticationInfo().compose(new LifecycleTransformer<AuthenticationInfoEntity>(mAuthenticationInfoView)).subscribe(new HideLoadingSubscriber<AuthenticationInfoEntity>(mAuthenticationInfoView) {
            @Override
            public void onNext(AuthenticationInfoEntity authenticationInfoEntity) {
                mAuthenticationInfoView.setAuthenticationInfo(authenticationInfoEntity);
            }
        });
    }
}
