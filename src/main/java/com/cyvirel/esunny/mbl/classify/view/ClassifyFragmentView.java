/*
 * Interface for the classify fragment's view: it receives the first-level goods category list and
 * a list of goods models with a collect flag, and it is told to sync data and that a request has
 * finished.
 */
package com.cyvirel.esunny.mbl.classify.view;

import com.cyvirel.esunny.mbl.classify.model.entity.GoodsClassifyNameListEntity;
import com.cyvirel.esunny.mbl.classify.model.entity.GoodsViewModel;
import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;

import java.util.List;

public interface ClassifyFragmentView extends BaseCloudCommonView {
    /**
     * 设置商品一级分类列表
     * @param list
     */
    void setGoodsClassifyNameList(List<GoodsClassifyNameListEntity.GoodsClassifyNameBean> list);

    /**
     * 同步数据
     */
    void refreshData();

    void setGoodsClassifyList(List<GoodsViewModel> modelList, boolean isCollect);

    void requestComplete();
}
