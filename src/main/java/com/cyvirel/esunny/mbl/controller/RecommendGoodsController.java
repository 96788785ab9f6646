/*
 * Requests two product lists from the server, one nationwide and one regional, and hands each
 * parsed result to a SimpleCallback through the inherited onCallback. Each method builds a
 * GsonRequest for its endpoint, sets the type Gson should parse the reply into, then queues it on
 * the shared mNetManager. On a network or parse error the callback gets null instead of an entity,
 * so callers must treat null as failure.
 */
package com.cyvirel.esunny.mbl.controller;

import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.gson.reflect.TypeToken;
import com.cyvirel.esunny.mbl.core.lib.volley.AuthFailureError;
import com.cyvirel.esunny.mbl.core.lib.volley.Response;
import com.cyvirel.esunny.mbl.core.lib.volley.VolleyError;
import com.cyvirel.esunny.mbl.core.net.GsonRequest;
import com.cyvirel.esunny.mbl.entity.ResProductEntity;

import java.util.HashMap;
import java.util.Map;

public class RecommendGoodsController extends BaseController {

	/**
	 * Every request from this controller is queued under this tag, so they can be tracked or
	 * cancelled as one group.
	 */
	private static final String TAG = RecommendGoodsController.class.getName();
	
	public void reqNationwideGoodsList(final SimpleCallback callback) {
		GsonRequest<ResProductEntity> request = new GsonRequest<ResProductEntity>(
				getECUrl("mobileNationalProduct.do?"),
				new Response.Listener<ResProductEntity>() {

					@Override
					public void onResponse(ResProductEntity response) {
						onCallback(callback, response);
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						onCallback(callback, null);
					}
				});
		// The anonymous TypeToken subclass captures the full type for Gson; it is set before
		// queuing because parsing runs once the reply arrives.
		request.setTypeOfT(new TypeToken<ResProductEntity>() {
		}.getType());
		mNetManager.addToRequestQueue(request, TAG);
	}

	public void reqAreaGoodsList(final SimpleCallback callback) {

		GsonRequest<ResProductEntity> request = new GsonRequest<ResProductEntity>(
				getECUrl("mobileRegionProduct.do?"),
				new Response.Listener<ResProductEntity>() {

					@Override
					public void onResponse(ResProductEntity response) {
						onCallback(callback, response);
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						onCallback(callback, null);
					}
				}) {
			// Unlike the nationwide request, this one overrides getParams to return an empty
			// parameter map.
			@Override
			public Map<String, String> getParams() throws AuthFailureError {
				return new HashMap<String, String>();
			}
		};
		request.setTypeOfT(new TypeToken<ResProductEntity>() {
		}.getType());
		mNetManager.addToRequestQueue(request, TAG);

	}

}
