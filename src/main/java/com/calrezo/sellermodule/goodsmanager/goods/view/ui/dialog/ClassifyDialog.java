/*
 * Lets the seller pick a goods group from a right-side panel and reports the chosen tag id through
 * a TranslateTagId callback. Each time the panel opens, getData copies the tags from the cached
 * ShopInfo into tagNameList, and loadAllData copies those into list. The adapter renders list and
 * shares classifyParams, which the confirm button reads for the selection. The create entry closes
 * the panel and hands off to CreateClassifyDialog. It uses web-bridge mode when the constructor
 * got a BridgeHandlerParam, and otherwise passes the stored default name.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.shop.ShopInfo;
import com.calrezo.commonframework.common.base.shop.ShopInfoUtils;
import com.calrezo.commonframework.common.base.shop.TagListEntity;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.BridgeHandlerParserModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.ClassifyDialogListAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.ClassifyListEntityVm;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.ClassifyParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组弹框
 */
public class ClassifyDialog extends Dialog implements View.OnClickListener {
	private Context context;
	private RecyclerView recyclerView;
	private ClassifyDialogListAdapter listAdapter;
	/**
	 * Backing list given to the adapter. It is cleared and refilled in place rather than replaced,
	 * so the adapter keeps pointing at the same object.
	 */
	private List<ClassifyListEntityVm> list = new ArrayList<>();
	private TranslateTagId translateTagIdListener;
	/**
	 * Staging copy of the shop's tags, rebuilt by getData and then copied into list.
	 */
	private List<ClassifyListEntityVm> tagNameList = new ArrayList<>();
	private String tagName;
	/**
	 * The window that is actually shown and dismissed; this Dialog instance itself is never shown
	 * by the code here.
	 */
	private Dialog dialog;
	private View dialogView;
	/**
	 * Created once and passed to the adapter; onClick reads its name and tagid at confirm time, so
	 * the selection lives here across shows.
	 */
	private ClassifyParams classifyParams = new ClassifyParams();
	/**
	 * Default name for a new group, set only by showClassifyDialog(String) with non-empty text and
	 * kept for later shows.
	 */
	private String msg;
	private ClassifySuccessDialog classifySuccessDialog;
	private CreateClassifyDialog createClassifyDialog;
	private BridgeHandlerParserModel bridgeHandlerParserModel;
	private BridgeHandlerParam bridgeHandlerParam;

	/**
	 * Receives the chosen or newly created tag id; the same listener is handed on to
	 * CreateClassifyDialog.
	 */
	public interface TranslateTagId {
		void translateTagId(String tagId);
	}

	public ClassifyDialog(Context context) {
		super(context);
		this.context = context;
		classifySuccessDialog = new ClassifySuccessDialog(context);
		createClassifyDialog = new CreateClassifyDialog(context);
		initDialog();
	}

	public ClassifyDialog(Context context, BridgeHandlerParserModel bridgeHandlerParserModel,
						  BridgeHandlerParam bridgeHandlerParam) {
		super(context);
		this.context = context;
		this.bridgeHandlerParserModel = bridgeHandlerParserModel;
		this.bridgeHandlerParam = bridgeHandlerParam;
		classifySuccessDialog = new ClassifySuccessDialog(context);
		createClassifyDialog = new CreateClassifyDialog(context);
		initDialog();
	}

	public void setTranslateTagIdListener(TranslateTagId translateTagIdListener) {
		this.translateTagIdListener = translateTagIdListener;
	}

