/*
 * Edits the shop introduction: the text is filled from the StoreInfoSchema passed under
 * "shop_key", a counter shows its length out of 200, and a TextWatcher undoes any edit that adds a
 * character outside an allowed set. Commit trims the text, refuses an empty result and sends it
 * with NetCommon.saveShopIntroduction. onSuccess reports errors, or for state 0 with request code
 * 5002 posts "shop_refresh" and goes back.
 */
package com.calrezo.seller2.shop.fragment;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.base.ContentActivity;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.InputUtil;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.shop.commonnet.NetCommon;
import com.calrezo.seller2.shop.model.StoreInfoSchema;

import de.greenrobot.event.EventBus;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class StoreIntroductionFragment extends BaseFragment {
	private EditText shopIntroduction;
	private TextView showTextLen;
	private Button commit;
	private View goBack;
	private StoreInfoSchema storeInfoSchema;
	private ContentActivity mParentActivity;

	@Override
	protected int getViewId() {
		return R.layout.shop_introduction_fragment;
	}

	@Override
	protected void initView(View view) {
		mParentActivity=(ContentActivity) getActivity();
		goBack = view.findViewById(R.id.left);
		shopIntroduction = (EditText) view.findViewById(R.id.et_shop_introduction);
		showTextLen = (TextView) view.findViewById(R.id.tv_show_count);
		commit = (Button) view.findViewById(R.id.commit_btn);
		getData();
		addEvent();
	}

	private void getData() {
		storeInfoSchema = (StoreInfoSchema) getArguments().getSerializable("shop_key");
		String introduction = storeInfoSchema.getBrief();
		// An existing introduction is shown with the cursor at its end and the counter updated; an
		// empty one leaves the field and the counter as they are.
		if (!TextUtils.isEmpty(introduction)) {
			shopIntroduction.setText(introduction);
			int len = introduction.length();
			shopIntroduction.setSelection(len);
			showLen(showTextLen, len);
		}
	}

	private void addEvent() {

		goBack.setOnClickListener(this);
		commit.setOnClickListener(this);
		shopIntroduction.addTextChangedListener(new TextWatcher() {
			// reset marks a change made by the watcher itself. Restoring text with setText fires
			// the watcher again, and reset makes that second pass skip both the snapshot and the
			// check, then clears itself.
			boolean reset = false;

			int lastCur = 0;
			String content;
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!reset) {
					// The whole new text is tested; if it still matches, only the counter is
					// refreshed. Example: typing "@" after "hi" gives "hi@", which fails, so "hi"
					// is restored and the cursor goes back to its saved position 2, or to the end
					// if that position is out of range.
					if(checkSpecialSymbol(s.toString())){
						showLen(showTextLen, shopIntroduction.getText().toString().length());
					}else{
						reset=true;
						shopIntroduction.setText(content);
						if(!TextUtils.isEmpty(content)){
							if (lastCur>-1&&lastCur<=content.length()){
								shopIntroduction.setSelection(lastCur);
							}else{
								shopIntroduction.setSelection(content.length());
							}
						}
					}

				} else {
					reset = false;
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Before each edit by the user, the current text and cursor position are saved so
				// that a rejected edit can be undone.
				if(!reset){
					content=s.toString();
					lastCur=shopIntroduction.getSelectionStart();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {}
			/**
			 * 正则过滤特殊符号
			 */
			public boolean checkSpecialSymbol(String str) {
				// 定义允许字符的正则表达式
				String regex =  "[，,？?.。;；：:！!0-9a-zA-Z\\u4e00-\\u9fa5_-]*";
				// 编译正则表达式
				Pattern pattern = Pattern.compile(regex);
				// Allowed are digits, ASCII letters, CJK ideographs U+4E00 to U+9FA5, _ and -,
				// plus a fixed set of Chinese and ASCII punctuation. Spaces and line breaks aren't
				// in the set, so they are reverted too, while an empty text matches.
				return pattern.matcher(str).matches();
			}

		});
	}

	private void showLen(TextView tv, int len) {
		// Below 200 the count is plain, e.g. "(45/200)"; from 200 up the number is wrapped in a
		// red font tag and rendered with Html.fromHtml. Nothing here stops the text from going
		// past 200.
		if (len < 200) {
			tv.setText("(" + len + "/200)");
		} else {
			String content = "(<font color='red'>" + len + "</font>/200)";
			tv.setText(Html.fromHtml(content));
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.left:
				InputUtil.closeKeyboard(mParentActivity,v);
				mParentActivity.backFragment();
				break;
			case R.id.commit_btn:
				commitShopIntroduction();
				break;

			default:
				break;
		}
	}

	/**
	 * 提交至服务器
	 */
	private void commitShopIntroduction() {
		// Because of the trim, an introduction made only of spaces counts as empty, and the
		// trimmed text is what gets saved.
		String shopIntro = shopIntroduction.getText().toString().trim();
		if (TextUtils.isEmpty(shopIntro)) {
			MyToast.show(getActivity(), "店铺介绍不能为空，请填写");
		} else {
			NetCommon.getInstance().saveShopIntroduction(mParentActivity, this, shopIntro);
		}
	}

	@Override
	public void onSuccess(int requestCode, JSONObject result, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
		super.onSuccess(requestCode, result, headerModel, httpRequestModel);
		// Among non-zero states, 3305011 gets a fixed warning against emoji and other illegal
		// characters, and the rest show the server's message. A success is acted on only for
		// request code 5002.
		if(headerModel==null){
			MyToast.show(mOwnerActivity, "获取网络数据失败");
		}else if(headerModel.getState() != 0){
			if(3305011==headerModel.getState()){
				MyToast.show(mOwnerActivity, "请不要输入表情等非法字符");
			}else{
				MyToast.show(mOwnerActivity, headerModel.getMsg());
			}
		}else{
			if (requestCode == 5002) {
				MyToast.show(mParentActivity, "恭喜您，店铺介绍设置成功");
				EventBus.getDefault().post("shop_refresh");// 通知刷新
				mParentActivity.backFragment();
			}
		}
	}

	@Override
	public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
		// Any network failure shows a generic toast, and the screen stays open so the seller can
		// retry.
		MyToast.show(mParentActivity, "网络请求异常");
	}
}
