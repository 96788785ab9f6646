/*
 * Callback reporting a picked category's name, tag id and item count.
 */
package com.calrezo.sellermodule.shopsetting.ad.view.interfaces;

public interface IClassificationItemClick {
    void onItemClick(String name, String tagId, String num);
}
