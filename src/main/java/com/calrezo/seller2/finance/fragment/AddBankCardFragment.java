/*
 * A form for binding a withdrawal bank card. It takes the cardholder name from the fragment
 * arguments and shows it masked, opens ChooseBankFragment to pick a bank, and receives the bank's
 * name and id back through onActivityResult. Next validates the displayed bank, the holder text
 * and the card number, then posts them to bindcashcard under request code 1010. The name that is
 * sent is the unmasked cardName from the arguments, not the masked text on screen. When the server
 * returns state 0 the user goes back to MyBankcardFragment; any other state shows the server's
 * message.
 */
package com.calrezo.seller2.finance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.BankCardUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.watchers.RestrictedInputWatcher;
import com.calrezo.seller2.http.HttpConnection;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：添加提现页<br>
 */
public class AddBankCardFragment extends BaseFragment {
	
	private View gobackTextView;
	private EditText numEditText;
	private EditText carIdEditText;
	private TextView userEditText;
	private TextView bankCardTextView;
	private RelativeLayout chooseRelativelayout;
	private Button nextButton;
	private boolean bankChoosed = false;
	/**
	 * The unmasked holder name from the arguments. It is what requestSaveCardInfo sends.
	 */
	private String cardName;
	private String bank;
	/**
	 * Set only in onActivityResult, from the "bankId" extra.
	 */
	private String bankId;
	private String userName;
	private String bankNum;
	private final static String TAG = "AddBankCardFragment";
	
	@Override
	protected int getViewId() {
		return R.layout.fragment_add_bankcard;
	}
	
	@Override
	protected void initView(View view) {
		Bundle mArgs = getArguments();
		if (mArgs != null) {
			cardName = mArgs.getString("cardName");
			Logger.i("cardname","~~~~~~cardName:"+cardName);
		}
		chooseRelativelayout = (RelativeLayout) view.findViewById(R.id.choose_bankcard_rl);
		userEditText = (TextView) view.findViewById(R.id.bank_username_et);
		// Only a non-empty masked name replaces the field's text, so a missing argument leaves
		// whatever the layout shows.
		String hideCardName = getHideCardName(cardName);
		if (!TextUtils.isEmpty(hideCardName)){
			userEditText.setText(hideCardName);
		}
		numEditText = (EditText) view.findViewById(R.id.bankcard_num_et);
		carIdEditText = (EditText) view.findViewById(R.id.carId_et);
		nextButton = (Button) view.findViewById(R.id.bankcard_nextstep_btn);
		gobackTextView = view.findViewById(R.id.left);
		bankCardTextView = (TextView) view.findViewById(R.id.bank_tv);
		chooseRelativelayout.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		gobackTextView.setOnClickListener(this);
		RestrictedInputWatcher.setInterval(numEditText);
	}
	
	/**
	 * Keeps the first character and replaces each later one with '*', so "ABC" becomes "A**".
	 * Null or empty input gives "", and the field is then left unset; a single character is kept as is.
	 */
	private String getHideCardName(String cardName){
		StringBuilder sb = new StringBuilder();
		if (TextUtils.isEmpty(cardName)){
			return sb.toString();
		}
		
		if (cardName.length() < 2){
			return cardName;
		}
		
		for (int i = 0; i < cardName.length(); i++) {
			if (i == 0){
				sb.append(cardName.charAt(i));
			}else {
				sb.append("*");
			}
		}
		return sb.toString();
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		// Clicks are told apart by view id. Only these three views register this fragment as their
		// listener.
		if (view.getId() == chooseRelativelayout.getId()) {
			getOwnerActivity().forwardFragment(new ChooseBankFragment());
		} else if (view.getId() == nextButton.getId()) {
			if (isVerified()){
				requestSaveCardInfo();
			}
		} else if (view.getId() == gobackTextView.getId()) {
			Platform.hide(getActivity());
			getOwnerActivity().backFragmentByClass(MyBankcardFragment.class, null);
		}
	}
	
