/*
 * Shows a supplier's promotions in a full-width dialog anchored to the bottom of the screen. The
 * text comes from SalesText, which SalesPromotionFragment also uses, so both show the same lines.
 * Each showDialog call builds a new Dialog, so repeated calls stack separate dialogs; each close
 * button dismisses only its own.
 */
package com.calrezo.cloudshopmodule.supplierHome.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.supplierHome.model.entity.SupplierHomeStoreEntity;

import java.util.List;

/**
 * 供应商促销活动弹窗: 从底部弹出, 每条活动内容一行.
 */
public class SalesDialog {

    private final Activity activity;
    private final List<SupplierHomeStoreEntity.SupplierInfoBean.PromoActvBean> promoActvList;

    public SalesDialog(Activity activity, List<SupplierHomeStoreEntity.SupplierInfoBean.PromoActvBean> promoActvList) {
        this.activity = activity;
        this.promoActvList = promoActvList;
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(activity, R.style.Theme_Light_Dialog);
        // Inflated with a null parent, so the XML root's layout params are dropped and the size
        // comes from the window attributes set below.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_main_sell_msg, null);
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity plus MATCH_PARENT width makes a sheet across the screen; WRAP_CONTENT
        // height keeps it as tall as its text.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setContentView(dialogView);
        ((TextView) dialogView.findViewById(R.id.dialog_msg)).setText(SalesText.of(promoActvList));
        dialogView.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog captured from this showDialog call.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 促销活动的文字: 每条内容一行.
     */
    public static class SalesText {

        /**
         * Flattens every content string of every promotion into one string, each item followed by
         * a newline; promotion names are left out. A null list, null beans and null content lists
         * are skipped, so the result is empty rather than null. Example: contents ["a","b"] and
         * ["c"] give "a\nb\nc\n". A null content string is appended as the text "null".
         */
        public static String of(List<SupplierHomeStoreEntity.SupplierInfoBean.PromoActvBean> list) {
            StringBuilder sb = new StringBuilder();
            if (list != null) {
                for (SupplierHomeStoreEntity.SupplierInfoBean.PromoActvBean bean : list) {
                    if (bean != null && bean.getContents() != null) {
                        for (String content : bean.getContents()) {
                            sb.append(content).append("\n");
                        }
                    }
                }
            }
            return sb.toString();
        }
    }
}
