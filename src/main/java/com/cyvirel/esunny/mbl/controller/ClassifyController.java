/*
 * Wraps the brand and category endpoints. These cover the full brand list, adding, removing and
 * listing entries in the user's brand library (mobileBrandLibrary.do, told apart by "type" = add,
 * del or get), batch removal of favourite brands, and two levels of categories. Each asynchronous
 * method builds a GsonRequest whose success listener passes the parsed entity to onCallback and
 * whose error listener passes null, records the runtime parse type, and queues the request on
 * mNetManager under TAG. reqCataLogLev3 also has a blocking overload that waits on a RequestFuture
 * and returns the entity directly, or null when waiting fails.
 */
package com.cyvirel.esunny.mbl.controller;

import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.gson.reflect.TypeToken;
import com.cyvirel.esunny.mbl.core.lib.volley.AuthFailureError;
import com.cyvirel.esunny.mbl.core.lib.volley.Response.ErrorListener;
import com.cyvirel.esunny.mbl.core.lib.volley.Response.Listener;
import com.cyvirel.esunny.mbl.core.lib.volley.VolleyError;
import com.cyvirel.esunny.mbl.core.lib.volley.toolbox.RequestFuture;
import com.cyvirel.esunny.mbl.core.net.GsonRequest;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.RemoveFavBrandEntity;
import com.cyvirel.esunny.mbl.entity.ResBrandEntity;
import com.cyvirel.esunny.mbl.entity.ResBrandLikeEntity;
import com.cyvirel.esunny.mbl.entity.ResClassifyEntity;
import com.cyvirel.esunny.mbl.entity.ResClassifyLev3Entity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * 获取品牌，分组等接口
 */
public class ClassifyController extends BaseController {

	/**
	 * Shared by every request this class queues, both the callback and the blocking ones.
	 */
	private static final String TAG = "ClassifyController";

