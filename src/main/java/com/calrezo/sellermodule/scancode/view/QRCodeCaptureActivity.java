/*
 * Scan screen that takes codes decoded by the host camera and routes them. When opened for H5, it
 * posts the code on EventBus and closes. Otherwise it passes the code to the presenter for
 * matching. The presenter answers through the QRCodeView callbacks, and each shows a dialog, some
 * of which lead on to a publish-goods step.
 */
package com.calrezo.sellermodule.scancode.view;

import android.view.View;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.commonframework.handler.QRScannerHandler;
import com.calrezo.commonframework.handler.model.QRScanResultEvent;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.scancode.presenter.QRCodePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫码页。相机取景与解码由宿主提供，解出的码交给 onScanResult：
 * H5 打开时 (scan_for_h5) 发出 QRScanResultEvent 并关闭，否则按条码匹配 (同 InputCodeActivity)。
 */
public class QRCodeCaptureActivity extends SellerCommonActivity<QRCodePresenter> implements View.OnClickListener, QRCodeView {
    private View inputCodeTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode_capture;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.scan_qrcode);
    }

    @Override
    public void initView() {
        // initView must run before addEvents, which attaches the click listener to this view.
        inputCodeTv = findViewById(R.id.input_code_tv);
    }

    @Override
    public void addEvents() {
        super.addEvents();
        inputCodeTv.setOnClickListener(this);
    }

    /**
     * 宿主相机解码成功后调用
     */
    public void onScanResult(String code) {
        // A missing bundle or a missing flag counts as a normal scan, not an H5 scan.
        if (getBundle() != null && getBundle().getBoolean(QRScannerHandler.SCAN_FOR_H5, false)) {
            EventBus.getDefault().post(new QRScanResultEvent(code));
            // The screen closes right after posting, so the code reaches only the subscribers
            // registered at that moment.
            finish();
        } else {
            // On a normal scan the outcome arrives later through firstPublish, notMatch, error or
            // qrCodeActivatedDialog.
            presenter.matchQRCode(code);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the manual-entry button is handled. Any other view passed in is ignored.
        if (v == inputCodeTv) {
            //手动输入条形码
            presenter.forwardInputScanCode();
        }
    }

    @Override
    public void firstPublish() {
        // The second listener, confirm, sends the user through the presenter to the full
        // publish-goods flow.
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
        // Confirming this dialog goes to the simple publish-goods flow instead.
        new BoxDialog.Builder(this).withTitle(false).content(getString(R.string.your_shop_have_not_shevele_this))
                .buttonsListener(null, new BoxDialog.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.forwardSimplePublishGoods();
                    }
                }).build().show();
    }

    /**
     * 未识别：继续扫码
     */
    @Override
    public void error() {

    }

    @Override
    public void qrCodeActivatedDialog(String msg) {
        // Single-button notice showing the presenter's message. Nothing follows when it is
        // dismissed.
        new BoxDialog.Builder(this).withTitle(false).content(msg).buttons(new String[]{getString(R.string.make_sure)}).build().show();
    }
}
