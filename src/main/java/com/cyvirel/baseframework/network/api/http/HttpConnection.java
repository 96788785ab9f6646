/*
 * Sends form requests through one shared Volley queue and turns each JSON envelope reply into a
 * HeaderModel and a body. request reads the global network configuration for the URL,
 * interceptors, default headers and response filters; it copies and cleans the parameters, lets
 * interceptors veto the call, merges headers and queues a FormRequest. The reply returns through
 * FormRequest to deliverResponse, which splits the envelope, lets each response filter consume it
 * and otherwise calls the callback. Failures, including a veto, go to onFailure. One connection
 * holds one callback and one request model for all of its requests.
 */
package com.cyvirel.baseframework.network.api.http;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;
import com.cyvirel.baseframework.network.api.constant.Constant;
import com.cyvirel.baseframework.network.api.impl.NetWorkApiBuilder;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.interfaces.filter.ResponseFilter;
import com.cyvirel.baseframework.network.api.interfaces.interceptor.RequestInterceptor;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.model.action.CheckerAction;
import com.cyvirel.baseframework.network.api.volley.Request;
import com.cyvirel.baseframework.network.api.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 表单请求。返回格式：{"header":{"state":0,"msg":""},"body":{...}}，
 * 拆分为 HeaderModel 与 body 后经 ResponseFilter 回调 HttpConnectionCallBack（主线程）。
 */
public class HttpConnection {

    /**
     * Shared by all connections; created and started on first use.
     */
    private static RequestQueue requestQueue;

    /**
     * Delivers interceptor failures on the main thread, where Volley also delivers its results.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Read when a result is delivered, not when the request is sent, so setCallBack or a null
     * callback also affects requests already in flight.
     */
    private HttpConnectionCallBack callBack;
    private final HttpRequestModel model;

    public HttpConnection(HttpConnectionCallBack callBack, HttpRequestModel model) {
        this.callBack = callBack;
        this.model = model;
    }

