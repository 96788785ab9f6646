/*
 * View contracts for the goods-management screens. IBaseGoodsView holds what every goods tab
 * shares: the category list, tag results, auto-setting success, increase info and a status title
 * bar. IGoodsListView adds paging, where a presenter reads the page index and size and returns
 * data through setDataList or loadFailed. The three list sub-interfaces add no methods. IGoodsView
 * is separate and only receives tab changes.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.iview;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyListViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.IncreaseInfoViewModel;
import com.calrezo.sellermodule.goodsmanager.manager.view.widget.StatusView;

import java.util.List;
import java.util.Map;

public interface IGoodsManagerView {

    interface IBaseGoodsView extends ISellerCommonView {
        void setClassifyViewModel(GoodsClassifyListViewModel classifyListViewModel);

        void addNewTagSuccess(GoodsClassifyViewModel classifyViewModel);

        void modifyTagSuccess();

        void autoSettingSuccess();

        void setIncreaseInfoViewModel(IncreaseInfoViewModel increaseInfoViewModel);
        /**
         * Receives the full title item list together with an Integer-to-Integer map;
         * updateTitleItem then replaces a single entry by its index.
         */
        void setTitleList(List<StatusView.ItemData> mItemdataList, Map<Integer, Integer> mapType);
        void updateTitleItem(int index, StatusView.ItemData subItem);
        StatusView.Tag getDefaultSelectItemValueByIndex(int index);
    }



    interface IGoodsListView extends IBaseGoodsView {
        int getPageIndex();
        int getPageSize();
        /**
         * refresh distinguishes replacing the shown list from appending a further page; lastData
         * marks the end of paging.
         */
        void setDataList(List<GoodsViewModel> data, boolean lastData, boolean refresh);
        void loadFailed();
        boolean isEmptyData();
    }

    interface IGoodsView extends ISellerCommonView {
        /**
         * Takes the target tab index and the same kind of Integer map that setTitleList receives.
         */
        void onChangeTab(int tab, Map<Integer, Integer> map);
    }

    interface IOwnShopGoodsView extends IGoodsListView {

    }

    interface IEAShareGoodsView extends IGoodsListView {

    }

    interface IRecommendView extends IGoodsListView {

    }

}
