/*
 * Handles navigation from the page shown before a search. Each method builds a PageRouterRequest
 * whose alias is the target activity's class name and sends it through RootComponentJumping with
 * the presenter's context. The scanner page opens with an empty bundle, and the result page gets
 * the search text.
 */
package com.calrezo.sellermodule.goodsmanager.goods.presenter;

import android.os.Bundle;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.SearchGoodsResultActivity;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;
import com.calrezo.sellermodule.scancode.view.QRCodeCaptureActivity;

/**
 *  搜索前页面
 */

public class SearchGoodsPresenter extends Presenter {

    public void forwardToQRCodeCaptureActivity(){
        // The bundle stays empty because the scanner opens with no input.
        Bundle bundle = new Bundle();
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                                                                            .paramBundle(bundle)
                                                                            .alias(QRCodeCaptureActivity.class
                                                                            .getName())
                                                                            .build();
        RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
    }

    public void forwardToSearchGoodsResultActivity(String goodName){
        Bundle bundle = new Bundle();
        // The search text travels under this key, so anything reading it must use the identical
        // string.
        bundle.putString("key.search.goods.name", goodName);
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                                                                            .paramBundle(bundle)
                                                                            .alias(SearchGoodsResultActivity
                                                                            .class.getName())
                                                                            .build();
        // Uses the presenter's context, so it must be called while the presenter has one.
        RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
    }
}
