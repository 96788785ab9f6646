/*
 * Shows two modal order dialogs: an accept-success dialog with two follow-up actions, and a cancel
 * dialog that asks for a reason. Each one reports the user's choice through an interface the
 * caller passes in. The two dialogs treat a null callback differently: the first stays open, while
 * the second still closes.
 */
package com.calrezo.sellermodule.order.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.order.interfaces.ICancelOrder;
import com.calrezo.sellermodule.order.interfaces.IImmediateDistribution;
import com.calrezo.sellermodule.order.interfaces.IReadyGoods;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class OrderDialog {
    /**
     * 接单成功弹窗
     *
     * @param mContext
     */
    public static void ordersDialog(final Context mContext, final IReadyGoods readyGoods, final IImmediateDistribution distribution) {
        final Dialog dialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.order_manager_dialog, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        View tv_ready_goods = view.findViewById(R.id.tv_ready_goods);
        View tv_immediate_distribution = view.findViewById(R.id.tv_immediate_distribution);
        tv_content.setText("接单成功");

        tv_ready_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When readyGoods is null the click does nothing and the dialog stays open,
                // because dismiss sits inside the check; the same holds for the distribution
                // button below.
                if (readyGoods != null) {
                    readyGoods.readyGoods();
                    dialog.dismiss();
                }
            }
        });

        tv_immediate_distribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (distribution != null) {
                    distribution.immediateDistribution();
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(view);
        // Since the back key and outside touches cannot close this dialog, the two buttons are the
        // only way out, and each works only when its callback is non-null.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void cancelOrder(final Context context, final ICancelOrder iCancelOrder) {
        // The listener gets clicks from the inflated edit-text layout and branches on the id of
        // the clicked view.
        CustomDialog.showDialog(context, new ViewHolder(R.layout.order_edittext_dialog), null, null, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                int v = view.getId();
                // The reason text is read on every click, before the id is checked, so the content
                // view must exist in the layout whichever button was hit.
                ContainsEmojiEditText editText = (ContainsEmojiEditText) dialog.findViewById(R.id.content);
                String text = editText.getText().toString();
                // The tv_dialog_ready button only closes the dialog and never calls iCancelOrder.
                if (v == R.id.tv_dialog_ready) {
                    dialog.dismiss();
                }
                if (v == R.id.tv_dialog_distribution) {
                    // An empty reason keeps the dialog open and shows a toast; a non-empty reason
                    // is handed to cancelOder, and the dialog then closes even if iCancelOrder is
                    // null.
                    if (!TextUtils.isEmpty(text)) {
                        if (iCancelOrder != null) {
                            iCancelOrder.cancelOder(text);
                        }
                        dialog.dismiss();
                    } else {
                        MyToast.show(context, "取消原因不能为空");
                    }
                }

            }
        }, null, null, false);

    }
}
