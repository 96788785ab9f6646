/*
 * Shows a centred popup where the user names a new category, sends the name to the shop tag edit
 * endpoint, and reports the returned tag id. showCreateDialog stores the listener and bridge
 * objects in fields, builds a new Dialog and prefills the name, and onClick stores the typed name
 * and starts the request. On header state 0, onSuccess adds the tag to ShopInfo's tag list when
 * the reply's isSuccess is "1", closes the popup, passes the tag id on through CreateSuccess and
 * posts a ShopInfoEntity event. CreateSuccess sends the id to the web page when a bridge param is
 * set, and otherwise to the TranslateTagId listener.
 */
package com.calrezo.sellermodule.goods.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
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
import com.calrezo.sellermodule.goods.model.entity.AddClassifyEntity;
import com.calrezo.sellermodule.main.model.entity.ShopInfoEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CreateClassifyDialog implements View.OnClickListener, HttpConnectionCallBack {
    private Context context;
    private EditText etName;
    private Dialog createDialog;
    private ClassifyDialog.TranslateTagId translateTagIdListener;
    private BridgeHandlerParserModel bridgeHandlerParserModel;
    private BridgeHandlerParam bridgeHandlerParam;
    /**
     * Holds the name typed at the moment of the click, so that onSuccess can store it with the
     * returned tag id.
     */
    private String name;
    /**
     * Created once per instance and shown while a request is running.
     */
    private NetProgressBar netProgressBar;

    public CreateClassifyDialog(Context context) {
        this.context = context;
        netProgressBar = new NetProgressBar(context);
    }

    public void showCreateDialog(ClassifyDialog.TranslateTagId translateTagIdListener, BridgeHandlerParserModel bridgeHandlerParserModel, BridgeHandlerParam bridgeHandlerParam, String msg) {
        this.translateTagIdListener = translateTagIdListener;
        this.bridgeHandlerParserModel = bridgeHandlerParserModel;
        this.bridgeHandlerParam = bridgeHandlerParam;
        // A new Dialog replaces createDialog on every call, and the click handlers and network
        // callbacks dismiss whichever one was shown last.
        createDialog = new Dialog(context, R.style.Theme_Light_Dialog);
        View createView = LayoutInflater.from(context).inflate(R.layout.dialog_create_layout, null);
        TextView tvClose = (TextView) createView.findViewById(R.id.close_tv);
        TextView tvSure = (TextView) createView.findViewById(R.id.makesure_tv);
        etName = (EditText) createView.findViewById(R.id.et_name);

        // The prefill comes from the bridge model's defaultTagName when a model is given, and from
        // msg otherwise; the cursor goes to the end of the text, so a five-character default puts
        // it at index 5.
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

        //调整窗口大小
        Window window = createDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnimation2);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        createDialog.setContentView(createView);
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
            // The name goes into the field before the request so the callback can read it, and the
            // progress bar is shown once the request has been issued.
            loadData(name);
            NetProgressUtil.show(netProgressBar);
        }
    }

    private void loadData(String name) {
        // The same request code goes into both the model and the request call, and comes back as
        // the first argument of onSuccess.
        int resquestcode = 1020;
        HttpRequestModel model = new HttpRequestModel(Integer.valueOf(resquestcode), null, new SellerRetryPolicy());
        HttpConnection connection = new HttpConnection(this, model);
        Map<String, String> params = new HashMap<>();
        // The raw typed text is sent as the tag name, with no trimming or empty check here.
        params.put("optype", "1");
        params.put("tagname", name);
        connection.request(resquestcode, 1, "/portal/store/tagedit.do", params);
    }

    @Override
    public void onSuccess(int resquestcode, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        int state = headerModel.getState();
        // State 0 is the only success path; any other state shows the header message and closes
        // both the popup and the progress bar.
        if (state == 0) {
            String result = jsonObject.toString();
            AddClassifyEntity addClassifyEntity = JsonUtils.parseJson(result, AddClassifyEntity.class);
            String isSuccess = addClassifyEntity.getIsSuccess();
            String tagId = addClassifyEntity.getTagId();
            // Only a reply with isSuccess "1" adds the tag locally, but the popup is closed, the
            // tag id forwarded and the event posted in either case.
            if (isSuccess.equals("1")) {
                ShopInfo shopInfo = ShopInfoUtils.getShopInfo(context);
                List<TagListEntity> tagList = shopInfo.getTagList();
                //更新
                TagListEntity tagListEntity = new TagListEntity();
                tagListEntity.setTagId(tagId);
                tagListEntity.setTagName(name);
                tagList.add(tagListEntity);
            }
            NetProgressUtil.dismiss(netProgressBar);
            createDialog.dismiss();
            CreateSuccess(tagId);
            // This is posted after the tag id has been forwarded, so subscribers hear of the
            // change after the listener or web page has been told.
            EventBus.getDefault().post(new ShopInfoEntity());
        } else {
            String msg = headerModel.getMsg();
            MyToast.show(context, msg);
            createDialog.dismiss();
            NetProgressUtil.dismiss(netProgressBar);
        }
    }

    private void CreateSuccess(String tagId) {
        // bridgeHandlerParam picks the route, and the bridge path reads its callback name from the
        // parser model's params; ClassifyDialog passes both bridge objects together.
        if (bridgeHandlerParam != null) {
            String nameH5 = bridgeHandlerParserModel.getParamsObj().getString("name");
            com.alibaba.fastjson.JSONObject jsonOb = new com.alibaba.fastjson.JSONObject();
            jsonOb.put("tagid", tagId);
            com.alibaba.fastjson.JSONObject jsonObject = BridgeHandlerParser.parseParam(jsonOb);
            bridgeHandlerParam.getWebViewPresenter().send(jsonObject, nameH5);
        } else {
            translateTagIdListener.translateTagId(tagId);
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // A network failure shows the Volley error and closes the popup and the progress bar, and
        // no tag id is forwarded.
        VolleyErrorUtil.showError(context, volleyError);
        createDialog.dismiss();
        NetProgressUtil.dismiss(netProgressBar);
    }
}
