/*
 * Fetches the list of shop templates when the page attaches and opens a sample page for a chosen
 * template. networkRequest optionally shows the loading indicator, then templateListHelper runs
 * the request and hands the resulting entity to the view's callBack.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.presenter;

import android.os.Bundle;

import com.ea.net.transformer.DefaultTransformer;
import com.ea.net.transformer.LifecycleTransformer;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.finance.request.FinanceApiInterface;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopTemplateListEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces.IShopTemplateView;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.ui.SampleTemplateActivity;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopTemplateObject;

public class ShopTemplatePresenter extends SellerCommonPresenter<IShopTemplateView> {

    private static final String URL = "/portal/zy/store/templatelist.do";
    private static final int REQUEST_CODE = 100000;

    @Override
    public void onAttach() {
        // The first load always shows the loading indicator.
        networkRequest(true);
    }

    /**
     * showLoading decides if the loading indicator appears. Both the success and error paths hide it.
     */
    public void networkRequest(boolean showLoading) {
        if (showLoading){
            view.showLoading();
        }
        templateListHelper();
    }

    private void templateListHelper(){
        // DefaultTransformer is applied first, then LifecycleTransformer binds the request to the
        // view's lifecycle.
        RetrofitSingleton.getInstance().getHttpApiService(FinanceApiInterface.class)
                .templateListHelper()
                .compose(new DefaultTransformer<ShopTemplateListEntity>())
                .compose(new LifecycleTransformer<ShopTemplateListEntity>(view))
                .subscribe(new SellerDefaultSubscriber<ShopTemplateListEntity>(view){
                    @Override
                    public void onNext(ShopTemplateListEntity entity) {
                        // hideLoading runs even when networkRequest was called with false, where
                        // no indicator was shown.
                        view.hideLoading();
                        view.callBack(entity);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        // The base subscriber's error handling runs before the indicator is
                        // hidden; on failure the view gets no callBack.
                        super.onError(errorCode, message);
                        view.hideLoading();
                    }

                });
    }



    public void goToSampleTemplate(ShopTemplateObject object, String code) {
        Bundle bundle = new Bundle();
        // SampleTemplateActivity must read the template object and code back under these two keys.
        bundle.putSerializable("shop_template_key", object);
        bundle.putString("shop_code_key", code);
        JumpUtil.jump(getContext(), -1, SampleTemplateActivity.class.getName(), bundle);
    }

}
