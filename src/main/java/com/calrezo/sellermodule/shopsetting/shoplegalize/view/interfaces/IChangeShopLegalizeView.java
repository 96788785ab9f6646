/*
 * View contract for changing shop verification: the presenter sets personal or enterprise mode,
 * album visibility and a styled tip, and reads the protocol checkbox and the ShopLegalizeView
 * widget.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces;

import android.text.Spanned;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.widget.ShopLegalizeView;

public interface IChangeShopLegalizeView extends ISellerCommonView {
    void setIsPersonal(boolean isPersonal);

    void setShowAlbum(String canShow);

    ShopLegalizeView getShopLegalizeView();

    boolean hasCheckedProtocol();

    void setTip(Spanned tip);
}
