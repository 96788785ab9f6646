/*
 * Backs the minimum-order-amount screen. onAttach shows the amount passed in under MIN_MONEY.
 * clickOK returns the entered text under the same key with RESULT_OK and closes the page, or shows
 * a toast if the field is empty. HomeDeliveryPresenter uses MIN_MONEY both to send and to read the
 * value.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces.IMinDeliveryMoneyView;

/**
 * 设置配送起送金额
 */
public class MinDeliveryMoneyPresenter extends SellerCommonPresenter<IMinDeliveryMoneyView> {
    public static final String MIN_MONEY = "min_money_key";

    @Override
    public void onAttach() {
        if (view != null) {
            Bundle bundle = view.getBundle();
            if (bundle != null) {
                String minMoney = bundle.getString(MIN_MONEY);
                if (view != null) {
                    view.setMinMoney(minMoney);
                }
            }
        }
    }

    public void clickOK() {
        if (view != null) {
            String content = view.getMinMoney();
            // Only emptiness is checked; the text is returned as entered.
            if (!TextUtils.isEmpty(content)) {
                Intent intent = new Intent();
                intent.putExtra(MIN_MONEY, content);
                view.setResult(Activity.RESULT_OK, intent);
                view.finish();
            } else {
                view.showToast("请输入起送金额");
            }

        }
    }
}
