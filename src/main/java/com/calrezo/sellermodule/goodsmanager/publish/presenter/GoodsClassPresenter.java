/*
 * Shows the goods class list loaded from the server and returns the chosen class to the caller as
 * a Tag under return_data with RESULT_OK. A class is returned either when an item is tapped or
 * after a new class is created through a dialog. Both network calls are composed with a
 * LifecycleTransformer bound to the view, and their errors are handled by SellerDefaultSubscriber.
 */
package com.calrezo.sellermodule.goodsmanager.publish.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.dialog.XDialog;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.view.MyToast;
import com.google.gson.reflect.TypeToken;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.IGoodsClassView;
import com.calrezo.sellermodule.goodsmanager.publish.model.GoodsClassModel;
import com.calrezo.sellermodule.goodsmanager.publish.view.viewobj.Tag;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class GoodsClassPresenter extends SellerCommonPresenter<IGoodsClassView> {
    private GoodsClassModel task = new GoodsClassModel();
    private XDialog dialog;

    @Override
    public void onAttach() {
        initData();
    }

    public void initData(){
        task.getDataFromCloud()
        .compose(new LifecycleTransformer<>(view))
        .subscribe(new SellerDefaultSubscriber<JSONObject>(view){
            @Override
            public void onNext(JSONObject json) {
                Type type = new TypeToken<List<Tag>>() {}.getType();
                // The list is parsed from tagList; a null parse leaves the adapter unchanged.
                List<Tag> list = (List) JsonUtils.parseJsonList(json.optString("tagList"), type);
                if(list != null && GoodsClassPresenter.this.view != null){
                    GoodsClassPresenter.this.view.setAdapterData(list);
                }
            }
        });
    }

    public void itemClick(Tag tag){
        finish(tag);
    }

    /**
     * Cancel and OK clicks are told apart by view ID. An empty name keeps the dialog open and
     * shows a toast. A non-empty name starts creation, hides the keyboard and closes the dialog
     * before the reply arrives.
     */
    public void clickCreateNewTag(){
        dialog = XDialog.buildDialog(getContext(), R.layout.dialog_new_classify, new XDialog.OnClickListener() {
            @Override
            public void onClick(Dialog dialog, View v) {
                int id = v.getId();
                if(id == R.id.tv_cancel){
                    EditText classText = (EditText) dialog.findViewById(R.id.et_add_classify);
                    Platform.close(getContext(), classText);
                    dialog.dismiss();
                }else if(id == R.id.tv_ok){
                    EditText classText = (EditText) dialog.findViewById(R.id.et_add_classify);
                    final String name = classText.getText().toString();
                    if(TextUtils.isEmpty(name)){
                        MyToast.show(getContext(), "请输入分类名称");
                    }else{
                        createNewTag(name);
                        Platform.close(getContext(), classText);
                        dialog.dismiss();
                    }
                }
            }
        }, false, true);
        // Focus and the keyboard are requested in the show listener, so they apply to the field of
        // the dialog once it is displayed.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                //设置光标focus并弹出键盘
                EditText classText = (EditText) dialog.findViewById(R.id.et_add_classify);
                classText.requestFocus();
                Platform.openKeyBoard(getContext(), classText);
            }
        });
        dialog.show();
    }

    private void createNewTag(final String name){
        task.createNewTag(name)
        .compose(new LifecycleTransformer<>(view))
        .subscribe(new SellerDefaultSubscriber<JSONObject>(view){
            @Override
            public void onNext(JSONObject json) {
                try {
                    // A reply without tagId throws here, and the catch only logs it, so the screen
                    // stays open and nothing is returned.
                    String id = json.getString("tagId");
                    final Tag tag = new Tag(id, name);
                    GoodsClassPresenter.this.finish(tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets the result that EditPublishGoodsPresenter.onActivityResult reads, then closes the
     * screen.
     */
    public void finish(Tag tag){
        Intent intent = new Intent();
        intent.putExtra("return_data", tag);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
