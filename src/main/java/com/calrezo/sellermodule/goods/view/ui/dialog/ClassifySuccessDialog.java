/*
 * Builds and shows a centred success popup on each showSuccessDialog call, with a continue button
 * and a share button. Share opens the share sheet with the shop's share info, and posts it onto
 * the WebView's queue when a bridge param is present. The shared isCheckedShare flag tells the
 * dismiss listener whether share was pressed. If share was not pressed and a bridge param exists,
 * dismissing the popup sends paramsObj's callbackParams back to the web page under paramsObj's
 * name.
 */
package com.calrezo.sellermodule.goods.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calrezo.commonframework.common.share.ShareInfo;
import com.calrezo.commonframework.common.share.ShareUtils;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.data.ShopIndexData;

public class ClassifySuccessDialog extends Dialog {
    private Context context;
    /**
     * The share button sets this just before it dismisses, and the dismiss listener reads it and
     * resets it; it links the two handlers of one popup.
     */
    private boolean isCheckedShare;

    public ClassifySuccessDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void showSuccessDialog() {
        init(null, null);
    }

    public void showSuccessDialog(BridgeHandlerParam bridgeHandlerParam, JSONObject paramsObj) {
        init(bridgeHandlerParam, paramsObj);

    }

    private void init(final BridgeHandlerParam bridgeHandlerParam, final JSONObject paramsObj) {
        // A new Dialog is built per call, so each popup gets fresh listeners bound to its own
        // bridge param and paramsObj.
        final Dialog dialogSuccess = new Dialog(context, R.style.Theme_Light_Dialog);
        View successView = LayoutInflater.from(context).inflate(R.layout.dialog_success_layout, null);
        Window window = dialogSuccess.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnimation2);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wm_lp = window.getAttributes();
        wm_lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wm_lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wm_lp);
        dialogSuccess.setContentView(successView);
        dialogSuccess.show();
        TextView continueTv = (TextView) successView.findViewById(R.id.dialog_continue_tv);
        continueTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSuccess.dismiss();
            }
        });

        Button shareBtn = (Button) successView.findViewById(R.id.dialog_share_btn);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCheckedShare = true;
                if (bridgeHandlerParam != null) {
                    // Posting delays shareInfo until this click handler has returned, so the share
                    // sheet opens after the popup has been dismissed.
                    bridgeHandlerParam.getWebViewPresenter().getWebView().post(new Runnable() {
                        @Override
                        public void run() {
                            shareInfo();
                        }
                    });
                } else {
                    shareInfo();
                }
                dialogSuccess.dismiss();
            }
        });

        dialogSuccess.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissals through continue or from outside arrive with the flag false and send
                // the callback; after share the flag is true, so nothing is sent, and it is then
                // reset for the next popup.
                if (bridgeHandlerParam != null && !isCheckedShare) {
                    String nameH5 = paramsObj.getString("name");
                    String callbackParams = paramsObj.getString("callbackParams");
                    JSONObject jsonOb = new JSONObject();
                    jsonOb.put("callbackParams", callbackParams);
                    com.alibaba.fastjson.JSONObject jsonObject = BridgeHandlerParser.parseParam(jsonOb);
                    bridgeHandlerParam.getWebViewPresenter().send(jsonObject, nameH5);
                }
                isCheckedShare = false;
            }
        });
    }

    private void shareInfo() {
        // Share content comes from ShopIndexData for this context.
        ShareInfo shareInfo = ShopIndexData.getInstance().getShareInfo(context);
        ShareUtils.getInstance().setShareInfo(shareInfo).showShare(context);
    }
}
