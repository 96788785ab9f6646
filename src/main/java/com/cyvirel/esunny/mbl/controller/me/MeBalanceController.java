/*
 * Fetches the user's wallet balance, its detailed breakdown and counts of orders by status. Each
 * method sends a GsonRequest to its own endpoint, parses the reply with a TypeToken type, queues
 * it on mNetManager and hands the result, or null on any error, to the SimpleCallback through
 * onCallback. The two balance calls send the same single ntcno parameter and parse into the same
 * MeBalanceEntity, so they differ only in the endpoint.
 */
package com.cyvirel.esunny.mbl.controller.me;

import com.cyvirel.esunny.mbl.controller.BaseController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.gson.reflect.TypeToken;
import com.cyvirel.esunny.mbl.core.lib.volley.AuthFailureError;
import com.cyvirel.esunny.mbl.core.lib.volley.Response;
import com.cyvirel.esunny.mbl.core.lib.volley.VolleyError;
import com.cyvirel.esunny.mbl.core.net.GsonRequest;
import com.cyvirel.esunny.mbl.entity.me.MeBalanceEntity;
import com.cyvirel.esunny.mbl.entity.me.OrderNumEntity;

import java.util.HashMap;
import java.util.Map;

public class MeBalanceController extends BaseController {

	private static final String TAG = "MeBalanceController";

	/**
	 * 余额分析
	 */
	public void reqMeBalanceDetial(final String pNtcno, final SimpleCallback callback) {
		// Sends pNtcno as ntcno to the detail endpoint; a null pNtcno is stored in the map as null
		// rather than left out.
		GsonRequest<MeBalanceEntity> request = new GsonRequest<MeBalanceEntity>(
				getECUrl("mobileMybalanceDetail.do"), new Response.Listener<MeBalanceEntity>() {

					@Override
					public void onResponse(MeBalanceEntity response) {
						onCallback(callback, response);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						onCallback(callback, null);
					}
				}) {

			@Override
			public Map<String, String> getParams() throws AuthFailureError {

				Map<String, String> params = new HashMap<String, String>();
				params.put("ntcno", pNtcno);

				return params;
			}
		};
		request.setTypeOfT(new TypeToken<MeBalanceEntity>() {
		}.getType());
		mNetManager.addToRequestQueue(request, TAG);

	}

	/**
	 * 我的钱包
	 */
	public void reqMeBalance(final String pNtcno, final SimpleCallback callback) {
		// Same request shape as reqMeBalanceDetial but aimed at the summary endpoint; a caller
		// cannot tell the two results apart by type.
		GsonRequest<MeBalanceEntity> request = new GsonRequest<MeBalanceEntity>(
				getECUrl("mobileMybalance.do"), new Response.Listener<MeBalanceEntity>() {

					@Override
					public void onResponse(MeBalanceEntity response) {
						onCallback(callback, response);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						onCallback(callback, null);
					}
				}) {

			@Override
			public Map<String, String> getParams() throws AuthFailureError {

				Map<String, String> params = new HashMap<String, String>();
				params.put("ntcno", pNtcno);

				return params;
			}
		};
		request.setTypeOfT(new TypeToken<MeBalanceEntity>() {
		}.getType());
		mNetManager.addToRequestQueue(request, TAG);
	}

	/**
	 * 获取用户订单状态数量
	 */
	public void reqOrderNum(final SimpleCallback callback) {
		// Takes no caller input; only the endpoint and the result type differ from the balance
		// calls.
		GsonRequest<OrderNumEntity> request = new GsonRequest<OrderNumEntity>(
				getECUrl("mobileOrderStatusCount.do"), new Response.Listener<OrderNumEntity>() {

					@Override
					public void onResponse(OrderNumEntity response) {
						onCallback(callback, response);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						onCallback(callback, null);
					}
				}) {
			@Override
			public Map<String, String> getParams() throws AuthFailureError {
				// Returning null rather than an empty map supplies no parameters at all; in
				// Volley, getBody then returns null, so no form body is built.
				return null;
			}

		};
		request.setTypeOfT(new TypeToken<OrderNumEntity>() {
		}.getType());
		mNetManager.addToRequestQueue(request, TAG);
	}


}
