/*
 * Shows a two-button confirmation dialog through CustomDialog on the finance_unbind_dialog layout,
 * fills its message and both button labels from the caller, and sends each button tap to one
 * IDeleteDialogClick callback before dismissing.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.goosdmanagerutils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.CustomDialog;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.IDeleteDialogClick;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * 说明: 商品分类弹框
 */

public class GoodsClassifyDialog {
    public static void GoodsClassifyDialog(Context context, String content, String textLeft, String textRight,
                                           final IDeleteDialogClick click) {
        DialogPlus dialogPlus = CustomDialog.showDialog(context, new ViewHolder(R.layout.finance_unbind_dialog),
                null, null, new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // The left button (tv_cancel) calls deleteClassify and the right button
                        // (tv_confirm) calls allDeleteClassify; a null click still dismisses the
                        // dialog, and a tap on any other view leaves it open.
                        int id = view.getId();
                        if (id == R.id.tv_cancel) {
                            if (click != null) click.deleteClassify();
                            dialog.dismiss();
                        }
                        if (id == R.id.tv_confirm) {
                            if (click != null) click.allDeleteClassify();
                            dialog.dismiss();
                        }
                    }
                }, null, null, false);
        // The views are looked up after showDialog returns, so the text and sizes apply to the
        // dialog already on screen; if the layout lacks any of the three ids, setTextSize on the
        // null result throws.
        TextView tv_content = (TextView) dialogPlus.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) dialogPlus.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) dialogPlus.findViewById(R.id.tv_confirm);
        tv_content.setTextSize(17f);
        tv_cancel.setTextSize(18f);
        tv_confirm.setTextSize(18f);
        tv_content.setText(content);
        tv_cancel.setText(textLeft);
        tv_confirm.setText(textRight);
    }
}
