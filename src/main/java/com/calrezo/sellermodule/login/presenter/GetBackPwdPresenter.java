/*
 * Drives the forgot-password screen on top of the shared SMS-code flow: the base class checks the
 * phone and sends and verifies the code, and this presenter only handles the outcome. Once the
 * server returns an sk value, the countdown stops and the sk goes to the reset-password screen.
 */
package com.calrezo.sellermodule.login.presenter;

import android.os.Bundle;

import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.login.model.entities.SkEntity;
import com.calrezo.sellermodule.login.view.interfaces.GetCodeView;
import com.calrezo.sellermodule.login.view.ui.ResetPwdActivity;

import org.greenrobot.eventbus.Subscribe;

public class GetBackPwdPresenter extends SMSCodePresenter<GetCodeView> {

    @Override
    public void onAttach() {
        super.onAttach();
        // Must follow super.onAttach(); with false, the base class treats a registered phone as
        // the valid case and offers to send the code.
        setRegisterShop(false);
    }

    @Subscribe
    public void onEvent(SkEntity entity) {
        view.dismissLoading();
        String sk = entity.getSk();
        Bundle bundle = new Bundle();
        // Stops the resend countdown so the shared runnable no longer updates this view after
        // leaving.
        mHandler.removeCallbacks(runnable);
        bundle.putString("sk", sk);
        JumpUtil.jump(getContext(), ResetPwdActivity.class.getName(), bundle);
    }

    /**
     * Opens the given url in the in-app web screen under the "url" key.
     */
    public void getHelp(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        JumpUtil.jump(getContext(), WebActivity.class.getName(), bundle);
    }

}
