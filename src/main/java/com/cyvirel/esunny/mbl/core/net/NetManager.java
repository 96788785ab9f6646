/*
 * Sends this module's own Request objects through one Android Volley RequestQueue by wrapping each
 * in QueueRequest, an adapter to Volley's Request type. getInstance builds the single NetManager
 * on first use, and its queue is created from the context held by
 * LocalInfoControlCenter.INSTANCES, so that context must be set before that first call. Callers
 * queue a request under a tag with addToRequestQueue, then cancel by the same tag or clear the
 * Volley cache. QueueRequest forwards method, URL, headers and body to the wrapped request,
 * converts Volley's raw response for the module's own parser, and turns Volley errors back into
 * module error types before delivery.
 */
package com.cyvirel.esunny.mbl.core.net;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cyvirel.esunny.mbl.core.lib.volley.AuthFailureError;
import com.cyvirel.esunny.mbl.core.lib.volley.NetworkResponse;
import com.cyvirel.esunny.mbl.core.lib.volley.NoConnectionError;
import com.cyvirel.esunny.mbl.core.lib.volley.Request;
import com.cyvirel.esunny.mbl.core.lib.volley.Response;
import com.cyvirel.esunny.mbl.core.lib.volley.ServerError;
import com.cyvirel.esunny.mbl.core.lib.volley.TimeoutError;
import com.cyvirel.esunny.mbl.core.lib.volley.VolleyError;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;

import java.util.Map;

/**
 * 网络请求管理：请求放入Volley队列（工作线程解析，主线程回调）
 */
public class NetManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static NetManager sInstance;

    private final RequestQueue mRequestQueue;

    private NetManager() {
        mRequestQueue = Volley.newRequestQueue(LocalInfoControlCenter.INSTANCES.getContext());
    }

    /**
     * Synchronized so that two threads making the first call at once cannot build two instances,
     * each with its own queue.
     */
    public static synchronized NetManager getInstance() {
        if (sInstance == null) {
            sInstance = new NetManager();
        }
        return sInstance;
    }

    /**
     * 添加请求到队列，tag用于取消
     */
    public <T> void addToRequestQueue(Request<T> request, String tag) {
        // The tag must be set before wrapping, because the QueueRequest constructor copies it. In
        // the other order the wrapper would carry no tag, and cancelPendingRequests(tag) would not
        // find it.
        request.setTag(tag);
        mRequestQueue.add(new QueueRequest<T>(request));
    }

    /**
     * 取消tag对应的请求
     */
    public void cancelPendingRequests(Object tag) {
        // Matches the tag copied onto each wrapper. Cancelling a wrapper also cancels the module
        // request through QueueRequest.cancel.
        mRequestQueue.cancelAll(tag);
    }

    /**
     * 清除缓存，key为null时清除全部
     */
    public void clearCache(String key) {
        if (key == null) {
            mRequestQueue.getCache().clear();
        } else {
            mRequestQueue.getCache().remove(key);
        }
    }

    /**
     * 把本模块的Request交给Volley执行
     */
    private static class QueueRequest<T> extends com.android.volley.Request<T> {
        /**
         * The module request that supplies every value this wrapper hands to Volley and that
         * receives the final result or error.
         */
        private final Request<T> mRequest;

        QueueRequest(Request<T> request) {
            // The error listener is null because errors reach the module request through the
            // deliverError override instead.
            super(request.getMethod(), request.getUrl(), null);
            mRequest = request;
            setTag(request.getTag());
            // Responses to these wrappers are never written to the Volley cache.
            setShouldCache(false);
        }

        @Override
        public boolean isCanceled() {
            // Reports cancelled when either side is cancelled, so cancelling the module request
            // directly also stops Volley's work and delivery.
            return super.isCanceled() || mRequest.isCanceled();
        }

        @Override
        public void cancel() {
            super.cancel();
            mRequest.cancel();
        }

        @Override
        public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
            try {
                return mRequest.getHeaders();
            } catch (AuthFailureError e) {
                throw new com.android.volley.AuthFailureError(e.getMessage());
            }
        }

        @Override
        public String getBodyContentType() {
            return mRequest.getBodyContentType();
        }

        @Override
        public byte[] getBody() throws com.android.volley.AuthFailureError {
            try {
                return mRequest.getBody();
            } catch (AuthFailureError e) {
                throw new com.android.volley.AuthFailureError(e.getMessage());
            }
        }

        @Override
        protected com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
            // Runs on a Volley worker thread. Status code, body bytes and headers are copied into
            // the module's NetworkResponse type before the module request parses them.
            Response<T> parsed = mRequest.parseNetworkResponse(new NetworkResponse(response.statusCode, response.data, response.headers));
            if (parsed.isSuccess()) {
                // A null cache entry matches the caching that the constructor switched off.
                return com.android.volley.Response.success(parsed.result, null);
            }
            // The module's parse error becomes the cause of a Volley error, so that deliverError
            // can unwrap it and deliver it unchanged.
            return com.android.volley.Response.error(new com.android.volley.VolleyError(parsed.error));
        }

        @Override
        protected void deliverResponse(T response) {
            mRequest.deliverResponse(response);
        }

        @Override
        public void deliverError(com.android.volley.VolleyError error) {
            VolleyError volleyError;
            // A failed parse arrives with the module error from parseNetworkResponse as its cause
            // and is passed on as is. Transport failures are mapped to module types instead. For
            // example, a Volley TimeoutError becomes a new module TimeoutError with no cause,
            // while a NoConnectionError keeps the original error as its cause.
            if (error.getCause() instanceof VolleyError) {
                volleyError = (VolleyError) error.getCause();
            } else if (error instanceof com.android.volley.TimeoutError) {
                volleyError = new TimeoutError();
            } else if (error instanceof com.android.volley.NoConnectionError) {
                volleyError = new NoConnectionError(error);
            } else if (error instanceof com.android.volley.ServerError) {
                volleyError = new ServerError();
            } else {
                volleyError = new VolleyError(error);
            }
            mRequest.deliverError(volleyError);
        }
    }
}
