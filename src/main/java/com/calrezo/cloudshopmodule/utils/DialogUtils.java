/*
 * Builds on-screen prompts: a centered short toast, two centered alert dialogs that take over a
 * caller-supplied AlertDialog, and a bottom dialog that lists items through a RecyclerView. The
 * alert helpers show the dialog first and only then replace its window content and size it to a
 * fraction of the screen. The bottom dialog configures its window before setting content and
 * showing. Callers own the dialog objects, and the helpers themselves dismiss only from the cancel
 * and close controls, so confirm listeners must dismiss when needed.
 */
package com.calrezo.cloudshopmodule.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calrezo.cloudshopmodule.R;

/**
 * 对话框弹出显示工具类
 * Toast提示框
 */

public class DialogUtils {

    //Toast消息提示
    public static void showToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Gravity CENTER with zero offsets puts the toast in the middle of the screen instead of
        // its default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    //带取消和确定按钮的提示框
    public static AlertDialog showPositiveDialog(Activity context, final AlertDialog dialog, String msg, boolean canClickOutSide, View.OnClickListener listener) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        // The layout's root must be a LinearLayout or this cast throws ClassCastException; it is
        // inflated without a parent because it is attached to the dialog window later.
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_shopcart_remove_warning, null);
        TextView dialog_content = (TextView) view.findViewById(R.id.dialog_content);
        TextView dialog_cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView dialog_confirm = (TextView) view.findViewById(R.id.dialog_confirm);
        dialog_content.setText(msg);
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The confirm listener belongs to the caller; nothing here dismisses the dialog on
        // confirm, so the listener must do it if the dialog should close.
        dialog_confirm.setOnClickListener(listener);

        // One flag drives both touch-outside and back-key cancelling, so the two cannot be set
        // separately.
        dialog.setCanceledOnTouchOutside(canClickOutSide);
        dialog.setCancelable(canClickOutSide);//点击返回键是否可以退出
        dialog.show();
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Content is set only after show(), because an AlertDialog installs its own layout when
        // first shown, which would overwrite a view set earlier.
        dialog.getWindow().setContentView(view);
        // Integer math: on a 1080 by 1920 screen this gives 1080*3/4 = 810 by 1920*1/4 = 480
        // pixels; multiplying before dividing keeps 3/4 from truncating to 0.
        dialog.getWindow().setLayout(dm.widthPixels * 3 / 4, dm.heightPixels * 1 / 4);
        return dialog;
    }
    //只有确定按钮的提示框
    public static AlertDialog showSuccessDialog(Activity context, final AlertDialog dialog, String msg, boolean canClickOutSide, View.OnClickListener listener) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        TextView dialog_content = (TextView) view.findViewById(R.id.dialog_content);
        TextView dialog_confirm = (TextView) view.findViewById(R.id.dialog_confirm);
        dialog_content.setText(msg);
        dialog_confirm.setOnClickListener(listener);
        dialog.setCanceledOnTouchOutside(canClickOutSide);
        dialog.setCancelable(canClickOutSide);//点击返回键是否可以退出
        dialog.show();
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Same order and sizing as the two-button dialog: show first, then swap in the custom view
        // and size it.
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setLayout(dm.widthPixels * 3 / 4, dm.heightPixels * 1 / 4);
        return dialog;
    }






    /**
     * 提交订单下面无货的显示dialog
     */
    public static void showNoRepertoryDialog(Activity activity, final Dialog dialog, RecyclerView.Adapter adapter, View.OnClickListener listener) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_shopcart_no_repertory, null);
        Window window = dialog.getWindow();
        // Window settings are applied before show so the dialog opens at the bottom with the given
        // animation style.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        // Clearing the decor padding lets the MATCH_PARENT width below reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(dialogView);
        RecyclerView recyclerview = (RecyclerView) dialogView.findViewById(R.id.dialog_recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        // Fixed size tells the RecyclerView its own size does not depend on adapter content, so
        // item changes do not relayout the list itself.
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(adapter);
        Button btn1 = (Button) dialogView.findViewById(R.id.dialog_return_edit);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.dialog_close);
        dialog.show();
        // The return button only runs the caller's listener; the close icon below is what
        // dismisses.
        btn1.setOnClickListener(listener);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
