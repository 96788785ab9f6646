/*
 * Shows a bottom sheet with three ways to add a product, plus cancel. Scan and manual entry open
 * native screens, and the product-library option opens a web page. Each of those three also logs a
 * click event. Every tap, cancel included, closes the sheet.
 */
package com.calrezo.sellermodule.main.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvirel.baseframework.uploadlog.common.EAClickClientUtil;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.SellerClickClientConstants;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.goodsmanager.publish.view.ui.EditPublishGoodsActivity;
import com.calrezo.sellermodule.scancode.view.QRCodeCaptureActivity;

public class AddGoodsDialog extends Dialog implements View.OnClickListener {
    private TextView tvScanAdd;
    private TextView tvHandAdd;
    private TextView tvLibAdd;
    private TextView tvAddCancel;

    public AddGoodsDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_goods);
        setCanceledOnTouchOutside(true);
        // getWindow can be null. When it is present, the window is stretched to full width,
        // wrapped in height and pinned to the bottom, with the rise animation.
        Window win = getWindow();
        if (win != null) {
            win.setWindowAnimations(R.style.rise);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);
        }
        // Must run after setContentView, because the views are looked up in the layout it
        // inflates.
        findViews();
        addEvents();
    }

    private void findViews() {
        tvScanAdd = (TextView) findViewById(R.id.tv_scan_add);
        tvHandAdd = (TextView) findViewById(R.id.tv_hand_add);
        tvLibAdd = (TextView) findViewById(R.id.tv_lib_add);
        tvAddCancel = (TextView) findViewById(R.id.tv_add_cancel);
    }

    private void addEvents() {
        tvScanAdd.setOnClickListener(this);
        tvHandAdd.setOnClickListener(this);
        tvLibAdd.setOnClickListener(this);
        tvAddCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields filled in by findViews.
        if (v == tvScanAdd) {
            JumpUtil.jump(getContext(), -1, QRCodeCaptureActivity.class.getName(), null);
            EAClickClientUtil.appClickNormalLog(getContext(), SellerClickClientConstants.CONSTANT_SCAN_ADD);//扫码 300009
        } else if (v == tvHandAdd) {
            JumpUtil.jump(getContext(), -1, EditPublishGoodsActivity.class.getName(), null);
            EAClickClientUtil.appClickNormalLog(getContext(), SellerClickClientConstants.CONSTANT_HAND_ADD);//手动 300011
        } else if (v == tvLibAdd) {
            // The path is passed as a relative path. The query selects the self-package source
            // with package id 1.
            JumpUtil.jumpWeb(getContext(), "/m-store/assets/pages/addItems/select.html?from=selfpackage&packageid=1");
            EAClickClientUtil.appClickNormalLog(getContext(), SellerClickClientConstants.CONSTANT_LIB_ADD);//商品库300010
        }
        // Reached for every view, so cancel needs no branch of its own and simply dismisses.
        dismiss();
    }
}
