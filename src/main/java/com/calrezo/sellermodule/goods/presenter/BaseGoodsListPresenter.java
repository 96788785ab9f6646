/*
 * Base presenter for goods list screens: it forwards list queries and goods operations to a goods
 * model and opens other screens through router requests. All queries share one page cursor. The
 * first-page method rewinds that cursor to page 1. The next-page method advances it only while the
 * cursor is not on its last page, and raises the nextPageLoading flag for result or error handling
 * to clear. Every request method dereferences goodsModel. This class never assigns it, so a
 * subclass must set it before any request is made.
 */
package com.calrezo.sellermodule.goods.presenter;

import android.os.Bundle;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.sellermodule.common.model.PageModel;
import com.calrezo.sellermodule.distributiongoods.model.entity.DistributionGoodsEntity;
import com.calrezo.sellermodule.distributiongoods.ui.DistributionGoodsActivity;
import com.calrezo.sellermodule.goods.model.BaseGoodsModel;
import com.calrezo.sellermodule.goods.model.entity.SelfGoods;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goods.view.interfaces.GoodsListView;
import com.calrezo.sellermodule.goods.view.ui.activity.EditPublishGoodsActivity;
import com.calrezo.sellermodule.goods.view.ui.activity.SelfGoodsActivity;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;
import com.calrezo.sellermodule.scancode.view.QRCodeCaptureActivity;

public class BaseGoodsListPresenter extends Presenter<GoodsListView> {
    /**
     * Never assigned here; every query and operation below dereferences it, so it must be set
     * before the first call.
     */
    protected BaseGoodsModel goodsModel;
    /**
     * Starts at page 1 with a page size of 20. Every list query passes this same object, so the
     * model sees whatever page the first-page and next-page methods last set.
     */
    protected PageModel pageModel = new PageModel(1, 20);
    // True while a next-page request is outstanding, so an error can step the page back.
    protected boolean nextPageLoading;

    /**
     * These overloads query with the cursor as it stands and pass empty strings for any tag or
     * keyword not given.
     */
    public void getGoodsList(int status) {
        goodsModel.getGoodsList(status, "", "", pageModel);
    }

    public void getGoodsList(int status, String tagId) {
        goodsModel.getGoodsList(status, tagId, "", pageModel);
    }

    public void getGoodsList(int status, String tagId, String keyWord) {
        goodsModel.getGoodsList(status, tagId, keyWord, pageModel);
    }

    /**
     * Deletion is the general operation with the DELETE type.
     */
    public void deleteGoods(GoodsViewModel operateGoodsViewModel) {
        goodsModel.operateGoods(operateGoodsViewModel, BaseGoodsModel.DELETE);
    }

    public void deleteGoods(String goodsIds) {
        goodsModel.operateGoods(goodsIds, BaseGoodsModel.DELETE);
    }

    public void operateGoods(GoodsViewModel operateGoodsViewModel, int operationType) {
        goodsModel.operateGoods(operateGoodsViewModel, operationType);
    }

    public void operateGoods(String productIds, int operationType) {
        goodsModel.operateGoods(productIds, operationType);
    }

    /**
     * Forwards to the model's second operation entry point with the same arguments.
     */
    public void operateGoods2(GoodsViewModel operateGoodsViewModel, int operationType) {
        goodsModel.operateGoods2(operateGoodsViewModel, operationType);
    }

    public void operateGoods2(String productIds, int operationType) {
        goodsModel.operateGoods2(productIds, operationType);
    }

    /**
     * Rewinds to page 1 and clears the last-page counters before querying, so a reload starts from
     * the top however far paging went. Clearing nextPageLoading keeps a later error from stepping
     * the page back below 1.
     */
    public void getFirstPageGoodsList(int status, String tagId, String keyWord) {
        pageModel.setPageNum(1);
        nextPageLoading = false;
        pageModel.setLastPageNum(0);
        pageModel.setLastPageSize(0);
        goodsModel.getGoodsList(status, tagId, keyWord, pageModel);
    }

    /**
     * Returns the last-page flag read before any change. If it is false, the page advances (for
     * example 3 to 4) and a request is sent. If it is true, nothing is sent and the page number
     * stays as it is.
     */
    public boolean getNextPageGoodsList(int status, String tagId, String keyWord) {
        boolean isLastpage = pageModel.isLastPage();
        if (!isLastpage) {
            pageModel.setPageNum(pageModel.getPageNum() + 1);
            nextPageLoading = true;
            goodsModel.getGoodsList(status, tagId, keyWord, pageModel);
        }
        return isLastpage;
    }

    /**
     * Opens the QR code scanning screen with no parameters.
     */
    public void forwardToQRCodeCaptureActivity() {

        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
               .alias(QRCodeCaptureActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(getContext(),pageRouterRequest);
    }


    /**
     * 修改商品
     *
     * @param goodsId 商品id
     */
    public void forwardToEditPublishGoodsActivity(String goodsId) {
        // The edit screen receives the goods id under this bundle key.
        Bundle bundle = new  Bundle();
        bundle.putString("my_goods_id_key", goodsId);
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().paramBundle(bundle)
                .alias(EditPublishGoodsActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(getContext(),pageRouterRequest);
    }

    /**
     * 商品详情
     */
    public void forwardGoodsDetail(GoodsViewModel mGoodsViewModel) {
        // A null view model makes this a no-op. Only the goods id and shop id are carried to the
        // detail screen.
        if (mGoodsViewModel != null) {
            SelfGoods mSelfGoods = new SelfGoods(mGoodsViewModel.getGoodsId(), mGoodsViewModel.getShopId());
            Bundle  bundle = new  Bundle();
            bundle.putParcelable("goods", mSelfGoods);
            PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().paramBundle(bundle)
                    .alias(SelfGoodsActivity.class.getName()).build();
            RootComponentJumping.INSTANCES.onJump(getContext(),pageRouterRequest);
        }
    }


    /**
     * 代销产品--
     */
    public void forwardGoodsDetail2(GoodsViewModel mGoodsViewModel) {
        // Only the product id is passed, wrapped in a distribution entity under the key
        // "dis_goods".
        Bundle  bundle = new  Bundle();
        bundle.putParcelable("dis_goods", new DistributionGoodsEntity(mGoodsViewModel.getProductId()));

        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().paramBundle(bundle)
                .alias(DistributionGoodsActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(getContext(),pageRouterRequest);
    }

}
