/*
 * Builds and shows platform AlertDialogs for confirms, notices, text input, a network image and an
 * hour range. Most message dialogs funnel into the six-argument showDialog. There setButtons adds
 * each button only when its text is non-empty and routes its clicks to a DialogClickListener.
 * Every method returns a dialog that is already showing, so callers keep it only to dismiss it
 * later. The other dialogs wire their own buttons to DialogItemClickListener or OkClick.
 */
package com.calrezo.seller2.common.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.LinearLayout;

import com.calrezo.seller2.common.image.ImageManager;

/**
 * 通用对话框（系统 AlertDialog）。按钮文字为空时不显示该按钮。
 */
public class CustomDialog {

    public static Dialog showDialog(Context context, String msg) {
        // The empty cancel text leaves a single 确定 button, and the null listener makes its click
        // only close the dialog.
        return showDialog(context, null, msg, "确定", "", null);
    }

    public static Dialog showDialog(Context context, String msg, DialogClickListener listener) {
        // Both buttons show: 确定 calls confirm() and then confirm("确定"), and 取消 calls cancel().
        return showDialog(context, null, msg, "确定", "取消", listener);
    }

    /**
     * type 仅为兼容旧调用，显示方式与上面相同
     */
    public static Dialog showDialog(Context context, String msg, DialogClickListener listener, int type) {
        // type is ignored.
        return showDialog(context, msg, listener);
    }

    public static Dialog showDialog(Context context, String title, String msg, String ok, String cancel,
                                    DialogClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg);
        setButtons(builder, ok, cancel, listener);
        // show() creates the dialog and displays it in one step, so context must be one that can
        // host a dialog window, such as an activity.
        return builder.show();
    }

    /**
     * type 仅为兼容旧调用，显示方式与上面相同
     */
    public static Dialog showDialog(Context context, String title, String msg, String ok, String cancel,
                                    DialogClickListener listener, int type) {
        return showDialog(context, title, msg, ok, cancel, listener);
    }

    public static Dialog showDialogTextWithoutTitle(Context context, String msg) {
        return showDialog(context, null, msg, "确定", "", null);
    }

    public static Dialog showFinDialog(Context context, String msg) {
        // The same single-button notice, with the fixed title 提示.
        return showDialog(context, "提示", msg, "确定", "", null);
    }

    public static Dialog showRadioDialog1(Context context, String msg, DialogClickListener listener) {
        return showDialog(context, null, msg, "确定", "取消", listener);
    }

    public static Dialog showSelectDialog(Context context, String msg, DialogClickListener listener) {
        return showDialog(context, null, msg, "确定", "取消", listener);
    }

    public static Dialog showPersonSetting(Context context, String msg, String ok, final DialogItemClickListener listener) {
        // Delegates with no title; the one button passes its own text to listener.confirm.
        return showRealShopDialog(context, null, msg, ok, listener);
    }

    public static Dialog showRealShopDialog(Context context, String title, String msg, final String ok,
                                            final DialogItemClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The button's own text is passed back as the result.
                            listener.confirm(ok);
                        }
                    }
                }).show();
    }

    /**
     * 输入框对话框：content 为初始内容，max 为最多字数，确定时回调 confirm(输入内容)
     */
    public static Dialog showInputDialog(Context context, String title, String content,
                                         final DialogClickListener listener, String hint, int max) {
        final EditText editText = new EditText(context);
        editText.setText(content);
        editText.setHint(hint);
        // A max of 0 or less sets no length limit.
        if (max > 0) {
            // LengthFilter stops typing beyond max characters and cuts pasted text to fit.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        }
        return new AlertDialog.Builder(context).setTitle(title).setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The text is trimmed, so input made only of spaces arrives as an
                            // empty string.
                            listener.confirm(editText.getText().toString().trim());
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.cancel();
                        }
                    }
                }).show();
    }

    /**
     * 二维码等网络图片
     */
    public static Dialog showImgDialog(Context context, String url) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        // ImageManager puts the image at url into the view, and the dialog is shown around it
        // straight away.
        ImageManager.displayNetworkImage(url, imageView);
        return new AlertDialog.Builder(context).setView(imageView).show();
    }

    /**
     * 选择时间段（整点），回调 "HH:00-HH:00"
     */
    public static Dialog showPickTimeDialog(Context context, String title, final OkClick okClick) {
        LinearLayout layout = new LinearLayout(context);
        // Starts at hours 9 and 21, so an untouched dialog returns "09:00-21:00".
        final NumberPicker start = hourPicker(context, 9);
        final NumberPicker end = hourPicker(context, 21);
        layout.addView(start);
        layout.addView(end);
        return new AlertDialog.Builder(context).setTitle(title).setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (okClick != null) {
                            // %02d pads single digits; for example, 7 and 18 give "07:00-18:00".
                            // The two hours are passed as picked, without comparing them.
                            okClick.okClick(String.format("%02d:00-%02d:00", start.getValue(), end.getValue()));
                        }
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    private static NumberPicker hourPicker(Context context, int value) {
        NumberPicker picker = new NumberPicker(context);
        // Hours run from 0 to 23 inclusive.
        picker.setMinValue(0);
        picker.setMaxValue(23);
        picker.setValue(value);
        return picker;
    }

    /**
     * 输入配送范围，content 为当前内容
     */
    public static Dialog showSendAreaDialog(Context context, String title, String content, final OkClick okClick) {
        final EditText editText = new EditText(context);
        editText.setText(content);
        return new AlertDialog.Builder(context).setTitle(title).setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (okClick != null) {
                            // The trimmed text is passed on; empty input gives an empty string.
                            okClick.okClick(editText.getText().toString().trim());
                        }
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    private static void setButtons(AlertDialog.Builder builder, final String ok, String cancel, final DialogClickListener listener) {
        // TextUtils.isEmpty is true for both null and "", so either one omits the button.
        if (!TextUtils.isEmpty(ok)) {
            builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        // Both confirm overloads run, the no-argument one first, so a subclass can
                        // override whichever suits it.
                        listener.confirm();
                        listener.confirm(ok);
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(cancel)) {
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        // Called only when a cancel text was given; listener is null-checked like
                        // the positive button.
                        listener.cancel();
                    }
                }
            });
        }
    }

    /**
     * 按钮回调：confirm() 与 confirm(按钮文字或输入内容) 都会在确定时调用
     */
    public static abstract class DialogClickListener {
        /**
         * Every callback has an empty default body, so a subclass overrides only the ones it
         * needs.
         */
        public void confirm() {
        }

        public void confirm(String result) {
        }

        public void cancel() {
        }
    }

    public static abstract class DialogItemClickListener {
        /**
         * Used by showRealShopDialog and showPersonSetting, which pass the button text.
         */
        public abstract void confirm(String result);
    }

    public static abstract class OkClick {
        /**
         * Receives the formatted hour range or the trimmed area text, and is called only on 确定.
         */
        public abstract void okClick(String content);
    }
}
