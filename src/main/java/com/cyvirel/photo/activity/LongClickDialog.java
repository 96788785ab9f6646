/*
 * Builds a two-item list dialog once, in the constructor, and shows that same dialog on each show
 * call; picking the first item calls OnClickSaveListener.onClickSave, and either item then closes
 * the dialog.
 */
package com.cyvirel.photo.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 长按图片弹出的保存对话框
 */
public class LongClickDialog {

    private final AlertDialog mDialog;

    public LongClickDialog(Activity activity, final OnClickSaveListener listener) {
        mDialog = new AlertDialog.Builder(activity)
                .setItems(new String[]{"保存图片", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the save item; index 1 only dismisses, and with a null
                        // listener save does nothing but dismiss as well.
                        if (which == 0 && listener != null) {
                            listener.onClickSave();
                        }
                        dialog.dismiss();
                    }
                }).create();
    }

    public void show() {
        mDialog.show();
    }

    public interface OnClickSaveListener {
        void onClickSave();
    }
}
