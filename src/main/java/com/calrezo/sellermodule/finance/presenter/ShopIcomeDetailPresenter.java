/*
 * Passes the tab index to the view's callBack: first the index stored under
 * "finance_fragment_index" in the view's bundle, then each tab the user selects. Bundle.getInt
 * returns 0 when that key is absent, so the first tab is the default. Unselect and reselect events
 * are ignored.
 */
package com.calrezo.sellermodule.finance.presenter;

import android.support.design.widget.TabLayout;

import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.finance.interfaces.IShopIcomeDetailView;

public class ShopIcomeDetailPresenter extends SellerCommonPresenter<IShopIcomeDetailView> implements TabLayout.OnTabSelectedListener {
    IShopIcomeDetailView iShopIcomeDetailView;
    int index;

    @Override
    public void onAttach() {
        iShopIcomeDetailView = view;
        initView();
        iShopIcomeDetailView.callBack(index);
    }

    private void initView() {
        index = iShopIcomeDetailView.getBundle().getInt("finance_fragment_index");
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int pos = tab.getPosition();
        iShopIcomeDetailView.callBack(pos);
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

}
