/*
 * Clears the WebView cache and the contents of the app cache directory inside a runnable handed to
 * bridgeHandlerParam.post, then replies success. The request data is ignored.
 */
package com.calrezo.commonframework.handler;

import android.content.Context;

import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;

import java.io.File;

/**
 * clearCacheHandler：清除 WebView 缓存和应用缓存目录，完成后回调 {"state":"0"}
 */
public class ClearCacheHandler implements BridgeHandler {

    private BridgeHandlerParam bridgeHandlerParam;

    public ClearCacheHandler(BridgeHandlerParam bridgeHandlerParam) {
        this.bridgeHandlerParam = bridgeHandlerParam;
    }

    @Override
    public void handle(String data, final CallBackFunction function) {
        bridgeHandlerParam.post(new Runnable() {
            @Override
            public void run() {
                BridgeWebView webView = bridgeHandlerParam.getWebViewPresenter().getWebView();
                if (webView != null) {
                    // Passing true also removes the WebView's disk cache, not just its in-memory
                    // cache.
                    webView.clearCache(true);
                }
                Context context = bridgeHandlerParam.getContext();
                if (context != null) {
                    // Only the directory's contents are removed; the cache directory itself stays.
                    deleteChildren(context.getCacheDir());
                }
                if (function != null) {
                    // Success is reported without checking whether any delete succeeded.
                    function.onCallBack(BridgeHandlerParser.callbackResult(true, null));
                }
            }
        });
    }

    private void deleteChildren(File dir) {
        // listFiles returns null for a missing or unreadable directory, which ends this branch.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // This is depth-first: a subdirectory is emptied before its own delete, since
            // File.delete fails on a non-empty directory.
            if (file.isDirectory()) {
                deleteChildren(file);
            }
            file.delete();
        }
    }
}
