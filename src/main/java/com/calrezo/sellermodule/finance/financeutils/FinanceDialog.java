/*
 * Builds a two-button confirmation dialog from the finance_unbind_dialog layout through
 * CustomDialog, then writes the caller's content into its text view.
 */
package com.calrezo.sellermodule.finance.financeutils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.CustomDialog;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.interfaces.IDialogClick;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class FinanceDialog {

    public static void unBindBankDialog(final Context context,String content, final IDialogClick click){
        final DialogPlus dialogPlus = CustomDialog.showDialog(context, new ViewHolder(R.layout.finance_unbind_dialog), null, null, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                // Cancel only dismisses; confirm runs the callback first, if one was given, and
                // then dismisses, and clicks on any other view are ignored.
                int id = view.getId();
                if (id == R.id.tv_cancel) {
                    dialog.dismiss();
                }
                if (id == R.id.tv_confirm) {
                    if (click!=null){
                        click.cilck();
                    }
                    dialog.dismiss();
                }
            }
        }, null, null, false);
        // The message is set on the dialog returned by showDialog, so it is filled in after the
        // dialog is created.
        TextView tv_content=(TextView)dialogPlus.findViewById(R.id.tv_content);
        tv_content.setText(content);
    }
}
