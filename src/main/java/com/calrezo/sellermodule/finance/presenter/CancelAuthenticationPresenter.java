/*
 * Sends a request to cancel the authentication for a card number and shows a success toast when
 * the reply arrives. The model is created in onAttach, so logOutAuthenticationInfo works only
 * after attach.
 */
package com.calrezo.sellermodule.finance.presenter;

import com.ea.net.transformer.LifecycleTransformer;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.finance.interfaces.CancelAuthenticationView;
import com.calrezo.sellermodule.finance.model.CancelAuthenticationModel;

public class CancelAuthenticationPresenter extends SellerCommonPresenter<CancelAuthenticationView> {
    private CancelAuthenticationView mAuthenticationInfoView;
    private CancelAuthenticationModel mModel;

    @Override
    public void onAttach() {
        mAuthenticationInfoView = view;
        mModel = new CancelAuthenticationModel();
    }

    /**
     * The reply body is ignored, and any reply counts as success. Error handling comes from the
     * HideLoadingSubscriber base.
     */
    public void logOutAuthenticationInfo(String cardNum) {
        showLoading();
        mModel.logOutAuthenticationInfo(cardNum).compose(new LifecycleTransformer<Object>(mAuthenticationInfoView)).subscribe(new HideLoadingSubscriber<Object>(mAuthenticationInfoView) {
            @Override
            public void onNext(Object authenticationInfoEntity) {
                mAuthenticationInfoView.showSuccessToast();
            }
        });
    }
}
