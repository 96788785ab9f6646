/*
 * Bridge handler that turns an H5 request into a native BoxDialog and reports which button was
 * tapped. handle() parses the params on the calling thread and builds the button labels. It then
 * posts the dialog construction through bridgeHandlerParam, which also supplies the Context. Each
 * button gets its own listener that answers through the CallBackFunction, so JS receives one
 * result for each tap.
 */
package com.calrezo.commonframework.handler.webview;

import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;

/**
 * extractDialogHandler：以 native 对话框显示 H5 的提示。params title、content、buttons（文字数组，默认 ["确定"]），
 * 点击后回调 {"state":"0","data":{"index":按钮序号}}
 */
public class ExtractDialogHandler implements BridgeHandler {

    /**
     * Supplies both the post() used to schedule dialog creation and the Context the dialog is
     * built with.
     */
    private BridgeHandlerParam bridgeHandlerParam;

    public ExtractDialogHandler(BridgeHandlerParam bridgeHandlerParam) {
        this.bridgeHandlerParam = bridgeHandlerParam;
    }

    @Override
    public void handle(String data, final CallBackFunction function) {
        // The button labels, title and content are all read from this params object; the labels
        // are read now and the title and content later, inside the posted Runnable.
        final JSONObject paramsObj = BridgeHandlerParser.convert(data).getParamsObj();
        JSONArray array = paramsObj.getJSONArray("buttons");
        final String[] buttons;
        // A missing or empty "buttons" array falls back to one default label, so the dialog always
        // has at least one button and one listener.
        if (array == null || array.isEmpty()) {
            buttons = new String[]{"确定"};
        } else {
            buttons = new String[array.size()];
            for (int i = 0; i < buttons.length; i++) {
                // Labels are copied by position, so button i in the dialog matches element i of
                // the H5 array.
                buttons[i] = array.getString(i);
            }
        }
        // The dialog is only built when the posted Runnable runs, not during handle(); the final
        // locals buttons, paramsObj and function are captured for that later run.
        bridgeHandlerParam.post(new Runnable() {
            @Override
            public void run() {
                BoxDialog.OnClickListener[] listeners = new BoxDialog.OnClickListener[buttons.length];
                for (int i = 0; i < buttons.length; i++) {
                    // A per-iteration final copy is needed because the anonymous listener cannot
                    // capture the mutable loop variable.
                    final int index = i;
                    listeners[i] = new BoxDialog.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JSONObject result = new JSONObject();
                            // With buttons ["A","B"], tapping "B" sends {"index":1}, wrapped by
                            // callbackResult(true, ...) as a success result; a null function skips
                            // the reply but the tap still closes nothing extra here.
                            result.put("index", index);
                            if (function != null) {
                                function.onCallBack(BridgeHandlerParser.callbackResult(true, result));
                            }
                        }
                    };
                }
                String title = paramsObj.getString("title");
                // More than one button selects style 2 and a single button selects style 1; the
                // title area is enabled only for a non-null, non-empty title.
                new BoxDialog.Builder(bridgeHandlerParam.getContext())
                        .style(buttons.length > 1 ? 2 : 1)
                        .withTitle(title != null && title.length() > 0)
                        .title(title)
                        .content(paramsObj.getString("content"))
                        .buttons(buttons)
                        .buttonsListener(listeners)
                        .build()
                        .show();
            }
        });
    }
}
