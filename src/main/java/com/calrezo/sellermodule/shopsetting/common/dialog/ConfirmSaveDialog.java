/*
 * Builds a cancelable two-button confirmation dialog whose layout is inflated in the constructor,
 * so setContent can be called before show(). Clicking either button runs the matching listener, if
 * one is set, and then dismisses the dialog.
 */
package com.calrezo.sellermodule.shopsetting.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calrezo.sellermodule.R;

public class ConfirmSaveDialog extends Dialog implements View.OnClickListener {
    private TextView content;
    private TextView cancel;
    private TextView confirm;

    private ConfirmListener confirmListener;
    private CancelListener cancelListener;

    /**
     * The confirm listener is fixed here and may be null, in which case confirm only dismisses.
     */
    public ConfirmSaveDialog(Context context, ConfirmListener confirmListener) {
        super(context, R.style.DialogStyle);
        this.confirmListener = confirmListener;
        init();
    }

    /**
     * Views are looked up right after setContentView, so every field is non-null once the
     * constructor returns.
     */
    private void init() {
        // Back press can dismiss the dialog, but that path runs no CancelListener, because only
        // the cancel button's click calls it.
        setCancelable(true);
        setContentView(R.layout.confirm_save_dialog);
        content = (TextView) findViewById(R.id.content);
        cancel = (TextView) findViewById(R.id.cancel);
        confirm = (TextView) findViewById(R.id.confirm);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    public void setContent(CharSequence content) {
        this.content.setText(content);
    }

    /**
     * This overloads Dialog's own setOnCancelListener with a different parameter type, so it only
     * affects the cancel button.
     */
    public void setOnCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference, so clicks from any other view fall through and leave
        // the dialog open.
        if (v == cancel) {
            if (cancelListener != null) {
                cancelListener.cancel();
            }
            dismiss();
        } else if (v == confirm) {
            if (confirmListener != null) {
                confirmListener.confirm();
            }
            dismiss();
        }
    }

    public interface ConfirmListener {
        void confirm();
    }

    public interface CancelListener {
        void cancel();
    }
}
