/*
 * Static helpers for search screens: navigating through the page router, opening WAP pages,
 * joining filter codes, and showing or hiding the soft keyboard. Each jump variant builds a
 * PageRouterRequest from the shared builder and passes it to RootComponentJumping.
 */
package com.calrezo.sellermodule.search.view.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.cyvirel.baseframework.common.ApiConstants;
import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;
import com.cyvirel.baseframework.network.api.interfaces.builder.IUrlBuilder;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;

import java.util.Set;

public class SearchUtils {


    public static void jump(final Context context, String targetName) {
        jump(context, targetName, null);
    }


    /**
     * The target is addressed by alias. The bundle may be null, which is what the two-argument
     * overload passes.
     */
    public static void jump(final Context context, String targetName, Bundle bundle) {
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest request = builder.alias(targetName)
                .paramBundle(bundle)
                .build();
        RootComponentJumping.INSTANCES.onJump(context, request);
    }


    /**
     * Same as the overload above, but also sets a request code on the request.
     */
    public static void jump(final Context context, int code, String targetName,
                            Bundle bundle) {
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest request = builder
                .alias(targetName)
                .requestCode(code)
                .paramBundle(bundle)
                .build();
        RootComponentJumping.INSTANCES.onJump(context, request);
    }


    /**
     * 以WAP主机地址拼接path，打开网页
     *
     * @param path
     */
    public static void jumpWeb(Context context, String path) {
        // The WAP host is looked up at call time, and path is appended with no separator. Any
        // slash between host and path must therefore already be part of one of them.
        IUrlBuilder iUrlBuilder = NetWorkApiUntil.instance.getNetWorkApi().getNetWorkApiBuilder
                ().getUrlBuilder();
        String url=iUrlBuilder.getTargetHost(ApiConstants.HOST_WAP_KEY);
        Bundle bundle = new Bundle();
        bundle.putString("url", url + path);
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(WebActivity.class.getName())
                .paramBundle(bundle)
                .build();
        RootComponentJumping.INSTANCES.onJump(context, pageRouterRequest);
    }

    /**
     * Joins the set with commas and puts none after the last element. For example, {"1","2"} gives
     * "1,2" or "2,1" depending on iteration order, and an empty set gives "". Entries that are not
     * Strings, such as null, are skipped.
     */
    public static String set2ArrayString(Set<String> oSet) {
        Object[] oArray = oSet.toArray();
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < oArray.length; i++) {
            Object oj = oArray[i];
            if (oj instanceof String) {
                String s = i >= oArray.length - 1 ? "" : ",";
                sb.append((String) oj + s);
            }
        }
        return sb.toString();
    }


    public static void closeKeyBoard(Context context, View edittext) {
        Platform.close(context, edittext);
    }

    public static void openKeyBoard(final Context context, final View edittext) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread. The keyboard opens 500 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Platform.openKeyBoard(context, edittext);
            }
        }, 500);
    }

}
