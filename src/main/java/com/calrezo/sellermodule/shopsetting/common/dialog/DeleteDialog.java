/*
 * Shows a centered confirmation dialog with a message and optional custom button labels. The views
 * are built lazily in onCreate, which first runs inside the first show(), so message changes made
 * before or between shows are stored in a field and copied into the view by the show override.
 * Cancel only dismisses; confirm runs the listener, if set, and then dismisses.
 */
package com.calrezo.sellermodule.shopsetting.common.dialog;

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

import com.calrezo.sellermodule.R;

public class DeleteDialog extends Dialog {
    private TextView tvContent;
    private String content;
    private ConfirmListener confirmListener;
    private String mConfirm;
    private String mCancel;

    public DeleteDialog(Context context, String content) {
        super(context, R.style.DialogStyle);
        this.content = content;
    }
    /**
     * A null or empty label keeps the text the layout already defines for that button.
     */
    public DeleteDialog(Context context, String content, String cancel, String confirm) {
        super(context, R.style.DialogStyle);
        this.content = content;
        mCancel = cancel;
        mConfirm = confirm;
    }

    /**
     * Only stores the text; it reaches the screen on the next show().
     */
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting canceled-on-touch-outside to true also makes the dialog cancelable.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_delete);
        Window win = getWindow();
        if (win != null) {
            win.setBackgroundDrawableResource(R.drawable.bg_tip_dialog);
            WindowManager.LayoutParams lp = win.getAttributes();
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            // Leaves 28dp on each side: on a 720px screen at density 2 the width is 720 -
            // round(112) = 608px.
            lp.width = dm.widthPixels - Math.round(56 * dm.density);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            win.setAttributes(lp);
        }
        tvContent = (TextView) findViewById(R.id.tv_dialog_content);
        tvContent.setText(content);
        TextView tvCancel = (TextView) findViewById(R.id.tv_dialog_cancel);
        TextView tvConfirm = (TextView) findViewById(R.id.tv_dialog_confirm);
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the layout's labels.
        if (!TextUtils.isEmpty(mConfirm)) {
            tvConfirm.setText(mConfirm);
        }
        if (!TextUtils.isEmpty(mCancel)) {
            tvCancel.setText(mCancel);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setting it after show() still takes
                // effect.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void show() {
        // super.show() runs onCreate on first display, so tvContent is assigned before it is read
        // below.
        super.show();
        // The text is reset only when it differs, which picks up setContent calls made while the
        // dialog was hidden.
        if (!TextUtils.equals(content, tvContent.getText().toString())) {
            tvContent.setText(content);
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
