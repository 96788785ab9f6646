/*
 * Edits the shop's Weixin value on a single-field screen. The current value is prefilled from the
 * view's bundle entry "data". On submit the input is checked for being non-empty and sent as the
 * "weixin" shop setting. Success closes the screen and posts ShopInfoRefresh. The model exists
 * only between onAttach and onDetach.
 */
package com.calrezo.sellermodule.shopsetting.shopinfo.presenter;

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

public class ShopWeixinSettingPresenter extends SellerCommonPresenter<IEditContentView> {

    private ShopSettingModel model;

    @Override
    public void onAttach() {
        super.onAttach();
        // Cleared again in onDetach, so submit can only reach the server while the presenter is
        // attached.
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
                // The caller passes the current value under "data", and the screen opens showing
                // it.
                String content = bundle.getString("data");
                view.setContent(content);
            }
        }
    }

    /**
     * Returns true only when a view exists and its content is non-empty. Empty input shows a
     * toast, and a null view returns false with no toast.
     */
    protected boolean isChecked() {
        if (view != null) {
            if (!TextUtils.isEmpty(view.getContent())) {
                return true;
            }
            view.showToast(R.string.input_cant_null);
        }
        return false;
    }

    public void submit() {
        if (isChecked()) {
            Map<String, String> params = new HashMap<>();
            // view is non-null here because isChecked returns true only when it is.
            params.put("weixin", view.getContent());
            model.modifyShopSetting(params).compose(new LifecycleTransformer<Object>(view))
                    .subscribe(new HideLoadingSubscriber<Object>(view) {
                        @Override
                        public void onNext(@NonNull Object value) {
                            if (view != null) {
                                // The screen closes first, then ShopInfoRefresh is posted so
                                // listeners reload the saved value.
                                view.finish();
                            }
                            EventBus.getDefault().post(new RefreshCommand.ShopInfoRefresh());
                        }
                    });
        }
    }
}
