package com.calrezo.sellermodule.goodsmanager.goods.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

/**
 * 搜索商品界面对应View
 */

public interface SearchGoodsView extends MvpView {
}
