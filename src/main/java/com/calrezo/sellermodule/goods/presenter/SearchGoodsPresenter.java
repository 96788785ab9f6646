/*
 * Routes from the goods search screen either to the barcode scanner or to the search result page
 * with the entered goods name. Both go through the shared page router, keyed by the target
 * activity's class name.
 */
package com.calrezo.sellermodule.goods.presenter;

import android.os.Bundle;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.sellermodule.goods.view.ui.activity.SearchGoodsResultActivity;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;
import com.calrezo.sellermodule.scancode.view.QRCodeCaptureActivity;

public class SearchGoodsPresenter extends Presenter {
    /**
     * 跳转到扫描条码页面
     */
    public void forwardToQRCodeCaptureActivity() {
        // The scanner route gets an empty Bundle rather than none.
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .paramBundle(new Bundle())
                .alias(QRCodeCaptureActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
    }


    /**
     * 搜索商品结果页面
     * @param goodsName
     */
    public void forwardToSearchGoodsResultActivity(String goodsName) {
        Bundle bundle = new Bundle();
        // The result page must read the name under this exact key. A null goodsName is stored as
        // null.
        bundle.putString("key.search.goods.name", goodsName);

        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .paramBundle(bundle)
                .alias(SearchGoodsResultActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
    }
}
