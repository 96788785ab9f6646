/*
 * Contract the presenter uses to fill the goods-photo picker grid, with a list and a type, and to
 * close that screen.
 */
package com.calrezo.cloudshopmodule.pickgoods.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.cloudshopmodule.pickgoods.view.viewobj.PhotoViewObj;

import java.util.List;

/**
 * 商品照片选择
 */

public interface ISelectGoodsPictureView extends MvpView {

    /**
     * 设置数据
     * @param photoViewObjList 列表
     * @param type 类型
     */
    void setGridData(List<PhotoViewObj> photoViewObjList, int type);

    /**
     * Lets the presenter close the photo picker screen.
     */
    void finish();
}
