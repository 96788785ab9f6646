/*
 * Presenter for the tag picker. Attaching creates a ClassificationModel, which starts loading tags
 * at once and reports back through callBack, showLoading and hideLoading. returnPreviousPage sends
 * the chosen tag as a TagEventBus, the event type that AddAdPresenter.onEvent handles.
 */
package com.calrezo.sellermodule.shopsetting.ad.presenter;

import android.content.Context;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.order.utils.EventUtil;
import com.calrezo.sellermodule.shopsetting.ad.model.repository.ClassificationModel;
import com.calrezo.sellermodule.shopsetting.ad.model.viewmodel.ClassificationVM;
import com.calrezo.sellermodule.shopsetting.ad.model.viewmodel.TagEventBus;
import com.calrezo.sellermodule.shopsetting.ad.view.interfaces.IClassificationView;

import java.util.List;

/**
 * 分类选择
 */

public class ClassificationPresenter extends SellerCommonPresenter<IClassificationView> {
    private ClassificationModel classificationModel;
    private Context context;


    @Override
    public void onAttach() {
        // context is whatever activity ActivityManager reports as current at attach time.
        context = ActivityManager.INSTANCE.getCurrentActivity();
        // view must already be set here, because the model's request binds its stream to that
        // view.
        classificationModel = new ClassificationModel(this,view);
    }

    public void returnPreviousPage(String tagName, String tagId) {
        EventUtil.sendEvent(new TagEventBus(tagName,tagId));
    }

    public void callBack(List<ClassificationVM> list) {
        view.callBack(list);
    }

    @Override
    public void showLoading() {
        view.showLoading();
    }

    public void hideLoading() {
        view.hideLoading();
    }
}
