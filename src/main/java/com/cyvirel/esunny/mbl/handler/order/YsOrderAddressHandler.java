/*
 * Bridge handler for the API name ADDRESS. handle reads the current activity from ActivityManager,
 * parses the raw message with BridgeHandlerParser and compares the parsed name with ADDRESS; the
 * constructor only keeps the bridge parameters.
 */
package com.cyvirel.esunny.mbl.handler.order;

import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.cyvirel.esunny.mbl.handler.order.viewobject.ObtainAddressViewObject;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.BridgeHandlerParserModel;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;

public class YsOrderAddressHandler implements BridgeHandler {

    private BridgeHandlerParam bridgeHandlerParam;
    private ObtainAddressViewObject viewObject;
    public static final String HANDLER_NAME = "getShippingAddressHandler";
    public static final String ADDRESS = "getShippingAddress";

    public YsOrderAddressHandler(BridgeHandlerParam bridgeHandlerParam) {
        this.bridgeHandlerParam = bridgeHandlerParam;
    }

    @Override
    public void handle(String data, CallBackFunction callBackFunction) {
        ActivityManager.INSTANCE.getCurrentActivity();
        BridgeHandlerParserModel model = BridgeHandlerParser.convert(data);
        // TextUtils.equals is null-safe, so a message with no API name just fails the comparison
        // instead of throwing.
        if (TextUtils.equals(model.getApiName(), ADDRESS)) {
        }
    }
}
