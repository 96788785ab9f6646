/*
 * Presenter for the H5 home view that adds nothing to its base: attaching a view only runs the
 * base onAttachView and starts no request.
 */
package com.cyvirel.esunny.mbl.main.presenter;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.main.view.IUICouldH5HomeView;

public class CouldH5HomePresenter extends BaseCloudCommonPresenter<IUICouldH5HomeView> {


    @Override
    protected void onAttachView(IUICouldH5HomeView view) {
        super.onAttachView(view);

    }


}
