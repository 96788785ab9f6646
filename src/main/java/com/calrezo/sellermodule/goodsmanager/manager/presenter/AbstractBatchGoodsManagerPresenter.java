/*
 * Drives a batch goods operation screen: the operation kind is read from the view's bundle when
 * the view is attached, and batchOperate then sends the matching request for the goods ids the
 * view reports. Type codes 9, 11, 12, 7, 5 and 3 map to classify, recommend, cancel recommend, put
 * on shelf, take off shelf and delete, both for the label text and for dispatch. Classify and
 * put-on-shelf read a shared tag id that is either set from outside or filled in when
 * addGoodsNewTag creates a tag, so a tag should be chosen or created before those operations run.
 * Each success tells the view, shows the server message and broadcasts a GoodsOptCommand carrying
 * the same code through GoodsOptObserver. Subclasses supply loadData and the page type sent with
 * classify and recommend requests.
 */
package com.calrezo.sellermodule.goodsmanager.manager.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.Response;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.goodsmanager.classifymanager.classifyentity.TagEditEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.SuccessResultEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.TagListEntity;
import com.calrezo.sellermodule.goodsmanager.manager.view.iview.IBatchGoodsManagerView;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptCommand;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptObserver;
import com.calrezo.sellermodule.goodsmanager.remoteModel.GoodsManagerFactory;
import com.orhanobut.logger.Logger;

/**
 * 批量商品管理基类Presenter
 */
public abstract class AbstractBatchGoodsManagerPresenter<V extends IBatchGoodsManagerView.BaseBatchView> extends SellerCommonPresenter<V> {

    //从哪进入
    protected int mFromType = -1;
    /**
     * Label text for the current batch type; stays "" when the bundle carries a code outside the
     * six handled ones.
     */
    protected String operateText = "";
    /**
     * Search keyword from the bundle, normalised so it is never null after parsing.
     */
    protected String mKeyWord = "";
    /**
     * Selects both operateText and the request sent by batchOperate; -1 when the bundle has no
     * "key.batch.type".
     */
    protected int mBatchType = -1;
    /**
     * Shared by classify and put-on-shelf requests; starts empty and is replaced only through
     * setTagId, including after a new tag is created.
     */
    private String tagId = "";

    @Override
    public void setView(V view) {
        // Parsing runs on every attach, so attaching a view with a different bundle overwrites the
        // keyword, batch type and entry point.
        super.setView(view);
        parseBundle(view.getBundle());
    }

    private void parseBundle(Bundle bundle) {
        mKeyWord = bundle.getString("key.word");
        // getString gives null for a missing key, so an absent or empty keyword becomes "".
        if (TextUtils.isEmpty(mKeyWord)) {
            mKeyWord = "";
        }
        mBatchType = bundle.getInt("key.batch.type", -1);
        // For example key.batch.type = 11 gives operateText "批量推荐"; an unlisted value such as 4
        // leaves the text unchanged.
        if (mBatchType == 9) {//批量分类
            operateText = "批量分类";
        } else if (mBatchType == 11) {//批量推荐
            operateText = "批量推荐";
        } else if (mBatchType == 12) {//批量取消推荐
            operateText = "批量取消推荐";
        } else if (mBatchType == 7) {//批量上架
            operateText = "批量上架";
        } else if (mBatchType == 5) {//批量下架
            operateText = "批量下架";
        } else if (mBatchType == 3) {//批量删除
            operateText = "批量删除";
        }
        // Entry point code, -1 when the caller passed none; only exposed through getFromType.
        mFromType = bundle.getInt("key.from.type", -1);
    }

    public abstract void loadData();

    /**
     * Uses the same codes as parseBundle; an unlisted mBatchType sends no request and gives the
     * user no feedback.
     */
    public void batchOperate() {
        if (mBatchType == 9) {//批量分类
            batchClassify();
        } else if (mBatchType == 11) {//批量推荐
            batchRecommend();
        } else if (mBatchType == 12) {//批量取消推荐
            batchCancelRecommend();
        } else if (mBatchType == 7) {//批量上架
            batchShelves();
        } else if (mBatchType == 5) {//批量下架
            batchOffShelves();
        } else if (mBatchType == 3) {//批量删除
            batchDelete();
        }
    }

