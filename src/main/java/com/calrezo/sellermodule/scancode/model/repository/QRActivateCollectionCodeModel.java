/*
 * Performs the two network steps that bind a scanned payment-code URL to the seller's shop:
 * requesting an SMS code, then submitting the URL with the code the user typed. Nothing is
 * returned; each callback calls into QRActivateCollectionCodePresenter, which stores the key and
 * expected code from setSms and later passes the key back to setSubmit. Both requests are tied to
 * the view lifecycle through LifecycleTransformer and report errors through
 * SellerDefaultSubscriber. The presenter shows loading before each request, and every completion
 * path here hides it again except the CheckSmsDialog branch.
 */
package com.calrezo.sellermodule.scancode.model.repository;

import android.content.Context;

import com.ea.net.transformer.DefaultTransformer;
import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.finance.request.FinanceApiInterface;
import com.calrezo.sellermodule.login.view.dialog.CheckSmsDialog;
import com.calrezo.sellermodule.scancode.presenter.QRActivateCollectionCodePresenter;
import com.calrezo.sellermodule.scancode.view.interfaces.IQRActivateCollectionCodeView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QRActivateCollectionCodeModel {
    private String PATH = "/portal/store/shopbindpaymentcodeurl.do";
    private Context context;
    private final int COMMAND = 60006;
    private QRActivateCollectionCodePresenter presenter;
    private IQRActivateCollectionCodeView view;


    /**
     * The context is taken from the presenter once, at construction.
     */
    public QRActivateCollectionCodeModel(QRActivateCollectionCodePresenter presenter, IQRActivateCollectionCodeView view) {
        this.presenter = presenter;
        this.view = view;
        this.context = presenter.getContext();
    }

    public void setSms(final String phone) {
        presenter.showLoading();
        FinanceNetWork.setSmsHelper(phone)
                .compose(new LifecycleTransformer<JSONObject>(view))
                .subscribe(new SellerDefaultSubscriber<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // Loading is hidden before parsing, so a malformed reply still clears it.
                        presenter.hideLoading();
                        try {
                            // Both key and smscode must be present. If either is missing, the
                            // JSONException is only printed, callBack is skipped, and the
                            // presenter keeps its previous smscode, which is null on the first
                            // request, so goToNext rejects every entry.
                            String keyCode = jsonObject.getString("key");
                            String smscode = jsonObject.getString("smscode");
                            presenter.callBack(keyCode, smscode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(int code, String message) {
                        // For error code 3720118 the request is not treated as failed. A
                        // CheckSmsDialog is opened for the same phone and handed this subscriber
                        // with JSONObject.class; loading stays visible and smsFail is not called
                        // on this path.
                        if (code == 3720118){
                            CheckSmsDialog checkSmsDialog = new CheckSmsDialog(ActivityManager.INSTANCE.getCurrentActivity(),phone);
                            checkSmsDialog.setSubscriber(this, JSONObject.class);
                            checkSmsDialog.show();
                        }else{
                            // All other errors go through the default handler first, then the
                            // presenter marks the SMS step as failed and clears loading.
                            super.onError(code, message);
                            presenter.smsFail();
                            presenter.hideLoading();
                        }
                    }
                });
    }


    /**
     * Posts the payment-code URL, the code the user entered and the key from the SMS reply as one
     * map; the reply's isSuccess integer goes straight to the presenter, which only reacts to 1.
     */
    public void setSubmit(String paymentcodeurl, String smscode, String key) {
        presenter.showLoading();
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("paymentcodeurl", paymentcodeurl);
        hashMap.put("smscode", smscode);
        hashMap.put("key", key);
        RetrofitSingleton.getInstance()
                .getHttpApiService(FinanceApiInterface.class)
                .setSubmit(hashMap)
                .compose(new DefaultTransformer<JSONObject>())
                .compose(new LifecycleTransformer<JSONObject>(view)).subscribe(new SellerDefaultSubscriber<JSONObject>(view) {
            @Override
            public void onNext(JSONObject s) {
                presenter.hideLoading();
                try {
                    // A missing isSuccess field is only printed, leaving loading hidden and no
                    // result shown.
                    int isSuccess = s.getInt("isSuccess");
                    presenter.bindingCallBack(isSuccess);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String message) {
                // Unlike the SMS error path, a failed submit does not call smsFail; it only clears
                // loading after the default handling.
                super.onError(code, message);
                presenter.hideLoading();
            }
        });
    }


}
