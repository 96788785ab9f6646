package com.calrezo.sellermodule.finance.interfaces;

/**
 * 描述: 设置支付密码界面的界面
 */
public interface ISetPaymentPassWordView extends LoadingCommonView {

}
