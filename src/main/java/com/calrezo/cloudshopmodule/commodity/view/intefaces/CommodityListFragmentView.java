package com.calrezo.cloudshopmodule.commodity.view.intefaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.cloudshopmodule.commodity.model.entity.CommodityListEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.GoodsInfoEntity;

import java.util.List;

/**
 * 描述 : 商品列表View
 */

public interface CommodityListFragmentView extends MvpView {
    /**
     * 加载成功后返回商品列表数据
     *
     * @param mGoodsInfoEntities
     */
    void filledData(List<GoodsInfoEntity> mGoodsInfoEntities, boolean isFilter);

    /**
     * 获取分类Id
     *
     * @return 分类id
     */
    String returnCategoryId();

    /**
     * 获取关键词
     *
     * @return 关键词
     */
    String returnKeyWord();

    /**
     * 获取品牌id
     *
     * @return 品牌id
     */
    String returnBrandId();

    /**
     * 获取协议和中转跳转的值
     *
     * @return agree hostjump
     */
    String returnEntrance();

    /**
     * 筛选内容
     * @param mFiltersBeanList
     */
    void filledSelectData(List<CommodityListEntity.FiltersBean> mFiltersBeanList);

    /**
     * 更新数量视图
     */
    void showBadgeView(String s);

    /**
     * 空白页面
     */
    void showEmptyView();


    /**
     * Counterpart of showEmptyView, switching the screen back from the blank page to the goods
     * list.
     */
    void showDataView();

    /**
     * Like the other return* accessors, hands a value from the view to its caller, here as an
     * array of strings.
     */
    String[] returnObject();

    /**
     * 筛选
     *
     * @return yes no
     */
    String getFilterEntrance();

    /**
     * 刷新停止
     */
    void stopRefresh();
}
