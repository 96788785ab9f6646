/*
 * Login screen that prefills a saved phone number in masked form, enables login only for valid
 * field lengths, and hands login, registration and password recovery to its presenter. getPhone
 * undoes the mask: while the field still shows the masked text, the stored number is returned
 * instead. Focusing a masked field clears it so a full number is typed again. goMainActivity opens
 * the main screen with the given bundle and finishes this one.
 */
package com.calrezo.sellermodule.login.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.common.utils.StringUtils;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.common.view.ClearEditText;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.login.presenter.LoginPresenter;
import com.calrezo.sellermodule.login.view.interfaces.LoginView;
import com.calrezo.sellermodule.main.view.ui.activity.SellerMainActivity;

/**
 * 登录
 */
public class LoginActivity extends SellerCommonActivity<LoginPresenter> implements View.OnClickListener, LoginView {
    /**
     * Preference key that initPhoneContent reads the last saved phone from.
     */
    public static final String PHONE_KEY = "phone_key";
    private Button loginBT;
    private TextView registerTV;   //注册
    private TextView getBackPwdTV; //忘记密码
    private ClearEditText phoneCET, pwdCET;
    private ImageView showPwd;
    /**
     * phone holds the unmasked saved value and phoneShow the masked text put into the field;
     * getPhone compares the field against phoneShow.
     */
    private String phone;
    private String phoneShow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.login_center);
    }

    @Override
    public void initView() {
        super.initView();
        getBackPwdTV = (TextView) findViewById(R.id.getBackPwdTV);
        registerTV = (TextView) findViewById(R.id.registerTV);
        loginBT = (Button) findViewById(R.id.loginBT);
        pwdCET = (ClearEditText) findViewById(R.id.pwdCET);
        phoneCET = (ClearEditText) findViewById(R.id.phoneCET);
        showPwd = (ImageView) findViewById(R.id.iv_show_pwd);
        initPhoneContent();
    }

    /**
     * With no saved value nothing is prefilled and phoneShow stays null.
     */
    private void initPhoneContent() {
        phone = SharePreferenceUtils.getString(this, PHONE_KEY);
        if (!TextUtils.isEmpty(phone)) {
            StringBuilder sb = new StringBuilder(phone);
            int len = phone.length();
            // A mobile number has its middle four characters masked: for "12345678901", start =
            // (11 - 4) / 2 = 3, so indices 3 to 6 become "****" and the field shows "123****8901".
            if (StringUtils.isMobileNO(phone)) {
                if (len > 4) {
                    int start = (len - 4) / 2;
                    if (start + 4 <= len) {
                        sb.replace(start, start + 4, "****");
                    }
                }
            } else {
                // For other values only the first and last characters stay, e.g. "abcdef" becomes
                // "a***f".
                sb.replace(1, len - 1, "***");
            }
            phoneShow = sb.toString();
            phoneCET.setText(sb);
            // With text in place, focus and the keyboard go to the password field.
            if (!TextUtils.isEmpty(phoneCET.getText())) {
                pwdCET.setFocusable(true);
                pwdCET.setFocusableInTouchMode(true);
                pwdCET.requestFocus();
                Platform.openKeyBoard(this, pwdCET);
            } else {
                phoneCET.setSelection(sb.length());
            }
        }
    }

    @Override
    public void addEvents() {
        super.addEvents();
        loginBT.setOnClickListener(this);
        registerTV.setOnClickListener(this);
        getBackPwdTV.setOnClickListener(this);
        showPwd.setOnClickListener(this);
        pwdCET.addTextChangedListener(textWatcher);
        phoneCET.addTextChangedListener(textWatcher);
        phoneCET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String strPhoneCET = phoneCET.getText().toString().trim();
                    if (!TextUtils.isEmpty(strPhoneCET)) {
                        // Masked text cannot be edited into a real number, so it is wiped; text
                        // typed by the user, which has no '*', is kept.
                        if (strPhoneCET.contains("*")) {
                            phoneCET.setText("");
                            Platform.openKeyBoard(LoginActivity.this, phoneCET);
                        }
                    }
                    phoneCET.setClearIconVisible(strPhoneCET.length() > 0);
                } else {
                    phoneCET.setClearIconVisible(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The phone is resolved through getPhone before branching, so every action gets the
        // unmasked number.
        String phone = getPhone();
        if (viewId == R.id.loginBT) {
            String pwd = pwdCET.getText().toString();
            presenter.login(phone, pwd);
        } else if (viewId == R.id.registerTV) {
            presenter.forwardRegister(phone);
        } else if (viewId == R.id.getBackPwdTV) {
            presenter.forwardGetBackPwd(phone);
        } else if (viewId == R.id.iv_show_pwd) {
            // PasswordTransformationMethod is a shared instance, so an identity check tells
            // whether the password is currently hidden.
            if (PasswordTransformationMethod.getInstance() == pwdCET.getTransformationMethod()) {
                pwdCET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                showPwd.setImageResource(R.drawable.sign_icon_open);
            } else {
                pwdCET.setTransformationMethod(PasswordTransformationMethod.getInstance());
                showPwd.setImageResource(R.drawable.sign_icon_close);
            }
            // Keeps the cursor at the end after the transformation changes.
            pwdCET.setSelection(pwdCET.length());
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean enabled = false;
            // Login is enabled only for an 11-character phone and a password of at least 8
            // characters; a masked mobile such as "123****8901" is also 11 characters, so a
            // prefilled field passes.
            if (!TextUtils.isEmpty(phoneCET.getText()) && phoneCET.getText().length() == 11
                    && !TextUtils.isEmpty(pwdCET.getText()) && pwdCET.getText().length() > 7) {
                enabled = true;
            }
            loginBT.setClickable(enabled);
            loginBT.setEnabled(enabled);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public String getPhone() {
        String tmp = phoneCET.getText().toString().trim();
        // Trimmed field text equal to the masked display means the user left the prefill
        // untouched.
        if (TextUtils.equals(tmp, phoneShow)) {
            tmp = this.phone;
        }
        return tmp;
    }

    @Override
    public void goMainActivity(Bundle bundle) {
        Intent intent = new Intent(this, SellerMainActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing removes the login screen, so Back from the main screen does not return here.
        finish();
    }

    @Override
    public void closeKeyboard() {
        Platform.close(this, pwdCET);
    }
}
