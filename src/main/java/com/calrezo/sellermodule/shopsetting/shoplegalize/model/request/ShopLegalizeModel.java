/*
 * Wraps the store qualification endpoints: fetching details, saving a store or cloud-retail
 * license, fetching and saving a change of license, and checking whether a city area exists. Each
 * method builds a new request model and connection around the caller's callback and sends one
 * request, keeping nothing between calls. The detail fetch and the change fetch share GET_URL and
 * GET_CODE and differ only by the isencryption parameter. The normal save and the change save both
 * report under SHOP_SAVE_CODE but post to different URLs, so the code alone does not identify
 * which call answered.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.model.request;

import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.impl.ApiRetryPolicy;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;

import java.util.HashMap;
import java.util.Map;

public class ShopLegalizeModel {

	public static final int GET_CODE = 0x2000;
	public static final int SHOP_SAVE_CODE = 0x2001;
	public static final int CLOUD_SAVE_CODE = 0x2002;
	public static final int AREA_CODE = 0x2003;

	private static final String GET_URL = "/portal/store/storelicensedetail.do";
	private static final String CHANGE_SAVE_URL = "/portal/store/savealterationstorelicense.do";
	private static final String SHOP_SAVE_URL = "/portal/store/savestorelicense.do";
	private static final String CLOUD_SAVE_URL = "/portal/ys/shop/qualificationsubmit.do";
	private static final String AREA_EXIST = "/portal/ys/shop/inspectionareaexists.do";

	/**
	 * 获取店铺资质信息
	 * 
	 * @param httpConnectionCallBack
	 */
	public void getShopLegalizeInfo(HttpConnectionCallBack httpConnectionCallBack) {
		HttpRequestModel model = new HttpRequestModel(GET_URL);
		HttpConnection connection = new HttpConnection(httpConnectionCallBack, model);
		// Null is passed instead of an empty map, so no parameters are sent.
		connection.request(GET_CODE, 1, GET_URL, null);
	}

	/**
	 * 店铺资质数据保存
	 * 
	 * @param httpConnectionCallBack
	 */
	public void saveShopLegalizeInfo(HttpConnectionCallBack httpConnectionCallBack, Map<String, String> params) {
		// Each of the three save calls gets an ApiRetryPolicy built with 20000 and 0. The fetches
		// and the area check do not pass one.
		HttpRequestModel model = new HttpRequestModel(SHOP_SAVE_URL, new ApiRetryPolicy(20000, 0));
		HttpConnection connection = new HttpConnection(httpConnectionCallBack, model);
		connection.request(SHOP_SAVE_CODE, 1, SHOP_SAVE_URL, params);
	}

	/**
	 * 云零售店铺资质保存
	 * 
	 * @param httpConnectionCallBack
	 */
	public void saveCloudLegalizeInfo(HttpConnectionCallBack httpConnectionCallBack, Map<String, String> params) {
		HttpRequestModel model = new HttpRequestModel(CLOUD_SAVE_URL, new ApiRetryPolicy(20000, 0));
		HttpConnection connection = new HttpConnection(httpConnectionCallBack, model);
		connection.request(CLOUD_SAVE_CODE, 1, CLOUD_SAVE_URL, params);
	}

	/**
	 * 变更营业资质获取数据
	 * 
	 * @param httpConnectionCallBack
	 */
	public void getChangeLegalizeInfo(HttpConnectionCallBack httpConnectionCallBack) {
		HttpRequestModel model = new HttpRequestModel(GET_URL);
		HttpConnection action = new HttpConnection(httpConnectionCallBack, model);
		Map<String, String> params = new HashMap<String, String>();
		// Setting isencryption to "1" is the only difference from getShopLegalizeInfo, and the
		// response comes back under the same GET_CODE.
		params.put("isencryption", "1");
		action.request(GET_CODE, 1, GET_URL, params);
	}

	/**
	 * 保存变更营业资质信息
	 * 
	 * @param params
	 * @param httpConnectionCallBack
	 */
	public void saveChangeLegalizeInfo(Map<String, String> params, HttpConnectionCallBack httpConnectionCallBack) {
		// Unlike the other saves, this model is built from the integer code rather than a URL.
		HttpRequestModel model = new HttpRequestModel(Integer.valueOf(SHOP_SAVE_CODE), new ApiRetryPolicy(20000, 0));
		HttpConnection connection = new HttpConnection(httpConnectionCallBack, model);
		// Reports under SHOP_SAVE_CODE like saveShopLegalizeInfo, but posts to CHANGE_SAVE_URL.
		connection.request(SHOP_SAVE_CODE, 1, CHANGE_SAVE_URL, params);
	}

	/**
	 * 判断区域是否存在
	 * 
	 * @param httpConnectionCallBack
	 */
	public void isAreaExist(String cityid, HttpConnectionCallBack httpConnectionCallBack) {
		HttpRequestModel requestModel=new HttpRequestModel(Integer.valueOf(AREA_CODE));
		HttpConnection action = new HttpConnection(httpConnectionCallBack,requestModel);
		Map<String, String> params = new HashMap<String, String>();
		// cityid is put as given, null included.
		params.put("cityid", cityid);
		action.request(AREA_CODE, 1, AREA_EXIST, params);
	}
}
