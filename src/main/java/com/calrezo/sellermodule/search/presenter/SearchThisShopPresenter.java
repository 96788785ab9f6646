/*
 * Presenter for a search screen in the seller's own shop, with tabs. On attach it returns the
 * bundle's "search_keywork" string to the view. Tab selection stores a from-type and batch type in
 * fields, and goToChoice sends them with the keyword to the batch own-shop goods screen. The
 * three-argument goToChoice lets the caller set both codes first.
 */
package com.calrezo.sellermodule.search.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.goodsmanager.manager.view.activity.BatchOwnShopGoodsActivity;
import com.calrezo.sellermodule.search.view.interfaces.ISearchThisShopView;
import com.calrezo.sellermodule.search.view.utils.SearchUtils;
import com.orhanobut.logger.Logger;

public class SearchThisShopPresenter extends SellerCommonPresenter<ISearchThisShopView> implements TabLayout.OnTabSelectedListener {
    private ISearchThisShopView mView;
    private Context context;
    private Bundle bundle;
    /**
     * Both stay 0 until a tab is selected or the three-argument goToChoice runs, and 0 is then
     * what gets sent.
     */
    private int constant;
    private int batchType;

    @Override
    public void onAttach() {
        mView = view;
        context = ActivityManager.INSTANCE.getCurrentActivity();
        initView();
    }

    private void initView() {
        bundle = mView.getBundle();
        if (bundle != null) {
            mView.CallBack(bundle.getString("search_keywork"));
        }
    }


    /**
     * Sends whatever values the last tab selection or three-argument call stored.
     */
    public void goToChoice(String key) {
        bundle = new Bundle();
        bundle.putString("key.word", key);
        bundle.putInt("key.from.type", constant);
        bundle.putInt("key.batch.type", batchType);

        SearchUtils.jump(context, BatchOwnShopGoodsActivity.class.getName(), bundle);
    }

    /**
     * SearchThisShopActivity2 选好页签后带着自己的值调用
     */
    public void goToChoice(int constant, int batchType, String key) {
        // Overwrites the tab's values, so later one-argument calls reuse these until another tab
        // is selected.
        this.constant = constant;
        this.batchType = batchType;
        goToChoice(key);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions 0, 1 and 2 give (1003, 5), (1001, 3) and (1002, 7); any other position keeps
        // the previous pair.
        int pos = tab.getPosition();
        if (pos == 0) {
            constant = 1003;
            batchType = 5;
        } else if (pos == 1) {
            constant = 1001;
            batchType = 3;
        } else if (pos == 2) {
            Logger.e("TAGDGADGJSAH仓库中~~~~~");
            constant = 1002;
            batchType = 7;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
