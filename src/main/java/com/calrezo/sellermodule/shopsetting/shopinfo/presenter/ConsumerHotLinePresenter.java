/*
 * Edits the shop's customer service phone number. On attach it fills the edit view with the
 * current value passed under the "data" bundle key. On submit it checks the text, sends it as the
 * "servicephone" field through ShopSettingModel.modifyShopSetting, closes the page and posts a
 * ShopInfoRefresh event so the shop info screen reloads.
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
 * 客服热线设置
 */

public class ConsumerHotLinePresenter extends SellerCommonPresenter<IEditContentView> {

    /**
     * Built together with the presenter and set to null in onDetach, so it exists only until the
     * page detaches.
     */
    private ShopSettingModel model = new ShopSettingModel();

    @Override
    public void onAttach() {
        super.onAttach();
        handleBundle();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        model = null;
    }

    /**
     * The "data" value goes to the view unchanged, so when the key is absent, setContent receives
     * null.
     */
    public void handleBundle(){
        Bundle bundle = view.getBundle();
        if (bundle != null) {
            final String content = bundle.getString("data");
            if (view != null) {
                view.setContent(content);
            }
        }
    }

    /**
     * Returns true only when a view is attached and its text is not empty. Empty or null text
     * shows the input_cant_null toast, and a detached view returns false without any toast.
     */
    private boolean isChecked(){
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
        if (isChecked()) {
            Map<String, String> params = new HashMap<>();
            params.put("servicephone", view.getContent());
            model.modifyShopSetting(params)
                    .compose(new LifecycleTransformer<>(view))
                    .subscribe(new SellerDefaultSubscriber<Object>(view){
                        @Override
                        public void onNext(@NonNull Object o) {
                            if (view != null) {
                                view.finish();
                            }
                            // Posted after finish, even when the view is already gone, so
                            // ShopInfoSettingPresenter, which subscribes to this event, still
                            // reloads the shop info.
                            EventBus.getDefault().post(new RefreshCommand.ShopInfoRefresh());
                        }
                    });
        }
    }
}
