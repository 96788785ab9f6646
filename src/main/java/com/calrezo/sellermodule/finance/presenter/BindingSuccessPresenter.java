/*
 * Reads a "url" string from the view's bundle on attach and passes it to the view. eventBusFinish
 * posts a FinishEventBus for any subscribers to receive.
 */
package com.calrezo.sellermodule.finance.presenter;

import android.os.Bundle;

import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.finance.interfaces.IBindingSuccessView;
import com.calrezo.sellermodule.finance.model.FinishEventBus;

import org.greenrobot.eventbus.EventBus;

public class BindingSuccessPresenter extends SellerCommonPresenter<IBindingSuccessView> {
    String url;
    @Override
    public void onAttach() {
        initView();
        // Runs even when the bundle is missing, and the view then gets a null url.
        view.callBack(url);
    }

    private void initView(){
        Bundle bundle = view.getBundle();
        if (bundle != null){
            url = bundle.getString("url");
        }
    }

    public void eventBusFinish(){
        EventBus.getDefault().post(new FinishEventBus());
    }
}
