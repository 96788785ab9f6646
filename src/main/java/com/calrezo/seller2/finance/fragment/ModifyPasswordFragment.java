/*
 * Changes the payment password using three grid views: the old password and the new one typed
 * twice. There are no watchers, so submit is always clickable, and Judge checks emptiness and the
 * match before Obtain_Submit sends the MD5 of the old and new passwords. A state-0 reply shows a
 * toast and stays on the page. The back view hides through Platform.hide and finishes the owning
 * activity instead of popping a fragment.
 */
package com.calrezo.seller2.finance.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.StringUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.finance.view.GridPasswordView;
import com.calrezo.seller2.http.HttpConnection;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ModifyPasswordFragment extends BaseFragment {

	private View gobackTextView;
	private GridPasswordView old_pass,new_pass,new_pass_again;
	private Button bt_submit;

	/**
	 * Judge assigns these right before Obtain_Submit reads them.
	 */
	String old_pws_str,new_pws_str,new_pws_again_str;

	@Override
	protected int getViewId() {
		return R.layout.fragment_modify_password;
	}

	@Override
	protected void initView(View customerView) {
		gobackTextView = customerView.findViewById(R.id.left);
		old_pass = (GridPasswordView) customerView.findViewById(R.id.old_pass);
		new_pass = (GridPasswordView) customerView.findViewById(R.id.new_pass);
		new_pass_again = (GridPasswordView) customerView.findViewById(R.id.new_pass_again);
		bt_submit = (Button) customerView.findViewById(R.id.bt_submit);
		bt_submit.setOnClickListener(this);
		gobackTextView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Closes the whole owner activity, not just this fragment.
		if (v.getId() == gobackTextView.getId()) {
			Platform.hide(getActivity());
			getOwnerActivity().finish();
		}
		if (v.getId() == bt_submit.getId()){
			if (Judge()){
				Obtain_Submit();
			}

		}
	}

	/**
	 * 提交修改支付密码请求
	 */
	private void Obtain_Submit() {
		HttpConnection httpConnection = new HttpConnection(this);
		Map<String, String> params = new HashMap<>();
		// Both passwords are sent only as MD5 digests; the repeated entry is not sent.
		String oldPwdMd5 =StringUtils.MD5( old_pws_str);
		params.put("oldpaypwd",oldPwdMd5);
		String newPwdMd5 = StringUtils.MD5(new_pws_str);
		params.put("newpaypwd", newPwdMd5);

		HttpRequestModel httpRequestModel = new HttpRequestModel();
		httpRequestModel.setShowProgress(true);
		httpRequestModel.setRequestTag(1011);
		// 1011 returns as requestCode in onSuccess, which does not branch on it.
		httpConnection.request(getActivity(), 1011,
				1, "https://", "/portal/balance/changepaypwd.do",
				params);
	}

	@Override
	public void onSuccess(int requestCode, JSONObject obj,
			HeaderModel headerModel, HttpRequestModel httpRequestModel) {
		super.onSuccess(requestCode, obj, headerModel, httpRequestModel);
		com.calrezo.seller2.finance.utils.Error.ErrorMsg(getOwnerActivity(), headerModel);
		if (headerModel != null) {
			int state = headerModel.getState();
			headerModel.getMsg();
			// Other states get no toast here beyond whatever the shared error handler shows.
			if(state==0){
				MyToast.show(getOwnerActivity(), "修改成功");
			}
		}
	}

	@Override
	public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
		super.onFailure(volleyError, httpRequestModel);
	}



	/**
	 * Stops at the first failing check, in the order old, new, repeat, then equality. For example,
	 * "123456" and "123465" give the mismatch toast. There is no length check, and the new
	 * password is not compared with the old one.
	 */
	private boolean Judge() {
		old_pws_str = old_pass.getPassWord();
		new_pws_str = new_pass.getPassWord();
		new_pws_again_str = new_pass_again.getPassWord();
		boolean b = false;
		 if (TextUtils.isEmpty(old_pws_str)) {
			MyToast.show(getOwnerActivity(), "请输入原密码");
		} else if (TextUtils.isEmpty(new_pws_str)) {
			MyToast.show(getOwnerActivity(), "请输入新密码");
		} else if (TextUtils.isEmpty(new_pws_again_str)) {
			MyToast.show(getOwnerActivity(), "请输入重复密码");
		} else if (!new_pws_str.equals(new_pws_again_str)) {
			MyToast.show(getOwnerActivity(), "两次密码不一致，请重新输入");
		} else {
			b = true;

		}
		return b;

	}
}
