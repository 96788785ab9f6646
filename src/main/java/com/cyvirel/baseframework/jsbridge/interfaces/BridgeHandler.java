package com.cyvirel.baseframework.jsbridge.interfaces;

/**
 * Native side of one JS-bridge handler name. data is the message the page sent (a JSON string);
 * the answer goes back through function.onCallBack.
 */
public interface BridgeHandler {

    void handle(String data, CallBackFunction function);
}
