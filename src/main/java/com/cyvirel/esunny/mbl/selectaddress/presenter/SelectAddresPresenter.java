/*
 * Opens the address dialog as soon as a view attaches, reading the username from the presenter's
 * bundle under USERNAME_KEY.
 */
package com.cyvirel.esunny.mbl.selectaddress.presenter;

import android.os.Bundle;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.selectaddress.SelectAddressDialog;
import com.cyvirel.esunny.mbl.selectaddress.interfaces.ISelectAddressView;

public class SelectAddresPresenter extends BaseCloudCommonPresenter<ISelectAddressView> {
    public static String USERNAME_KEY="username_key";
    private SelectAddressDialog dialog;
    private String userName;
    private Bundle bundle;

    @Override
    protected void onAttachView(ISelectAddressView view) {
        super.onAttachView(view);
        initView();
    }

    private void initView() {
        bundle=getBundle();
        // With no bundle, no dialog opens; a bundle without the key still opens it, with a null
        // username.
        if (bundle != null) {
            userName=bundle.getString(USERNAME_KEY);
            showAddressDialog();
        }
    }
    public void showAddressDialog(){
        if(null!=mView){
            // The attached view also serves as the view that handles the dialog request's errors.
            dialog=new SelectAddressDialog(getContext(),mView,userName);
            dialog.show();
        }
    }

}
