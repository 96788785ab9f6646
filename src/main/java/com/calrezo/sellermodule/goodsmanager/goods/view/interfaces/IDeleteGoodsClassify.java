/*
 * Declares one callback that takes an int width and two classification strings.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.interfaces;

/**
 * 说明: 删除商品分类时，弹框操作对应接口
 */

public interface IDeleteGoodsClassify {
    void deleteClassify(int width,String goodsClassify,String goodsClassifyType);
}
