/*
 * Search screen contract: the presenter reads the entered text, can close the screen and sets
 * layout visibility through a string value.
 */
package com.calrezo.sellermodule.search.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface ISearchView extends ISellerCommonView {
     /**
      * 获取EditText文本
      */
     public String edittextString();
    /**
     * 关闭当前Activity
     */
     public void finishView();
    /**
     * 动态显示类布局
     */
     public void layoutVisibility(String visibility);
}
