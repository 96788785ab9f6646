/*
 * A presenter for the common seller view that adds no behaviour and only passes attach on to its
 * parent class.
 */
package com.calrezo.sellermodule.goodsmanager.standardlib.presenter;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;

public class StandardLibSearchPresenter extends SellerCommonPresenter<ISellerCommonView> {

    @Override
    public void onAttach() {
        super.onAttach();
    }
}
