/*
 * Polls one endpoint by POSTing, waiting for the reply, reporting it, then scheduling the next
 * request after DELAY_TIME on the main thread. Only one request is in flight at a time. Calling
 * startPull during a request marks it stale: its reply is dropped and a new request goes out at
 * once with the latest path and parameters. stopPull cancels pending delays, and any reply still
 * in flight is then ignored.
 */
package com.cyvirel.baseframework.common.rollchek;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.cyvirel.baseframework.common.rollchek.interfaces.ResultListener;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 轮询：按固定间隔重复请求同一接口，直到 stopPull
 */
public class PullHelper implements HttpConnectionCallBack {

    /**
     * 轮询间隔（毫秒）
     */
    public static final int DELAY_TIME = 3000;

    private final ResultListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by stopPull; checked before sending and on each reply.
     */
    private boolean mCancel;
    private boolean mInFlight;
    /**
     * True when startPull changed the target while a request was out.
     */
    private boolean mStale;
    private String mPath;
    private int mRequestCode;
    private HashMap<String, String> mParams;

    public PullHelper(Context context, ResultListener listener) {

        mListener = listener;
    }

    public void startPull(String path, int requestCode, HashMap<String, String> params) {
        mPath = path;
        mRequestCode = requestCode;
        mParams = params;
        mCancel = false;
        // No second request is sent in parallel; the running one is marked stale instead.
        if (mInFlight) {
            mStale = true;
            return;
        }
        request();
    }

    public void stopPull() {
        mCancel = true;
        // Removes the scheduled next request; a request already sent still completes, but its
        // reply is ignored.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void request() {
        if (mCancel) {
            return;
        }
        mInFlight = true;
        mStale = false;
        new HttpConnection(this, new HttpRequestModel(mRequestCode)).request(mRequestCode, Request.Method.POST, mPath, mParams);
    }

    /**
     * Spacing is measured from the reply, so with a 3000 ms delay and a 500 ms reply each cycle
     * takes about 3.5 s.
     */
    private void next() {
        if (!mCancel) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    request();
                }
            }, DELAY_TIME);
        }
    }

    @Override
    public void onSuccess(int requestCode, JSONObject json, HeaderModel headerModel, HttpRequestModel model) {
        mInFlight = false;
        if (mCancel) {
            return;
        }
        if (mStale) {
            request();
            return;
        }
        if (mListener != null) {
            mListener.onComplete(requestCode, headerModel.getState(), json);
        }
        next();
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel model) {
        mInFlight = false;
        if (mCancel) {
            return;
        }
        if (mStale) {
            request();
            return;
        }
        if (mListener != null) {
            mListener.onError(error);
        }
        next();
    }
}
