package com.cyvirel.baseframework.jsbridge.interfaces;

/**
 * Answers one call of the page; data is handed to the page's callback as a string.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
