/*
 * Contract between a goods-list screen and its presenter. The presenter pushes pages of
 * GoodsViewModel items into the view: replaceData for a first page and appendData for later pages.
 * It also ends the refresh and load indicators and sets the cart count. The view starts loads
 * through the two page methods, and the fragments treat a true result from getNextPageGoodsList as
 * having no further page.
 */
package com.calrezo.cloudshopmodule.goods.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.cloudshopmodule.goods.model.viewmodel.GoodsViewModel;

import java.util.List;

public interface GoodsListView extends MvpView{

    /**
     * 追加数据
     *
     * @param goodsViewModel
     */
    void appendData(List<GoodsViewModel> goodsViewModel);

    /**
     * 替换数据
     *
     * @param goodsViewModel
     */
    void replaceData(List<GoodsViewModel> goodsViewModel);

    /**
     * 获取下一页商品列表
     */
    boolean getNextPageGoodsList();

    /**
     * 获取第一页商品列表
     */
    void getFirstPageGoodsList();

    /**
     * 刷新完毕
     */
    void onRefreshComplete();

    /**
     * 更新购物车数量
     */
    void updateShoppingCartNum(String num);

}
