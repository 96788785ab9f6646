/*
 * Click listener for category list items, passing the clicked CategoryListEntity on top of the
 * BaseClickListener methods.
 */
package com.cyvirel.esunny.mbl.product.interfaces;

import com.cyvirel.esunny.mbl.common.base.BaseClickListener;
import com.cyvirel.esunny.mbl.order.entity.CategoryListEntity;

public interface IClassifyListItemInterface extends BaseClickListener {

    void itemOnClick(CategoryListEntity entity);

}
