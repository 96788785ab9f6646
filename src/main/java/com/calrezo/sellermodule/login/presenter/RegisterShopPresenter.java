/*
 * Drives the shop-registration screen on top of the shared SMS-code flow. In this mode only
 * unregistered phones may receive a code. Once the server returns an sk value, this presenter
 * forwards it to the set-password screen, together with the inviter phone that the base class
 * saved after checking the inviter.
 */
package com.calrezo.sellermodule.login.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.login.model.entities.SkEntity;
import com.calrezo.sellermodule.login.view.interfaces.GetCodeView;
import com.calrezo.sellermodule.login.view.ui.LoginActivity;
import com.calrezo.sellermodule.login.view.ui.SetPwdActivity;

import org.greenrobot.eventbus.Subscribe;

public class RegisterShopPresenter extends SMSCodePresenter<GetCodeView> {

    @Override
    public void onAttach() {
        super.onAttach();
        // With true, the base class rejects already registered phones and only offers the code for
        // new ones.
        setRegisterShop(true);
    }

    @Subscribe
    public void onEvent(SkEntity entity) {
        view.dismissLoading();
        String sk = entity.getSk();
        Bundle bundle = new Bundle();
        mHandler.removeCallbacks(runnable);
        bundle.putString("sk", sk);
        // Set by the base class's inveterResult only when the inviter's phone is registered;
        // otherwise it stays null and no "invitecode" entry is added.
        String mInveterPhoneCET = getmInveterPhoneCET();
        if(!TextUtils.isEmpty(mInveterPhoneCET)){
            // SetPwdPresenter reads this key back as the inviter phone when it registers the
            // account.
            bundle.putString("invitecode", mInveterPhoneCET);
        }
        JumpUtil.jump(getContext(), SetPwdActivity.class.getName(), bundle);
    }

    public void forwardLogin() {
        JumpUtil.jump(getContext(), LoginActivity.class.getName());
    }
}
