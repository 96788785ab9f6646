/*
 * Declares the click callbacks for the goods-collection and brand-collection entries.
 */
package com.cyvirel.esunny.mbl.main.event;

import android.view.View;

public interface MyCollectEvent {
    /**
     * 商品收藏
     */
    void clickGoodsCollection(View v);

    /**
     * 品牌收藏
     */
    void clickGrandCollection(View v);
}
