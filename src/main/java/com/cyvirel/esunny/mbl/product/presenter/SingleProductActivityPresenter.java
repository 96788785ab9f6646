/*
 * Loads the list of products that are sold singly. Attaching only calls the view's beginRefresh.
 * The request itself is made by getSinlgeProductSalePromotion, which hands a SingleProductModel
 * list to loadDataSuccess or signals loadDataError.
 */
package com.cyvirel.esunny.mbl.product.presenter;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.http.rx.CloudCommonTransformer;
import com.cyvirel.esunny.mbl.http.rx.CloudDefaultSubscriber;
import com.cyvirel.esunny.mbl.model.ProductModel;
import com.cyvirel.esunny.mbl.product.interfaces.ISingleProductActivityView;
import com.cyvirel.esunny.mbl.product.model.SingleProductModel;

import java.util.List;

/**
 * 单独售卖商品的presenter
 */
public class SingleProductActivityPresenter extends BaseCloudCommonPresenter<ISingleProductActivityView> {

    @Override
    protected void onAttachView(ISingleProductActivityView view) {
        super.onAttachView(view);
        // Unlike the fetch method, attaching sends no request; it only asks the view to begin
        // refreshing.
        mView.beginRefresh();
    }


    public void getSinlgeProductSalePromotion() {
        ProductModel.mobileSalesProduct()
                .compose(new CloudCommonTransformer<List<SingleProductModel>>(mView))
                .subscribe(new CloudDefaultSubscriber<List<SingleProductModel>>(mView) {
                    @Override
                    public void onError(int code, String message) {
                        // Runs after the base class error handling, and the null check skips the
                        // view callback if mView is null when the reply arrives.
                        super.onError(code, message);
                        if (mView != null) {
                            mView.loadDataError();
                        }
                    }

                    @Override
                    public void onNext(List<SingleProductModel> value) {
                        super.onNext(value);
                        if (mView != null) {
                            mView.loadDataSuccess(value);
                        }
                    }
                });
    }
}
