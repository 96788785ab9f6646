/*
 * Validates the announcement text from the view, posts it through ShopAnnouncementModel and, on
 * success, closes the screen with RESULT_OK so the opener can reload its list.
 */
package com.calrezo.sellermodule.shopsetting.shopannouncement.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.shopsetting.shopannouncement.model.ShopAnnouncementModel;
import com.calrezo.sellermodule.shopsetting.shopannouncement.view.interfaces.IAddAnnouncementView;

public class AddAnnouncementPresenter extends SellerCommonPresenter<IAddAnnouncementView> {
    private ShopAnnouncementModel model;

    @Override
    public void onAttach() {
        super.onAttach();
        // The model is created here, so submit must not run before onAttach.
        model = new ShopAnnouncementModel();
    }


    public void submit() {
        if (view == null) {
            return;
        }
        String content = view.getAnnouncementContent();
        // TextUtils.isEmpty rejects both null and "", so such content never reaches the network
        // and no loading is shown.
        if (!TextUtils.isEmpty(content)) {
            view.showLoading();
            addAnnouncement(content);
        } else {
            view.showToast("公告内容不能为空");
        }
    }

    private void addAnnouncement(String content) {
        model.addAnnouncement(content)
                .compose(new LifecycleTransformer<>(view))
                .subscribe(new HideLoadingSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        // The view is re-checked because it may have detached while the request
                        // was in flight.
                        if (AddAnnouncementPresenter.this.view != null) {
                            AddAnnouncementPresenter.this.view.showToast("添加公告成功");
                            // ShopAnnouncementPresenter reloads its list when this RESULT_OK
                            // arrives for its request code.
                            AddAnnouncementPresenter.this.view.setResult(Activity.RESULT_OK, null);
                            AddAnnouncementPresenter.this.view.finish();
                        }
                    }
                });
    }
}
