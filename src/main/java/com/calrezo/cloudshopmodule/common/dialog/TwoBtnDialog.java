/*
 * Confirmation dialog with a message plus cancel and confirm buttons. Like OneBtnDialog, it stores
 * its texts in the constructor and applies them in onCreate, where it also sizes the window to the
 * screen width minus 56 dp and centers it. Either button dismisses the dialog first and then calls
 * onCancelClick or onOkClick on the listener from setListener, when one is set.
 */
package com.calrezo.cloudshopmodule.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calrezo.cloudshopmodule.R;

/**
 * 通用的带两个按钮的dialog
 */
public class TwoBtnDialog extends Dialog implements View.OnClickListener {

    private TextView tvDialogContent;
    private TextView tvDialogCancel;
    private TextView tvDialogConfirm;
    private String content;
    private String btnCancel;
    private String btnOk;
    private boolean cancel;
    private DialogListener listener;


    /**
     * @param content   主文本
     * @param btnCancel 取消按钮文本
     * @param btnOk     确定按钮文本
     * @param cancel    点击边界是否取消
     */
    public TwoBtnDialog(Context context, String content, String btnCancel, String btnOk, boolean cancel) {
        super(context, R.style.DialogStyle);
        this.content = content;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.cancel = cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only taps outside the window are affected by this flag.
        setCanceledOnTouchOutside(cancel);
        setContentView(R.layout.dialog_edit_goods_exit);
        Window win = getWindow();
        win.setBackgroundDrawableResource(R.drawable.bg_tip_dialog);
        WindowManager.LayoutParams lp = win.getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Example: a 720 px screen at density 2 gives padding 112 and a width of 608 px.
        int padding = Math.round(56 * dm.density);
        lp.width = dm.widthPixels - padding;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
        tvDialogContent = (TextView) findViewById(R.id.tv_tip_dialog_content); //内容
        tvDialogCancel = (TextView) findViewById(R.id.tv_tip_dialog_cancel);
        tvDialogConfirm = (TextView) findViewById(R.id.tv_tip_dialog_confirm);

        tvDialogCancel.setOnClickListener(this);
        tvDialogConfirm.setOnClickListener(this);

        // Each null or empty text leaves the layout's own text in place.
        if (!TextUtils.isEmpty(content)) {
            tvDialogContent.setText(content);
        }

        if (!TextUtils.isEmpty(btnCancel)) {
            tvDialogCancel.setText(btnCancel);
        }

        if (!TextUtils.isEmpty(btnOk)) {
            tvDialogConfirm.setText(btnOk);
        }
    }


    @Override
    public void onClick(View v) {
        // Dismissal is requested for every click handled here, before the callback is chosen.
        dismiss();
        if (v == tvDialogConfirm) {
            if (listener != null) {
                listener.onOkClick();
            }
        } else if (v == tvDialogCancel) {
            if (listener != null) {
                listener.onCancelClick();
            }
        }
    }

    /**
     * Read at click time, so it can be set before or after show.
     */
    public void setListener(DialogListener listener) {
        this.listener = listener;
    }
}
