/*
 * Login screen contract: reports the entered phone, opens the main screen, hides the keyboard.
 */
package com.calrezo.sellermodule.login.view.interfaces;

import android.os.Bundle;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface LoginView extends ISellerCommonView{
    String getPhone();

    void goMainActivity(Bundle bundle);

    void closeKeyboard();
}
