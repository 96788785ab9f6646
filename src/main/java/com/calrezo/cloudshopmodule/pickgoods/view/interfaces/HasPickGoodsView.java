package com.calrezo.cloudshopmodule.pickgoods.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.cloudshopmodule.pickgoods.model.entitys.HasPickGoodsEntity;

/**
 * 已上货接口
 */

public interface HasPickGoodsView extends MvpView {

    /**
     * 停止刷新
     */
    void stopRefresh();

    /**
     * 填充数据
     * @param hasPickGoodsEntity 已上货数据
     */
    void filledData(HasPickGoodsEntity hasPickGoodsEntity);
}
