/*
 * Sends the two requests of a phone check by SMS. getSMSCode asks the server to send a code to a
 * phone, and verifySMSCode submits the key, the code and the phone to be checked. Each call builds
 * a fresh request model and connection around the caller's callback and keeps no state between
 * calls, so the two can be called in any order. The request code passed is GET_CODE or
 * VERIFY_CODE. These values are distinct only within this class.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.model.request;

import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;

import java.util.HashMap;
import java.util.Map;

public class ChangeLegalizeSMSModel {

	private static final String GET_URL = "/portal/user/getsmscode.do";// 手机获取验证码
	/**
	 * Same value as OpenZoneModel.CITY_SEARCH_CODE and ShopLegalizeModel.SHOP_SAVE_CODE.
	 */
	public static final int GET_CODE = 0x2001;
	private static final String VERIFY_URL = "/portal/user/alterationverifysmscode.do";// 手机验证码校验
	public static final int VERIFY_CODE = 0x2002;

	
	/**
	 * 获取验证码
	 * @param phone 手机号
	 */
	public void getSMSCode(String phone, HttpConnectionCallBack httpConnectionCallBack) {
		HttpRequestModel requestModel = new HttpRequestModel(GET_URL);
		HttpConnection httpConnection = new HttpConnection(
				httpConnectionCallBack, requestModel);
		Map<String, String> params = new HashMap<>();
		// The phone is put as given, so a null or empty number is still sent as the value.
		params.put("phone", phone);
		httpConnection.request(GET_CODE, 1, GET_URL, params);

	}

	
	/**
	 * 验证码校验
	 * 
	 * @param key
	 * @param smsCode
	 * @param phone
	 */
	public void verifySMSCode(String key, String smsCode, String phone,HttpConnectionCallBack httpConnectionCallBack) {
		// The request model here is built from the integer code, while the URL reaches the
		// connection only through request.
		HttpRequestModel requestModel = new HttpRequestModel(Integer.valueOf(VERIFY_CODE));
		HttpConnection httpConnection = new HttpConnection(
				httpConnectionCallBack, requestModel);
		Map<String, String> params = new HashMap<>();
		// The names key, smscode and phone are the parameter names this request sends.
		params.put("key", key);
		params.put("smscode", smsCode);
		params.put("phone", phone);
		httpConnection.request(VERIFY_CODE, 1, VERIFY_URL, params);
	}
}
