/*
 * Declares the callbacks a goods detail screen gives its presenter: show the goods, confirm
 * deletion, show toasts, toggle sharing, relabel the shelve button, close, and handle network
 * errors.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.SelfGoodsVM;

public interface SelfView extends ISellerCommonView {
    void showGoods(SelfGoodsVM goodsVM);

    void showDialog();

    void showToast(String toast);

    void showShare(boolean visibility);

    void changeButtonText(String title);

    void exit();

    void netError();

}
