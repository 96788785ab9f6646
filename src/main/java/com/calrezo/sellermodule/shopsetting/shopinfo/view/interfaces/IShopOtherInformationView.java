/*
 * Display contract for the four picker-backed shop attributes, one text setter per row.
 */
package com.calrezo.sellermodule.shopsetting.shopinfo.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface IShopOtherInformationView extends ISellerCommonView {

    void setShopType(String s);

    void setBusinessArea(String s);

    void setLocation(String s);

    void setMajorConsumer(String s);
}
