/*
 * Click callback for one goods row in the order package list.
 */
package com.cyvirel.esunny.mbl.order.interfaces;

import com.cyvirel.esunny.mbl.order.entity.PackageListGoodsVM;

public interface OrderPackageListEventHandler {
    /**
     * 点击包裹商品条目
     * @param vm
     */
    void onItemClick(PackageListGoodsVM vm);
}
