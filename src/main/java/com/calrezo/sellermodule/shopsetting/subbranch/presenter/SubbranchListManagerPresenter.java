/*
 * Presenter for the subbranch list screen; on attach it keeps the attached view and the base
 * presenter's context in fields, so later calls can use them without going back to the base class.
 */
package com.calrezo.sellermodule.shopsetting.subbranch.presenter;

import android.content.Context;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.calrezo.sellermodule.shopsetting.subbranch.view.interfaces.ISubbranchListManagerView;

/**
 * <p>
 * Description：子账号列表Presenter
 */
public class SubbranchListManagerPresenter extends Presenter<ISubbranchListManagerView> {
    private Context mContext;
    private ISubbranchListManagerView mView;

    @Override
    protected void onAttachView(ISubbranchListManagerView view) {
        super.onAttachView(view);
        mContext = getContext();
        mView = view;
    }
}
