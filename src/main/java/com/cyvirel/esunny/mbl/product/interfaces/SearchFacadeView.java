/*
 * View that receives the list of hot search terms to show, on top of the common cloud view
 * methods.
 */
package com.cyvirel.esunny.mbl.product.interfaces;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;

import java.util.List;

public interface SearchFacadeView extends BaseCloudCommonView{

    /**
     * 设置热门搜索
     * @param list
     */
    void setHortSearchTip(List<String> list);
}
