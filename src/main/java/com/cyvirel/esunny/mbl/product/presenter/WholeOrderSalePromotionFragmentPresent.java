/*
 * Loads the whole-order discount promotions shown in a fragment. Attaching calls beginRefresh on
 * the view. getwholeOrderSalePromotion requests the list through a static method on
 * WholeOrderSalePromotionModel, then hands it to loadDataSuccess or reports loadDataError.
 */
package com.cyvirel.esunny.mbl.product.presenter;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.http.rx.CloudCommonTransformer;
import com.cyvirel.esunny.mbl.http.rx.CloudDefaultSubscriber;
import com.cyvirel.esunny.mbl.product.interfaces.IWholeOrderSalePromotionFragmentView;
import com.cyvirel.esunny.mbl.product.model.WholeOrderSalePromotionModel;

import java.util.List;

/**
 * 整单优惠中Fragment的Presenter
 */
public class WholeOrderSalePromotionFragmentPresent extends BaseCloudCommonPresenter<IWholeOrderSalePromotionFragmentView> {

    @Override
    protected void onAttachView(IWholeOrderSalePromotionFragmentView view) {
        super.onAttachView(view);
        mView.beginRefresh();

    }

    public void getwholeOrderSalePromotion() {
        // The model class both describes one promotion and supplies the request, so the result is
        // a list of its own type.
        WholeOrderSalePromotionModel.getwholeOrderSalePromotion()
                .compose(new CloudCommonTransformer<List<WholeOrderSalePromotionModel>>(mView))
                .subscribe(new CloudDefaultSubscriber<List<WholeOrderSalePromotionModel>>(mView) {
                    @Override
                    public void onError(int code, String message) {
                        // Both callbacks let the base subscriber run first, then check that mView
                        // is not null before calling the view.
                        super.onError(code, message);
                        if (mView != null) {
                            mView.loadDataError();
                        }
                    }

                    @Override
                    public void onNext(List<WholeOrderSalePromotionModel> value) {
                        super.onNext(value);
                        if (mView!=null){
                            mView.loadDataSuccess(value);
                        }
                    }
                });
    }
}
