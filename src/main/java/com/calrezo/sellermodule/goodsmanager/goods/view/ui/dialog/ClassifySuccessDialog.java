/*
 * Shows a centered result dialog after goods are added, worded for one of two flows chosen by
 * isWhich: "2" for goods placed in the warehouse, and any other value for a batch listing. Each
 * show builds a fresh Dialog, posts a ShopInfoEntity event and wires the buttons to open the goods
 * manager, start sharing through ShareUtils, or just close. When a BridgeHandlerParam is present,
 * closing the dialog other than by the share button sends a callback to the web view.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calrezo.commonframework.common.share.ShareInfo;
import com.calrezo.commonframework.common.share.ShareUtils;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.data.ShopIndexData;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.goodsmanager.manager.view.activity.GoodsManagerActivity;
import com.calrezo.sellermodule.main.model.entity.ShopInfoEntity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ClassifySuccessDialog extends Dialog {
	private Context context;
	private TextView continueTv;
	private Button shareBtn;
	private TextView tvDialogSuccess, tvDialogHint;
	/**
	 * Read by the dismiss listener to tell the share button apart from every other way of closing;
	 * reset to false on each show.
	 */
	private boolean isCheckedShare;
	private String isWhich;
	private BridgeHandlerParam bridgeHandlerParam;

	public ClassifySuccessDialog(Context context) {
		super(context);
		this.context = context;
	}

	public void showSuccessDialog() {
		init(null, null, null);
	}

	public void showSuccessDialog(BridgeHandlerParam bridgeHandlerParam, JSONObject paramsObj, String isWhich) {
		init(bridgeHandlerParam, paramsObj, isWhich);
	}

	/**
	 * The listeners below capture this method's parameters, which shadow the fields, so each shown
	 * dialog keeps the values of its own call; only isCheckedShare is read through the field.
	 */
	private void init(BridgeHandlerParam bridgeHandlerParam, JSONObject paramsObj, String isWhich) {
		this.isWhich = isWhich;
		this.bridgeHandlerParam = bridgeHandlerParam;
		this.isCheckedShare = false;
		final Dialog dialogSuccess = new Dialog(context, R.style.Theme_Light_Dialog);
		View simpleView = LayoutInflater.from(context).inflate(R.layout.dialog_success_layout, null);
		tvDialogSuccess = (TextView) simpleView.findViewById(R.id.tv_dialog_success);
		tvDialogHint = (TextView) simpleView.findViewById(R.id.tv_dialog_hint);
		continueTv = (TextView) simpleView.findViewById(R.id.dialog_continue_tv);
		shareBtn = (Button) simpleView.findViewById(R.id.dialog_share_btn);
		if (TextUtils.equals(isWhich, "2")) {
			tvDialogSuccess.setText("已加入仓库");
			tvDialogHint.setVisibility(View.VISIBLE);
			shareBtn.setText("继续添加商品");
			continueTv.setText("去补充商品图片");
		} else {
			tvDialogSuccess.setText("系统正在批量上架中\n请稍后查看");
			tvDialogHint.setVisibility(View.GONE);
			shareBtn.setText("分享");
			continueTv.setText("继续上架");
		}
		setAttribute(dialogSuccess);
		dialogSuccess.setContentView(simpleView);
		dialogSuccess.show();
		// The event is posted as soon as the dialog appears, whichever flow it reports.
		EventBus.getDefault().post(new ShopInfoEntity());
		continueTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the warehouse flow navigates, handing key_tab 1 and a status_tab map from 1
				// to 3 to GoodsManagerActivity; the other flow just closes.
				if (TextUtils.equals(isWhich, "2")) {
					Bundle bundle = new Bundle();
					Map<Integer, Integer> defaultMap = new HashMap<Integer, Integer>();
					defaultMap.put(1, 3);
					bundle.putInt("key_tab", 1);
					bundle.putSerializable("status_tab", (Serializable) defaultMap);
					JumpUtil.jump(context, GoodsManagerActivity.class.getName(), bundle);
				}
				dialogSuccess.dismiss();
			}
		});
		//分享
		shareBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Set before dismiss so onDismiss skips the web callback. The flag is
				// cleared again at the start of each show.
				isCheckedShare = true;
				// In the warehouse flow this button is labelled to continue adding goods and
				// shares nothing, yet the flag above is still set, so no web callback follows
				// either.
				if (!TextUtils.equals(isWhich, "2")) {
					if (bridgeHandlerParam != null) {
						// With a bridge, sharing is queued on the web view's message queue, so it
						// runs after this click handler, including the dismiss below, has
						// returned.
						bridgeHandlerParam.getWebViewPresenter().getWebView().post(new Runnable() {
							@Override
							public void run() {
								shareInfo();
							}
						});
					} else {
						shareInfo();
					}
				}
				dialogSuccess.dismiss();
			}
		});
		dialogSuccess.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Runs for any close other than the share button. paramsObj must be non-null
				// whenever bridgeHandlerParam is; its name field picks the web handler, and
				// callbackParams is echoed back.
				if (bridgeHandlerParam != null && !isCheckedShare) {
					String name = paramsObj.getString("name");
					String callbackParams = paramsObj.getString("callbackParams");
					JSONObject callbackObj = new JSONObject();
					callbackObj.put("callbackParams", callbackParams);
					com.alibaba.fastjson.JSONObject jsonObject = BridgeHandlerParser.parseParam(callbackObj);
					bridgeHandlerParam.getWebViewPresenter().send(jsonObject, name);
				}
			}
		});
	}

	private void setAttribute(Dialog dialogSuccess) {
		Window window = dialogSuccess.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.dialogAnimation2);//动画
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams wm_lp = window.getAttributes();
		wm_lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wm_lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(wm_lp);
	}

	private void shareInfo() {
		ShareInfo shareInfoEntity = ShopIndexData.getInstance().getShareInfo(context);
		ShareUtils.getInstance().
				setShareInfo(shareInfoEntity).
				showShare(context);
	}
}
