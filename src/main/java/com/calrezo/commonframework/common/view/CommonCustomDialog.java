/*
 * Builds and shows confirmation dialogs with one or two buttons on top of CustomDialog.showDialog,
 * which wraps a DialogPlus around an inflated layout held in a ViewHolder. Each helper inflates
 * its own layout and passes in an OnClickListener that checks the clicked view's id, then calls
 * the matching caller callback and dismisses the dialog. The texts are written into the inflated
 * view after showDialog returns, so the dialog shows that same view instance. Overloads without
 * the trailing boolean call the callback first and dismiss after. Overloads with the boolean
 * forward it to showDialog and dismiss before calling back.
 */
package com.calrezo.commonframework.common.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.CustomDialog;
import com.calrezo.commonframework.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * Only static helpers and two callback interfaces; there is no instance state, and each call
 * inflates a fresh view, so two open dialogs never share widgets.
 */
@SuppressWarnings("ALL")
public class CommonCustomDialog {



    /**
     * Two-button dialog with a title; the caller's callback runs while the dialog is still
     * showing, and only then is it dismissed.
     */
    public static DialogPlus showDialogWithTwoButton(Context context, String title,
                                                      String content, String left, String right, final OnDialogClickListener onDialogClickListener){
        // The context is cast to Activity to reach its LayoutInflater, so passing an Application
        // or Service context throws ClassCastException before any dialog exists.
        View view = ((Activity)context).getLayoutInflater().inflate(R.layout.dialog_with_two_button, null);
        ViewHolder viewHolder = new ViewHolder(view);
        // The anonymous OnClickListener is the only handler this helper supplies; the returned
        // DialogPlus is also what callers get back to dismiss or inspect later.
        final DialogPlus dialog = CustomDialog.showDialog(context,viewHolder, null, null,
                                                                                new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                // Only clicks on the left and right ids are handled; a click on any other
                // clickable view in the layout does nothing and leaves the dialog open.
                int id = view.getId();
                if (id == R.id.left) {
                        if(onDialogClickListener != null){
                            onDialogClickListener.onLeftClickListener(view);
                        }
                        // The isShowing check covers a callback that already dismissed the dialog
                        // itself, so dismiss is not called a second time.
                        if(dialog.isShowing()){
                            dialog.dismiss();
                        }
                } else if (id == R.id.right) {
                        if(onDialogClickListener != null){
                            onDialogClickListener.onRightClickListener(view);
                        }
                        if(dialog.isShowing()){
                            dialog.dismiss();
                        }
                }
            }
        }, null,null,false);
        // TextUtils.isEmpty is true for both null and "", so passing either keeps whatever text
        // the layout defines for that view.
        if(!TextUtils.isEmpty(title)){
            TextView tvTitle = (TextView) view.findViewById(R.id.title);
            tvTitle.setText(title);
        }
        if(!TextUtils.isEmpty(content)){
            TextView tvContent = (TextView) view.findViewById(R.id.content);
            tvContent.setText(content);
        }
        if(!TextUtils.isEmpty(left)){
            TextView tvLeft = (TextView) view.findViewById(R.id.left);
            tvLeft.setText(left);
        }
        if(!TextUtils.isEmpty(right)){
            TextView tvRight = (TextView) view.findViewById(R.id.right);
            tvRight.setText(right);
        }
        return dialog;
    }

    /**
     * Same layout and wiring as the overload above, but isBackClickListener is forwarded as the
     * extra last argument of showDialog. Here the dialog is dismissed before the callback runs.
     */
    public static DialogPlus showDialogWithTwoButton(Context context, String title,
                                                     String content, String left, String right, final OnDialogClickListener onDialogClickListener,boolean isBackClickListener){
        View view = ((Activity)context).getLayoutInflater().inflate(R.layout.dialog_with_two_button, null);
        ViewHolder viewHolder = new ViewHolder(view);
        final DialogPlus dialog = CustomDialog.showDialog(context,viewHolder, null, null,
                new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        int id = view.getId();
                        if (id == R.id.left) {
                                // Dismissing first means the callback sees a closed dialog, so it
                                // can open another dialog without this handler closing anything
                                // afterwards.
                                if(dialog.isShowing()){
                                    dialog.dismiss();
                                }
                                if(onDialogClickListener != null){
                                    onDialogClickListener.onLeftClickListener(view);
                                }
                        } else if (id == R.id.right) {
                                if(dialog.isShowing()){
                                    dialog.dismiss();
                                }
                                if(onDialogClickListener != null){
                                    onDialogClickListener.onRightClickListener(view);
                                }
                        }
                    }
                }, null,null,false,isBackClickListener);
        if(!TextUtils.isEmpty(title)){
            TextView tvTitle = (TextView) view.findViewById(R.id.title);
            tvTitle.setText(title);
        }
        if(!TextUtils.isEmpty(content)){
            TextView tvContent = (TextView) view.findViewById(R.id.content);
            tvContent.setText(content);
        }
        if(!TextUtils.isEmpty(left)){
            TextView tvLeft = (TextView) view.findViewById(R.id.left);
            tvLeft.setText(left);
        }
        if(!TextUtils.isEmpty(right)){
            TextView tvRight = (TextView) view.findViewById(R.id.right);
            tvRight.setText(right);
        }
        return dialog;
    }

    /**
     * Uses the no-title layout, so no title view is looked up; content and button texts follow the
     * same empty-string rule as above.
     */
    public static DialogPlus showDialogWithTwoButtonNoTitle(Context context,
                                                      String content, String left, String right, final OnDialogClickListener onDialogClickListener){
        View view = ((Activity)context).getLayoutInflater().inflate(R.layout.dialog_with_two_button_no_title, null);
        ViewHolder viewHolder = new ViewHolder(view);
        DialogPlus dialogPlus = CustomDialog.showDialog(context,viewHolder, null, null,
                new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        int id = view.getId();
                        if (id == R.id.left) {
                                if(onDialogClickListener != null){
                                    onDialogClickListener.onLeftClickListener(view);
                                }
                                // The callback runs before the dismiss check, matching the titled
                                // overload that has no back flag.
                                if(dialog.isShowing()){
                                    dialog.dismiss();
                                }
                        } else if (id == R.id.right) {
                                if(onDialogClickListener != null){
                                    onDialogClickListener.onRightClickListener(view);
                                }
                                if(dialog.isShowing()){
                                    dialog.dismiss();
                                }
                        }
                    }
                }, null,null,false);
        if(!TextUtils.isEmpty(content)){
            TextView tvContent = (TextView) view.findViewById(R.id.content);
            tvContent.setText(content);
        }
        if(!TextUtils.isEmpty(left)){
            TextView tvLeft = (TextView) view.findViewById(R.id.left);
            tvLeft.setText(left);
        }
        if(!TextUtils.isEmpty(right)){
            TextView tvRight = (TextView) view.findViewById(R.id.right);
            tvRight.setText(right);
        }
        return dialogPlus;
    }

    /**
     * No-title variant that forwards isBackClickListener to showDialog and dismisses before
     * notifying the caller.
     */
    public static DialogPlus showDialogWithTwoButtonNoTitle(Context context,
                                                            String content, String left, String right, final OnDialogClickListener onDialogClickListener,boolean isBackClickListener){
        View view = ((Activity)context).getLayoutInflater().inflate(R.layout.dialog_with_two_button_no_title, null);
        ViewHolder viewHolder = new ViewHolder(view);
        DialogPlus dialogPlus = CustomDialog.showDialog(context,viewHolder, null, null,
                new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        int id = view.getId();
                        if (id == R.id.left) {
                                if(dialog.isShowing()){
                                    dialog.dismiss();
                                }
                                if(onDialogClickListener != null){
                                    onDialogClickListener.onLeftClickListener(view);
                                }
                        } else if (id == R.id.right) {
                                if(dialog.isShowing()){
                                    dialog.dismiss();
                                }
                                if(onDialogClickListener != null){
                                    onDialogClickListener.onRightClickListener(view);
                                }
                        }
                    }
                }, null,null,false,isBackClickListener);
        if(!TextUtils.isEmpty(content)){
            TextView tvContent = (TextView) view.findViewById(R.id.content);
            tvContent.setText(content);
        }
        if(!TextUtils.isEmpty(left)){
            TextView tvLeft = (TextView) view.findViewById(R.id.left);
            tvLeft.setText(left);
        }
        if(!TextUtils.isEmpty(right)){
            TextView tvRight = (TextView) view.findViewById(R.id.right);
            tvRight.setText(right);
        }
        return dialogPlus;
    }

    /**
     * Single-button dialog: only the view with the confirm id reacts, calling
     * onConfirmClickListener before the dialog is dismissed.
     */
    public static DialogPlus showDialogWithOneButton(Context context, String title,
                                                     String content, String confirm, final OnConfirmClickListener onConfirmClickListener){
        View view = ((Activity)context).getLayoutInflater().inflate(R.layout.dialog_with_one_button, null);
        ViewHolder viewHolder = new ViewHolder(view);
        DialogPlus dialogPlus = CustomDialog.showDialog(context,viewHolder, null, null,
                new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                         // Clicks on anything other than the confirm view are ignored, so the
                         // dialog stays up until confirm is pressed or it is closed some other
                         // way.
                         if(view.getId() == R.id.confirm){
                            if(onConfirmClickListener != null){
                                onConfirmClickListener.onConfirmClickListener(view);
                            }
                            if(dialog.isShowing()){
                                dialog.dismiss();
                            }
                        }

                    }
                }, null,null,false);
        if(!TextUtils.isEmpty(title)){
            TextView tvTitle = (TextView) view.findViewById(R.id.title);
            tvTitle.setText(title);
        }
        if(!TextUtils.isEmpty(content)){
            TextView tvContent = (TextView) view.findViewById(R.id.content);
            tvContent.setText(content);
        }
        if(!TextUtils.isEmpty(confirm)){
            TextView tvConfirm = (TextView) view.findViewById(R.id.confirm);
            tvConfirm.setText(confirm);
        }
        return dialogPlus;
    }

    /**
     * Same as the single-button helper above, but isBackCanceled is forwarded to showDialog and
     * the dialog is dismissed before the confirm callback runs.
     */
    public static DialogPlus showDialogWithOneButton(Context context, String title,
                                                     String content, String confirm, final OnConfirmClickListener onConfirmClickListener,boolean isBackCanceled){
        View view = ((Activity)context).getLayoutInflater().inflate(R.layout.dialog_with_one_button, null);
        ViewHolder viewHolder = new ViewHolder(view);
        DialogPlus dialogPlus = CustomDialog.showDialog(context,viewHolder, null, null,
                new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if(view.getId() == R.id.confirm){
                            if(dialog.isShowing()){
                                dialog.dismiss();
                            }
                            if(onConfirmClickListener != null){
                                onConfirmClickListener.onConfirmClickListener(view);
                            }

                        }

                    }
                }, null,null,false,isBackCanceled);
        if(!TextUtils.isEmpty(title)){
            TextView tvTitle = (TextView) view.findViewById(R.id.title);
            tvTitle.setText(title);
        }
        if(!TextUtils.isEmpty(content)){
            TextView tvContent = (TextView) view.findViewById(R.id.content);
            tvContent.setText(content);
        }
        if(!TextUtils.isEmpty(confirm)){
            TextView tvConfirm = (TextView) view.findViewById(R.id.confirm);
            tvConfirm.setText(confirm);
        }
        return dialogPlus;
    }

    /**
     * Callback for the two-button helpers; each method receives the clicked button view and fires
     * once per click on that button.
     */
    public interface OnDialogClickListener {

        void onLeftClickListener(View view);

        void onRightClickListener(View view);
    }

    /**
     * Callback for the single-button helpers, fired with the confirm view when it is clicked.
     */
    public interface OnConfirmClickListener {

        void onConfirmClickListener(View view);
    }
}
