/*
 * Callbacks a presenter drives on a goods and package search screen: list results with a total
 * given as a string, visibility toggles for the layout, list and blank page, refresh start and
 * stop, a toast, a success dialog and closing the screen. Visibility is passed as a string, so
 * each implementation decides how its values map to view states.
 */
package com.calrezo.sellermodule.search.view.interfaces;

import com.calrezo.sellermodule.finance.interfaces.LoadingCommonView;
import com.calrezo.sellermodule.search.model.viewmodel.SearchCovenantVM;
import com.calrezo.sellermodule.search.model.viewmodel.SearchGoodsVM;

import java.util.List;

public interface ISearchCovenantView extends LoadingCommonView {
       public void goosdCallBack(List<SearchGoodsVM> list,String total);
       public void covenantCallBack(List<SearchCovenantVM> list,String total);
       /**
        * 是否显示所有
        */
      public void showAllGoods(boolean isShow);
       /**
        * 是否开始需要刷新
        */
       public void showBeginRefresh();
       /**
        * 弹出提示框
        */
       public void showToast();
     /**
     * 关闭当前Activity
     */
    public void finishView();
    /**
     * 是否显示添加成功页面
     */
    public void showSuccessDialog();
    /**
     * 动态显示类布局
     */
    public void layoutVisibility(String visibility);
    /**
     * 动态显示RecyclerView
     */
    public void visibilityRecyclerView(String visibility);
    /**
     * 动态显示空白页
     */
    public void visibilityBlank();
    /**
     * 停止刷新
     */
    public void stopRefreshLayout();
}
