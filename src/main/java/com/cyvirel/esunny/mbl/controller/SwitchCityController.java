/*
 * Loads the city list, optionally filtered by a keyword, and tells the server which city the user
 * switched to. Each call sends a GsonRequest to a server endpoint, parses the reply into an entity
 * and passes it to the SimpleCallback via onCallback, or passes null when the request fails. Both
 * reqCityList overloads hit the same endpoint but parse into different entity types, so a callback
 * must expect CityListEntity from one and CityListEntity2 from the other.
 */
package com.cyvirel.esunny.mbl.controller;

import android.text.TextUtils;

import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.gson.reflect.TypeToken;
import com.cyvirel.esunny.mbl.core.lib.volley.AuthFailureError;
import com.cyvirel.esunny.mbl.core.lib.volley.Response;
import com.cyvirel.esunny.mbl.core.lib.volley.VolleyError;
import com.cyvirel.esunny.mbl.core.net.GsonRequest;
import com.cyvirel.esunny.mbl.ui.entity.CityListEntity;
import com.cyvirel.esunny.mbl.ui.entity.SwitchCityBean;
import com.cyvirel.esunny.mbl.ui.switchcity.model.CityListEntity2;

import java.util.HashMap;
import java.util.Map;

/**
 * 类SwitchCityController.java的实现描述：切换城市
 */
public class SwitchCityController extends BaseController {

	private static final String TAG = SwitchCityController.class.getName();
	public void reqCityList(final SimpleCallback callback) {

		GsonRequest<CityListEntity> request = new GsonRequest<CityListEntity>(
				getECUrl("mobileCityQuery.do?"),
				new Response.Listener<CityListEntity>() {

					@Override
					public void onResponse(CityListEntity response) {
						onCallback(callback, response);
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						onCallback(callback, null);
					}
				}) {
			// An empty map sends no parameters, unlike the keyword overload, which may add
			// areaname.
			@Override
			public Map<String, String> getParams() throws AuthFailureError {
				return new HashMap<String, String>();
			}
		};
		request.setTypeOfT(new TypeToken<CityListEntity>() {
		}.getType());
		mNetManager.addToRequestQueue(request, TAG);
	}

	public void reqCityList(final SimpleCallback callback, final String keyword) {
		GsonRequest<CityListEntity2> request = new GsonRequest<CityListEntity2>(
				getECUrl("mobileCityQuery.do?"),
				new Response.Listener<CityListEntity2>() {

					@Override
					public void onResponse(CityListEntity2 response) {
						onCallback(callback, response);
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						onCallback(callback, null);
					}
				}) {
			@Override
			public Map<String, String> getParams() throws AuthFailureError {
				HashMap<String, String> params = new HashMap<String, String>();
				// TextUtils.isEmpty is true for both null and "", so either keyword leaves
				// areaname out; for example "abc" sends areaname=abc while null sends an empty
				// map.
				if (!TextUtils.isEmpty(keyword)) {
					params.put("areaname", keyword);
				}
				return params;
			}
		};
		request.setTypeOfT(new TypeToken<CityListEntity2>() {
		}.getType());
		mNetManager.addToRequestQueue(request, TAG);
	}

	/**
	 * The id and name are sent as areaId and areaName exactly as given, with no check; HashMap
	 * accepts null, so a null argument becomes a null entry rather than being skipped.
	 */
	public void switchCity(final String cityId, final String cityName,
			final SimpleCallback callback) {

		GsonRequest<SwitchCityBean> request = new GsonRequest<SwitchCityBean>(
				getECUrl("mobileCitySwitch.do?"),
				new Response.Listener<SwitchCityBean>() {

					@Override
					public void onResponse(SwitchCityBean response) {
						onCallback(callback, response);
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						onCallback(callback, null);
					}
				}) {
			@Override
			public Map<String, String> getParams() throws AuthFailureError {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("areaId", cityId);
				params.put("areaName", cityName);
				return params;
			}
		};
		request.setTypeOfT(new TypeToken<SwitchCityBean>() {
		}.getType());
		// The response type is set before queuing so the reply is parsed into SwitchCityBean when
		// it arrives.
		mNetManager.addToRequestQueue(request, TAG);

	}

}
