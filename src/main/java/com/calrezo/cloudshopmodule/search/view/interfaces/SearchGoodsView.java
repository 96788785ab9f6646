/*
 * Callbacks a goods-search screen implements so the MVP side can push keyword, category choice,
 * pop-up, toast, refresh stop and goods list results to it.
 */
package com.calrezo.cloudshopmodule.search.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.cloudshopmodule.commodity.model.entity.GoodsInfoEntity;
import com.calrezo.cloudshopmodule.search.view.CategoryPopWindow;

import java.util.List;

public interface SearchGoodsView extends MvpView {
    void onExit(String errorMsg);
    void updateKeyWord(String keyWord);
    void stopRefreshLayout();
    void showCatePopWindow(CategoryPopWindow popWindow);
    void onSelectedCate(String category);
    void showToast(String message);

    /**
     * Both load callbacks carry goods lists, and getCurrentList lets the caller read back the
     * screen's current list.
     */
    void onSuccessLoadGoods(List<GoodsInfoEntity> list);
    void onFailLoadGoods(List<GoodsInfoEntity> list);
    List<GoodsInfoEntity> getCurrentList();
}
