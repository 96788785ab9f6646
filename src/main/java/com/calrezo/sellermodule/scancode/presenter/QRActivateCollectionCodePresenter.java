/*
 * Drives the screen that binds a scanned payment-code URL. On attach it reads the URL from the
 * bundle and the stored login phone, shows the phone, and immediately requests an SMS code through
 * the model. The model calls back with a key and the expected code, which this presenter keeps.
 * goToNext compares the user's entry with that code after hashing it and submits only on a match.
 * The model also calls showLoading, hideLoading, smsFail and bindingCallBack to forward state to
 * the view.
 */
package com.calrezo.sellermodule.scancode.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.common.utils.StringUtils;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.scancode.model.repository.QRActivateCollectionCodeModel;
import com.calrezo.sellermodule.scancode.view.interfaces.IQRActivateCollectionCodeView;

public class QRActivateCollectionCodePresenter extends SellerCommonPresenter<IQRActivateCollectionCodeView> {
    public static final String PAYMENTCODEURL_KEY = "paymentcodeurl_key";
    private QRActivateCollectionCodeModel model;
    private Context context;
    private String paymentcodeurl;
    private String phone;
    private String smscode;
    private String keyCode;
    private String checkCode;

    @Override
    public void onAttach() {
        context = getContext();
        // The model is created here, so setSms and goToNext must not run before onAttach.
        model = new QRActivateCollectionCodeModel(this, view);
        initView();
    }

    private void initView() {
        Bundle bundle = view.getBundle();
        if (bundle != null) {
            paymentcodeurl = bundle.getString(PAYMENTCODEURL_KEY);
        }
        phone = SharePreferenceUtils.getString(context, "login_phone");
        view.callBack(phone);
        setSms();
    }

    public void setSms() {
        model.setSms(phone);
    }

    private void networkRequest() {
        model.setSubmit(paymentcodeurl, checkCode, keyCode);
    }

    public void goToNext(String checkCode) {
        // The submit sends the raw entry, not its hash; the hash is used only for this local
        // comparison.
        if (!TextUtils.isEmpty(encryption(checkCode))) {
            this.checkCode = checkCode;
            networkRequest();
        } else {
            MyToast.show(getContext(), "验证码不正确，请重新输入");
        }
    }

    /**
     * Hashes the entry with MD5 twice and compares it with smscode, so the stored code must
     * already be in that double-hashed form. On a mismatch the result becomes an empty string,
     * which goToNext treats as a wrong code.
     */
    private String encryption(String checkCode) {
        checkCode = StringUtils.MD5(StringUtils.MD5(checkCode));
        if (!TextUtils.equals(checkCode, smscode)) {
            checkCode = "";
        }
        return checkCode;
    }

    @Override
    public void showLoading() {
        view.showLoading();
    }

    public void hideLoading() {
        view.hideLoading();
    }

    public void smsFail() {
        view.smsFail();
    }

    public void callBack(String keyCode, String smscode) {
        this.keyCode = keyCode;
        // Overwritten on every SMS reply, so after a resend only the newest code and key are
        // accepted and submitted.
        this.smscode = smscode;
    }

    //绑定回调
    public void bindingCallBack(int isSuccess) {
        // Any value other than 1 leaves the screen unchanged.
        if (isSuccess == 1) {
            view.showOneBtnDialog();
        }
    }
}
