/*
 * ID card form contract: a presenter reads the name and number from it, can turn the name field on
 * or off, and fills the form through setData.
 */
package com.calrezo.sellermodule.finance.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.finance.viewmodel.AddIdCardInfoViewObj;

public interface IAddIdCardInfoView extends ISellerCommonView {
    String getIdCardName();
    String getIdCardNumber();
    void setIdCardNameEnable(boolean flag);
    void setData(AddIdCardInfoViewObj addIdCardInfoViewObj);
}