    /**
     * 批量分类
     */
    protected void batchClassify() {
        // Goods ids come from the view as one string and are passed to the model unchanged.
        String goodsIds = getView().getGoodsIds();
        int operatePage = getPageType();
        String tagId = getTagId();

        // Goes through the goods manager model, unlike put-on-shelf, off-shelf and delete, which
        // share the self-employed model's batchGoods.
        GoodsManagerFactory.getInstance().getGoodsManagerModel().batchGoodsClassify(goodsIds, operatePage, tagId)
                .compose(new LifecycleTransformer<Response<Object>>(view))
                .subscribe(new HideLoadingSubscriber<Response<Object>>(view) {
                    @Override
                    public void onNext(Response<Object> emptyEntity) {
                        // Order on success: view callback, toast with the response message, then a
                        // GoodsOptCommand with code 9 for other observers.
                        getView().batchOperateSuccess();
                        MyToast.show(getContext(), emptyEntity.getMessage());
                        GoodsOptCommand command = new GoodsOptCommand(9, view);
                        GoodsOptObserver.getInstance().notifyObservers(command);
                    }
                });
    }

    /**
     * 批量推荐
     */
    protected void batchRecommend() {
        String goodsIds = getView().getGoodsIds();
        int operationpage = getPageType();
        // Same endpoint as batchCancelRecommend; only this op type differs ("1" here, "2" there).
        String optype = "1";//1推荐 2 取消推荐

        GoodsManagerFactory.getInstance().getGoodsManagerModel().batchGoodsRecommend(goodsIds,
                operationpage, optype)
                .compose(new LifecycleTransformer<Response<Object>>(view))
                .subscribe(new HideLoadingSubscriber<Response<Object>>(view) {
                    @Override
                    public void onNext(Response<Object> emptyEntityResponse) {
                        getView().batchOperateSuccess();
                        MyToast.show(getContext(), emptyEntityResponse.getMessage());
                        GoodsOptCommand command = new GoodsOptCommand(11, view);
                        GoodsOptObserver.getInstance().notifyObservers(command);
                    }
                });
    }

    /**
     * 批量取消推荐
     */
    protected void batchCancelRecommend() {
        String goodsIds = getView().getGoodsIds();
        int operationpage = getPageType();

        GoodsManagerFactory.getInstance().getGoodsManagerModel().batchGoodsRecommend(goodsIds,
                operationpage, "2")
                .compose(new LifecycleTransformer<Response<Object>>(view))
                .subscribe(new HideLoadingSubscriber<Response<Object>>(view) {
                    @Override
                    public void onNext(Response<Object> emptyEntityResponse) {
                        getView().batchOperateSuccess();
                        MyToast.show(getContext(), emptyEntityResponse.getMessage());
                        GoodsOptCommand command = new GoodsOptCommand(12, view);
                        GoodsOptObserver.getInstance().notifyObservers(command);
                    }
                });
    }

    /**
     * 批量上架
     */
    protected void batchShelves() {
        String goodsIds = getView().getGoodsIds();
        String tagId = getTagId();

        // Op 0 with the stored tag id, so goods put on shelf carry whatever tag was last set; if
        // none was set, "" is sent.
        GoodsManagerFactory.getInstance().getSelfEmployedModel().batchGoods(
                goodsIds,
                0, tagId)
                .compose(new LifecycleTransformer<Response<SuccessResultEntity>>(view))
                .subscribe(new HideLoadingSubscriber<Response<SuccessResultEntity>>(view) {

                    @Override
                    public void onNext(Response<SuccessResultEntity> successResultEntityResponse) {
                        getView().batchOperateSuccess();
                        MyToast.show(getContext(), successResultEntityResponse.getMessage());
                        GoodsOptCommand command = new GoodsOptCommand(7, view);
                        GoodsOptObserver.getInstance().notifyObservers(command);
                    }
                });
    }

