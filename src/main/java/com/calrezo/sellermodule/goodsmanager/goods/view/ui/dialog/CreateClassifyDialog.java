/*
 * Asks for a new group name in a centered dialog, submits it to the server and returns the created
 * tag id either to a web view or to a TranslateTagId listener. showCreateDialog stores the
 * callback targets and prefills the name. The confirm click starts the request, and onSuccess or
 * onFailure ends it, using the targets stored by the latest showCreateDialog. A state-0 response
 * also posts a ShopInfoEntity event, and when isSuccess is "1" it appends the tag to the cached
 * shop tag list.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.base.shop.ShopInfo;
import com.calrezo.commonframework.common.base.shop.ShopInfoUtils;
import com.calrezo.commonframework.common.base.shop.TagListEntity;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.BridgeHandlerParserModel;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.model.SellerRetryPolicy;
import com.calrezo.sellermodule.finance.financeutils.NetProgressUtil;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.AddClassifyEntity;
import com.calrezo.sellermodule.main.model.entity.ShopInfoEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * This class is not a Dialog itself: it builds a new android.app.Dialog on every showCreateDialog
 * call and keeps only the latest one in createDialog.
 */
public class CreateClassifyDialog implements View.OnClickListener, HttpConnectionCallBack {
	private Context context;
	private android.app.Dialog createDialog;
	/**
	 * Name taken from the field at confirm time and read again in onSuccess to name the cached
	 * tag.
	 */
	private String name;
	private EditText etName;
	private NetProgressBar netProgressBar;

	private BridgeHandlerParserModel bridgeHandlerParserModel;
	private BridgeHandlerParam bridgeHandlerParam;
	private ClassifyDialog.TranslateTagId translateTagIdListener;

	public CreateClassifyDialog(Context context) {
		this.context = context;
		netProgressBar = new NetProgressBar(context);
	}

	public void showCreateDialog(ClassifyDialog.TranslateTagId translateTagIdListener,
								 BridgeHandlerParserModel bridgeHandlerParserModel,
								 BridgeHandlerParam bridgeHandlerParam, String msg) {
		this.translateTagIdListener = translateTagIdListener;
		this.bridgeHandlerParserModel = bridgeHandlerParserModel;
		this.bridgeHandlerParam = bridgeHandlerParam;
		createDialog = new android.app.Dialog(context, R.style.Theme_Light_Dialog);
		View simpleView = LayoutInflater.from(context).inflate(R.layout.dialog_create_layout, null);
		TextView tvClose, tvSure;
		tvClose = (TextView) simpleView.findViewById(R.id.close_tv);
		tvSure = (TextView) simpleView.findViewById(R.id.makesure_tv);
		etName = (EditText) simpleView.findViewById(R.id.et_name);
		// In bridge mode only defaultTagName from the web params is used as the prefill and msg is
		// ignored; otherwise msg is used. In both cases the cursor is placed at the end of the
		// text.
		if (bridgeHandlerParserModel != null) {
			String defaultTagName = bridgeHandlerParserModel.getParamsObj().getString("defaultTagName");
			if (!TextUtils.isEmpty(defaultTagName)) {
				etName.setText(defaultTagName);
				etName.setSelection(defaultTagName.length());
				etName.requestFocus();
			}
		} else {
			if (!TextUtils.isEmpty(msg)) {
				etName.setText(msg);
				etName.setSelection(msg.length());
				etName.requestFocus();
			}
		}
		Window window = createDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.dialogAnimation2);//动画
		window.getDecorView().setPadding(0, 0, 0, 0);
		android.view.WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
		createDialog.setContentView(simpleView);
		createDialog.show();
		tvClose.setOnClickListener(this);
		tvSure.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.close_tv) {
			createDialog.dismiss();
		} else if (id == R.id.makesure_tv) {
			name = etName.getText().toString();
			createDialog.dismiss();
			// The progress bar shown here is dismissed in onSuccess through the handler, or
			// directly in onFailure.
			NetProgressUtil.show(netProgressBar);
			loadData(name);
		}
	}

	private void loadData(String name) {
		// Request code 1020 appears both in the model and in the request call; optype "1" and
		// tagname are the fields sent to the tag edit endpoint.
		HttpRequestModel model = new HttpRequestModel(1020, null, new SellerRetryPolicy());
		HttpConnection connection = new HttpConnection(this, model);
		Map<String, String> params = new HashMap<>();
		params.put("optype", "1");
		params.put("tagname", name);
		connection.request(1020, 1, "/portal/store/tagedit.do", params);
	}

	@Override
	public void onSuccess(int resquestcode, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
		int state = headerModel.getState();
		// Progress is dismissed before the state is checked, so it closes in both the success
		// branch and the error branch.
		handler.sendEmptyMessage(0);
		// State 0 is the success path; any other state only shows the server message and sends
		// nothing back.
		if (state == 0) {
			String result = jsonObject.toString();
			AddClassifyEntity addClassifyEntity = JsonUtils.parseJson(result, AddClassifyEntity.class);
			String isSuccess = addClassifyEntity.getIsSuccess();
			String tagId = addClassifyEntity.getTagId();
			// isSuccess must be non-null. When it is "1", a tag entry with the new tag id and name
			// is added to the cached tag list.
			if (isSuccess.equals("1")) {
				ShopInfo shopInfo = ShopInfoUtils.getShopInfo(context);
				List<TagListEntity> tagList = shopInfo.getTagList();
				TagListEntity tagListEntity = new TagListEntity();
				tagListEntity.setTagId(tagId);
				tagListEntity.setTagName(name);
				tagList.add(tagListEntity);
			}
			// The caller is notified and the event is posted even when isSuccess is not "1"; in
			// that case the cached list is left unchanged.
			CreateSuccess(tagId);
			EventBus.getDefault().post(new ShopInfoEntity());
		} else {
			String msg = headerModel.getMsg();
			MyToast.show(context, msg);
		}
	}

	private void CreateSuccess(String tagId) {
		// Bridge mode also needs bridgeHandlerParserModel, whose name param picks the web handler.
		// The tag id is sent as a tagid field after BridgeHandlerParser.parseParam.
		if (bridgeHandlerParam != null) {
			String nameH5 = bridgeHandlerParserModel.getParamsObj().getString("name");
			com.alibaba.fastjson.JSONObject jsonOb = new com.alibaba.fastjson.JSONObject();
			jsonOb.put("tagid", tagId);
			com.alibaba.fastjson.JSONObject jsonObject = BridgeHandlerParser.parseParam(jsonOb);
			bridgeHandlerParam.getWebViewPresenter().send(jsonObject, nameH5);
		} else {
			// Plain mode calls the listener stored by the latest showCreateDialog.
			translateTagIdListener.translateTagId(tagId);
		}
	}

	@Override
	public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
		// On failure the progress is dismissed directly, and neither the web view nor the listener
		// is notified.
		VolleyErrorUtil.showError(context, volleyError);
		NetProgressUtil.dismiss(netProgressBar);
	}
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds this object, so
	 * message 0 dismisses the progress on that thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					NetProgressUtil.dismiss(netProgressBar);
					break;
			}
		}
	};

}