    public void setCallBack(HttpConnectionCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * synchronized so concurrent first calls create and start only one queue; the queue has no
     * cache and uses HurlStack for HTTP.
     */
    private static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    public void request(int requestCode, int method, String path, Map<String, String> params) {
        // The shorter overloads default to REQUEST_TYPE.HTTP and no CheckerAction.
        request(requestCode, method, path, params, Constant.REQUEST_TYPE.HTTP, null);
    }

    public void request(int requestCode, int method, String path, Map<String, String> params, Constant.REQUEST_TYPE type) {
        request(requestCode, method, path, params, type, null);
    }

    public void request(int requestCode, int method, String path, Map<String, String> params, CheckerAction checkerAction) {
        request(requestCode, method, path, params, Constant.REQUEST_TYPE.HTTP, checkerAction);
    }

    public void request(int requestCode, int method, String path, Map<String, String> params,
                        Constant.REQUEST_TYPE type, CheckerAction checkerAction) {
        NetWorkApiBuilder builder = NetWorkApiUntil.instance.getNetWorkApi().getNetWorkApiBuilder();
        // The URL builder turns path and type into the full URL.
        String url = builder.getUrlBuilder().getUrl(path, type);
        // The parameters are copied, so the caller's map is never changed by the null removal or
        // by interceptors.
        Map<String, String> form = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        // Volley refuses null values: a parameter without value is not sent
        form.values().removeAll(java.util.Collections.singleton(null));

        // 拦截器：CheckerAction 中声明跳过的不执行
        for (RequestInterceptor interceptor : builder.getRequestInterceptors()) {
            // An interceptor that the CheckerAction's intercept action marks as passed is skipped
            // for this request only.
            if (checkerAction != null && checkerAction.getInterceptAction() != null
                    && checkerAction.getInterceptAction().isPass(interceptor)) {
                continue;
            }
            // The first interceptor that returns true ends the loop: later interceptors do not run
            // and nothing is queued.
            if (interceptor.intercept(requestCode, url, form, model)) {
                final VolleyError error = new VolleyError("request intercepted by " + interceptor.getClass().getSimpleName());
                // Posted rather than called directly, so the failure arrives on the main thread
                // after request has returned, as a network failure would.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliverFailure(error);
                    }
                });
                return;
            }
        }

        Map<String, String> headers = new HashMap<>();
        if (builder.getHeaderBuilder() != null && builder.getHeaderBuilder().getDefaultHeaders() != null) {
            // Default headers go in first and the model's headers after, so the model wins on a
            // shared name; e.g. a default token "a" and a model token "b" send "b".
            headers.putAll(builder.getHeaderBuilder().getDefaultHeaders());
        }
        if (model != null && model.getHeaders() != null) {
            headers.putAll(model.getHeaders());
        }
        FormRequest request = new FormRequest(method, url, form, headers, requestCode, builder.getResponseFilters());
        // The model's retry policy replaces the request's default only when one is set.
        if (model != null && model.getRetryPolicy() != null) {
            request.setRetryPolicy(model.getRetryPolicy());
        }
        // Replies are never cached, which matches the NoCache queue.
        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    /**
     * 取消本连接发出的、请求码为 tag 的请求
     */
    public void cancelCurrentRequest(final Object tag) {
        getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(com.android.volley.Request<?> request) {
                // Matches only FormRequests from this connection whose request code equals tag;
                // requestCode is a boxed Integer, so tag 3 matches code 3 but a Long 3L never
                // does.
                return request instanceof FormRequest && ((FormRequest) request).owner() == HttpConnection.this
                        && tag != null && tag.equals(((FormRequest) request).requestCode);
            }
        });
    }

    private void deliverFailure(VolleyError error) {
        if (callBack != null) {
            callBack.onFailure(error, model);
        }
    }

    private void deliverResponse(int requestCode, String response, ResponseFilter[] filters) {
        JSONObject body;
        HeaderModel headerModel = new HeaderModel();
        try {
            JSONObject root = new JSONObject(response);
            JSONObject header = root.optJSONObject("header");
            if (header != null) {
                // A header without a numeric state gives -1; a missing header leaves the
                // HeaderModel as constructed.
                headerModel.setState(header.optInt("state", -1));
                headerModel.setMsg(header.optString("msg"));
            }
            body = root.optJSONObject("body");
            // A missing or non-object body becomes an empty JSONObject, so filters and callbacks
            // always receive a body.
            if (body == null) {
                body = new JSONObject();
            }
        } catch (JSONException e) {
            // Text that is not a JSON object is reported as a failure wrapping a ParseError.
            deliverFailure(new VolleyError(e.getMessage(), new ParseError(e)));
            return;
        }
        for (ResponseFilter filter : filters) {
            // Filters run in array order; the first that returns true consumes the reply, and the
            // callback is not called.
            if (filter.filter(requestCode, body, headerModel, model)) {
                return;
            }
        }
        if (callBack != null) {
            callBack.onSuccess(requestCode, body, headerModel, model);
        }
    }

    /**
     * Volley request that posts the form params with the merged headers, decodes the reply as text
     * and hands it back to its owning connection for parsing.
     */
    private class FormRequest extends Request<String> {

        private final Map<String, String> params;
        private final Map<String, String> headers;
        /**
         * Kept boxed so cancelCurrentRequest can compare it with equals.
         */
        private final Integer requestCode;
        private final ResponseFilter[] filters;

        FormRequest(int method, String url, Map<String, String> params, Map<String, String> headers,
                    int requestCode, ResponseFilter[] filters) {
            super(method, url, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(com.android.volley.VolleyError error) {
                    // Errors that are not already the local VolleyError type are wrapped with
                    // their message, so onFailure always receives that type.
                    deliverFailure(error instanceof VolleyError ? (VolleyError) error
                            : new VolleyError(error.getMessage(), error));
                }
            });
            this.params = params;
            this.headers = headers;
            this.requestCode = requestCode;
            this.filters = filters;
        }

        HttpConnection owner() {
            return HttpConnection.this;
        }

        @Override
        protected Map<String, String> getParams() {
            return params;
        }

        @Override
        public Map<String, String> getHeaders() {
            return headers;
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                // The charset comes from the Content-Type header and defaults to UTF-8; this runs
                // on a Volley worker thread.
                String parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(String response) {
            // Volley calls this on the main thread, so the envelope parsing, filters and callback
            // all run there.
            HttpConnection.this.deliverResponse(requestCode, response, filters);
        }
    }
}
