/*
 * Shows a full-height panel on the right edge that lists the shop's classification tags plus a
 * trailing create row, and routes the user's confirmed choice. showClassifyDialog shows the panel,
 * then getData rebuilds the rows from ShopInfo and rebinds them to the adapter. The adapter
 * receives classifyParams, and onClick reads the chosen name and tag id back from it: tag id "-1"
 * opens CreateClassifyDialog, and any other id goes to the TranslateTagId listener. When a bridge
 * param was given at construction, the create dialog gets the bridge objects instead of the stored
 * msg, so its result goes back to the web page.
 */
package com.calrezo.sellermodule.goods.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.shop.ShopInfo;
import com.calrezo.commonframework.common.base.shop.ShopInfoUtils;
import com.calrezo.commonframework.common.base.shop.TagListEntity;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.BridgeHandlerParserModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goods.adapter.ClassifyDialogListAdapter;
import com.calrezo.sellermodule.goods.model.entity.ClassifyListEntityVm;
import com.calrezo.sellermodule.goods.model.entity.ClassifyParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends Dialog, but all visible content lives in the separate Dialog built in initDialog and
 * held in `dialog`, and every show and dismiss call targets that inner instance.
 */
public class ClassifyDialog extends Dialog implements View.OnClickListener {
    private RecyclerView recyclerView;
    private View dialogView;
    private Dialog dialog;
    private Context context;
    /**
     * Rows handed to the adapter; loadAllData clears and refills this same instance on every show,
     * so it always ends with the create row.
     */
    private List<ClassifyListEntityVm> list = new ArrayList<>();
    /**
     * Holds only the shop's own tags; getData rebuilds it before it is copied into list.
     */
    private List<ClassifyListEntityVm> tagNameList = new ArrayList<>();
    private TranslateTagId translateTagIdListener;
    /**
     * The same instance is given to the adapter at construction and read in onClick, where its
     * name and tagid describe the current choice.
     */
    private ClassifyParams classifyParams = new ClassifyParams();
    private String tagName;
    private ClassifyDialogListAdapter listAdapter;
    private ClassifySuccessDialog classifySuccessDialog;
    private CreateClassifyDialog createClassifyDialog;
    /**
     * Set by showClassifyDialog(String) and later used to prefill the create dialog's name field
     * when no bridge param is present.
     */
    private String msg;
    private BridgeHandlerParserModel bridgeHandlerParserModel;
    private BridgeHandlerParam bridgeHandlerParam;

    public ClassifyDialog(Context context) {
        super(context);
        this.context = context;
        classifySuccessDialog = new ClassifySuccessDialog(context);
        createClassifyDialog = new CreateClassifyDialog(context);
        initDialog();
    }

    public ClassifyDialog(Context context, BridgeHandlerParserModel bridgeHandlerParserModel, BridgeHandlerParam bridgeHandlerParam) {
        super(context);
        this.context = context;
        this.bridgeHandlerParserModel = bridgeHandlerParserModel;
        // These bridge objects let onClick route a create request back to the web page; without
        // them the create dialog reports to the listener instead.
        this.bridgeHandlerParam = bridgeHandlerParam;
        classifySuccessDialog = new ClassifySuccessDialog(context);
        createClassifyDialog = new CreateClassifyDialog(context);
        initDialog();
    }

    public void setTranslateTagIdListener(TranslateTagId translateTagIdListener) {
        this.translateTagIdListener = translateTagIdListener;
    }

    private void initDialog() {
        //Dialog内容
        dialog = new Dialog(context, R.style.Theme_Light_Dialog);
        dialogView = LayoutInflater.from(context).inflate(R.layout.classify_dialog_layout, null);

        //调整窗口大小
        Window window = dialog.getWindow();
        window.setGravity(Gravity.RIGHT);
        window.setWindowAnimations(R.style.dialogAnimation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wm_lp = window.getAttributes();
        wm_lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wm_lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wm_lp);

        dialog.setContentView(dialogView);
        initDialogControls();
    }

