/*
 * Runs the batch-operation page for the EA share goods list. loadData fetches one page through
 * getGooodsListOfStarLeague and passes the converted view models to the view. batchShelves and
 * batchOffShelves send the selected goods ids to batchGoods2 with type 0 or 1. Every request is
 * tied to the view's lifecycle by LifecycleTransformer and subscribed with HideLoadingSubscriber,
 * and only success is handled here. After a successful batch call the view is told, the server
 * message is toasted, and a GoodsOptCommand marked as EA goods is broadcast through the shared
 * GoodsOptObserver singleton.
 */
package com.calrezo.sellermodule.goodsmanager.manager.presenter;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.net.Response;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.AllStarLeagueEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.SuccessResultEntity;
import com.calrezo.sellermodule.goodsmanager.manager.view.iview.IBatchGoodsManagerView;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptCommand;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptObserver;
import com.calrezo.sellermodule.goodsmanager.remoteModel.GoodsManagerFactory;

public class BatchEAShareGoodsPresenter extends AbstractBatchGoodsManagerPresenter<IBatchGoodsManagerView.BatchEAGoodsView> {

    @Override
    protected int getPageType() {
        return 2;
    }

    /**
     * 是否是pid
     */
    public boolean isProductId() {
        // True only when mBatchType is 7 or 5; every other value gives false.
        return mBatchType == 7 || mBatchType == 5;
    }

    @Override
    protected void batchShelves() {
        String goodsIds = getView().getGoodsIds();
        String tagId = getTagId();
        // batchGoods2 is shared with batchOffShelves, which sends type 1 and an empty tag id; here
        // type 0 goes out together with the tag id from getTagId.
        int type = 0;
        GoodsManagerFactory.getInstance().getGoodsManagerModel().batchGoods2(goodsIds, type, tagId)
                .compose(new LifecycleTransformer<Response<SuccessResultEntity>>(view))
                .subscribe(new HideLoadingSubscriber<Response<SuccessResultEntity>>(view) {
                    @Override
                    public void onNext(Response<SuccessResultEntity> successResultEntity) {
                        BatchEAShareGoodsPresenter.this.getView().batchOperateSuccess();
                        MyToast.show(BatchEAShareGoodsPresenter.this.getContext(), successResultEntity.getMessage());

                        // setEAGoods(true) marks the broadcast as concerning EA goods;
                        // batchOffShelves broadcasts the same shape of command with code 5 instead
                        // of 7, and neither attaches a goods id.
                        GoodsOptCommand command = new GoodsOptCommand(7, BatchEAShareGoodsPresenter.this.view);
                        command.setEAGoods(true);
                        GoodsOptObserver.getInstance().notifyObservers(command);
                    }
                });
    }

    @Override
    protected void batchOffShelves() {
        String goodsIds = getView().getGoodsIds();
        String tagId = "";
        int type = 1;
        GoodsManagerFactory.getInstance().getGoodsManagerModel().batchGoods2(goodsIds, type, tagId)
                .compose(new LifecycleTransformer<Response<SuccessResultEntity>>(view))
                .subscribe(new HideLoadingSubscriber<Response<SuccessResultEntity>>(view) {
                    @Override
                    public void onNext(Response<SuccessResultEntity> successResultEntity) {
                        BatchEAShareGoodsPresenter.this.getView().batchOperateSuccess();
                        MyToast.show(BatchEAShareGoodsPresenter.this.getContext(), successResultEntity.getMessage());

                        final GoodsOptCommand command = new GoodsOptCommand(5, BatchEAShareGoodsPresenter.this.view);
                        command.setEAGoods(true);
                        GoodsOptObserver.getInstance().notifyObservers(command);
                    }
                });
    }

    @Override
    public void loadData() {
        int goodsStatus = 0;
        // Maps the entry code to a status: 104→0, 103→1, 102→2, 101→3, and any other code keeps 0.
        // These are the batchType values EAShareGoodsPresenter.onClickBatch picks for its on-sale,
        // history, sold-out and all filters, and the results equal that presenter's
        // recommendstatus codes. For example, the history filter "1" gives batch type 103, which
        // maps back to 1.
        if (mFromType == 104) {
            //出售中
            goodsStatus = 0;
        } else if (mFromType == 103) {
            //历史商品
            goodsStatus = 1;
        } else if (mFromType == 102) {
            //售罄的
            goodsStatus = 2;
        } else if (mFromType == 101) {
            //全部状态
            goodsStatus = 3;
        }
        String keyWord = mKeyWord;
        String tagid = "";
        String order = "5";
        String isbatchrecommend = "";
        // Only the on-sale list under batch type 11 sends "1" for the batch-recommend flag; every
        // other combination sends an empty string.
        if (mFromType == 104 && mBatchType == 11) {
            //可以聚推的商品
            isbatchrecommend = "1";
        }
        int pageIndex = getView().getPageIndex();
        int pageSize = getView().getPageSize();
        // This call takes pageSize before pageIndex, the reverse of getGoodsList. Order is fixed
        // at "5" and the tag filter is always empty.
        GoodsManagerFactory.getInstance().getStoreModel().getGooodsListOfStarLeague("" + goodsStatus, keyWord, tagid,
                pageSize, pageIndex, order, isbatchrecommend)
                .compose(new LifecycleTransformer<AllStarLeagueEntity>(view))
                .subscribe(new HideLoadingSubscriber<AllStarLeagueEntity>(view) {
                    @Override
                    public void onNext(AllStarLeagueEntity result) {
                        BatchEAShareGoodsPresenter.this.getView().loadSuccess(result.transformViewModel(), result.isLast());
                    }
                });
    }
}
