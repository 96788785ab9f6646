package com.calrezo.cloudshopmodule.commodity.view.intefaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

/**
 * 类描述：该界面是分类入口界面
 */

public interface CommodityCategoryView extends MvpView {

    /**
     * 初始化fragment
     * @param categoryId 一级分类的id
     * @param tag 入口标志
     */
    void initFragment(String categoryId, String tag);
}
