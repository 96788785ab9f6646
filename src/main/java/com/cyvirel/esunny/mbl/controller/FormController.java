/*
 * Base for controllers that send form POST requests and return Gson-parsed entities. post wraps
 * the params map in a GsonRequest for getECUrl(action), sets the target Type, and queues it on
 * mNetManager tagged with the subclass's simple name. A success hands the parsed entity to
 * onCallback, and any error hands null instead.
 */
package com.cyvirel.esunny.mbl.controller;

import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.volley.AuthFailureError;
import com.cyvirel.esunny.mbl.core.lib.volley.Response;
import com.cyvirel.esunny.mbl.core.lib.volley.VolleyError;
import com.cyvirel.esunny.mbl.core.net.GsonRequest;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 表单POST请求的controller基类：成功回调解析后的实体，出错回调null
 */
public class FormController extends BaseController {

	/** 以表单POST请求action，按type解析 */
	protected <T> void post(String action, final Map<String, String> params, Type type,
			final SimpleCallback callback) {
		GsonRequest<T> request = new GsonRequest<T>(getECUrl(action), new Response.Listener<T>() {

			@Override
			public void onResponse(T response) {
				onCallback(callback, response);
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// The VolleyError is dropped, so a caller can only tell failure by the null
				// object.
				onCallback(callback, null);
			}
		}) {

			@Override
			public Map<String, String> getParams() throws AuthFailureError {
				return params;
			}
		};
		request.setTypeOfT(type);
		mNetManager.addToRequestQueue(request, getClass().getSimpleName());
	}

	protected static Map<String, String> params(String... kv) {
		Map<String, String> params = new HashMap<String, String>();
		// Reads kv as key, value pairs; an odd trailing key is ignored, so params("a","1","b")
		// gives {a=1}, and a repeated key keeps its last value.
		for (int i = 0; i + 1 < kv.length; i += 2) {
			params.put(kv[i], kv[i + 1]);
		}
		return params;
	}

}
