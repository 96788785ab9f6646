/*
 * Loads one page of own-shop goods for the batch-operation screen, turning the entry code into a
 * goods-state filter, and reports success or failure to the view.
 */
package com.calrezo.sellermodule.goodsmanager.manager.presenter;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.AllOwGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.manager.view.iview.IBatchGoodsManagerView;
import com.calrezo.sellermodule.goodsmanager.remoteModel.GoodsManagerFactory;

public class BatchOwnShopGoodsPresenter extends AbstractBatchGoodsManagerPresenter<IBatchGoodsManagerView.BatchOwnShopGoodsView> {

    @Override
    protected int getPageType() {
        return 3;
    }

    @Override
    public void loadData() {

        int goodsState = 1;
        String isBatchShelves = "";

        // Entry codes map to states 1003→1, 1001→2, 1002→3, 1004→4, and unknown codes keep 1.
        // These match the batchType values OwnShopGoodsPresenter.onClickBatch picks and that
        // presenter's recommendstatus codes; for example, warehouse "3" gives 1002, which returns
        // to state 3.
        if (mFromType == 1003) {
            //在售
            goodsState = 1;
        } else if (mFromType == 1001) {
            //售罄
            goodsState = 2;
        } else if (mFromType == 1002) {
            //仓库中
            goodsState = 3;
            // Only warehouse goods opened with batch type 7 set the batch-shelves flag; every
            // other case sends an empty string.
            if (mBatchType == 7) {
                isBatchShelves = "1";
            }
        } else if (mFromType == 1004) {
            //全部
            goodsState = 4;
        }

        String keyWord = mKeyWord;
        String tagId = "";
        String order = "5";
        int pageIndex = getView().getPageIndex();
        int pageSize = getView().getPageSize();
        // Order is fixed at "5", and pageIndex comes before pageSize in getGoodsList's arguments.
        GoodsManagerFactory.getInstance().getGoodsManagerModel().getGoodsList("" + goodsState, tagId,
                keyWord, pageIndex, pageSize, order, isBatchShelves)
                .compose(new LifecycleTransformer<AllOwGoodsEntity>(view))
                .subscribe(new HideLoadingSubscriber<AllOwGoodsEntity>(view) {
                    @Override
                    public void onNext(AllOwGoodsEntity allOwGoodsEntity) {
                        BatchOwnShopGoodsPresenter.this.getView().loadSuccess(allOwGoodsEntity.transformViewModel(), allOwGoodsEntity.isLast());
                    }

                    @Override
                    public void onError(int code, String message) {
                        // After the base subscriber's own handling, the view is marked failed and
                        // the server message is toasted.
                        super.onError(code, message);
                        BatchOwnShopGoodsPresenter.this.getView().loadFailed();
                        MyToast.show(BatchOwnShopGoodsPresenter.this.getContext(), message);
                    }
                });
    }
}
