/*
 * A Reactive Streams subscriber that requests everything on subscribe and turns each Throwable
 * into a code and message for the abstract onError(int, String). Subclasses still provide onNext.
 */
package com.ea.net.response;

import com.ea.net.exception.EmptyException;
import com.ea.net.exception.ServerException;
import com.ea.net.utils.LogUtils;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 默认订阅者：把异常转成错误码后回调 onError(int, String)。
 * 错误码：-10000 空异常，-10001 返回为空，-10002 解析失败，-10004 网络或 HTTP 错误，-10005 未知错误，
 * 服务器返回失败时为返回的 code 与 message。
 */
public abstract class EADefaultSubscriber<T> implements Subscriber<T> {

    protected Subscription subscription;

    @Override
    public void onSubscribe(Subscription s) {
        subscription = s;
        // Unbounded demand, so upstream never waits for further requests.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onError(Throwable e) {
        if (e == null) {
            onError(-10000, "");
        } else if (e instanceof ServerException) {
            IResponse<?> response = ((ServerException) e).getResponse();
            onError(response.getCode(), response.getMessage());
        } else if (e instanceof EmptyException) {
            onError(-10001, e.getMessage());
        } else if (e instanceof HttpException || e instanceof IOException) {
            LogUtils.e(e.toString());
            onError(-10004, "");
        } else if (e instanceof JSONException || e instanceof JsonParseException) {
            onError(-10002, e.getMessage());
        } else {
            // Anything that matches none of the cases above is logged and passed on with its own
            // message.
            LogUtils.e(e.toString());
            onError(-10005, e.getMessage());
        }
    }

    public abstract void onError(int code, String msg);

    @Override
    public void onComplete() {
    }
}