	/**
	 * 获取商品品牌列表
	 * 
	 * @param callback
	 */
	public void reqBrandList(final SimpleCallback callback) {
		// Fetches the whole brand list with no parameters. The reply type ResBrandEntity is also
		// used by reqMyBrandList, which reads the library endpoint instead.
		GsonRequest<ResBrandEntity> req = new GsonRequest<ResBrandEntity>(getECUrl("mobileBrand.do"), new Listener<ResBrandEntity>() {

			@Override
			public void onResponse(ResBrandEntity response) {
				onCallback(callback, response);
			}

		}, new ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// Failures are reported as a null entity, the same way throughout this class.
				onCallback(callback, null);
			}

		}) {

			@Override
			public Map<String, String> getParams() throws AuthFailureError {
				// Null means no form parameters are attached to this request.
				return null;
			}

		};
		// The TypeToken subclass keeps the generic type at runtime. GsonRequest needs it set
		// before the request is queued so the reply can be parsed into ResBrandEntity.
		Type type = new TypeToken<ResBrandEntity>() {
		}.getType();
		req.setTypeOfT(type);
		mNetManager.addToRequestQueue(req, TAG);
	}

	/**
	 * 添加品牌到我的品牌库
	 * 
	 * @param brandid
     * @param callback
     */
	public void reqAdd2Mine(final String brandid, final SimpleCallback callback) {
		// Adds a brand to the library with type "add". The reply is parsed as ResBrandLikeEntity,
		// which differs from the BaseResEntity that the delete call gets back.
		GsonRequest<ResBrandLikeEntity> req = new GsonRequest<ResBrandLikeEntity>(getECUrl("mobileBrandLibrary.do"), new Listener<ResBrandLikeEntity>() {

			@Override
			public void onResponse(ResBrandLikeEntity response) {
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
				params.put("brandid", brandid);
				return params;
			}

		};
		Type type = new TypeToken<ResBrandLikeEntity>() {
		}.getType();
		req.setTypeOfT(type);
		mNetManager.addToRequestQueue(req, TAG);
	}
	/**
	 * 删除我的品牌库
	 * 
	 * @param bbrandid
     * @param callback
     */
	public void reqDelFromMine(final String bbrandid, final SimpleCallback callback) {
		// Removes a library entry with type "del". Its id goes under key bbrandid, not brandid as
		// in reqAdd2Mine, so the two calls take different ids.
		GsonRequest<BaseResEntity> req = new GsonRequest<BaseResEntity>(getECUrl("mobileBrandLibrary.do"), new Listener<BaseResEntity>() {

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
				params.put("type", "del");
				params.put("bbrandid", bbrandid);
				return params;
			}

		};
		Type type = new TypeToken<BaseResEntity>() {
		}.getType();
		req.setTypeOfT(type);
		mNetManager.addToRequestQueue(req, TAG);
	}

	/**
	 * 获取分类列表
	 * 
	 * @param parentid
     * @param callback
     */
	public void reqCataLogList(final String parentid, final SimpleCallback callback) {
		// Lists categories under parentid from mobileCategory.do. The level-three methods below
		// send the same parentid key to mobileCatalog.do instead.
		GsonRequest<ResClassifyEntity> req = new GsonRequest<ResClassifyEntity>(getECUrl("mobileCategory.do"), new Listener<ResClassifyEntity>() {

			@Override
			public void onResponse(ResClassifyEntity response) {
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
				params.put("parentid", parentid);
				return params;
			}

		};
		Type type = new TypeToken<ResClassifyEntity>() {
		}.getType();
		req.setTypeOfT(type);
		mNetManager.addToRequestQueue(req, TAG);
	}
	
	/**
	 * 分类第三列
	 * 
	 * @param parentid
     * @param callback
     */
	public void reqCataLogLev3(final String parentid, final SimpleCallback callback) {
		// Asynchronous level-three lookup. The blocking overload below sends the identical request
		// and differs only in how the result is delivered.
		GsonRequest<ResClassifyLev3Entity> req = new GsonRequest<ResClassifyLev3Entity>(getECUrl("mobileCatalog.do"), new Listener<ResClassifyLev3Entity>() {

			@Override
			public void onResponse(ResClassifyLev3Entity response) {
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
				params.put("parentid", parentid);
				return params;
			}

		};
		Type type = new TypeToken<ResClassifyLev3Entity>() {
		}.getType();
		req.setTypeOfT(type);
		mNetManager.addToRequestQueue(req, TAG);
	}
	
	/**
	 * 分类第三列（同步等待结果）
	 * 
	 * @param parentid
	 */
	public ResClassifyLev3Entity reqCataLogLev3(final String parentid) {
		// One future serves as both the success and the error listener, so either outcome
		// completes it.
		RequestFuture<ResClassifyLev3Entity> future = RequestFuture.newFuture();
		GsonRequest<ResClassifyLev3Entity> req = new GsonRequest<ResClassifyLev3Entity>(getECUrl("mobileCatalog.do"),future, future){

			@Override
			public Map<String, String> getParams()
					throws AuthFailureError {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("parentid", parentid);
				return params;
			}
			
		};
		Type type = new TypeToken<ResClassifyLev3Entity>() {
		}.getType();
		req.setTypeOfT(type);
		// The request must be queued before waiting, because get() completes only when the queue
		// delivers a response or an error to the future.
		mNetManager.addToRequestQueue(req,TAG);
		try {
			// Blocks the calling thread with no timeout until the future completes. If responses
			// are delivered on that same thread, it can never complete.
			return future.get();
		} catch (InterruptedException e) {
			// An interruption and a request failure (which arrives wrapped in ExecutionException)
			// are only printed, and both fall through to the null return.
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		// Callers get null for any failure, matching what the asynchronous error listeners pass to
		// onCallback.
		return null;
	}

	/**
	 * 获取我的品牌列表
	 * 
	 * @param callback
	 */
	public void reqMyBrandList(final SimpleCallback callback) {
		// Reads the user's own brand library with type "get" and reuses ResBrandEntity, the same
		// reply type as the full brand list.
		GsonRequest<ResBrandEntity> req = new GsonRequest<ResBrandEntity>(getECUrl("mobileBrandLibrary.do"), new Listener<ResBrandEntity>() {

			@Override
			public void onResponse(ResBrandEntity response) {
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
				params.put("type", "get");
				return params;
			}

		};
		Type type = new TypeToken<ResBrandEntity>() {
		}.getType();
		req.setTypeOfT(type);
		mNetManager.addToRequestQueue(req, TAG);
	}
	
	/**
	 * 批量取消喜欢的品牌
	 * 
	 * @param callback 回调函数
	 * @param bbrandIds
	 */
	public void reqRemoveFavBrands(final SimpleCallback callback, final String bbrandIds) {
		// Removes several favourite brands in one request. The callback comes first in this
		// method's parameters, unlike the other methods here.
		GsonRequest<RemoveFavBrandEntity> req = new GsonRequest<RemoveFavBrandEntity>(getECUrl("mobileRemoveFavBrands.do"), new Listener<RemoveFavBrandEntity>() {

			@Override
			public void onResponse(RemoveFavBrandEntity response) {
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
				// The whole id string goes as a single form value; it is not split or checked
				// here, so its list format is set by the caller.
				params.put("bbrandIds", bbrandIds);
				return params;
			}

		};
		Type type = new TypeToken<RemoveFavBrandEntity>() {
		}.getType();
		req.setTypeOfT(type);
		mNetManager.addToRequestQueue(req, TAG);
	}
	
}
