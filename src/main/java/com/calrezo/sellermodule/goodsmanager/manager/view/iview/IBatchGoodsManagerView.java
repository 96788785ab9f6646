/*
 * Contract for the batch goods-management screens. A presenter pulls paging values and the
 * selected goods ids from the view. It pushes back the category list, load results with a
 * last-page flag, and the outcome of a batch operation or a new tag. The three sub-interfaces add
 * no methods; they only give each goods list its own type.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.iview;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyListViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;

import java.util.List;

public interface IBatchGoodsManagerView {
    interface BaseBatchView extends ISellerCommonView {

        void setClassifyViewModel(GoodsClassifyListViewModel classifyListViewModel);

        void addNewTagSuccess(GoodsClassifyViewModel classifyViewModel);

        int getPageIndex();

        int getPageSize();

        /**
         * lastData tells the view that this page is the final one, so no further page should be
         * requested.
         */
        void loadSuccess(List<GoodsViewModel> listBNSGoods, boolean lastData);

        void loadFailed();

        void openDrawerLayout();

        void closeDrawerLayout();

        void batchOperateSuccess();

        void showDeleteDialog();

        /**
         * Supplies the ids of the currently chosen goods as a single String, which a batch
         * operation reads.
         */
        String getGoodsIds();

    }
    //精选商品批量操作
    interface BatchRecommendGoodsView extends BaseBatchView{
    }

    //本店商品批量操作
    interface BatchOwnShopGoodsView extends BaseBatchView{
    }
    //EA共享商品批量操作
    interface BatchEAGoodsView extends BaseBatchView {
    }

}
