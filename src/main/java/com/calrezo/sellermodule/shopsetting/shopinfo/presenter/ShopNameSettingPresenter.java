/*
 * Edits the shop name. On attach it shows the current name from the "data" bundle key. On submit
 * it checks the text, sends it as "newname" through ShopSettingModel.modifyShopSetting, closes the
 * page and posts two refresh events; unlike the other editors, it also posts IndexRefresh.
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

import org.greenrobot.eventbus.EventBus;

/**
 * 店名设置
 */

public class ShopNameSettingPresenter extends SellerCommonPresenter<IEditContentView> {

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
     * and its text is not empty; empty or null text shows the input_cant_null toast, and a
     * detached view returns false silently.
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

    /** 保存操作 **/
    public void submit() {
        // Nothing is sent when isChecked fails. On success, ShopInfoRefresh makes
        // ShopInfoSettingPresenter reload, and IndexRefresh goes to its own subscribers.
        if (isChecked()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("newname", view.getContent());
            model.modifyShopSetting(params).compose(new LifecycleTransformer<>(view))
                    .subscribe(new HideLoadingSubscriber<Object>(view){
                        @Override
                        public void onNext(@NonNull Object o) {
                            if (view != null) {
                                view.finish();
                            }
                            EventBus.getDefault().post(new RefreshCommand.ShopInfoRefresh());
                            EventBus.getDefault().post(new RefreshCommand.IndexRefresh());
                        }
                    });
        }
    }
}
