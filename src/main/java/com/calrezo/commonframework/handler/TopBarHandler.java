/*
 * Lets H5 drive the native top bar and receive its clicks. handle accepts only setTopBar and
 * stores the js function name given in name. It then posts the title, rightText and leftVisible
 * changes to the page's WebViewTopBarUiCallBack. onTopBarItemClick later sends a topBarItemClick
 * message to the stored name through the WebViewPresenter. Clicks reach H5 only after a setTopBar
 * call has supplied a name.
 */
package com.calrezo.commonframework.handler;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.calrezo.commonframework.handler.impl.WebViewTopBarUiCallBack;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.BridgeHandlerParserModel;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;

/**
 * topbarHandler：setTopBar 设置 native 顶部栏（title、rightText、leftVisible），
 * name 为点击顶部栏按钮时回调的 js 方法名，点击时发送 {"apiName":"topBarItemClick","params":{"item":"right"}}
 */
public class TopBarHandler implements BridgeHandler {

    public static final String SET_TOP_BAR = "setTopBar";

    private BridgeHandlerParam bridgeHandlerParam;
    /**
     * Kept across calls: a setTopBar without name keeps the old value, and one with "name":null
     * clears it.
     */
    private String clickCallBackName;

    public TopBarHandler(BridgeHandlerParam bridgeHandlerParam) {
        this.bridgeHandlerParam = bridgeHandlerParam;
    }

    @Override
    public void handle(String data, CallBackFunction function) {
        BridgeHandlerParserModel model = BridgeHandlerParser.convert(data);
        // Other apiNames return without invoking the callback at all.
        if (!TextUtils.equals(model.getApiName(), SET_TOP_BAR)) {
            return;
        }
        final JSONObject paramsObj = model.getParamsObj();
        if (paramsObj.containsKey("name")) {
            clickCallBackName = paramsObj.getString("name");
        }
        // Without a top bar callback the UI changes are skipped, but the click name is still
        // stored and the caller still gets state 0.
        final WebViewTopBarUiCallBack callBack = bridgeHandlerParam.getTopBarUiCallBack();
        if (callBack != null) {
            bridgeHandlerParam.post(new Runnable() {
                @Override
                public void run() {
                    // Only keys that are present change the bar; absent keys leave the current
                    // title, button text or visibility as they are.
                    if (paramsObj.containsKey("title")) {
                        callBack.setTitle(paramsObj.getString("title"));
                    }
                    if (paramsObj.containsKey("rightText")) {
                        callBack.setRightContent(paramsObj.getString("rightText"));
                    }
                    // getBooleanValue treats a null value as false, so "leftVisible":null hides
                    // the left button.
                    if (paramsObj.containsKey("leftVisible")) {
                        callBack.setLeftVisibility(paramsObj.getBooleanValue("leftVisible"));
                    }
                }
            });
        }
        // Sent immediately, before the posted UI changes run, so state 0 does not confirm that
        // they were applied.
        if (function != null) {
            function.onCallBack(BridgeHandlerParser.callbackResult(true, null));
        }
    }

    /**
     * native 顶部栏按钮被点击（item 为 "left"/"center"/"right"），通知页面
     */
    public void onTopBarItemClick(String item) {
        // Returns silently until some setTopBar call has stored a name, or when the page has no
        // presenter.
        if (TextUtils.isEmpty(clickCallBackName) || bridgeHandlerParam.getWebViewPresenter() == null) {
            return;
        }
        JSONObject params = new JSONObject();
        params.put("item", item);
        // parseParam wraps the item in the apiName/params envelope, and send addresses it to the
        // stored function name.
        bridgeHandlerParam.getWebViewPresenter().send(BridgeHandlerParser.parseParam("topBarItemClick", params), clickCallBackName);
    }
}
