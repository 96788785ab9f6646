/*
 * Lets the seller cancel authentication by entering the card number again. The shown name comes
 * from the SELLER_NAME extra, which AuthenticationInfoActivity sets. Confirm checks that the
 * number is not empty, then calls presenter.logOutAuthenticationInfo. showSuccessToast posts
 * FinishEventBus, so subscribed screens such as AuthenticationInfoActivity close, then shows a
 * toast and finishes.
 */
package com.calrezo.sellermodule.finance.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.interfaces.CancelAuthenticationView;
import com.calrezo.sellermodule.finance.model.FinishEventBus;
import com.calrezo.sellermodule.finance.presenter.CancelAuthenticationPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 注销认证
 */

public class CancelAuthenticationActivity extends SellerCommonActivity<CancelAuthenticationPresenter> implements CancelAuthenticationView {

    /**
     * Intent extra key that AuthenticationInfoActivity also uses when it starts this screen.
     */
    public static final String SELLER_NAME="seller_name";
    private TextView mTvSellerName;
    private EditText mEtCardNum;
    private Button mBtnConfirm;

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.setCenterText(getString(R.string.logout_authentication));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancle_authentication;
    }

    @Override
    protected void initView() {
        // Without the extra this is null, and the name view shows no text.
        String sellerName = getIntent().getStringExtra(SELLER_NAME);
        mTvSellerName = (TextView) findViewById(R.id.tv_name);
        mTvSellerName.setText(sellerName);
        mEtCardNum = (EditText) findViewById(R.id.et_card_num);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String operatorCardNum = mEtCardNum.getText().toString();

                // The input is not trimmed, so spaces alone pass this check and go to the
                // presenter.
                if (TextUtils.isEmpty(operatorCardNum)){
                    MyToast.show(CancelAuthenticationActivity.this,R.string.please_input_card_num);

                }else{
                    presenter.logOutAuthenticationInfo(operatorCardNum);
                }
            }
        });
    }

    @Override
    public void showSuccessToast() {
        // Posted before finish() so the screens listening for FinishEventBus close along with this
        // one.
        EventBus.getDefault().post(new FinishEventBus());
        MyToast.show(this, R.string.logout_success);
        finish();
    }
}
