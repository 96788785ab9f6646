/*
 * Loads the shop's ad settings on attach and toggles single ads on request, showing a progress bar
 * around each call. A fetched list feeds both the preview and the switch states. An empty reply,
 * or a missing update result, is reported to the view as a load failure with a fixed message.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.presenter;

import android.content.Context;

import com.ea.net.transformer.LifecycleTransformer;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopAdListItemReqEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopAdListReqEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.request.ReqShopAdManagerModel;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces.IUIShopAdManagerView;

import io.reactivex.annotations.NonNull;

public class ShopAdManagerPresenter extends SellerCommonPresenter<IUIShopAdManagerView> {

    private IUIShopAdManagerView mView;
    private Context mContext;
    private ReqShopAdManagerModel model;


    @Override
    public void onAttach() {
        mView = view;
        mContext = getContext();
        model = new ReqShopAdManagerModel();
        getReqAdState();

    }

    public void getReqAdState() {
        // The bar is turned off in both onNext and onError.
        mView.showProgressBar(true);
        model.getAdState()
                .compose(new LifecycleTransformer<>(mView))
                .subscribe(new HideLoadingSubscriber<ShopAdListReqEntity>(mView) {
                    @Override
                    public void onNext(@NonNull ShopAdListReqEntity entity) {
                        // 获取设置广告的状态并更新UI

                        updateUI(entity);


                        mView.showProgressBar(false);
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        mView.showProgressBar(false);
                    }
                });
    }


    /**
     * The list must be non-null and non-empty for either part of the view to change. Otherwise
     * neither the preview nor the switches are updated, and the failure message is shown.
     */
    private void updateUI(ShopAdListReqEntity entity){
        if (entity!=null
                &&entity.getAdList()!=null
                &&entity.getAdList().size()!=0
                ){
            mView.updatePreviewUrl(entity);//更新预览效果
            mView.updateAdState(entity.getAdList());//更新广告开关状态
        }else {
            mView.onLoadedAdListFail("服务器数据或者网络错误,请检查手机网络或稍后重试");
        }
    }




    /**
     *
     * @param adtype 广告id
     * @param operationtype 广告状态
     */
    public void updateReqAdState(String adtype,String operationtype) {
        mView.showProgressBar(true);
        // No local state is kept here: the view updates itself from the item that the server
        // returns.
        model.updateAdState(adtype,operationtype)
                .compose(new LifecycleTransformer<>(mView))
                .subscribe(new HideLoadingSubscriber<ShopAdListItemReqEntity>(mView) {
                    @Override
                    public void onNext(@NonNull ShopAdListItemReqEntity entity) {
                        // A null item counts as a failure and reuses the same message as a failed
                        // list load.
                        if (entity!=null){
                          mView.updateAdStateUI(entity);
                        }else {
                            mView.onLoadedAdListFail("服务器数据或者网络错误,请检查手机网络或稍后重试");
                        }
                        mView.showProgressBar(false);
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        mView.showProgressBar(false);
                    }
                });
    }
}
