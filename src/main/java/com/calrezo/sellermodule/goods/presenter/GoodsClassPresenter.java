/*
 * Backs the category picker opened from the goods edit page. The view calls initData to load the
 * store's tags. A tap on a tag returns it to the caller as the activity result. New tags are added
 * through a dialog, and a successful add reloads the whole list. Both network replies come back to
 * onSuccess, told apart by request code.
 */
package com.calrezo.sellermodule.goods.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goods.model.GoodsClassModel;
import com.calrezo.sellermodule.goods.view.interfaces.IGoodsClassView;
import com.calrezo.sellermodule.goods.view.ui.viewobj.Tag;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

/**
 * ProjectName: SellerModule
 * Description:  选择分类P层
 */

public class GoodsClassPresenter extends Presenter<IGoodsClassView> implements HttpConnectionCallBack {

    private IGoodsClassView view;

    private GoodsClassModel task;

    private DialogPlus dialogPlus;

    public GoodsClassPresenter() {
        // The model only sends requests; their replies come back to this presenter as
        // HttpConnectionCallBack.
        task = new GoodsClassModel();
    }

    @Override
    protected void onAttachView(IGoodsClassView view) {
        super.onAttachView(view);
        // Stores the view passed in. The list is not loaded here, so the view must call initData
        // itself.
        this.view = view;
    }

    public void initData() {
        // The reply comes back to onSuccess with GoodsClassModel.CODE.
        task.getDataFromCloud(this);
    }

    public void itemClick(Tag tag) {
        finish(tag);
    }

    public void clickCreateNewTag() {
        // The dialog is kept in a field so the input box can be found and focused right after the
        // dialog is shown.
        dialogPlus = CustomDialog.showDialog(getContext(), new ViewHolder(R.layout.dialog_new_classify), null, null, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                int id = view.getId();
                if (id == R.id.tv_cancel) {//取消
                    dialog.dismiss();
                } else if (id == R.id.tv_ok) {//确定
                    //添加分类
                    final EditText et_add_classify = (EditText) dialog.findViewById(R.id.et_add_classify);
                    String s = et_add_classify.getText().toString();
                    if (TextUtils.isEmpty(s)) {
                        // An empty name shows a toast and leaves the dialog open for another try.
                        MyToast.show(getContext(), "请输入分类名称");
                    } else {
                        // The keyboard is closed before the dismiss, while the input box is still
                        // on screen. The new tag shows up only after the add reply triggers a
                        // reload.
                        task.createNewTag(GoodsClassPresenter.this, s);
                        Platform.close(getContext(), et_add_classify);
                        dialog.dismiss();
                    }
                }
            }
        }, null, null, false);
        //打开键盘可以输入
        final EditText et_add_classify = (EditText) dialogPlus.findViewById(R.id.et_add_classify);
        et_add_classify.requestFocus();
        Platform.openKeyBoard(getContext(), et_add_classify);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject response, HeaderModel headerModel, HttpRequestModel request) {
        if (headerModel != null) {
            int state = headerModel.getState();
            // Any non-zero state is ignored silently, without a toast.
            if (state == 0) {
                switch (requestCode) {
                    case GoodsClassModel.CODE:
                        Type type = new TypeToken<List<Tag>>() {
                        }.getType();
                        // Gson needs the TypeToken to keep the List<Tag> element type. A null
                        // parse result leaves the adapter unchanged.
                        List<Tag> tags = JsonUtils.parseJsonList(response.optString("tagList"), type);
                        if (tags != null&&view!=null) {
                            view.setAdapterData(tags);
                        }
                        break;

                    case GoodsClassModel.NEW_TAG:
                        //增加分类回调
                        initData();
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel request) {
        VolleyErrorUtil.showError(getContext(),error);
    }


    /**
     * 选中分类
     */
    public void finish(Tag tag) {
        Context context = getContext();
        if (context != null && context instanceof BaseCommonActivity) {
            BaseCommonActivity activity = (BaseCommonActivity) context;
            if (activity != null) {
                Intent intent = new Intent();
                intent.putExtra("return_data", tag);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }
}
