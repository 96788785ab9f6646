/*
 * Handles batch-goods bridge requests from a web view by showing dialogs on the current activity.
 * Each call builds a fresh ClassifyDialog, whose dismissal clears the field, then branches on the
 * API name: selectCategoryDialog shows the category picker and sends the chosen tag id back to the
 * page, while the two success names show the success dialog with the code "1" or "2". Unknown
 * names, a null model or missing params leave the dialog built but not shown.
 */
package com.calrezo.sellermodule.common.data;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.calrezo.commonframework.common.externalimplementation.interfaces.IBatchGoods;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.BridgeHandlerParserModel;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.dialog.ClassifyDialog;

public class BatchHandler implements IBatchGoods {

    private ClassifyDialog classifyDialog;

    @Override
    public void handle(BridgeHandlerParserModel bridgeHandlerParserModel, BridgeHandlerParam bridgeHandlerParam, CallBackFunction callBackFunction) {
        Activity activity = ActivityManager.INSTANCE.getCurrentActivity();
        // With no current activity there is nowhere to show a dialog, so the call does nothing.
        if (activity != null) {
            classifyDialog = new ClassifyDialog(activity, bridgeHandlerParserModel, bridgeHandlerParam);
            // Clearing the field on dismiss drops the reference to the closed dialog.
            classifyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    classifyDialog = null;
                }
            });
            if (bridgeHandlerParserModel != null) {
                String apiName = bridgeHandlerParserModel.getApiName();
                if (TextUtils.equals(apiName, "selectCategoryDialog")) {
                    JSONObject paramObj = bridgeHandlerParserModel.getParamsObj();
                    if (paramObj != null) {
                        final String name = paramObj.getString("name");
                        // An empty name leaves nothing to send the picked tag id under, so the
                        // picker is not shown.
                        if (!TextUtils.isEmpty(name)) {
                            classifyDialog.showClassifyDialog();
                            classifyDialog.setTranslateTagIdListener(new ClassifyDialog.TranslateTagId() {
                                @Override
                                public void translateTagId(String tagid) {
                                    // Builds the reply, e.g. tag id 12 gives {"tagid":"12"} before
                                    // parseParam wraps it, and sends it to the page under name.
                                    JSONObject paramObj = new JSONObject();
                                    paramObj.put("tagid", tagid);
                                    JSONObject param = BridgeHandlerParser.parseParam(paramObj);
                                    bridgeHandlerParam.getWebViewPresenter().send(param, name);
                                }
                            });
                        }
                    }
                } else if (TextUtils.equals(apiName, "batchGoodsSuccessDialog")) {
                    JSONObject paramObj = bridgeHandlerParserModel.getParamsObj();
                    if (paramObj != null) {
                        // Uses the dialog built earlier in this call; "1" marks the
                        // batchGoodsSuccessDialog case and "2" the batchGoodsPosSuccessDialog
                        // case.
                        if (classifyDialog != null) {
                            classifyDialog.showSuccessDialog(bridgeHandlerParam, paramObj, "1");
                        }
                    }
                } else if (TextUtils.equals(apiName, "batchGoodsPosSuccessDialog")) {
                    JSONObject paramObj = bridgeHandlerParserModel.getParamsObj();
                    if (paramObj != null) {
                        if (classifyDialog != null) {
                            classifyDialog.showSuccessDialog(bridgeHandlerParam, paramObj, "2");
                        }
                    }
                }
            }
        }
    }
}
