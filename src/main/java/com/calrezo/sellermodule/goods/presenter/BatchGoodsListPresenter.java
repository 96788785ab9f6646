/*
 * Presenter for the batch goods screen. It builds on the base paging with three list sources:
 * on-sale goods, recommended goods and star league goods. It also adds batch operations and
 * classify management. Results come back as EventBus events. The presenter subscribes in onCreate,
 * where it also installs a BatchGoodsModel as goodsModel, and unsubscribes when the view detaches.
 * The handlers convert entities into view models and push them to the view, casting it to
 * BatchGoodsActivity for some calls. A goods list result sets the last-page flag and, based on the
 * current page number, either replaces the list or appends to it. An error event rolls back a
 * pending next-page step. Adding a classify stores a callback that runs when the new classify
 * event arrives.
 */
package com.calrezo.sellermodule.goods.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calrezo.sellermodule.goods.model.BaseGoodsModel;
import com.calrezo.sellermodule.goods.model.BatchGoodsModel;
import com.calrezo.sellermodule.goods.model.GoodsManagerModel;
import com.calrezo.sellermodule.goods.model.entity.BatchGoodsEntity;
import com.calrezo.sellermodule.goods.model.entity.BatchGoodsRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyListEntity;
import com.calrezo.sellermodule.goods.model.entity.GoodsEntity;
import com.calrezo.sellermodule.goods.model.entity.OnSaleGoodsEntityError;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsClassifyListViewModel;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goods.model.viewmodel.IncreaseInfoViewModel;
import com.calrezo.sellermodule.goods.model.viewmodel.OnSaleGoodsViewModel;
import com.calrezo.sellermodule.goods.view.ui.activity.BatchGoodsActivity;
import com.calrezo.sellermodule.goods.view.ui.activity.GoodsManagerActivity2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BatchGoodsListPresenter extends BaseGoodsListPresenter {

    /**
     * Handles classify requests (modify, add, list), separately from goodsModel.
     */
    private GoodsManagerModel goodsManagerModel = new GoodsManagerModel();
    /**
     * Set by addGoodsClassify; only the most recent callback is kept. It is invoked by the
     * GoodsClassifyEntity handler.
     */
    private GoodsManagerActivity2.AddClassifyCallback addClassifyCallback;

    /**
     * The on-sale variants pin the status to ON_SALE and reuse the base paging.
     */
    public void getFirstPageGoodsList(String tagId, String keyWord) {
        super.getFirstPageGoodsList(BaseGoodsModel.ON_SALE, tagId, keyWord);
    }

    public boolean getNextPageGoodsList(String tagId, String keyWord) {
        return super.getNextPageGoodsList(BaseGoodsModel.ON_SALE, tagId, keyWord);
    }

    /**
     * Uses the same reset sequence as the base first-page method but calls the recommend query.
     * The cast relies on onCreate having installed a BatchGoodsModel.
     */
    public void getFirstPageGoodsListOfRecommend(String recommendstatus, String keyWord) {
        pageModel.setPageNum(1);
        nextPageLoading = false;
        pageModel.setLastPageNum(0);
        pageModel.setLastPageSize(0);
        ((BatchGoodsModel)goodsModel).getGooodsListOfRecommend(recommendstatus,keyWord,pageModel);
    }

    /**
     * Uses the same next-page logic as the base class: it advances and flags only when the cursor
     * is not on its last page.
     */
    public boolean getNextPageGoodsListOfRecommend(String recommendstatus, String keyWord) {
        boolean isLastpage = pageModel.isLastPage();
        if (!isLastpage) {
            pageModel.setPageNum(pageModel.getPageNum() + 1);
            nextPageLoading = true;
            ((BatchGoodsModel)goodsModel).getGooodsListOfRecommend(recommendstatus,keyWord,pageModel);
        }
        return isLastpage;
    }

    /**
     * Uses the same paging pattern for the star league list. In the model call, pageModel is
     * inserted before isbatchrecommend.
     */
    public void getFirstPageGoodsListOfStarLeague(int goodsState, String keyWord, String tagId, String isbatchrecommend) {
        pageModel.setPageNum(1);
        nextPageLoading = false;
        pageModel.setLastPageNum(0);
        pageModel.setLastPageSize(0);
        ((BatchGoodsModel)goodsModel).getGooodsListOfStarLeague(goodsState,keyWord,tagId,pageModel,isbatchrecommend);
    }

    public boolean getNextPageGoodsListOfStarLeague(int goodsState, String keyWord, String tagId, String isbatchrecommend) {
        boolean isLastpage = pageModel.isLastPage();
        if (!isLastpage) {
            pageModel.setPageNum(pageModel.getPageNum() + 1);
            nextPageLoading = true;
            ((BatchGoodsModel)goodsModel).getGooodsListOfStarLeague(goodsState,keyWord,tagId,pageModel,isbatchrecommend);
        }
        return isLastpage;
    }

    /**
     * Taking goods off the shelf is the general operation with the UNDERCARRIAGE type, through
     * either model entry point.
     */
    public void undercarriageGoods(GoodsViewModel operateGoodsViewModel) {
        operateGoods(operateGoodsViewModel, BaseGoodsModel.UNDERCARRIAGE);
    }

    public void undercarriageGoods2(GoodsViewModel operateGoodsViewModel) {
        operateGoods2(operateGoodsViewModel, BaseGoodsModel.UNDERCARRIAGE);
    }

    /**
     * 获取活动推荐产品列表
     *
     * @param recommendStatus 推荐状态
     */
    public void getGooodsListOfRecommend(String recommendStatus, String keyWord) {
        ((BatchGoodsModel)goodsModel).getGooodsListOfRecommend(recommendStatus, keyWord, pageModel);
    }

    /**
     * 获取我的星联盟中商品列表
     *
     * @param goodsState 商品状态
     */
    public void getGooodsListOfStarLeague(final int goodsState, String keyWord, String tagId, String isbatchrecommend) {
        ((BatchGoodsModel)goodsModel).getGooodsListOfStarLeague(goodsState, keyWord, tagId, pageModel, isbatchrecommend);
    }

    /**
     * 商品批量操作
     *
     * @param goodsids    商品id 集合
     * @param isUpperLink 操作类型
     */
    public void batchGoods(String goodsids, int isUpperLink,String tagId) {
        ((BatchGoodsModel)goodsModel).batchGoods(goodsids,isUpperLink,tagId);
    }

    /**
     * 商品批量操作
     *
     * @param goodsids    商品id 集合
     * @param isUpperLink 操作类型
     */
    public void batchGoods2(String goodsids, int isUpperLink,String tagId) {
        ((BatchGoodsModel)goodsModel).batchGoods2(goodsids,isUpperLink,tagId);
    }

    /**
     * 商品操作
     *
     * @param goodsIds 商品id
     */
    @Override
    public void operateGoods2(String goodsIds, int isUpPerLink) {
        // Forwards unchanged to the model's second operation entry point.
        goodsModel.operateGoods2(goodsIds, isUpPerLink);
    }

    /**
     * 商品分类
     *
     * @param goodsids      商品ids
     * @param operationpage 操作页面
     * @param tagId         商品的分类ids
     */
    public void batchGoodsClassify(String goodsids, int operationpage, String tagId) {
        ((BatchGoodsModel)goodsModel).batchGoodsClassify(goodsids, operationpage, tagId);
    }

    /**
     * 商品推荐与取消推荐
     *
     * @param goodsids      商品ids
     * @param operationpage 操作页面
     * @param optype        操作方式
     */
    public void batchGoodsRecommend(String goodsids, int operationpage, String optype) {
        ((BatchGoodsModel)goodsModel).batchGoodsRecommend(goodsids, operationpage, optype);
    }

    /**
     * 修改商品分组
     *
     * @param goodsId   商品ID
     * @param goodsType 商品类型
     * @param tagId     分类ID
     */
    public void modifyGoodsToClassify(String goodsId, String goodsType, String tagId) {
        // Classify changes go to goodsManagerModel, not goodsModel.
        goodsManagerModel.modifyGoodsToClassify(goodsId, goodsType, tagId);
    }

    /**
     * 添加商品分类
     *
     * @param classifyName 分类名称
     */
    public void addGoodsClassify(String classifyName, GoodsManagerActivity2.AddClassifyCallback addClassifyCallback) {
        // The callback is stored before the request, so it is already in place when the resulting
        // event arrives.
        this.addClassifyCallback = addClassifyCallback;
        goodsManagerModel.addGoodsClassify(classifyName);
    }

    /**
     * 获取商品分类列表
     */
    public void getGoodsClassify() {
        // The result arrives later as a GoodsClassifyListEntity event.
        goodsManagerModel.getGoodsClassify();
    }

    public void onRefreshComplete() {
        // Tells the view to end its refresh state.
        getView().onRefreshComplete();
    }

    @Subscribe
    public void onEvent(OnSaleGoodsViewModel mOnSaleGoodsViewModel) {
        // A null event or a null nested view model is ignored. Type 0 removes the item from the
        // view's list, and any other type adds it.
        if (mOnSaleGoodsViewModel != null) {
            GoodsViewModel goodsViewModel = mOnSaleGoodsViewModel.getGoodsViewModel();
            if (goodsViewModel != null) {
                if (mOnSaleGoodsViewModel.getType() == 0) {
                    getView().deleteGoodsItem(goodsViewModel);
                } else {
                    getView().addGoodsItem(goodsViewModel);
                }
            }
        }
    }

    /**
     * 添加商品分类列表
     */
    @Subscribe
    public void onEvent(GoodsClassifyListEntity mGoodsClassifyListEntity) {
        // Converts each non-null classify entity into a view model. If the tag list is null,
        // nothing reaches the view.
        List<GoodsClassifyEntity> goodsClassifyEntityList = mGoodsClassifyListEntity.getTagList();
        if (goodsClassifyEntityList != null) {
            List<GoodsClassifyViewModel> goodsClassifyViewModelList = new ArrayList<GoodsClassifyViewModel>();
            for (GoodsClassifyEntity mGoodsClassifyEntity : goodsClassifyEntityList) {

                if (mGoodsClassifyEntity != null) {
                    GoodsClassifyViewModel mGoodsClassifyViewModel = new GoodsClassifyViewModel();
                    mGoodsClassifyViewModel.setStoreId(mGoodsClassifyEntity.getTagId());
                    mGoodsClassifyViewModel.setTagId(mGoodsClassifyEntity.getTagId());
                    mGoodsClassifyViewModel.setTagName(mGoodsClassifyEntity.getTagName());
                    mGoodsClassifyViewModel.setGoodsNum(mGoodsClassifyEntity.getGoodsNum());
                    mGoodsClassifyViewModel.setType(mGoodsClassifyEntity.getType());
                    mGoodsClassifyViewModel.setShopTagGoodsNum(mGoodsClassifyEntity.getShopTagGoodsNum());
                    mGoodsClassifyViewModel.setStarUnitTagGoodsNum(mGoodsClassifyEntity.getStarUnitTagGoodsNum());
                    goodsClassifyViewModelList.add(mGoodsClassifyViewModel);
                }
            }
            // The shop and star unit totals are copied from the list entity, not summed from the
            // individual tags.
            GoodsClassifyListViewModel mGoodsClassifyListViewModel = new GoodsClassifyListViewModel();
            mGoodsClassifyListViewModel.setShopGoodsNum(mGoodsClassifyListEntity.getShopGoodsNum());
            mGoodsClassifyListViewModel.setStarUnitGoodsNum(mGoodsClassifyListEntity.getStarUnitGoodsNum());
            mGoodsClassifyListViewModel.setTagList(goodsClassifyViewModelList);

            ((BatchGoodsActivity)getView()).appendData(mGoodsClassifyListViewModel);
        }
    }

    /**
     * 商品信息复杂业务逻辑处理
     */
    @Subscribe
    public void onEvent(BatchGoodsEntity mGoodsEntity) {

        // These steps run before the null check, so even a null result ends the refresh state and
        // the pending next-page flag.
        onRefreshComplete();
        nextPageLoading = false;

        if (mGoodsEntity != null) {
            List<GoodsViewModel> goodsViewModelList = new ArrayList<GoodsViewModel>();
            List<GoodsEntity> goodsEntityList;
            // Items come from getList when it is present and from getGoodsList otherwise. If both
            // are null, the list is empty.
            if (mGoodsEntity.getList() == null) {
                goodsEntityList = mGoodsEntity.getGoodsList();
            } else {
                goodsEntityList = mGoodsEntity.getList();
            }

            if (goodsEntityList != null) {
                for (GoodsEntity goodsEntity : goodsEntityList) {
                    // Null entries are skipped; each other entry's fields are copied one for one.
                    if (goodsEntity != null) {
                        GoodsViewModel goodsViewModel = new GoodsViewModel();
                        goodsViewModel.setShopId(goodsEntity.getShopId());
                        goodsViewModel.setProductId(goodsEntity.getProductId());
                        goodsViewModel.setGoodsId(goodsEntity.getGoodsId());
                        goodsViewModel.setGoodsType(goodsEntity.getGoodsType());
                        goodsViewModel.setLogoUrl(goodsEntity.getLogoUrl());
                        goodsViewModel.setUrl(goodsEntity.getUrl());
                        goodsViewModel.setName(goodsEntity.getName());
                        goodsViewModel.setGoodsName(goodsEntity.getGoodsName());
                        goodsViewModel.setDrawPrice(goodsEntity.getDrawPrice());
                        goodsViewModel.setGoodsPrice(goodsEntity.getGoodsPrice());
                        goodsViewModel.setSellPrice(goodsEntity.getSellPrice());
                        goodsViewModel.setPrice(goodsEntity.getPrice());
                        goodsViewModel.setGoodsSaleNum(goodsEntity.getGoodsSaleNum());
                        goodsViewModel.setGoodsInventory(goodsEntity.getGoodsInventory());
                        goodsViewModel.setIsSpec(goodsEntity.getIsSpec());
                        goodsViewModel.setStatus(goodsEntity.getStatus());
                        goodsViewModel.setIncreasePrice(goodsEntity.getIncreasePrice());
                        goodsViewModel.setIsPriceIncrease(goodsEntity.getIsPriceIncrease());
                        goodsViewModelList.add(goodsViewModel);
                    }
                }
            }


            // The empty view is removed first and shown again below only when page 1 has no items.
            getView().removeEmptyView();

            // Any isLast value other than "0" marks the last page, so the next-page methods send
            // nothing more. For example, "1" makes the next call return true without a request.
            pageModel.setLastPage(!mGoodsEntity.getIsLast().equals("0"));

            // Page 1 replaces the list, or shows the empty view when it has no items. A later page
            // is always appended, even when empty. For example, a page 2 result with 0 items
            // appends nothing.
            if (pageModel.getPageNum() == 1) {
                if (goodsViewModelList.isEmpty()) {
                    getView().showEmptyView();
                } else {
                    getView().replaceData(goodsViewModelList);
                }
            } else {
                getView().appendData(goodsViewModelList);
            }
        }

    }

    /**
     * Lets the view refresh its list.
     */
    @Subscribe
    public void onEvent(BatchGoodsRefreshGoodsListEntity batchGoodsRefreshGoodsListEntity) {
        ((BatchGoodsActivity)getView()).onRefreshGoodsList(batchGoodsRefreshGoodsListEntity);

        // This event reaches every subscriber of that type, including this presenter's own
        // classify list handler above.
        EventBus.getDefault().post(new GoodsClassifyListEntity());
    }

    @Subscribe
    public void onEvent(OnSaleGoodsEntityError error) {
        // On error the refresh indicator is stopped and a pending next page is stepped back; the
        // list stays as it is.
        onRefreshComplete();
        if (nextPageLoading) {
            nextPageLoading = false;
            // For example, if the request for page 3 fails, the page returns to 2, so the next
            // call asks for page 3 again.
            pageModel.setPageNum(pageModel.getPageNum() - 1);
        }
    }

    @Subscribe
    public void onEvent(GoodsClassifyEntity goodsClassifyEntity) {
        // After a classify is added, the classify list is reloaded, then the stored callback
        // receives the new entity.
        getGoodsClassify();
        if (addClassifyCallback != null) {
            addClassifyCallback.addClassifyCallback(goodsClassifyEntity);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDetachView limits event handling to that span.
        EventBus.getDefault().register(this);

        // The BatchGoodsModel casts throughout this class depend on this assignment.
        goodsModel = new BatchGoodsModel();
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        // After this point, no further results or errors reach this presenter.
        EventBus.getDefault().unregister(this);
    }

    public interface IncreaseInfoCallback {
        void increaseInfoCallback(IncreaseInfoViewModel mIncreaseInfoViewModel);
    }

}
