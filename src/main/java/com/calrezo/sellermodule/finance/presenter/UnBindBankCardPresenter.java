/*
 * Unbinds a bank card after the user confirms with a payment password. onAttach reads the card id
 * stored under MyBankCardPresenter.CARDID_KEY. unBind sends that id with the MD5 of the password.
 * On success it shows the server message, posts a FinishEventBus so the card list reloads, and
 * closes the view. goToForgetPws routes to FindPaymentPassWordActivity with no parameters.
 */
package com.calrezo.sellermodule.finance.presenter;

import android.os.Bundle;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.utils.StringUtils;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.Response;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.finance.financeutils.FinanceUtil;
import com.calrezo.sellermodule.finance.interfaces.IUnBindBankCardView;
import com.calrezo.sellermodule.finance.model.FinishEventBus;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.finance.ui.activity.FindPaymentPassWordActivity;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;

import org.greenrobot.eventbus.EventBus;

public class UnBindBankCardPresenter extends SellerCommonPresenter<IUnBindBankCardView> {
    private Bundle bundle;
    private String cardId;

    @Override
    public void onAttach() {
        initView();
    }

    private void initView() {
        bundle = view.getBundle();
        // A missing key leaves cardId null, and that null is still sent by unBind.
        cardId = bundle.getString(MyBankCardPresenter.CARDID_KEY);
    }

    public void unBind(String paypwd) {
        FinanceNetWork.getBindBankHelper(cardId, StringUtils.MD5(paypwd)).compose(new LifecycleTransformer<Response<Object>>(view))
                .subscribe(new SellerDefaultSubscriber<Response<Object>>(view) {
                    @Override
                    public void onNext(Response<Object> response) {
                        view.dismissProgressBar();
                        MyToast.show(getContext(), response.getMessage());
                        // Posted before finishView so the card list screen refetches and no longer
                        // shows the removed card.
                        EventBus.getDefault().post(new FinishEventBus());
                        view.finishView();
                    }

                    // Overrides the base error handling without calling super, so only the cases
                    // below give the user feedback.
                    @Override
                    public void onError(int code, String message) {
                        String indexValue;
                        try {
                            // Maps the error code through FinanceUtil.getHeaderStateIndex with
                            // argument 2. "3" opens the password error dialog; "-1" and "2" show
                            // the message as a toast; any other value shows nothing. A null result
                            // makes the string switch throw, which is caught and printed.
                            indexValue = FinanceUtil.getHeaderStateIndex(code, 2);
                            switch (indexValue) {
                                case "-1":
                                    MyToast.show(getContext(), message);
                                    break;
                                case "3":
                                    view.showPwsErrorDialog(message);
                                    break;
                                case "2":
                                    MyToast.show(getContext(), message);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void goToForgetPws() {
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest request = builder.alias(FindPaymentPassWordActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }
}
