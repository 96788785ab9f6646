/*
 * Runs the SMS verification flow shared by the registration and password-reset presenters.
 * isRegister checks the phone and asks the server whether it is registered. The QueryEntity reply
 * picks a dialog based on the isRegisterShop mode. getCode requests a code, and the KeyEntity
 * reply stores the key and starts a 60-second resend countdown. testCode needs that key before
 * verifying. The inviter variant first checks the inviter phone, and inveterResult then verifies
 * the saved code. Results arrive as EventBus events, so onAttach must register before any request
 * and onDetach unregisters and stops the countdown.
 */
package com.calrezo.sellermodule.login.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.StringUtils;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.login.model.entities.KeyEntity;
import com.calrezo.sellermodule.login.model.entities.LoginErrorEntity;
import com.calrezo.sellermodule.login.model.entities.QueryEntity;
import com.calrezo.sellermodule.login.model.repository.GetCodeModel;
import com.calrezo.sellermodule.login.model.repository.IsRegisterModel;
import com.calrezo.sellermodule.login.view.interfaces.GetCodeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SMSCodePresenter<V extends GetCodeView> extends SellerCommonPresenter<GetCodeView> {
    /**
     * Seconds left in the countdown; the runnable resets it to 60 when it reaches zero.
     */
    private int time = 60;
    /**
     * Key from the server's KeyEntity; testCode refuses to verify until it is set.
     */
    private String key;
    /**
     * Protected, with runnable, so subclasses can cancel the countdown when verification succeeds.
     */
    protected Handler mHandler = new Handler();
    /**
     * Set by isRegister and reused by getCode and inveterResult, so isRegister must run first.
     */
    private String phone;
    private String code;
    private IsRegisterModel isRegisterModel;
    private GetCodeModel getCodeModel;
    /**
     * Tags sent with the registration lookup to mark whether it is for the user's own phone or the
     * inviter's.
     */
    public static final String TAG_OWN_PHONE = "one";
    public static final String TAG_INVITER_PHONE = "two";
    private boolean isRegisterShop;
    /**
     * Inviter phone waiting for its lookup; copied to mInveterPhoneCET only once the inviter
     * proves registered.
     */
    private String inveterPhoneCET;


    //临时保存注册页邀请人手机号
    private String mInveterPhoneCET;


    public String getmInveterPhoneCET() {
        return mInveterPhoneCET;
    }

    public void setmInveterPhoneCET(String mInveterPhoneCET) {
        this.mInveterPhoneCET = mInveterPhoneCET;
    }


    public void setRegisterShop(boolean registerShop) {
        isRegisterShop = registerShop;
    }

    @Override
    public void onAttach() {
        EventBus.getDefault().register(this);
        isRegisterModel = new IsRegisterModel(this);
        getCodeModel = new GetCodeModel();
    }

    /**
     * The phone is stored even when invalid, so a later getCode uses whatever was last entered.
     */
    public void isRegister(String phone) {
        this.phone = phone;
        if (!TextUtils.isEmpty(phone) && StringUtils.isMobileNO(phone)) {
            view.showLoading();
            isRegisterModel.isUserRegister(phone, TAG_OWN_PHONE);
        } else {
            view.showDialog(getContext().getString(R.string.wrong_phone_format));
        }
    }

    public void getCode() {
        view.showLoading();
        getCodeModel.getCode(phone);
    }

    public void testCode(String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            view.showDialog(getContext().getString(R.string.please_input_your_phone));
        } else if (TextUtils.isEmpty(code)) {
            view.showDialog(getContext().getString(R.string.please_input_code));
        } else if (TextUtils.isEmpty(key)) {
            view.showDialog(getContext().getString(R.string.please_get_code));
        } else {
            view.showLoading();
            getCodeModel.testCode(phone, key, code);
        }
    }

    //带邀请人手机号的验证码校验
    public void testCode(String phone, String code, String inveterPhoneCET) {
        if (getContext() != null) {
            if (TextUtils.isEmpty(phone)) {
                view.showDialog(getContext().getString(R.string.please_input_your_phone));
            } else if (TextUtils.isEmpty(code)) {
                view.showDialog(getContext().getString(R.string.please_input_code));
            } else if (TextUtils.isEmpty(key)) {
                view.showDialog(getContext().getString(R.string.please_get_code));
            } else {
                //保存验证码，待邀请人校验后使用
                this.code = code;
                // An inviter phone of any length other than 11, or one that fails isMobileNO, is
                // rejected before any request is sent.
                if (inveterPhoneCET.length() != 11 || !StringUtils.isMobileNO(inveterPhoneCET)) {
                    view.showDialog(getContext().getString(R.string.inveter_phone_have_not_register));
                } else {
                    this.inveterPhoneCET = inveterPhoneCET;
                    view.showLoading();
                    isRegisterModel.isUserRegister(inveterPhoneCET, TAG_INVITER_PHONE);
                }
            }
        }
    }

    //邀请人是否注册
    public void inveterResult(QueryEntity queryEntity) {
        view.dismissLoading();
        int isRegist = queryEntity.getIsRegist();
        switch (isRegist) {
            case 0:  //手机号码未注册
                if (isRegisterShop) {
                    view.showDialog(getContext().getString(R.string.inveter_phone_have_not_register));
                }
                break;
            case 1: //手机号已经注册
                view.showLoading();
                // Verifies with the phone stored by isRegister, not a phone passed to testCode,
                // together with the stored key and code.
                getCodeModel.testCode(phone, key, code);
                setmInveterPhoneCET(inveterPhoneCET);
                break;
        }
    }

    /**
     * isRegist 0 means unregistered and 1 registered. Example: in registration mode, 1 shows
     * "already registered". In reset mode, 0 shows "not registered". The other case offers to send
     * the code. Any other value only hides the loading state.
     */
    @Subscribe
    public void onEvent(QueryEntity queryEntity) {
        view.dismissLoading();
        int isRegist = queryEntity.getIsRegist();
        switch (isRegist) {
            case 0:
                if (isRegisterShop) {
                    view.showSelectDialog(getContext().getString(R.string.code_will_send_to, phone));
                } else {
                    view.showDialog(getContext().getString(R.string.account_have_not_register));
                }
                break;
            case 1:
                if (isRegisterShop) {
                    view.showDialog(getContext().getString(R.string.account_have_already_register));
                } else {
                    view.showSelectDialog(getContext().getString(R.string.code_will_send_to, phone));
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(KeyEntity keyEntity) {
        view.dismissLoading();
        key = keyEntity.getKey();
        // Starts the countdown at once; the runnable then reschedules itself every second.
        mHandler.post(runnable);
    }

    // 每秒刷新一次倒计时，归零后恢复重新获取
    protected Runnable runnable = new Runnable() {
        @Override
        public void run() {
            view.countDown(getContext().getString(R.string.after_seconds_get_code_again, String.valueOf(time)), false);
            time--;
            if (time == 0) {
                time = 60;
                view.countDown(getContext().getString(R.string.get_code_again), true);
                mHandler.removeCallbacks(this);
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        // Removing the runnable stops it from calling view and getContext after detach.
        mHandler.removeCallbacks(runnable);
    }

    @Subscribe
    public void onEvent(LoginErrorEntity entity) {
        view.dismissLoading();
        view.countDown(getContext().getString(R.string.get_code_again), true);
    }

}
