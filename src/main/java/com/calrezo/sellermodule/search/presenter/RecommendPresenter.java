/*
 * Presenter for a keyword search screen. On attach it saves the current activity and, if the view
 * supplies a bundle, hands that bundle's "search_keywork" string to the view through CallBack.
 * goToChoice opens the batch recommend goods screen with the keyword and two integer codes chosen
 * by isSelect.
 */
package com.calrezo.sellermodule.search.presenter;

import android.content.Context;
import android.os.Bundle;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.goodsmanager.manager.view.activity.BatchRecommendGoodsActivity;
import com.calrezo.sellermodule.search.view.interfaces.IRecommendView;
import com.calrezo.sellermodule.search.view.utils.SearchUtils;

public class RecommendPresenter extends SellerCommonPresenter<IRecommendView> {

    private IRecommendView mView;
    private Context context;
    private Bundle bundle;

    @Override
    public void onAttach() {
        mView = view;
        // Stored once here; goToChoice launches from this activity even if another one is on top
        // later.
        context = ActivityManager.INSTANCE.getCurrentActivity();
        initView();
    }

    private void initView() {
        bundle = mView.getBundle();
        if (bundle != null) {
            mView.CallBack(bundle.getString("search_keywork"));
        }
    }

    public void goToChoice(boolean isSelect, String key) {
        int constant;
        int batchType;
        // true gives from-type 11 with batch type 5; false gives 12 with 3.
        if (isSelect) {
            constant = 11;
            batchType = 5;
        } else {
            constant = 12;
            batchType = 3;
        }
        bundle = new Bundle();
        bundle.putString("key.word", key);
        bundle.putInt("key.from.type", constant);
        bundle.putInt("key.batch.type", batchType);
        SearchUtils.jump(context, BatchRecommendGoodsActivity.class.getName(), bundle);

    }
}
