/*
 * Asks the server for the latest version of this app and, when it is newer than the installed one,
 * broadcasts an update notice carrying the server's data. The request sends the app number from
 * AppAssembly, passes the parsed entity to the callback first, and only then compares versions.
 */
package com.cyvirel.esunny.mbl.controller;

import android.content.Intent;

import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.volley.AuthFailureError;
import com.cyvirel.esunny.mbl.core.lib.volley.Response;
import com.cyvirel.esunny.mbl.core.lib.volley.VolleyError;
import com.cyvirel.esunny.mbl.core.net.AppAssembly;
import com.cyvirel.esunny.mbl.core.net.GsonRequest;
import com.cyvirel.esunny.mbl.entity.EsunnyUpgradeEntity;
import com.cyvirel.esunny.mbl.util.AppUtil;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 升级的Controller
 */

public class UpgradeController extends BaseController {

	protected static final String TAG = "UpgradeController";

	public interface UpdateType {
		String TYPE_NOR = "1";
		String TYPE_FORCE = "2";
	}

	/**
	 * 请求升级
	 */
	public void reqUpgrade(final SimpleCallback callback) {
		GsonRequest<EsunnyUpgradeEntity> request = new GsonRequest<EsunnyUpgradeEntity>(
				getECUrl("mversion.do"), new Response.Listener<EsunnyUpgradeEntity>() {

					@Override
					public void onResponse(EsunnyUpgradeEntity response) {
						// The callback gets the response whether or not an update is due; the
						// broadcast is an extra step after it.
						onCallback(callback, response);
						
						if (null != response) {

							// The server version is parsed as a float and compared with the int
							// version code; for example "12" against code 11 gives 12.0 > 11 and
							// fires the broadcast, while a null or non-numeric version throws
							// NumberFormatException.
							int current = AppUtil.getVersionCode();
							// 当前版本小于服务器版本时进行升级提示
							if (Float.parseFloat(response.version) > current) {

								Intent intent = new Intent("action_update_version");
								intent.putExtra("extra_update_version", response);
								LocalInfoControlCenter.INSTANCES.getContext().sendBroadcast(intent);
							}
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						onCallback(callback, null);
					}
				}) {
			@Override
			public Map<String, String> getParams() throws AuthFailureError {

				String appno = AppAssembly.getAppNo();
				Map<String, String> params = new HashMap<String, String>();
				params.put("appid", appno);

				return params;
			}
		};
		// The entity has no generic parameters, so a plain Class is enough here instead of a
		// TypeToken.
		request.setClassOfT(EsunnyUpgradeEntity.class);
		mNetManager.addToRequestQueue(request, TAG);

	}

}
