/*
 * Wraps the account endpoints: login, logout, checking a user name, sending and checking an SMS
 * code, setting a new password by mobile number, and choosing a department. Each method builds a
 * GsonRequest whose listener passes the parsed entity to onCallback and whose error listener
 * passes null. It then gives the plain class to parse into through setClassOfT and queues the
 * request on mNetManager under TAG. Only reqLogin touches stored state, clearing the cookie
 * through mConfigDao before queuing. reqSendSms, reqVerifySms and reqResetPwd are independent
 * requests keyed by the mobile number, and this class keeps nothing between them.
 */
package com.cyvirel.esunny.mbl.controller;

import android.text.TextUtils;

import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.volley.AuthFailureError;
import com.cyvirel.esunny.mbl.core.lib.volley.Response.ErrorListener;
import com.cyvirel.esunny.mbl.core.lib.volley.Response.Listener;
import com.cyvirel.esunny.mbl.core.lib.volley.VolleyError;
import com.cyvirel.esunny.mbl.core.net.GsonRequest;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.DeptSelectEntity;
import com.cyvirel.esunny.mbl.entity.LoginEntity;
import com.cyvirel.esunny.mbl.entity.VerifyAccountEntity;

import java.util.HashMap;
import java.util.Map;

public class LoginController extends BaseController {

	/**
	 * Shared by every request this class queues.
	 */
	private static final String TAG = "LoginController";
	
	public void reqLogin(final String name, final String password, final SimpleCallback callback){
		GsonRequest<LoginEntity> req = new GsonRequest<LoginEntity>(getECUrl("mobileLogin.do"),
				new Listener<LoginEntity>() {

			@Override
			public void onResponse(LoginEntity response) {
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
				// Credentials go as the form fields username and password exactly as passed;
				// nothing is trimmed or encoded here beyond what the request itself does.
				params.put("username", name);
				params.put("password", password);
				return params;
			}
			
		};
		// Clears the stored cookie before the request is queued, so the reset happens before the
		// login is sent rather than after its reply.
		mConfigDao.setCookie(null);
		// The class literal gives GsonRequest its parse target, in place of the TypeToken type
		// that the other controllers set with setTypeOfT.
		req.setClassOfT(LoginEntity.class);
		mNetManager.addToRequestQueue(req, TAG);
	}
	
	public void reqLogout(final SimpleCallback callback) {
		GsonRequest<BaseResEntity> req = new GsonRequest<BaseResEntity>(getECUrl("mobileLogout.do"),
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
				// Null means logout sends no form parameters.
				return null;
			}
			
		};
		req.setClassOfT(BaseResEntity.class);
		mNetManager.addToRequestQueue(req, TAG);
	}
	
	/**
	 * Checks a user name, sent under key userName, which differs in case from username in
	 * reqLogin.
	 */
	public void reqVerifyAccount(final String name, final SimpleCallback callback){
		GsonRequest<VerifyAccountEntity> req = new GsonRequest<VerifyAccountEntity>(getECUrl("verifyUserName.do"),
				new Listener<VerifyAccountEntity>() {

			@Override
			public void onResponse(VerifyAccountEntity response) {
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
				params.put("userName", name);
				return params;
			}
			
		};
		req.setClassOfT(VerifyAccountEntity.class);
		mNetManager.addToRequestQueue(req, TAG);
	}
	
	/**
	 * Asks for an SMS code for the mobile number; the reply is only the base result entity.
	 */
	public void reqSendSms(final String mobile, final SimpleCallback callback) {
		GsonRequest<BaseResEntity> req = new GsonRequest<BaseResEntity>(getECUrl("sendMobileCode.do"),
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
				params.put("mobile", mobile);
				return params;
			}
			
		};
		req.setClassOfT(BaseResEntity.class);
		mNetManager.addToRequestQueue(req, TAG);
	}
	
	/**
	 * Checks the received code for that mobile number. The reply is parsed as VerifyAccountEntity,
	 * like reqVerifyAccount and reqResetPwd.
	 */
	public void reqVerifySms(final String mobile, final String mobileCode, final SimpleCallback callback) {
		GsonRequest<VerifyAccountEntity> req = new GsonRequest<VerifyAccountEntity>(getECUrl("verifyCode.do"),
				new Listener<VerifyAccountEntity>() {

			@Override
			public void onResponse(VerifyAccountEntity response) {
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
				params.put("mobile", mobile);
				params.put("mobileCode", mobileCode);
				return params;
			}
			
		};
		req.setClassOfT(VerifyAccountEntity.class);
		mNetManager.addToRequestQueue(req, TAG);
	}
	
	/**
	 * 确认找回密码
	 * 
	 * @param mobile
	 * @param pwd
	 * @param callback
	 */
	public void reqResetPwd(final String mobile, final String pwd, final SimpleCallback callback) {
		GsonRequest<VerifyAccountEntity> req = new GsonRequest<VerifyAccountEntity>(getECUrl("changePassword.do"),
				new Listener<VerifyAccountEntity>() {

			@Override
			public void onResponse(VerifyAccountEntity response) {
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
				params.put("mobile", mobile);
				// The new password goes as password together with the mobile. No code or token
				// from reqVerifySms is included in this request.
				params.put("password", pwd);
				return params;
			}
			
		};
		req.setClassOfT(VerifyAccountEntity.class);
		mNetManager.addToRequestQueue(req, TAG);
	}
	
	/**
	 * 提交选择部门id
	 * 
	 * @param buyerSelDeptId 选择部门Id
	 * @param callback
	 */
	public void reqCommitDeptId(final String buyerSelDeptId, final String buyerSelNtCno, final SimpleCallback callback){
		// Submits the chosen department and gets back a DeptSelectEntity.
		GsonRequest<DeptSelectEntity> req = new GsonRequest<DeptSelectEntity>(getECUrl("mobileBuyerSelectDept.do"),
				new Listener<DeptSelectEntity>() {

			@Override
			public void onResponse(DeptSelectEntity response) {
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
				// Holds at most two entries: the department id always, and buyerSelNtCno only when
				// it passes the check below.
				HashMap<String, String> params = new HashMap<String, String>(2);
				
				params.put("buyerSelDeptId", buyerSelDeptId);
				// TextUtils.isEmpty treats both null and "" as empty, and "-1" and "0" are also
				// left out. For example, "-1" sends only buyerSelDeptId, while "12" sends both
				// fields.
				if (!TextUtils.isEmpty(buyerSelNtCno) && !"-1".equals(buyerSelNtCno) && !"0".equals(buyerSelNtCno)) {
					params.put("buyerSelNtCno", buyerSelNtCno);
				}
				return params;
			}
			
		};
		req.setClassOfT(DeptSelectEntity.class);
		mNetManager.addToRequestQueue(req, TAG);
	}
}
