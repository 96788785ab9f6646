/*
 * Wraps the favourite-goods endpoint mobileFavorite.do, fetching the list with type "get" and
 * adding an entry with type "add". Both methods build a GsonRequest that passes the parsed entity
 * to onCallback, or null on error. They then record the runtime parse type and queue the request
 * on mNetManager.
 */
package com.cyvirel.esunny.mbl.controller;

import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.gson.reflect.TypeToken;
import com.cyvirel.esunny.mbl.core.lib.volley.AuthFailureError;
import com.cyvirel.esunny.mbl.core.lib.volley.Response.ErrorListener;
import com.cyvirel.esunny.mbl.core.lib.volley.Response.Listener;
import com.cyvirel.esunny.mbl.core.lib.volley.VolleyError;
import com.cyvirel.esunny.mbl.core.net.GsonRequest;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.ResListingEntity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 商品列表相关网络接口
 */
public class ListingController extends BaseController {
	private static final String TAG = "ClassifyController";
	/**
	 * 获取喜爱的商品列表
	 * 
	 * @param callback
	 */
	public void reqGetFavorite(final SimpleCallback callback) {
		// Only the selector is sent, with no paging or filter fields, and the whole reply is
		// parsed into ResListingEntity.
		GsonRequest<ResListingEntity> req = new GsonRequest<ResListingEntity>(getECUrl("mobileFavorite.do"), new Listener<ResListingEntity>() {

			@Override
			public void onResponse(ResListingEntity response) {
				onCallback(callback, response);
			}

		}, new ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// Any error is reported to the callback as null.
				onCallback(callback, null);
			}

		}) {

			@Override
			public Map<String, String> getParams() throws AuthFailureError {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("type", "get");
				return params;
			}

		};
		Type type = new TypeToken<ResListingEntity>() {
		}.getType();
		req.setTypeOfT(type);
		mNetManager.addToRequestQueue(req, TAG);
	}
	/**
	 * 添加喜爱商品
	 * 
	 * @param name
     * @param callback
     */
	public void reqAddFavorite(final String name, final SimpleCallback callback) {
		// Adds a favourite and gets back only the base result entity, not the updated list;
		// callers must call reqGetFavorite again to see the change.
		GsonRequest<BaseResEntity> req = new GsonRequest<BaseResEntity>(getECUrl("mobileFavorite.do"), new Listener<BaseResEntity>() {

			@Override
			public void onResponse(BaseResEntity response) {
				onCallback(callback, response);
			}

		}, new ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				onCallback(callback, null);
			}

		}) {

			@Override
			public Map<String, String> getParams() throws AuthFailureError {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("type", "add");
				// The favourite is identified by the name string exactly as passed, not by an id.
				params.put("name", name);
				return params;
			}

		};
		Type type = new TypeToken<BaseResEntity>() {
		}.getType();
		req.setTypeOfT(type);
		mNetManager.addToRequestQueue(req, TAG);
	}
}
