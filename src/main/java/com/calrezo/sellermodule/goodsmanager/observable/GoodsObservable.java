/*
 * Receives a goods operation command, plus whether this observer equals the command's context.
 */
package com.calrezo.sellermodule.goodsmanager.observable;

/**
 * 商品改变联动接口
 */

public interface GoodsObservable {

    void update(boolean itemIsOperate,GoodsOptCommand command);

}
