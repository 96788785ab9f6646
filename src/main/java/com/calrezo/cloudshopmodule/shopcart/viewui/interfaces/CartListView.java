/*
 * View callbacks a cart screen implements to receive cart data, a delete-selection count and a
 * goods-count string.
 */
package com.calrezo.cloudshopmodule.shopcart.viewui.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.cloudshopmodule.shopcart.model.bean.Cart;

public interface CartListView extends MvpView {
    void loadingList(Cart cart);

    void upDataList(Cart data);

    void updateDeleteBg(int count);

    void upDateGoodsCount(String s);
}
