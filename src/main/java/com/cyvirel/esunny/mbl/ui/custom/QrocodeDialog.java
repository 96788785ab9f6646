/*
 * Builds, but does not show, a dialog that picks the test QR-code layout when
 * AppAssembly.isDebug() is true and the normal layout otherwise, and that is cancelled by a tap
 * outside it.
 */
package com.cyvirel.esunny.mbl.ui.custom;

import android.app.Dialog;
import android.content.Context;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.core.net.AppAssembly;

public class QrocodeDialog {

    public static Dialog createQrcodeDialog(Context ctx) {
        Dialog dialog = new Dialog(ctx, R.style.dialog_common);
        if (AppAssembly.isDebug()) {
            dialog.setContentView(R.layout.layout_qr_code_test);
        } else {
            dialog.setContentView(R.layout.layout_qr_code);
        }
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

}
