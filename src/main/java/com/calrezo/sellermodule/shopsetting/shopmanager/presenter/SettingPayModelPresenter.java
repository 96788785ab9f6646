/*
 * Loads the shop's payment-method switches on attach and flips one when the user toggles it. The
 * fetched entity is kept in mEntity. A toggle records the row index in mPosition before posting.
 * After a successful update, the same row's status is flipped locally and the whole list is
 * redrawn without fetching again.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.presenter;

import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.PayModelReqEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.request.ReqPaySwitchModel;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces.IUISettingPayModelView;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class SettingPayModelPresenter extends SellerCommonPresenter<IUISettingPayModelView> {

    private IUISettingPayModelView mView;
    /**
     * Last fetched entity; its list is changed in place after each successful update.
     */
    private PayModelReqEntity mEntity;
    private ReqPaySwitchModel mModel;
    /**
     * -1 means no row has been chosen. The info/position overload sets it, and it keeps its value
     * after the request completes.
     */
    private int mPosition = -1;

    @Override
    public void onAttach() {
        mView = view;
        mModel = new ReqPaySwitchModel();
        getPayState();
    }


    public void getPayState() {
        mView.showLoading();
        mModel.getPayState()
                .compose(new LifecycleTransformer<>(mView))
                .subscribe(new HideLoadingSubscriber<PayModelReqEntity>(mView) {
                    @Override
                    public void onNext(@NonNull PayModelReqEntity entity) {
                        mEntity = entity;
                        // A null or empty list leaves the view unfilled, but loading is still
                        // dismissed.
                        if (mEntity != null
                                && mEntity.getList() != null
                                && mEntity.getList().size() != 0) {

                            mView.fillData(mEntity.getList());
                        }

                        mView.dismissLoading();
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        mView.dismissLoading();
                    }
                });
    }


    public void updatePayState(String paytype, String operationtype) {
        mView.showLoading();
        mModel.updatePayState(paytype, operationtype)
                .compose(new LifecycleTransformer<>(mView))
                .subscribe(new HideLoadingSubscriber<Object>(mView) {
                    @Override
                    public void onNext(@NonNull Object entity) {
                        if (mEntity != null
                                && mEntity.getList() != null
                                && mEntity.getList().size() != 0) {
                            List<PayModelReqEntity.PayModelInfo> list = mEntity.getList();
                            if (mPosition != -1) {
                                // Status toggles between "1" and "2": "1" becomes "2" and anything
                                // else becomes "1", matching the value that was sent in the
                                // request.
                                list.get(mPosition).setStatus(TextUtils.equals(list.get(mPosition).getStatus(), "1") ? "2" : "1");
                                mView.updatePayState(list);
                            }


                        }

                        mView.dismissLoading();
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        mView.dismissLoading();
                    }
                });
    }


    /**
     *
     * @param info  当前操作的信息
     * @param position 当前操作的索引
     */
    public void updatePayState(PayModelReqEntity.PayModelInfo info,int position) {
        mPosition = position;
        // The operation sent is the opposite of the current status, so status "1" sends "2". The
        // row's local status is changed only after the server accepts the update.
        updatePayState(info.getPaymentType(), TextUtils.equals(info.getStatus(), "1") ? "2" : "1");
    }

}