    private void initDialogControls() {
        TextView tv_close;
        TextView tv_makesure;
        tv_close = (TextView) dialogView.findViewById(R.id.dialog_close_tv);
        tv_makesure = (TextView) dialogView.findViewById(R.id.dialog_makesure_tv);
        tv_close.setOnClickListener(this);
        tv_makesure.setOnClickListener(this);
        recyclerView = (RecyclerView) dialogView.findViewById(R.id.dialog_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Built over the list instance that loadAllData refills later; showClassifyDialog sets it
        // on the RecyclerView after each refill.
        listAdapter = new ClassifyDialogListAdapter(list, context,classifyParams);
    }

    //提供给外部调用的
    public void showClassifyDialog(String msg) {
        // A null or empty msg does nothing here: the panel is not shown and any earlier msg stays
        // stored.
        if (!TextUtils.isEmpty(msg)) {
            this.msg = msg;
            showClassifyDialog();
        }

    }

    public void showClassifyDialog() {
        // The panel is shown before the rows are loaded, and a repeated call while it is visible
        // only refreshes the rows.
        if (!dialog.isShowing()) {
            dialog.show();
        }

        //获取数据 跟新列表
        getData();
        listAdapter.setList(list);
        recyclerView.setAdapter(listAdapter);

    }

    /**
     * 从本地读取需要的数据
     */
    public void getData() {
        // ShopInfo is read on every call rather than kept, so the rows reflect it at the moment
        // the panel opens.
        ShopInfo shopInfo = ShopInfoUtils.getShopInfo(context);
        if (tagNameList != null) {
            tagNameList.clear();
        }

        // If the shop has no tag list, the list holds only the "新建分类" row.
        List<TagListEntity> tagList = shopInfo.getTagList();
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
        }
        loadAllData();
    }

    private void loadAllData() {
        if (list != null) {
            list.clear();
        }

        //没有数据的情况也要全部加载
        if (tagNameList != null) {
            list.addAll(tagNameList);
        }
        // The create row is always appended last with tag id "-1", the value onClick checks; for
        // example, two shop tags give three rows, and the third is the create row.
        ClassifyListEntityVm classifyListEntityVm = new ClassifyListEntityVm();
        classifyListEntityVm.setTagName("新建分类");
        classifyListEntityVm.setTagId("-1");
        list.add(classifyListEntityVm);

    }

    private void showCreateClassifyDialog() {
        createClassifyDialog.showCreateDialog(translateTagIdListener, null, null, msg);
    }

    private void showCreateClassifyDialog(BridgeHandlerParserModel bridgeHandlerParserModel, BridgeHandlerParam bridgeHandlerParam) {
        createClassifyDialog.showCreateDialog(translateTagIdListener, bridgeHandlerParserModel, bridgeHandlerParam, null);
    }

    //一种情况下是与H5交互的，一种情况是给普通的点击事件
    public void showSuccessDialog(BridgeHandlerParam bridgeHandlerParam, JSONObject paramsObj) {
        // Delegates to ClassifySuccessDialog; with a bridge param, dismissing that popup can
        // report back to the web page.
        classifySuccessDialog.showSuccessDialog(bridgeHandlerParam, paramsObj);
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
            //传递分类id到activity，并关闭当前的弹框
            String name = classifyParams.getName();
            String tagid = classifyParams.getTagid();
            if (!TextUtils.isEmpty(name)) {
                dialog.dismiss();
                // The "-1" id marks the create row built in loadAllData; the panel has already
                // been dismissed before either branch runs.
                if (tagid.equals("-1")) {//弹出新建分类对话框
                    // With a bridge param the stored msg is not passed, and the create dialog
                    // takes its default name from the parser model instead.
                    if (bridgeHandlerParam != null) {
                        showCreateClassifyDialog(bridgeHandlerParserModel, bridgeHandlerParam);
                    } else {
                        showCreateClassifyDialog();
                    }
                } else {
                    translateTagIdListener.translateTagId(tagid);
                }
            } else {
                // With no name chosen, the panel stays open and asks the user to pick a category.
                MyToast.show(context, "请选择分类");
            }
        }
    }


    //postion到tagId的翻译器
    public interface TranslateTagId {
        void translateTagId(String tagId);
    }
}