    /**
     * 批量下架
     */
    protected void batchOffShelves() {
        String goodsIds = getView().getGoodsIds();
        // Off-shelf ignores the stored tag id and always sends an empty one; delete does the same
        // with op 2.
        String tagId = "";

        GoodsManagerFactory.getInstance().getSelfEmployedModel().batchGoods(
                goodsIds,
                1, tagId)
                .compose(new LifecycleTransformer<Response<SuccessResultEntity>>(view))
                .subscribe(new HideLoadingSubscriber<Response<SuccessResultEntity>>(view) {

                    @Override
                    public void onNext(Response<SuccessResultEntity> successResultEntityResponse) {
                        getView().batchOperateSuccess();
                        MyToast.show(getContext(), successResultEntityResponse.getMessage());
                        GoodsOptCommand command = new GoodsOptCommand(5, view);
                        GoodsOptObserver.getInstance().notifyObservers(command);
                    }
                });
    }

    /**
     * 批量删除
     */
    protected void batchDelete() {
        String goodsIds = getView().getGoodsIds();
        String tagId = "";

        // Op 2 on the same batchGoods call used with 0 for put-on-shelf and 1 for off-shelf.
        GoodsManagerFactory.getInstance().getSelfEmployedModel().batchGoods(
                goodsIds,
                2, tagId)
                .compose(new LifecycleTransformer<Response<SuccessResultEntity>>(view))
                .subscribe(new HideLoadingSubscriber<Response<SuccessResultEntity>>(view) {

                    @Override
                    public void onNext(Response<SuccessResultEntity> successResultEntityResponse) {
                        getView().batchOperateSuccess();
                        MyToast.show(getContext(), successResultEntityResponse.getMessage());
                        // Code 3 equals the delete batch type, so observers receive the same codes
                        // parseBundle reads.
                        GoodsOptCommand command = new GoodsOptCommand(3, view);
                        GoodsOptObserver.getInstance().notifyObservers(command);
                    }
                });
    }

    public void getTagList() {
        // Both filters are empty strings, so the request is not narrowed by data type or goods
        // type.
        String dataType = "";
        String goodsType = "";
        GoodsManagerFactory.getInstance().getSelfEmployedModel().tagList(dataType, goodsType)
                .compose(new LifecycleTransformer<TagListEntity>(view))
                .subscribe(new HideLoadingSubscriber<TagListEntity>(view) {
                    @Override
                    public void onNext(TagListEntity tagListEntity) {
                        // The entity's default transform becomes the classify options offered by
                        // the view.
                        getView().setClassifyViewModel(tagListEntity.transformViewModelDefault());
                    }
                });
    }

    /**
     * 添加新分类
     */
    public void addGoodsNewTag(final String tagName) {
        // The subscriber overrides only onNext, so the tag id and the view change only when a
        // response is delivered.
        GoodsManagerFactory.getInstance().getStoreModel().addGoodsClassify(tagName)
                .compose(new LifecycleTransformer<Response<TagEditEntity>>(view))
                .subscribe(new HideLoadingSubscriber<Response<TagEditEntity>>(view) {

                    @Override
                    public void onNext(Response<TagEditEntity> result) {
                        TagEditEntity tagEditEntity = result.getContent();
                        // A response without content is ignored: tagId keeps its previous value
                        // and the view gets no callback.
                        if (tagEditEntity != null) {
                            // Concatenation with "" turns the returned id into a string; storing
                            // it means the next classify or put-on-shelf request uses the new tag.
                            setTagId("" + tagEditEntity.getTagId());
                            GoodsClassifyViewModel goodsClassifyViewModel = new GoodsClassifyViewModel();
                            goodsClassifyViewModel.setTagId("" + tagEditEntity.getTagId());
                            goodsClassifyViewModel.setTagName(tagName);
                            getView().addNewTagSuccess(goodsClassifyViewModel);
                        }
                    }
                });

    }


    public String getOperateText() {
        return operateText;
    }

    public int getFromType() {
        return mFromType;
    }

    public int getBatchType() {
        return mBatchType;
    }

    /**
     * Sent as the page argument of classify and both recommend requests; each subclass decides its
     * own value.
     */
    protected abstract int getPageType();

    /**
     * Public so the view can store the chosen tag; each change is logged.
     */
    public void setTagId(String tagId) {
        this.tagId = tagId;
        Logger.i("设置tagId : " + tagId);
    }

    public String getTagId() {
        return tagId;
    }


    /**
     * True only when the stored id is exactly "10000"; any other value set through setTagId or
     * addGoodsNewTag gives false.
     */
    public boolean isNewTag() {
        return TextUtils.equals("10000", tagId);
    }
}
