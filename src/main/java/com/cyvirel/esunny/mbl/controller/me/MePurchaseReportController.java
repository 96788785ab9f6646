/*
 * Requests a purchase report for a user over a date range, limited by category and count, and
 * passes the parsed MeReportEntity, or null on failure, to the SimpleCallback.
 */
package com.cyvirel.esunny.mbl.controller.me;

import com.cyvirel.esunny.mbl.controller.BaseController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.gson.reflect.TypeToken;
import com.cyvirel.esunny.mbl.core.lib.volley.AuthFailureError;
import com.cyvirel.esunny.mbl.core.lib.volley.Response;
import com.cyvirel.esunny.mbl.core.lib.volley.VolleyError;
import com.cyvirel.esunny.mbl.core.net.GsonRequest;
import com.cyvirel.esunny.mbl.entity.me.MeReportEntity;

import java.util.HashMap;
import java.util.Map;

public class MePurchaseReportController extends BaseController {

	private static final String TAG = "MePurchaseReportController";

	/**
	 * All five inputs are sent as strings exactly as given, with no format or range check here, so
	 * the caller must supply dates and size in the form the server expects.
	 */
	public void reqMePurchaseReport(final String pNtcno, final String pStartDate,
			final String pEndDate, final String pType, final String pSize,
			final SimpleCallback callback) {
		GsonRequest<MeReportEntity> request = new GsonRequest<MeReportEntity>(
				getECUrl("mobileShopTable.do"),
				new Response.Listener<MeReportEntity>() {

					@Override
					public void onResponse(MeReportEntity response) {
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

				// HashMap allows null values, so a missing argument becomes a null entry rather
				// than being left out.
				Map<String, String> params = new HashMap<String, String>();
				params.put("ntcno", pNtcno);
				params.put("startdate", pStartDate);// 查询开始时间
				params.put("enddate", pEndDate);// 查询结束时间
				params.put("type", pType);// 分类
				params.put("size", pSize);// 数量

				return params;
			}
		};
		request.setTypeOfT(new TypeToken<MeReportEntity>() {
		}.getType());
		mNetManager.addToRequestQueue(request, TAG);

	}


}
