/*
 * Presenter for the goods category manager. onAttach stores the context, takes the store,
 * self-employed and goods-manager models from GoodsManagerFactory, and loads the tag list. The
 * other calls therefore depend on onAttach having run first. Sort, add, edit, delete and
 * delete-all requests each go through a LifecycleTransformer tied to the view and a
 * HideLoadingSubscriber. After a successful add, edit or delete, refreshList shows the server
 * message, reloads the list and broadcasts a goods command. Deletion starts in
 * deleteClassifyDialog, which hands this presenter to NewClassifyDialog so the dialog's buttons
 * call back into the delete methods.
 */
package com.calrezo.sellermodule.goodsmanager.classifymanager.presenter;

import android.content.Context;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.Response;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.goodsmanager.classifymanager.classifyentity.TagEditEntity;
import com.calrezo.sellermodule.goodsmanager.classifymanager.dialogs.NewClassifyDialog;
import com.calrezo.sellermodule.goodsmanager.classifymanager.interfaces.INewClassifyManagerView;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyGoodsSortEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.PubGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.SuccessResultEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.TagListEntity;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptCommand;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptObserver;
import com.calrezo.sellermodule.goodsmanager.remoteModel.GoodsManagerFactory;
import com.calrezo.sellermodule.goodsmanager.remoteModel.GoodsManagerModel;
import com.calrezo.sellermodule.goodsmanager.remoteModel.SelfEmployedModel;
import com.calrezo.sellermodule.goodsmanager.remoteModel.StoreModel;

import java.util.ArrayList;
import java.util.List;

public class NewClassifyManagerPresenter extends SellerCommonPresenter<INewClassifyManagerView> {

    /**
     * The three models and the context stay null until onAttach runs initView.
     */
    private StoreModel storeModel;
    private SelfEmployedModel selfEmployedModel;
    private GoodsManagerModel goodsManagerModel;
    private Context context;
    @Override
    public void onAttach() {
        super.onAttach();
        // The context is kept so deleteClassifyDialog can build dialogs later without asking the
        // view again.
        context = getContext();
        initView();

    }
    private void initView() {
        selfEmployedModel = GoodsManagerFactory.getInstance().getSelfEmployedModel();
        goodsManagerModel = GoodsManagerFactory.getInstance().getGoodsManagerModel();
        storeModel = GoodsManagerFactory.getInstance().getStoreModel();
        // The list is requested only after all three models are assigned, because tagList uses
        // selfEmployedModel.
        tagList();
    }

    private void tagList() {
        selfEmployedModel.tagList("","")
                .compose(new LifecycleTransformer<TagListEntity>(view))
                .subscribe(new HideLoadingSubscriber<TagListEntity>(view) {

                    @Override
                    public void onNext(TagListEntity tagListEntity) {
                        // The progress bar is hidden before the list is handed over, so the view
                        // renders with the bar already gone.
                        getView().dismissProgressBar();
                        getView().loadSuccess(tagListEntity);
                    }
                });

    }

    /**
     * 商品分类排序
     */
    public void sortGoodsClassify(List<TagListEntity.ListEntity> listEntity) {
        // A null list sends no request; an empty list still sends an empty JSON array.
        if (listEntity != null) {
            List<GoodsClassifyGoodsSortEntity> sortEntityList = new ArrayList<>();
            for (int i = 0; i < listEntity.size(); i++) {
                TagListEntity.ListEntity listEntitys = listEntity.get(i);
                // Null entries are skipped, but the loop index is still used as the sort value, so
                // gaps remain: for [A, null, B], A gets 0 and B gets 2.
                if (listEntitys != null) {
                    sortEntityList.add(new GoodsClassifyGoodsSortEntity(listEntitys.getTagId(), i));
                }
            }
            String json = JsonUtils.toJson(sortEntityList);
            goodsManagerModel.sortGoodsClassify(json).compose(new LifecycleTransformer<SuccessResultEntity>(view))
                    .subscribe(new HideLoadingSubscriber<SuccessResultEntity>(view) {

                        @Override
                        public void onNext(SuccessResultEntity successResultEntity) {
                            // After a successful sort only the list is reloaded, with no toast and
                            // no observer broadcast, unlike refreshList.
                            tagList();
                        }
                    });
        }
    }

    /**
     * 添加商品分类
     *
     * @param classifyName
     */
    public void addGoodsClassify(String classifyName) {
        storeModel.addGoodsClassify(classifyName).compose(new LifecycleTransformer<Response<TagEditEntity>>(view))
                .subscribe(new HideLoadingSubscriber<Response<TagEditEntity>>(view) {

                    @Override
                    public void onNext(Response<TagEditEntity> tagEditEntity) {
                        // The response message is shown whatever the payload's isSuccess holds;
                        // the TagEditEntity body is not read.
                        refreshList(tagEditEntity.getMessage());

                    }
                });
    }

    /**
     * 编辑商品分类
     */
    public void updateGoodsClassify(String tagId, String classifyName) {
        storeModel.updateGoodsClassify(tagId, classifyName)
                .compose(new LifecycleTransformer<Response<TagEditEntity>>(view))
                .subscribe(new HideLoadingSubscriber<Response<TagEditEntity>>(view) {

                    @Override
                    public void onNext(Response<TagEditEntity> tagEditEntityResponse) {
                        refreshList(tagEditEntityResponse.getMessage());
                    }
                });
    }

    /**
     * 删除商品分类
     *
     * @param tagId
     * @param tagName
     */
    public void deltetGoodsClassify(String tagId, String tagName) {
        storeModel.deleteGoodsClassify(tagId, tagName)
                .compose(new LifecycleTransformer<Response<TagEditEntity>>(view))
                .subscribe(new HideLoadingSubscriber<Response<TagEditEntity>>(view) {

                    @Override
                    public void onNext(Response<TagEditEntity> tagEditEntityResponse) {
                        refreshList(tagEditEntityResponse.getMessage());
                    }
                });
    }

    /**
     * 一并删除商品分类
     *
     * @param tagId
     */
    public void deleteAllGoodsClassify(String tagId) {
        // Unlike the other deletes, this response carries a PubGoodsEntity body, and only its
        // message is used.
        storeModel.deleteAllGoodsClassify(tagId)
                .compose(new LifecycleTransformer<Response<PubGoodsEntity>>(view))
                .subscribe(new HideLoadingSubscriber<Response<PubGoodsEntity>>(view) {

                    @Override
                    public void onNext(Response<PubGoodsEntity> tagEditEntityResponse) {
                        refreshList(tagEditEntityResponse.getMessage());
                    }
                });
    }

    public void deleteClassifyDialog(int position, String tagId, final String tagName) {
        // Passes this presenter to the dialog, and the dialog's choices call deltetGoodsClassify
        // or deleteAllGoodsClassify with the same tag id.
        NewClassifyDialog.deleteGoodsClassifyDialogTwo(context, this, tagId, tagName);
    }

    /**
     * Shared success path for add, edit and both deletes: the toast comes first, then the reload
     * request, then the broadcast, which is sent without waiting for the reload.
     */
    private void refreshList(String message) {
        getView().showToasts(message);
        tagList();
        // Builds a GoodsOptCommand with code 8 and the view, then sends it through the
        // GoodsOptObserver singleton to every registered observer.
        GoodsOptCommand command=new GoodsOptCommand(8,view);
        GoodsOptObserver.getInstance().notifyObservers(command);
    }
}
