/*
 * Click listener that reports the position of a chosen unit item.
 */
package com.cyvirel.esunny.mbl.product.interfaces;

import com.cyvirel.esunny.mbl.common.base.BaseClickListener;

public interface IUnitsItemCallBack extends BaseClickListener {

    /**
     * 回调
     */
    void unitItemCallBack(int position);

}
