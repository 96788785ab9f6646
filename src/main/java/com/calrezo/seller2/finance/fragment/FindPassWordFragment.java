/*
 * Collects a name, an ID card number and a payment password typed twice, and submits them to reset
 * the payment password. The watchers on both text fields and one shared password listener all call
 * Correspondingprocessing, which enables the submit button once quick length checks pass. Pressing
 * submit runs Judge, which copies the inputs into fields and toasts the first rule that fails.
 * Only when Judge passes does Obtain_Submit send the request, and it reads those same fields. A
 * reply whose header state is 0 pops back one fragment.
 */
package com.calrezo.seller2.finance.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.IdcardUtils;
import com.calrezo.seller2.common.utils.StringUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.finance.view.GridPasswordView;
import com.calrezo.seller2.http.HttpConnection;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FindPassWordFragment extends BaseFragment {

	/**
	 * Judge fills these and Obtain_Submit reads them, so Judge must run first on every submit.
	 */
	String pws_str, pws_again_str;

	private Button bt_submit;

	private View gobackTextView;
	private GridPasswordView pass, pass_again;
	private EditText et_name, et_IdCar;

	/**
	 * Judge stores the trimmed values here, and they become the "name" and "idcardno" request
	 * parameters.
	 */
	String name, cardId;
	private final int MAX_LEN = 6;

	@Override
	protected int getViewId() {
		return R.layout.fragment_find_password;
	}

	@Override
	protected void initView(View customerView) {
		gobackTextView = customerView.findViewById(R.id.left);
		pass = (GridPasswordView) customerView.findViewById(R.id.pass);
		pass_again = (GridPasswordView) customerView.findViewById(R.id.pass_again);
		et_name = (EditText) customerView.findViewById(R.id.et_name);
		et_IdCar = (EditText) customerView.findViewById(R.id.et_carId);
		bt_submit = (Button) customerView.findViewById(R.id.bt_submit);
		// The button starts disabled because no watcher fires until the user edits a field.
		bt_submit.setEnabled(false);

		et_name.addTextChangedListener(new NameEdittextMonitor());
		et_IdCar.addTextChangedListener(new IdCardEdittextMonitor());

		// One instance serves both password views, since it only recomputes the button state and
		// never looks at which view changed.
		PasswordMonitor passwordMonitor = new PasswordMonitor();
		pass.setOnPasswordChangedListener(passwordMonitor);
		pass_again.setOnPasswordChangedListener(passwordMonitor);

		bt_submit.setOnClickListener(this);
		gobackTextView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == gobackTextView.getId()) {
			Platform.hide(getActivity());
			getOwnerActivity().backFragment();

		}
		if (v.getId() == bt_submit.getId()){
			if (Judge()){
				Obtain_Submit();
			}
		}
	}

	/**
	 * 提交找回支付密码请求
	 */
	private void Obtain_Submit() {
		HttpConnection httpConnection = new HttpConnection(this);
		Map<String, String> params = new HashMap<>();
		params.put("name", name);
		params.put("idcardno", cardId);

		// Only the MD5 digest of the first password is sent; the repeated entry is used only by
		// Judge's equality check.
		String pwsmd5 = StringUtils.MD5(pws_str);
		params.put("newpaypwd", pwsmd5);

		if(!TextUtils.isEmpty(pwsmd5)){
			HttpRequestModel httpRequestModel = new HttpRequestModel();
			httpRequestModel.setShowProgress(true);
			httpRequestModel.setRequestTag(1012);
			// 1012 comes back as requestCode in onSuccess, which here does not branch on it.
			httpConnection.request(getActivity(), 1012, 1, "https://", "/portal/balance/findpaypwd.do", params);
		}

	}

	@Override
	public void onSuccess(int requestCode, JSONObject obj,
						  HeaderModel headerModel, HttpRequestModel httpRequestModel) {
		super.onSuccess(requestCode, obj, headerModel, httpRequestModel);
		// The header goes to the shared error handler before the null check below, so that call
		// also receives a null header.
		com.calrezo.seller2.finance.utils.Error.ErrorMsg(getOwnerActivity(), headerModel);
		if (headerModel != null) {
			int state = headerModel.getState();

			// State 0 counts as success; any other state leaves the form in place so the user can
			// resubmit.
			if (state == 0) {
				MyToast.show(getOwnerActivity(), "找回成功");
				getOwnerActivity().backFragment();
			}
		}
	}

	@Override
	public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
		super.onFailure(volleyError, httpRequestModel);
	}



	/**
	 * The checks run in a fixed order and stop at the first failure, so only one toast appears.
	 * For example, an empty name with a bad ID shows only the name prompt. The name and ID are
	 * trimmed but the passwords are not, and b stays false unless the final else is reached.
	 */
	private boolean Judge() {
		name = et_name.getText().toString().trim();
		cardId = et_IdCar.getText().toString().trim();
		pws_str = pass.getPassWord();
		pws_again_str = pass_again.getPassWord();

		boolean b = false;
		if (TextUtils.isEmpty(name)) {
			MyToast.show(getOwnerActivity(), "请输入姓名");

		} else if(!StringUtils.checkNameChese(name)){
			MyToast.show(getOwnerActivity(), "姓名必须为中文");

		} else if (TextUtils.isEmpty(cardId)) {
			MyToast.show(getOwnerActivity(), "请输入身份证号");


		} else if (!IdcardUtils.validateCard(cardId)) {
			MyToast.show(getActivity(), "请输入有效的身份证号");


		} else if (TextUtils.isEmpty(pws_str)) {
			MyToast.show(getOwnerActivity(), "请输入支付密码");


		} else if (TextUtils.isEmpty(pws_again_str)) {
			MyToast.show(getOwnerActivity(), "请输入重复密码");


		} else if (!pws_str.equals(pws_again_str)) {
			MyToast.show(getOwnerActivity(), "两次密码不一致，请重新输入");


		} else {
			b = true;
		}
		return b;

	}

	/**
	 * Each password edit rechecks the enable condition, and reaching full length needs no separate
	 * handling.
	 */
	class PasswordMonitor implements
			GridPasswordView.OnPasswordChangedListener {

		@Override
		public void onMaxLength(String psw) {

		}

		@Override
		public void onChanged(String psw) {
			Correspondingprocessing();

		}

	}

	class NameEdittextMonitor implements
			TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			Correspondingprocessing();

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

	}

	class IdCardEdittextMonitor implements
			TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			Correspondingprocessing();

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

	}



	/**
	 * Quick gate that only checks lengths; the full rules stay in Judge. The ID length is taken
	 * untrimmed, so 17 digits plus a trailing space count as 18 here. Each password needs at least
	 * 6 characters, but equality is not compared until Judge.
	 */
	private void Correspondingprocessing(){
		boolean b1,b2,b3,b4;
		b1=et_name.getText().toString().length()>0;
		b2= et_IdCar.getText().length()==15 || et_IdCar.getText().length()==18 ;
		b3= pass.getPassWord().length()>=6 ;
		b4= pass_again.getPassWord().length()>=6 ;

		boolean b=b1 && b2 && b3 && b4;
		bt_submit.setEnabled(b);
		// The background is switched together with the enabled state, so the button's look always
		// matches whether it can be pressed.
		bt_submit.setBackgroundResource(b? R.drawable.button_pressed : R.drawable.button_grey_background);
	}
}
