/*
 * Hosts the address dialog. The presenter named in RequiresPresenter opens it on attach, while
 * this activity supplies an untitled window, its layout and a hidden toolbar.
 */
package com.cyvirel.esunny.mbl.selectaddress.view;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseCloudActivity;
import com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel;
import com.cyvirel.esunny.mbl.selectaddress.interfaces.ISelectAddressView;
import com.cyvirel.esunny.mbl.selectaddress.presenter.SelectAddresPresenter;

@RequiresPresenter(SelectAddresPresenter.class)
public class SelectAddresActivity extends BaseCloudActivity<SelectAddresPresenter> implements ISelectAddressView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Comes before super.onCreate because window features must be requested before any content
        // is added, which the base class may do there.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_addres;
    }

    @Override
    protected void setNormalToolbar(NormalToolBarViewModel normalToolbar) {
        // INVISIBLE keeps the toolbar's space in the layout while hiding it.
        normalToolbar.setToolBarVisiblity(View.INVISIBLE);
    }

    @Override
    public void initView(ViewDataBinding viewBinding) {

    }
}
