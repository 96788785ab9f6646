/*
 * Shows the seller's authentication details: the contact person, the operator card number, and the
 * card's front and back images, all set by setAuthenticationInfo. The right toolbar action opens a
 * confirm dialog, built once. Confirming it opens CancelAuthenticationActivity with the seller
 * name. That screen posts FinishEventBus on success, which closes this one through onEvent.
 */
package com.calrezo.sellermodule.finance.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.interfaces.AuthenticationInfoView;
import com.calrezo.sellermodule.finance.model.FinishEventBus;
import com.calrezo.sellermodule.finance.presenter.AuthenticationInfoPresenter;
import com.calrezo.sellermodule.finance.ui.dialog.ConfirmDialog;
import com.calrezo.sellermodule.finance.viewmodel.AuthenticationInfoEntity;

import org.greenrobot.eventbus.Subscribe;

/**
 * 认证信息
 */

public class AuthenticationInfoActivity extends SellerCommonActivity<AuthenticationInfoPresenter> implements AuthenticationInfoView{

    private TextView mTvSellerName,mTvSellerCardNum;
    private ImageView mIvPositivePhoto,mIvOppositePhoto;
    /**
     * Defaults to "" so the extra passed on confirm is not null if the data has not arrived yet.
     */
    private String mSellerName="";
    private ConfirmDialog mDeleteImageDialog;
    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.setCenterText(getString(R.string.authentication_info));
        toolBarModel.setRightText(getString(R.string.written_off));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication_info;
    }

    @Override
    protected void initView() {
        mTvSellerName = (TextView) findViewById(R.id.tv_name);
        mTvSellerCardNum = (TextView) findViewById(R.id.tv_id_card_num);
        mIvPositivePhoto = (ImageView) findViewById(R.id.iv_positive_photo);
        mIvOppositePhoto = (ImageView) findViewById(R.id.iv_opposite_photo);

    }

    @Subscribe
    public void onEvent(FinishEventBus finish){
        finish();
    }

    @Override
    protected void onRightToolBarViewClick(View view) {
        // The dialog is built once; its listener reads mSellerName when confirm runs, so a name
        // set after the dialog was built is still used.
        if (mDeleteImageDialog == null) {
            mDeleteImageDialog = new ConfirmDialog(this, new ConfirmDialog.Listener() {
                @Override
                public void confirm() {
                    Intent intent = new Intent(AuthenticationInfoActivity.this,CancelAuthenticationActivity.class);
                    intent.putExtra(CancelAuthenticationActivity.SELLER_NAME,mSellerName);
                    startActivity(intent);
                }
            });
            mDeleteImageDialog.setContent(getString(R.string.confirm_written_off));
        }
        mDeleteImageDialog.show();
    }

    @Override
    public void setAuthenticationInfo(AuthenticationInfoEntity authenticationInfoEntity) {
        // connectPerson is both shown here and kept as the name passed to the cancellation screen.
        mSellerName = authenticationInfoEntity.connectPerson;
        mTvSellerName.setText(mSellerName);
        mTvSellerCardNum.setText(authenticationInfoEntity.operatorsCard);
        // The front and back card images load from their URLs into the two image views.
        Glide.with(this).load(authenticationInfoEntity.operatorsCardUrl).into(mIvPositivePhoto);
        Glide.with(this).load(authenticationInfoEntity.operatorsCardNegativeUrl).into(mIvOppositePhoto);
    }
}