	/**
	 * Builds a right-anchored panel that wraps its content width and fills the screen height, with
	 * the decor padding removed so the layout reaches the edges.
	 */
	private void initDialog() {
		dialog = new Dialog(context, R.style.Theme_Light_Dialog);
		dialogView = LayoutInflater.from(context).inflate(R.layout.classify_dialog_layout, null);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.RIGHT);
		window.setWindowAnimations(R.style.dialogAnimation);//动画
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams wm_lp = window.getAttributes();
		wm_lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wm_lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(wm_lp);
		dialog.setContentView(dialogView);
		initDialogControls();
	}

	private void initDialogControls() {
		TextView tvClose, tvMakesure;
		tvClose = (TextView) dialogView.findViewById(R.id.dialog_close_tv);
		tvMakesure = (TextView) dialogView.findViewById(R.id.dialog_makesure_tv);
		LinearLayout layout_creat_classify = (LinearLayout) dialogView.findViewById(R.id.layout_creat_classify);
		layout_creat_classify.setOnClickListener(this);
		tvClose.setOnClickListener(this);
		tvMakesure.setOnClickListener(this);
		recyclerView = (RecyclerView) dialogView.findViewById(R.id.dialog_recyclerview);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		// The adapter is built once here; each show only resets its list and reattaches it.
		listAdapter = new ClassifyDialogListAdapter(list, context, classifyParams);
	}

	/**
	 * 带默认分组名称的入口，名称为空时不弹出
	 */
	public void showClassifyDialog(String msg) {
		// Empty or null text returns without showing anything, and msg keeps its previous value.
		if (!TextUtils.isEmpty(msg)) {
			this.msg = msg;
			showClassifyDialog();
		}
	}

	public void showClassifyDialog() {
		if (!dialog.isShowing()) {
			dialog.show();
		}
		// Tags are reloaded after show on every call, so tags added to the cached ShopInfo in the
		// meantime appear the next time the panel opens.
		getData();
		listAdapter.setList(list);
		recyclerView.setAdapter(listAdapter);
	}

	public void getData() {
		ShopInfo shopInfo = ShopInfoUtils.getShopInfo(context);
		if (tagNameList != null) {
			tagNameList.clear();
		}
		List<TagListEntity> tagList = shopInfo.getTagList();
		// When the shop has no tag list, loadAllData is skipped and list keeps whatever it held
		// from the previous show.
		if (tagList != null) {
			for (int i = 0; i < tagList.size(); i++) {
				TagListEntity tagListEntity = tagList.get(i);
				tagName = tagListEntity.getTagName();
				String tagId = tagListEntity.getTagId();
				ClassifyListEntityVm classifyListEntityVm = new ClassifyListEntityVm();
				classifyListEntityVm.setTagName(tagName);
				classifyListEntityVm.setTagId(tagId);
				tagNameList.add(classifyListEntityVm);
			}
			loadAllData();
		}
	}

	private void loadAllData() {
		if (list != null) {
			list.clear();
		}
		if (tagNameList != null) {
			list.addAll(tagNameList);
		}
	}

	/**
	 * 新增分组
	 */
	private void showCreateClassifyDialog() {
		createClassifyDialog.showCreateDialog(translateTagIdListener, null, null, msg);
	}
	/**
	 * 新增分组（H5调用的地方，需要传递参数）
	 */
	private void showCreateClassifyDialog(BridgeHandlerParserModel bridgeHandlerParserModel,
										  BridgeHandlerParam bridgeHandlerParam) {
		createClassifyDialog.showCreateDialog(translateTagIdListener, bridgeHandlerParserModel, bridgeHandlerParam, null);
	}

	public void showSuccessDialog(BridgeHandlerParam bridgeHandlerParam, JSONObject paramsObj, String isWhich) {
		classifySuccessDialog.showSuccessDialog(bridgeHandlerParam, paramsObj, isWhich);
	}

	public void showSuccessDialog() {
		classifySuccessDialog.showSuccessDialog();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.dialog_close_tv) {
			dialog.dismiss();
		} else if (id == R.id.dialog_makesure_tv) {
			String name = classifyParams.getName();
			String tagid = classifyParams.getTagid();
			// A selection counts as made only when the name is non-empty; the tag id is passed on
			// without a check of its own.
			if (!TextUtils.isEmpty(name)) {
				dialog.dismiss();
				translateTagIdListener.translateTagId(tagid);
			} else {
				MyToast.show(context, "请选择分类");
			}
		} else if (id == R.id.layout_creat_classify) {
			// The panel is dismissed first so that only the create dialog remains on screen.
			dialog.dismiss();
			// The bridge path passes null instead of msg, while the plain path passes null bridge
			// objects and the stored msg as the prefill.
			if (bridgeHandlerParam != null) {
				showCreateClassifyDialog(bridgeHandlerParserModel, bridgeHandlerParam);
			} else {
				showCreateClassifyDialog();
			}
		}
	}

}
