/*
 * Shows a full-width sheet anchored to the bottom of the screen for choosing a photo source. It
 * holds a title, a sample image, and buttons to take a photo, pick one, or cancel. The type passed
 * at construction decides whether the pick button appears. Title and sample image can be given at
 * construction or later through setTitleAndDrawable. Take and pick call an optional SelectListener
 * and then dismiss, so the caller learns the choice only through that listener.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.sellermodule.R;

public class LegalizePhotoDialog extends Dialog {
    /**
     * Passed as type: only SHOW_TAG shows the pick button, and every other value hides it.
     */
    public static final int HIDE_TAG = 0;
    public static final int SHOW_TAG = 1;
    private String title;
    private int drawableRes;
    private TextView tvLegalizeDialogTitle;
    private ImageView ivLegalizeDialogSample;
    private TextView tvLegalizeDialogTakePhoto, tvLegalizeDialogSelectPhoto, tvLegalizeDialogCancel;
    private int type;

    /**
     * Title stays null and drawableRes 0 until setTitleAndDrawable is called. show applies
     * whatever values are set at that moment.
     */
    public LegalizePhotoDialog(Context context, int type) {
        super(context, R.style.DialogStyle);
        this.type = type;
    }

    public LegalizePhotoDialog(Context context, String title, @DrawableRes int drawableRes, int type) {
        super(context, R.style.DialogStyle);
        this.title = title;
        this.drawableRes = drawableRes;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_legalize_photo);
        // Touching outside the sheet dismisses it without calling the listener, like the cancel
        // button.
        setCanceledOnTouchOutside(true);
        Window win = this.getWindow();
        // getWindow can return null, so the window is only styled when present. The params stretch
        // the sheet to full width and let its height follow its content. Decor padding is cleared
        // so the sheet meets the screen edges.
        if (null != win) {
            win.setGravity(Gravity.BOTTOM);
            win.setWindowAnimations(com.cyvirel.baseframework.R.style.mystyle);
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
        }
        // Order matters: initData writes to the views and addEvents attaches listeners to them, so
        // findViews must run first.
        findViews();
        initData();
        addEvents();
    }

    private void findViews() {
        tvLegalizeDialogTitle = (TextView) findViewById(R.id.tv_legalize_dialog_title);
        ivLegalizeDialogSample = (ImageView) findViewById(R.id.iv_legalize_dialog_sample);
        tvLegalizeDialogTakePhoto = (TextView) findViewById(R.id.tv_legalize_dialog_take_photo);
        tvLegalizeDialogSelectPhoto = (TextView) findViewById(R.id.tv_legalize_dialog_select_photo);
        tvLegalizeDialogCancel = (TextView) findViewById(R.id.tv_legalize_dialog_cancel);
        if (type == SHOW_TAG) {
            tvLegalizeDialogSelectPhoto.setVisibility(View.VISIBLE);
        } else {
            tvLegalizeDialogSelectPhoto.setVisibility(View.GONE);
        }
    }

    private void initData() {
        tvLegalizeDialogTitle.setText(title);
        ivLegalizeDialogSample.setImageResource(drawableRes);
    }

    private void addEvents() {
        tvLegalizeDialogTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional, and the dialog closes whether or not one is set.
                if (selectListener != null) selectListener.onTake();
                dismiss();
            }
        });
        tvLegalizeDialogSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectListener != null) selectListener.onPick();
                dismiss();
            }
        });
        tvLegalizeDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Only stores the values. They reach the views the next time show is called.
     */
    public void setTitleAndDrawable(String title, int drawableRes) {
        this.title = title;
        this.drawableRes = drawableRes;
    }

    @Override
    public void show() {
        super.show();
        initData();
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Holds a single listener, so setting a new one replaces the old.
     */
    private SelectListener selectListener;

    public interface SelectListener {
        void onTake();

        void onPick();
    }
}
