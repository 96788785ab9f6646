/*
 * Loads a delivery fee and an optional threshold amount from the bundle's "fee" object into the
 * view. On confirmation, clickOk checks the entered values and sends them back to the caller as an
 * activity result. onAttach only fills the fields, and clickOk reads them back into a new
 * DeliveryFeeViewObject and finishes with RESULT_OK.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.common.utils.CalculateUtil;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces.IDeliveryFeeSettingView;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.viewobj.DeliveryFeeViewObject;

public class DeliveryFeeSettingPresenter extends SellerCommonPresenter<IDeliveryFeeSettingView> {
    @Override
    public void onAttach() {
        super.onAttach();
        // With no bundle, the threshold input is shown. A bundle without a "fee" object leaves the
        // view untouched.
        if (view != null) {
            Bundle bundle = view.getBundle();
            if (bundle != null) {
                DeliveryFeeViewObject vo = (DeliveryFeeViewObject) bundle.getSerializable("fee");
                if(vo == null)
                    return;
                view.setDeliveryFee(vo.deliveryFee);
                view.setReduceMoneyVisible(vo.isReduce);
                view.setReduceMoney(vo.reduceMoney);
            }else{
                view.setReduceMoneyVisible(true);
            }
        }
    }

    public void clickOk(){
        Context context = getContext();
        if(view == null || context == null)
            return ;
        // A new object is built from the current inputs, so nothing from the object passed in
        // carries over.
        DeliveryFeeViewObject deliveryFeeViewObject = new DeliveryFeeViewObject();
        deliveryFeeViewObject.deliveryFee = view.getDeliveryFee();
        if(TextUtils.isEmpty(deliveryFeeViewObject.deliveryFee)) {
            view.showToast("请输入配送费");
            return ;
        }
        // The threshold value is copied even when its input is hidden, but it is checked only when
        // the input is visible.
        deliveryFeeViewObject.isReduce = view.getReduceMoneyVisible();
        deliveryFeeViewObject.reduceMoney = view.getReduceMoney();
        if (deliveryFeeViewObject.isReduce) {
            if (TextUtils.isEmpty(deliveryFeeViewObject.reduceMoney)) {
                view.showToast("请设置满减金额");
                return ;
            }
            // Equal amounts pass. For example, fee "5" with threshold "3" is rejected, while
            // threshold "5" is accepted.
            if (CalculateUtil.getDouble(view.getReduceMoney()) < CalculateUtil.getDouble(view.getDeliveryFee())) {
                view.showToast("满减金额不能小于配送费金额，请重新输入。");
                return ;
            }
        }
        Intent intent = new Intent();
        // This uses the same "fee" key that onAttach reads, so the returned object fits this
        // screen's input format.
        intent.putExtra("fee",deliveryFeeViewObject);
        view.setResult(Activity.RESULT_OK,intent);
        view.finish();
    }

}
