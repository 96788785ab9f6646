/*
 * Wraps the cart endpoints as asynchronous requests. Adding, listing, updating and deleting cart
 * lines all go to mobileCart.do and are told apart by the "type" form value ("add", "get", "upd",
 * "del"), while the item count comes from mobileCartCount.do. Each method builds a GsonRequest
 * whose listener passes the parsed entity to onCallback and whose error listener passes null. It
 * then records the runtime type Gson should parse into and queues the request on mNetManager under
 * TAG. Callers see success and failure through the same callback and must treat a null result as
 * failure.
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
import com.cyvirel.esunny.mbl.entity.CartCntEntity;
import com.cyvirel.esunny.mbl.entity.ResCartEntity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CartController extends BaseController {

	/**
	 * Passed with every request this class queues, so all five cart requests share one tag.
	 */
	private static final String TAG = "CartController";
	
	/**
	 * Adds a product line to the cart. All eight values go as strings exactly as given, and the
	 * reply is parsed as CartCntEntity rather than BaseResEntity.
	 */
	public void reqAddCart(final String prodid, final String quantity, 
			final String unit, final String priceno, final String price, final String deptId, final String dpid, final SimpleCallback callback) {
		
		GsonRequest<CartCntEntity> req = new GsonRequest<CartCntEntity>(getECUrl("mobileCart.do"),
				new Listener<CartCntEntity>() {

			@Override
			public void onResponse(CartCntEntity response) {
				onCallback(callback, response);
			}
			
		},
		new ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// Any network or parse failure reaches the callback as null, not as an exception,
				// so the VolleyError itself goes no further.
				onCallback(callback, null);
			}
			
		}) {

			@Override
			public Map<String, String> getParams() throws AuthFailureError {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("prodid", prodid);
				params.put("quantity", quantity);
				params.put("unit", unit);
				params.put("priceno", priceno);
				params.put("price", price);
				// This fixed selector tells the shared cart URL which operation to run; the other
				// cart methods send "get", "upd" or "del" here.
				params.put("type", "add");
				params.put("deptId", deptId);
				params.put("dpid", dpid);
				return params;
			}
			
		};
		// The anonymous TypeToken subclass keeps the generic argument at runtime, giving
		// GsonRequest the type to deserialize into. It is set before queuing so it is in place
		// when the response is parsed.
		Type type = new TypeToken<CartCntEntity>() {}.getType();
		req.setTypeOfT(type);
		mNetManager.addToRequestQueue(req, TAG);
	}
	
	public void reqCartList(final SimpleCallback callback) {
		GsonRequest<ResCartEntity> req = new GsonRequest<ResCartEntity>(getECUrl("mobileCart.do"),
				new Listener<ResCartEntity>() {

			@Override
			public void onResponse(ResCartEntity response) {
				onCallback(callback, response);
			}
			
		},
		new ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				onCallback(callback, null);
			}
			
		}) {

			@Override
			public Map<String, String> getParams() throws AuthFailureError {
				HashMap<String, String> params = new HashMap<String, String>();
				// No cart or user id is sent; the selector alone identifies the operation.
				params.put("type", "get");
				return params;
			}
			
		};
		Type type = new TypeToken<ResCartEntity>() {}.getType();
		req.setTypeOfT(type);
		mNetManager.addToRequestQueue(req, TAG);
	}
	
	/**
	 * Changes the quantity and unit of an existing cart line identified by cartid, and parses the
	 * reply only as BaseResEntity.
	 */
	public void reqCardUpdate(final String cartid, final String quantity, 
			final String unit, final SimpleCallback callback) {
		GsonRequest<BaseResEntity> req = new GsonRequest<BaseResEntity>(getECUrl("mobileCart.do"),
				new Listener<BaseResEntity>() {

			@Override
			public void onResponse(BaseResEntity response) {
				onCallback(callback, response);
			}
			
		},
		new ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				onCallback(callback, null);
			}
			
		}) {

			@Override
			public Map<String, String> getParams() throws AuthFailureError {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("type", "upd");
				params.put("cartid", cartid);
				params.put("quantity", quantity);
				params.put("unit", unit);
				return params;
			}
			
		};
		Type type = new TypeToken<BaseResEntity>() {}.getType();
		req.setTypeOfT(type);
		mNetManager.addToRequestQueue(req, TAG);
	}
	
	public void reqDeleteCart(final String cartid, final SimpleCallback callback) {
		GsonRequest<BaseResEntity> req = new GsonRequest<BaseResEntity>(getECUrl("mobileCart.do"),
				new Listener<BaseResEntity>() {

			@Override
			public void onResponse(BaseResEntity response) {
				onCallback(callback, response);
			}
			
		},
		new ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				onCallback(callback, null);
			}
			
		}) {

			@Override
			public Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				// Deletes one cart line by cartid; these two fields are the whole request body.
				params.put("type", "del");
				params.put("cartid", cartid);
				return params;
			}
			
		};
		Type type = new TypeToken<BaseResEntity>() {}.getType();
		req.setTypeOfT(type);
		mNetManager.addToRequestQueue(req, TAG);
	}
	/**
	 * Uses a separate endpoint for the count, and its reply shares CartCntEntity with reqAddCart.
	 */
	public void reqCartCount(final SimpleCallback callback){
		GsonRequest<CartCntEntity> req = new GsonRequest<CartCntEntity>(getECUrl("mobileCartCount.do"),
				new Listener<CartCntEntity>() {

			@Override
			public void onResponse(CartCntEntity response) {
				onCallback(callback, response);
			}
			
		},
		new ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				onCallback(callback, null);
			}
			
		}) {

			@Override
			public Map<String, String> getParams() throws AuthFailureError {
				// Returning null means the request carries no form parameters at all.
				return null;
			}
			
		};
		Type type = new TypeToken<CartCntEntity>() {}.getType();
		req.setTypeOfT(type);
		mNetManager.addToRequestQueue(req, TAG);
	}
}
