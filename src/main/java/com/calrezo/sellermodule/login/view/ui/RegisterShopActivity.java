/*
 * Drives the shop sign-up screen, passing user input to the presenter and showing its replies.
 * Each edit to the phone field goes to a CodeTextWatcher that also holds the getCode label.
 * Tapping that label asks the presenter to check the phone number. The presenter can answer with
 * showSelectDialog, whose confirm button calls presenter.getCode, and then drive the label through
 * countDown. The register button sends the phone and code, plus the inviter's phone when one was
 * typed, to presenter.testCode.
 */
package com.calrezo.sellermodule.login.view.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cyvirel.baseframework.common.Platform;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.commonframework.common.view.ClearEditText;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.login.presenter.CodeTextWatcher;
import com.calrezo.sellermodule.login.presenter.RegisterShopPresenter;
import com.calrezo.sellermodule.login.view.interfaces.GetCodeView;

public class RegisterShopActivity extends SellerCommonActivity<RegisterShopPresenter> implements GetCodeView, View.OnClickListener {
    private ClearEditText phoneCET, pwdCET,inveterPhoneCET;
    private Button registerBT;
    private TextView getCode;
    /**
     * Built on the first showSelectDialog call and reused for every later one.
     */
    private Dialog selectDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_shop;
    }

    @Override
    public void initView() {
        super.initView();
        registerBT = (Button) findViewById(R.id.registerBT);
        getCode = (TextView) findViewById(R.id.getCode);
        pwdCET = (ClearEditText) findViewById(R.id.pwdCET);
        phoneCET = (ClearEditText) findViewById(R.id.phoneCET);
        inveterPhoneCET = (ClearEditText) findViewById(R.id.inveter_phoneCET);
    }

    @Override
    public void addEvents() {
        super.addEvents();
        getCode.setOnClickListener(this);
        registerBT.setOnClickListener(this);
        // The watcher gets both the phone field and the getCode label, so a phone edit can affect
        // the code button.
        phoneCET.addTextChangedListener(new CodeTextWatcher(phoneCET, getCode));
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.register_new_shop);
        toolBarModel.rightText = getString(R.string.login);
    }

    @Override
    protected void onRightToolBarViewClick(View view) {
        super.onRightToolBarViewClick(view);
        // The right toolbar text is the login label, so this hands off to the presenter's login
        // navigation after the base handling.
        presenter.forwardLogin();
    }

    @Override
    public void onClick(View view) {
        if (view == getCode) {
            presenter.isRegister(phoneCET.getText().toString());
        } else if (view == registerBT) {
            final String inveterPhone = inveterPhoneCET.getText().toString();
            // An empty inviter field uses the two-argument testCode, so an empty string is never
            // sent as an inviter phone.
            if(TextUtils.isEmpty(inveterPhone)) {
                presenter.testCode(phoneCET.getText().toString(), pwdCET.getText().toString());
            }else {
                presenter.testCode(phoneCET.getText().toString(), pwdCET.getText().toString(),inveterPhone);
            }
        }
    }

    @Override
    public void showSelectDialog(String msg) {
        if (null == selectDialog) {
            // The button listener array puts null in the first slot, so only the second button
            // runs presenter.getCode.
            selectDialog = new BoxDialog.Builder(this).style(2).withTitle(false).content(msg)
                    .buttonsListener(new BoxDialog.OnClickListener[]{null, new BoxDialog.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.getCode();
                        }
                    }}).build();
        }
        if (!selectDialog.isShowing()) {
            selectDialog.show();
            // Since the dialog is reused, the text is set from msg on each show; the builder's
            // content only held the first message.
            TextView content = (TextView) selectDialog.findViewById(R.id.content);
            content.setText(msg);
            // Once the content is centred, this check fails on later shows, so the layout params
            // are only changed the first time.
            if (content.getGravity() != Gravity.CENTER) {
                ViewGroup.LayoutParams lp = content.getLayoutParams();
                if (null != lp) {
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    content.setLayoutParams(lp);
                    content.setGravity(Gravity.CENTER);
                }
            }
        }
    }

    /**
     * Sets the label text and its enabled state together, so the presenter controls whether
     * another code request can be made.
     */
    @Override
    public void countDown(String content, boolean isEnable) {
        getCode.setText(content);
        getCode.setEnabled(isEnable);
    }

    @Override
    public void showDialog(String msg) {
        new BoxDialog.Builder(this).style(1).withTitle(false).buttons(new String[]{"确定"}).content(msg).build().show();
        Platform.close(this, pwdCET);
    }
}
