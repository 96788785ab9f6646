/*
 * Keeps the paging state shared by the goods-list presenters and passes each list or cart request
 * to the goods model. Subclasses must set goodsModel and handle the replies as events; their
 * handlers set the last-page flag and use nextPageLoading to undo a failed page step.
 */
package com.calrezo.cloudshopmodule.goods.presenter;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.calrezo.cloudshopmodule.common.model.PageModel;
import com.calrezo.cloudshopmodule.goods.model.BaseGoodsModel;
import com.calrezo.cloudshopmodule.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.cloudshopmodule.goods.view.interfaces.GoodsListView;

public class BaseGoodsListPresenter extends Presenter<GoodsListView> {

    protected BaseGoodsModel goodsModel;
    /**
     * Starts on page 1 with 100 items per page, and the same instance goes with every request.
     */
    protected PageModel pageModel = new PageModel(1, 100);
    // True while a next-page request is outstanding, so its failure can step the page back.
    protected boolean nextPageLoading;

    public void getGoodsList(int ishot) {
        goodsModel.getGoodsList(ishot, pageModel);
    }

    public void getFirstPageGoodsList(int ishot) {
        // Resetting the flag means an error after a refresh no longer steps the page back.
        pageModel.setPageNum(1);
        nextPageLoading = false;
        pageModel.setLastPageNum(0);
        pageModel.setLastPageSize(0);
        goodsModel.getGoodsList(ishot, pageModel);
    }

    public boolean getNextPageGoodsList(int ishot) {
        // Returns true without asking when the last reply marked the final page; otherwise steps
        // the page, e.g. 2 to 3, before asking.
        boolean isLastPage = pageModel.isLastPage();
        if (!isLastPage) {
            pageModel.setPageNum(pageModel.getPageNum() + 1);
            nextPageLoading = true;
            goodsModel.getGoodsList(ishot, pageModel);
        }
        return isLastPage;
    }

    public void updateShoppingCart(String goodsid, String amount, String action) {
        goodsModel.updateShoppingCart(goodsid, amount, action);
    }

    public void forwardGoodsDetail(GoodsViewModel goods) {
    }

}
