/*
 * Screen for typing a QR code by hand instead of scanning it. The commit label sends the text to
 * the presenter's matchQRCode, and the outcome comes back through the QRCodeView callbacks.
 * firstPublish and notMatch each show a BoxDialog whose button moves on to a publish flow,
 * qrCodeActivatedDialog shows a message with one confirm button, and error does nothing.
 */
package com.calrezo.sellermodule.scancode.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.scancode.presenter.QRCodePresenter;

public class InputCodeActivity extends SellerCommonActivity<QRCodePresenter> implements View.OnClickListener,QRCodeView{
    private EditText editText;
    private TextView changeToScanTv;
    private TextView commitTv;

    @Override
    public void initView() {
        // addEvents and onClick use these views, so this lookup must run before addEvents.
        editText = (EditText) findViewById(R.id.editText);
        changeToScanTv = (TextView) findViewById(R.id.change_to_scan_tv);
        commitTv = (TextView) findViewById(R.id.commit_tv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_code;
    }

    @Override
    public void addEvents() {
        super.addEvents();
        // The activity itself listens to both labels, and onClick tells them apart by object
        // identity.
        changeToScanTv.setOnClickListener(this);
        commitTv.setOnClickListener(this);
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        super.setToolbarTitle(toolBarModel);
        toolBarModel.centerText = getResources().getString(R.string.input_qrcode);
    }

    @Override
    public void onClick(View v) {
        if (v==commitTv){
            // The raw text is sent without trimming, so an empty field sends an empty string.
            presenter.matchQRCode(editText.getText().toString());
        }else if (v==changeToScanTv){
            //扫码返回扫码界面
            onBackPressed();
        }
    }

    @Override
    public void firstPublish() {
        // Only the second button gets a listener; the first is given null. Confirming leads to
        // forwardPublishGoods.
        new BoxDialog.Builder(this).withTitle(false).content(getString(R.string.you_are_the_first)).
                buttonsListener(null, new BoxDialog.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.forwardPublishGoods();
                    }
                }).build().show();
    }

    @Override
    public void notMatch() {
        // Same dialog shape as firstPublish, but confirming leads to forwardSimplePublishGoods
        // instead.
        new BoxDialog.Builder(this).withTitle(false).content(getString(R.string.your_shop_have_not_shevele_this))
                .buttonsListener(null, new BoxDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.forwardSimplePublishGoods();
            }
        }).build().show();
    }

    @Override
    public void error() {

    }

    @Override
    public void qrCodeActivatedDialog(String msg) {
        // The message is shown as given, with a single confirm button that has no listener of its
        // own.
        new BoxDialog.Builder(this).withTitle(false).content(msg).buttons(new String[]{getString(R.string.make_sure)}).build().show();
    }
}
