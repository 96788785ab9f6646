/*
 * View contract for single-field edit screens: the presenter prefills and reads back one text
 * value.
 */
package com.calrezo.sellermodule.shopsetting.shopinfo.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface IEditContentView extends ISellerCommonView {

    String getContent();

    void setContent(String s);
}
