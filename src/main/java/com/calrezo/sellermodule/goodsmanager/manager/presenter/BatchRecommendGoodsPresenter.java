/*
 * Loads one page for the batch recommendation screen from getGooodsListOfRecommend, filtered by a
 * recommend status taken from the entry code, and gives the converted list and last-page flag to
 * the view.
 */
package com.calrezo.sellermodule.goodsmanager.manager.presenter;

import com.ea.net.transformer.LifecycleTransformer;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.AllRecommendEntity;
import com.calrezo.sellermodule.goodsmanager.manager.view.iview.IBatchGoodsManagerView;
import com.calrezo.sellermodule.goodsmanager.remoteModel.GoodsManagerFactory;

public class BatchRecommendGoodsPresenter extends AbstractBatchGoodsManagerPresenter<IBatchGoodsManagerView.BatchRecommendGoodsView> {

    @Override
    protected int getPageType() {
        return 1;
    }

    @Override
    public void loadData() {

        String recommendStatus = "";
        // Entry codes 11, 12 and 13 become statuses "1", "2" and "3"; any other code leaves the
        // status empty.
        if (mFromType == 11) {
            recommendStatus = "1";
        } else if (mFromType == 12) {
            recommendStatus = "2";
        } else if (mFromType == 13) {
            recommendStatus = "3";
        }

        String keyWord = mKeyWord;
        String tagid = "";
        // Order is "4" here, not the "5" the other batch presenters send, and the tag filter stays
        // empty.
        String order = "4";
        int pageIndex = getView().getPageIndex();
        int pageSize = getView().getPageSize();
        // pageSize goes before pageIndex in this call.
        GoodsManagerFactory.getInstance().getSelfEmployedModel().getGooodsListOfRecommend(recommendStatus, keyWord,
                pageSize, pageIndex, order, tagid)
                .compose(new LifecycleTransformer<AllRecommendEntity>(view))
                .subscribe(new HideLoadingSubscriber<AllRecommendEntity>(view) {
                    @Override
                    public void onNext(AllRecommendEntity result) {
                        BatchRecommendGoodsPresenter.this.getView().loadSuccess(result.transformViewModel(), result.isLast());
                    }
                });
    }
}
