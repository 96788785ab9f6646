/*
 * Shows a two-choice dialog whose two labels are passed to the constructor. Tapping either label
 * calls the matching ClickCallback method and then closes the dialog. The callback is read at tap
 * time, so it can be set at any point before a tap. The window fills the screen width, is as tall
 * as its content and is centred.
 */
package com.calrezo.sellermodule.shopsetting.shopannouncement.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calrezo.sellermodule.R;

public class AnnouncementOperationDialog extends Dialog {
    private String topName;
    private String bottomName;
    private ClickCallback clickCallback;

    /**
     * The labels are kept until onCreate, which runs when the dialog is first shown.
     */
    public AnnouncementOperationDialog(Context context, String topName, String bottomName) {
        super(context, R.style.DialogStyle);
        this.topName = topName;
        this.bottomName = bottomName;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside cancels the dialog without calling either callback method.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_announcement_operation);
        Window win = getWindow();
        if (win != null) {
            // Window attributes are changed after setContentView so the full-width, content-height
            // size applies to the inflated layout.
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            win.setAttributes(lp);
        }
        init();
    }

    private void init() {
        TextView top = (TextView) findViewById(R.id.tv_operation_top);
        TextView bottom = (TextView) findViewById(R.id.tv_operation_bottom);
        top.setText(topName);
        bottom.setText(bottomName);
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, the tap still closes the dialog.
                if (clickCallback != null) {
                    clickCallback.onTopClick();
                }
                AnnouncementOperationDialog.this.dismiss();
            }
        });
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallback != null) {
                    clickCallback.onBottomClick();
                }
                AnnouncementOperationDialog.this.dismiss();
            }
        });
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * onTopClick and onBottomClick match the first and second labels given to the constructor.
     */
    public interface ClickCallback {
        void onTopClick();

        void onBottomClick();
    }
}
