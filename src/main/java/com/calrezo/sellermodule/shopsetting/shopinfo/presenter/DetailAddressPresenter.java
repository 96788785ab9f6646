/*
 * Edits the shop's detailed address in one of two modes chosen by the caller's bundle. By default,
 * submit saves the text as the "myaddr" field through ShopSettingModel.modifyShopSetting, closes
 * the page and posts ShopInfoRefresh. When the bundle sets "is_need_save" to false, submit makes
 * no request and instead returns the text to the opening activity under "return_data" with
 * RESULT_OK.
 */
package com.calrezo.sellermodule.shopsetting.shopinfo.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.common.constant.RefreshCommand;
import com.calrezo.sellermodule.shopsetting.model.ShopSettingModel;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.interfaces.IEditContentView;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 详细地址的设置
 */

public class DetailAddressPresenter extends SellerCommonPresenter<IEditContentView> {

    private ShopSettingModel model;
    /**
     * Stays true when no bundle arrives at all, so saving is the default mode.
     */
    private boolean isNeedSave = true;  // 是否直接调用接口保存，否则将内容返回给上一页面

    @Override
    public void onAttach() {
        super.onAttach();
        model = new ShopSettingModel();
        handleBundle();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        model = null;
    }

    /**
     * 默认数据设置
     */
    public void handleBundle(){
        if (view != null) {
            Bundle bundle = view.getBundle();
            if (bundle != null) {
                final String content = bundle.getString("data");
                // When the key is missing this falls back to true, so a caller that passes only
                // "data", such as ShopInfoSettingPresenter.clickDetailAddress, gets the saving
                // mode.
                isNeedSave = bundle.getBoolean("is_need_save", true);
                view.setContent(content);
            }
        }
    }

    /**
     * Returns true only when a view is attached and its text is not empty. Empty or null text
     * shows the input_cant_null toast, and a detached view returns false without any toast.
     */
    private boolean isChecked() {
        if (view != null) {
            if (!TextUtils.isEmpty(view.getContent())) {
                return true;
            } else {
                view.showToast(R.string.input_cant_null);
            }
        }
       return false;
    }


    public void submit(){
        if (isChecked() && view != null) {
            if (isNeedSave) {
                Map<String, String> params = new HashMap<>();
                params.put("myaddr", view.getContent());
                model.modifyShopSetting(params)
                        .compose(new LifecycleTransformer<>(view))
                        .subscribe(new HideLoadingSubscriber<Object>(view){
                            @Override
                            public void onNext(@NonNull Object o) {
                                view.finish();
                                EventBus.getDefault().post(new RefreshCommand.ShopInfoRefresh());
                            }
                        });
            } else {
                // In return mode the caller reads the text from the "return_data" extra in its own
                // result handling. No request is made and no refresh event is posted.
                Intent intent = new Intent();
                intent.putExtra("return_data", view.getContent());
                view.setResult(Activity.RESULT_OK, intent);
                view.finish();
            }
        }
    }

}
