/*
 * Final step of registration or password reset. onAttach takes the sk and inviter phone from the
 * view's bundle. setPwd checks the two entries and sends the hashed password through the register
 * or reset call. The SetSuccessEvent reply then shows a message and opens either the next
 * registration screen or the login screen. isRegister is remembered from setPwd so the event
 * handler knows which flow finished.
 */
package com.calrezo.sellermodule.login.presenter;

import android.os.Bundle;

import com.cyvirel.baseframework.common.utils.StringUtils;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.login.model.entities.SetSuccessEvent;
import com.calrezo.sellermodule.login.model.repository.SetPwdModel;
import com.calrezo.sellermodule.login.view.interfaces.SetPwdView;
import com.calrezo.sellermodule.login.view.ui.LoginActivity;
import com.calrezo.sellermodule.start.view.ui.FirshPutawayActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SetPwdPresenter extends SellerCommonPresenter<SetPwdView> {
    /**
     * Static, so the value is shared by all instances; a bundle without one keeps the last value
     * read.
     */
    private static String mSk;
    private static final String SK = "sk";
    private boolean isRegister;
    private String invitePhone;

    @Override
    public void onAttach() {
        EventBus.getDefault().register(this);
        if (view != null) {
            Bundle bundle = view.getBundle();
            if (bundle != null) {
                // Filled from the "sk" and "invitecode" keys that the two SMS presenters put in
                // their bundles.
                mSk = bundle.getString(SK);
                invitePhone = bundle.getString("invitecode");//邀请码：邀请者手机号码
            }
        }
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
    }

    public void setPwd(String firstPwd, String secondPwd, boolean isRegister) {
        if (view != null) {
            this.isRegister = isRegister;
            // Checks stop at the first failure: empty, then format through checkPwd, then mismatch
            // between the two entries.
            if (firstPwd.length() == 0) {
                view.showDialog(getContext().getString(R.string.error_null_pwd));
            } else if (!StringUtils.checkPwd(firstPwd)) {
                view.showDialog(getContext().getString(R.string.error_format_pwd));
            } else if (!firstPwd.equals(secondPwd)) {
                view.showDialog(getContext().getString(R.string.error_same_pwd));
            } else {
                String md5Pwd = StringUtils.MD5(firstPwd);
                SetPwdModel setPwdModel = new SetPwdModel();
                view.showLoading();
                // Only registration sends the inviter phone; a reset sends just the hashed
                // password and sk.
                if (isRegister) {
                    setPwdModel.setPwd(md5Pwd, mSk, invitePhone);
                } else {
                    setPwdModel.setNewPwd(md5Pwd, mSk);
                }
            }
        }
    }

    @Subscribe
    public void onEvent(SetSuccessEvent setSuccessEvent) {
        if (view != null) {
            view.dismissLoading();
            // Uses the flag stored by the last setPwd call, so an event arriving without a prior
            // setPwd takes the reset branch.
            if (isRegister) {
                view.showToast(getContext().getString(R.string.register_success));
                JumpUtil.jump(getContext(), -1, FirshPutawayActivity.class.getName(), null);
            } else {
                view.showToast(getContext().getString(R.string.pwd_reset_success));
                JumpUtil.jump(getContext(), -1, LoginActivity.class.getName(), null);
            }
            // Called before finish to allow this screen to close, with the keyboard closed last.
            view.setCanExit();
            view.finish();
            view.closeKeyboard();
        }
    }
}
