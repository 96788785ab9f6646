/*
 * Declares one callback that receives a first, second and third classification as three strings.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.interfaces;

/**
 * 说明: 添加商品
 */

public interface IClassifyClick {
    void iClassifyClick(String firstClassify,String secondClassify,String threeClassify);
}
