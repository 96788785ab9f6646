/*
 * Sends a POST form request and turns the JSON reply into T with Gson, using the Type from
 * setTypeOfT or else the Class from setClassOfT. getHeaders attaches the cookie stored in
 * ConfigDao. parseNetworkResponse, on its worker thread, stores a new session cookie from
 * Set-Cookie, parses the body, and maps a null result or a parse failure to a VolleyError.
 * deliverResponse then hands the parsed value to the listener.
 */
package com.cyvirel.esunny.mbl.core.net;

import android.text.TextUtils;

import com.cyvirel.esunny.mbl.core.lib.volley.AuthFailureError;
import com.cyvirel.esunny.mbl.core.lib.volley.NetworkResponse;
import com.cyvirel.esunny.mbl.core.lib.volley.Request;
import com.cyvirel.esunny.mbl.core.lib.volley.Response;
import com.cyvirel.esunny.mbl.core.lib.volley.VolleyError;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * POST表单请求，返回的json用Gson解析为classOfT或typeOfT；会话cookie随请求发送，响应的Set-Cookie保存到ConfigDao
 */
public class GsonRequest<T> extends Request<T> {

    /**
     * One Gson instance is shared by all requests.
     */
    private static final Gson GSON = new Gson();

    private final Response.Listener<T> mListener;

    private Class<T> mClassOfT;

    private Type mTypeOfT;

    public GsonRequest(String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        mListener = listener;
    }

    public void setClassOfT(Class<T> classOfT) {
        mClassOfT = classOfT;
    }

    public void setTypeOfT(Type typeOfT) {
        mTypeOfT = typeOfT;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        // With no stored cookie, the header map is empty and the request goes out without a
        // Cookie.
        String cookie = ConfigDao.getInstance().getCookie();
        if (!TextUtils.isEmpty(cookie)) {
            headers.put("Cookie", cookie);
        }
        return headers;
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, "UTF-8");
            //cookie：只保留第一个';'之前的name=value
            String cookie = response.headers.get("Set-Cookie");
            // Only the part before the first ';' is kept, so "sid=abc; Path=/" stores "sid=abc", a
            // value with no ';' is stored whole, and a value starting with ';' is ignored.
            if (!TextUtils.isEmpty(cookie) && cookie.indexOf(";") != 0) {
                int end = cookie.indexOf(";");
                ConfigDao.getInstance().setCookie(end > 0 ? cookie.substring(0, end) : cookie);
            }
            T result;
            // When both setters have been called, the Type takes priority over the Class.
            if (mTypeOfT != null) {
                result = GSON.fromJson(json, mTypeOfT);
            } else {
                result = GSON.fromJson(json, mClassOfT);
            }
            // Gson returns null for an empty body, and that case is reported as an error, not
            // delivered as a null success.
            if (result == null) {
                return Response.error(new VolleyError("empty response"));
            }
            return Response.success(result, null);
        } catch (UnsupportedEncodingException e) {
            return Response.error(new VolleyError(e));
        } catch (RuntimeException e) {
            return Response.error(new VolleyError(e));
        }
    }

    @Override
    public void deliverResponse(T response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
