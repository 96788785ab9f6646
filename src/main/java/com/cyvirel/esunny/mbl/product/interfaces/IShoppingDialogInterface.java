package com.cyvirel.esunny.mbl.product.interfaces;

import com.cyvirel.esunny.mbl.newentity.Units;

/**
 * Called by the confirm button with the chosen Units and its position.
 */
public interface IShoppingDialogInterface {

    /**
     * 加入购物车点击确定按钮回调
     * @param units
     * @param positon
     */
    void sureBtnClick(Units units, int positon);

}