	private void requestSaveCardInfo() {
		// If bankId, cardName or the card number is empty, nothing is sent and no message appears,
		// even though isVerified has already passed.
		if (!TextUtils.isEmpty(bankId) && !TextUtils.isEmpty(cardName) && !TextUtils.isEmpty(bankNum)) {
			HttpConnection connection = new HttpConnection(this);
			Map<String, String> params = new HashMap<>();
			Logger.i(TAG, "requestSaveCardInfo=================bankid:"+bankId+",bankNum:"+bankNum+",cardName:"+cardName);
			params.put("bankid", bankId);
			params.put("cardno", bankNum);
			params.put("name", cardName);
			params.put("isfirstbind", "0");//首次绑定还是重新绑定
			Logger.i("bankinfo", "bankId:" + bankId + ",bankNum:" + bankNum + ",cardName=" + cardName);
			HttpRequestModel model = new HttpRequestModel();
			model.setShowProgress(false);
			model.setRequestTag(1010);
			connection.request(
					AddBankCardFragment.this.getActivity(),
					1010,
					1,
					"https://",
					"/portal/balance/bindcashcard.do",
					params);
		}
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode and resultCode are not checked. Any result that carries extras overwrites
		// bankId, and Bundle.getString gives null when the "bankId" key is absent.
		if (data != null) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				String name = extras.getString("bankName");
				bankId = extras.getString("bankId");
				bankCardTextView.setText(name);
			}
		}
	}
	
	/**
	 * The checks run in a fixed order, and only the first one that fails shows its toast. It also
	 * stores bank, userName and bankNum in fields, and requestSaveCardInfo reads bankNum from
	 * there.
	 */
	private boolean isVerified() {
		boolean isValid = false;
		
		bank = bankCardTextView.getText().toString().trim();//银行
		// This reads the masked text on screen, for example "A**", so the check looks at what is
		// displayed rather than at cardName.
		userName = userEditText.getText().toString().trim();//持卡人
		// Blanks are removed from the card number before it is checked and sent.
		bankNum = BankCardUtils.replaceBlank(numEditText.getText().toString().trim());//卡号
		Logger.e("~~~~~~~bankNum~~~~~~~",bankNum);
		

		if (isStringNull(bank)){
			MyToast.show(getActivity(), "未选择银行");
		}else if (isStringNull(userName)){
			MyToast.show(getActivity(), "未填写持卡人");
		}else if (isStringNull(bankNum)) {
			MyToast.show(getActivity(), "未输入卡号");
		}else if (!BankCardUtils.checkBankCard(bankNum)) {
			MyToast.show(getActivity(), "银行卡号错误");
		}else{
			isValid = true;
		}
		return isValid;
	}
	
	/**
	 * 吐司
	 */
	private void showToast(String toast) {
		Toast.makeText(getOwnerActivity(), toast, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * 判断字符串是否为空
	 */
	private boolean isStringNull(String s) {
		// TextUtils.isEmpty is true for both null and a zero-length string.
		if (TextUtils.isEmpty(s)) {
			return true;
		}
		return false;
	}
	
	
	@Override
	public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
		super.onSuccess(requestCode, obj, headerModel, httpRequestModel);
		com.calrezo.seller2.finance.utils.Error.ErrorMsg(getOwnerActivity(), headerModel);
		if (headerModel != null) {
			int state = headerModel.getState();
			switch (state) {
				// Only request code 1010 has a success action. Other codes that report state 0 do
				// nothing.
				case 0: {
					switch (requestCode) {
						case 1010: {
							getOwnerActivity().backFragmentByClass(MyBankcardFragment.class, null);
							break;
						}
					}
					break;
				}
				default:{
					MyToast.show(getOwnerActivity(),headerModel.getMsg());
					break;
				}
			}
		}
	}
	
}
