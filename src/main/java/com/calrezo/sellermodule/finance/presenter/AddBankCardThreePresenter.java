/*
 * Runs the SMS step of adding a bank card. It reads the key, the expected code hash and the phone
 * from the entity passed by step two, and checks the typed code against that hash locally. It then
 * either binds the card at once or first sends the user to set a payment password. hasPayPwd, read
 * from shared preferences, picks the branch. Resending the SMS replaces keyCode and smscode, so
 * later checks use the new code.
 */
package com.calrezo.sellermodule.finance.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.common.utils.StringUtils;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.finance.financeutils.FinanceUtil;
import com.calrezo.sellermodule.finance.interfaces.IAddBnakCardThreeView;
import com.calrezo.sellermodule.finance.model.BindcashcardEntity;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.finance.ui.activity.BindingSuccessActivity;
import com.calrezo.sellermodule.finance.ui.activity.SetPaymentPassWordActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBankCardThreePresenter extends SellerCommonPresenter<IAddBnakCardThreeView> {
    private String keyCode;
    private String checkCode;
    private String smscode;
    private String phone;
    private String hasPayPwd;
    private String textPhone;
    private BindcashcardEntity entity;
    private IAddBnakCardThreeView iAddBnakCardThreeView;
    private Bundle bundle;

    @Override
    public void onAttach() {
        iAddBnakCardThreeView = view;
        initView();
        iAddBnakCardThreeView.callBack(textPhone);
    }

    private void initView() {
        Bundle bundle = iAddBnakCardThreeView.getBundle();
        // hasPayPwd is also sent as isbind on the bind request, so this stored string decides both
        // the branch in goToNext and that request value.
        hasPayPwd= SharePreferenceUtils.getString(ActivityManager.INSTANCE.getCurrentActivity(),"hasPayPwd");
        entity= (BindcashcardEntity) bundle.getSerializable("bindcashcardEntity");
        if (entity!=null){
            keyCode=entity.getKey();
            smscode= entity.getSmscode();
            phone=entity.getPhone();
            // textPhone stays null when the bundle has no entity, and onAttach passes it to the
            // view as is.
            textPhone="请输入手机"+ FinanceUtil.getLastFourPhoneNum(phone)+"收到的短信验证码";
        }
    }

    public void goToNext(String checkCode) {
        if (!TextUtils.isEmpty(encryption(checkCode))) {
            this.checkCode=checkCode;
            // A value of "0" routes to the password screen without binding here. Any other value,
            // including null, binds right away.
            if (TextUtils.equals(hasPayPwd,"0")){
                goToSetPwd();
            }else {
                networkRequest();
            }
        } else {
            MyToast.show(getContext(), "您输入的验证码不正确，请重新输入");
        }
    }

    private String  encryption(String checkCode) {
        // The typed code is hashed twice with MD5 and must equal smscode exactly. On a mismatch an
        // empty string comes back, which goToNext treats as a wrong code.
        String checkcodes=StringUtils.MD5(StringUtils.MD5(checkCode));
        if (!TextUtils.equals(checkcodes,smscode)){
            checkcodes="";
        }
        return  checkcodes;
    }

    private void networkRequest(){
        iAddBnakCardThreeView.showLoading();
        // An empty paypwd is passed, which bindBankCardHelper leaves out of the request. The raw
        // typed code goes as smscode, not its hash.
        FinanceNetWork.bindBankCardHelper(entity.getCardno(), entity.getName(), checkCode,
                keyCode, "", hasPayPwd, phone, entity.getBranchname()
                , entity.getCertificationtype(), entity.getCompanyname())
                .compose(new LifecycleTransformer<JSONObject>(iAddBnakCardThreeView)).subscribe(new SellerDefaultSubscriber<JSONObject>(iAddBnakCardThreeView) {
            @Override
            public void onNext(JSONObject jsonObject) {
                iAddBnakCardThreeView.hideLoading();
                try {
                    // A missing advertsPicUrl is only logged, so the user stays on this screen
                    // with the spinner already hidden.
                    String url = jsonObject.getString("advertsPicUrl");
                    goToBindingSuccess(url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode,errorMsg);
                iAddBnakCardThreeView.hideLoading();
            }
        });
    }
    /**
     * 重发验证码
     */
    public void setSms() {
        iAddBnakCardThreeView.showLoading();
        FinanceNetWork.setSmsHelper(phone).compose(new LifecycleTransformer<JSONObject>(iAddBnakCardThreeView)).subscribe(new SellerDefaultSubscriber<JSONObject>(iAddBnakCardThreeView) {
            @Override
            public void onNext(JSONObject jsonObject) {
                iAddBnakCardThreeView.hideLoading();
                try {
                    // Overwriting both fields means the next goToNext compares against the new
                    // code and the bind request sends the new key.
                    keyCode = jsonObject.getString("key");
                    smscode = jsonObject.getString("smscode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode,errorMsg);
                // The view is told the send failed before the spinner is hidden.
                iAddBnakCardThreeView.smsFail();
                iAddBnakCardThreeView.hideLoading();
            }
        });
    }

    private void goToSetPwd() {
        bundle = new Bundle();
        entity.setKey(keyCode);
        // The entity now carries the raw typed code in place of the hash it arrived with.
        entity.setSmscode(checkCode);
        entity.setPhone(phone);
        bundle.putSerializable("bindcashcardEntity", entity);
        JumpUtil.jump(getContext(), SetPaymentPassWordActivity.class.getName(), bundle);
    }

    private void goToBindingSuccess(String url) {
        bundle = new Bundle();
        bundle.putString("url",url);
        JumpUtil.jump(getContext(), BindingSuccessActivity.class.getName(), bundle);
    }
}
