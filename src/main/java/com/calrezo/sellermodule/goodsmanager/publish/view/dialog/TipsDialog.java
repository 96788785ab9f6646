/*
 * Builds its content in the constructor from dialog_tips and routes both buttons to a single click
 * handler; setContent changes the message text afterwards.
 */
package com.calrezo.sellermodule.goodsmanager.publish.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calrezo.sellermodule.R;

/**
 * 提示确认框：取消关闭，确定回调 Listener.confirm
 */
public class TipsDialog extends Dialog implements View.OnClickListener {

    public interface Listener {
        void confirm();
    }

    private Listener listener;
    private TextView content;

    public TipsDialog(Context context, Listener listener) {
        super(context, R.style.Theme_Light_Dialog);
        this.listener = listener;
        setContentView(R.layout.dialog_tips);
        content = (TextView) findViewById(R.id.tv_tips_content);
        findViewById(R.id.tv_tips_cancel).setOnClickListener(this);
        findViewById(R.id.tv_tips_confirm).setOnClickListener(this);
    }

    public void setContent(String text) {
        content.setText(text);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the callback, so confirm runs with the dialog already
        // closed. With a null listener, the confirm button behaves like cancel.
        dismiss();
        if (v.getId() == R.id.tv_tips_confirm && listener != null) {
            listener.confirm();
        }
    }
}
