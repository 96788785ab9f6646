package com.calrezo.sellermodule.goodsmanager.goods.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

/**
 * 商品管理页面view
 */

public interface IGoodsManagerView extends MvpView {
}
