/*
 * Tip dialog with a message and a single button. The constructor only stores the texts and the
 * outside-tap flag. onCreate applies them, sizes the window and wires the button, so these values
 * are fixed when the dialog is first created. Tapping the button dismisses the dialog and then
 * calls onOkClick on the listener given to setConfirm, if any.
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
 * 通用的带一个按钮的dialog
 */
public class OneBtnDialog extends Dialog implements View.OnClickListener {

    private TextView tvDialogContent;
    private TextView tvDialogCancel;
    private String content;
    private String btnContent;
    private DialogListener confirm;
    /**
     * Passed to setCanceledOnTouchOutside; it governs taps outside the window only.
     */
    private boolean cancel;

    public OneBtnDialog(Context context, String content, String btnContent, boolean cancel) {
        super(context, R.style.DialogStyle);
        this.content = content;
        this.btnContent = btnContent;
        this.cancel = cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(cancel);
        setContentView(R.layout.dialog_cloud_tip);
        Window win = getWindow();
        win.setBackgroundDrawableResource(R.drawable.bg_tip_dialog);
        WindowManager.LayoutParams lp = win.getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Window width is the screen width minus 56 dp: at density 3 on a 1080 px screen, 56 * 3 =
        // 168, giving 912 px.
        int padding = Math.round(56 * dm.density);
        lp.width = dm.widthPixels - padding;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
        tvDialogContent = (TextView) findViewById(R.id.tv_tip_dialog_content); //内容
        tvDialogCancel = (TextView) findViewById(R.id.tv_tip_dialog_cancel);
        tvDialogCancel.setOnClickListener(this);
        // Null or empty texts keep whatever the layout file sets.
        if (!TextUtils.isEmpty(content)) {
            tvDialogContent.setText(content);
        }

        if (!TextUtils.isEmpty(btnContent)) {
            tvDialogCancel.setText(btnContent);
        }
    }


    @Override
    public void onClick(View v) {
        if (v == tvDialogCancel) {
            this.dismiss();
            // The listener is read at click time, so it can be set before or after the dialog is
            // shown.
            if (confirm != null) {
                confirm.onOkClick();
            }
        }
    }

    public void setConfirm(DialogListener confirm) {
        this.confirm = confirm;
    }
}
