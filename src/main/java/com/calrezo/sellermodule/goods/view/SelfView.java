/*
 * View contract for a goods screen: it shows a SelfGoodsVM, toggles sharing, sets button text,
 * shows progress, dialogs, toasts and a network-error state, and can exit.
 */
package com.calrezo.sellermodule.goods.view;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.sellermodule.goods.model.viewmodel.SelfGoodsVM;

public interface SelfView extends MvpView{
    public void showGoods(SelfGoodsVM goodsVM);

    public void showShare(boolean isShow);
    public void exit();

    public void showToast(String msg);

    public void changeButtonText(String text);
    public void showProgress();
    public void hideProgress();
    public  void showDialog();
    public void netError();
}
