/*
 * Edits the shop introduction text. On attach it shows the current value from the "data" bundle
 * key. On submit it checks the text, saves it as the "brief" field through
 * ShopSettingModel.modifyShopSetting, closes the page and posts ShopInfoRefresh so the shop info
 * screen reloads.
 */
package com.calrezo.sellermodule.shopsetting.shopinfo.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.common.constant.RefreshCommand;
import com.calrezo.sellermodule.shopsetting.model.ShopSettingModel;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.interfaces.IEditContentView;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺说明设置
 */

public class ShopIntroductionSettingPresenter extends SellerCommonPresenter<IEditContentView> {

    /**
     * Created in onAttach and set to null in onDetach, so it exists only while the presenter is
     * attached.
     */
    private ShopSettingModel model;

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

    public void handleBundle() {
        if (view != null) {
            Bundle bundle = view.getBundle();
            if (bundle != null) {
                final String content = bundle.getString("data");
                view.setContent(content);
            }
        }
    }

    /**
     * Protected, so a subclass can replace the check. Returns true only when a view is attached
     * and its text is not empty; empty or null text shows the input_cant_null toast.
     */
    protected boolean isChecked() {
        if (view != null) {
            if (!TextUtils.isEmpty(view.getContent())) {
                return true;
            } else {
                view.showToast(R.string.input_cant_null);
            }
        }
        return false;
    }

    /**
     * The request runs only after isChecked passes. The refresh event is posted even if the view
     * has detached by the time the response arrives.
     */
    public void submit() {
        if (isChecked()) {
            Map<String, String> params = new HashMap<>();
            params.put("brief", view.getContent());
            model.modifyShopSetting(params).compose(new LifecycleTransformer<>(view))
                    .subscribe(new SellerDefaultSubscriber<Object>(view){
                        @Override
                        public void onNext(@NonNull Object o) {
                            if (view != null) {
                                view.finish();
                            }
                            EventBus.getDefault().post(new RefreshCommand.ShopInfoRefresh());
                        }
                    });
        }
    }
}
