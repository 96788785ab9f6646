/*
 * Presenter bound to ISellerLogView with no logic of its own; it only stores the view passed to
 * onAttachView in mView, so the field is null until the framework reports the attach.
 */
package com.calrezo.sellermodule.common.console.presenter;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.calrezo.sellermodule.common.console.interfaces.ISellerLogView;

public class SellerLogPresenter extends Presenter<ISellerLogView> {

    private ISellerLogView mView;

    /**
     * 当View与Presenter关联成功时会回调
     *
     * @param view
     */
    @Override
    protected void onAttachView(ISellerLogView view) {
        super.onAttachView(view);
        mView = view;
    }
}
