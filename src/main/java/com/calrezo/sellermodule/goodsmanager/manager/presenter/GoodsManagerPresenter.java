/*
 * Runs the goods manager container screen: it opens the goods search page through the router and,
 * on attach, restores the tab and status selection passed in its bundle.
 */
package com.calrezo.sellermodule.goodsmanager.manager.presenter;

import android.os.Bundle;

import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.goodsmanager.manager.view.iview.IGoodsManagerView;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;
import com.calrezo.sellermodule.search.view.ui.activity.SearchActivity;

import java.util.Map;

public class GoodsManagerPresenter extends SellerCommonPresenter<IGoodsManagerView.IGoodsView> {
    public GoodsManagerPresenter() {
    }

    /**
     * 跳转到搜索商品页面
     */
    public void forwardSearchGoodsActivity() {
        Bundle bundle = new Bundle();
        // Search type "2" travels in the bundle, and the page is reached by using SearchActivity's
        // class name as the router alias.
        bundle.putString("search_type_key", "2");
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().
                paramBundle(bundle).alias(SearchActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
    }

    @Override
    public void onAttach() {
        if (getBundle() != null) {
            Bundle bundle = getBundle();
            try {
                // Bundle.getInt returns 0 when key_tab is absent, and getSerializable returns null
                // for a missing status_tab, so onChangeTab can receive tab 0 and a null map.
                int key = bundle.getInt("key_tab");
                Map<Integer, Integer> value = (Map<Integer, Integer>) bundle.getSerializable("status_tab");

                view.onChangeTab(key, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
