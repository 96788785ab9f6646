package com.calrezo.commonframework.common.base.frame;

/**
 * 商家相关的公用的界面View接口
 * 成员定义在 sellermodule 的 ISellerCommonView 中（同一接口，此处供框架使用）
 */
public interface ISellerCommonView extends com.calrezo.sellermodule.common.base.ISellerCommonView {

    default void showDialog(String message) {
        showToast(message);
    }
}
