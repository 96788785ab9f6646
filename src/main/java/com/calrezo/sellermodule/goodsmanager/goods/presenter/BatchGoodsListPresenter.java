/*
 * Batch on-sale goods presenter built on the base list presenter. It pins list requests to
 * BaseGoodsModel.ON_SALE and adds recommend, star-league, batch and category operations through a
 * BatchGoodsModel and a GoodsManagerModel. Requests go out through these models, and answers
 * arrive as EventBus events in the @Subscribe handlers. Those handlers turn entities into view
 * models, push them to the view, and keep the base paging state in step: nextPageLoading is
 * cleared on success and rolled back on error. onCreate registers with EventBus and creates
 * goodsModel, so every request must come after it, and onDetachView unregisters.
 */
package com.calrezo.sellermodule.goodsmanager.goods.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calrezo.sellermodule.goodsmanager.goods.model.BaseGoodsModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.BatchGoodsModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.GoodsManagerModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.BatchGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.BatchGoodsRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsEntityError;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyListViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.IncreaseInfoViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.OnSaleGoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.GoodsListView;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.BatchGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.GoodsManagerActivity2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BatchGoodsListPresenter extends BaseGoodsListPresenter {
    /**
     * Handles single-goods category changes and category add and fetch. Its answers come back as
     * GoodsClassifyListEntity and GoodsClassifyEntity events.
     */
    private GoodsManagerModel goodsManagerModel = new GoodsManagerModel();
    /**
     * Only the most recent callback given to addGoodsClassify is kept. It is called when a
     * GoodsClassifyEntity event arrives and is not cleared afterwards.
     */
    private GoodsManagerActivity2.AddClassifyCallback addClassifyCallback;

    /**
     * 获取第一页商品列表
     *
     * @param tagID    商品分类id
     * @param keyWord  商品名
     * @param orderBy  排序方式
     */
    public void getFirstPageGoodsList(String tagID, String keyWord, String orderBy) {
        // Goods state is always ON_SALE here. Paging works as in the base method.
        super.getFirstPageGoodsList(BaseGoodsModel.ON_SALE,tagID,keyWord,orderBy);
    }

    /**
     * 获取下一页商品列表
     * @param tagID 商品分类id
     * @param keyWord 商品名
     * @param orderBy 排序方式
     * @return true：没有下一页 false:有下一页
     */
    public boolean getNextPageGoodsList(String tagID, String keyWord, String orderBy) {
        return super.getNextPageGoodsList(BaseGoodsModel.ON_SALE,tagID,keyWord,orderBy);
    }

    /**
     * 获取第一页推荐商品列表
     * @param recommendstatus 推荐类型
     * @param name 商品名
     */
    public void getFirstPageGoodsListOfRecommend( String recommendstatus,String name){
        // Uses the same paging reset as the base first-page method, but sends the recommend query
        // through the BatchGoodsModel cast.
        pageModel.setPageNum(1);
        nextPageLoading = false;
        pageModel.setLastPageNum(0);
        pageModel.setLastPageSize(0);
        ((BatchGoodsModel)goodsModel).getGooodsListOfRecommend(recommendstatus,name,pageModel);
    }

    /**
     * 获取下一页推荐商品列表
     * @param recommendstatus 推荐类型
     * @param name 商品名
     * @return true：没有下一页 false:有下一页
     */
    public boolean getNextPageGoodsListOfRecommend( String recommendstatus,String name){
        // Uses the same last-page check and page advance as the base next-page method. A true
        // return means no request was sent.
        boolean isLastpage = pageModel.isLastPage();
        if (!isLastpage) {
            pageModel.setPageNum(pageModel.getPageNum()+1);
            nextPageLoading = true;
            ((BatchGoodsModel)goodsModel).getGooodsListOfRecommend(recommendstatus,name,pageModel);
        }
        return isLastpage;
    }

    /**
     * 获取第一页星联盟商品列表
     * @param goodstate 商品状态
     * @param name 商品名
     * @param tagId 商品分类id
     * @param isbatchrecommend 推荐类型
     */
    public void getFirstPageGoodsListOfStarLeague(int goodstate,String name, String tagId,String isbatchrecommend){
        // Resets paging for the star-league query in the same way as the other first-page methods.
        pageModel.setPageNum(1);
        nextPageLoading = false;
        pageModel.setLastPageNum(0);
        pageModel.setLastPageSize(0);
        ((BatchGoodsModel)goodsModel).getGooodsListOfStarLeague(goodstate,name,tagId,pageModel,isbatchrecommend);
    }

    /**
     * 获取下一页星联盟商品列表
     * @param goodstate 商品状态
     * @param name 商品名
     * @param tagId 商品分类id
     * @param isbatchrecommend 推荐类型
     * @return true：没有下一页 false:有下一页
     */
    public boolean getNextPageGoodsListOfStarLeague(int goodstate,String name, String tagId,String isbatchrecommend){
        // Advances the page only when it is not the last, and flags the request as a next-page
        // load so an error can roll it back.
        boolean isLastpage = pageModel.isLastPage();
        if (!isLastpage) {
            pageModel.setPageNum(pageModel.getPageNum()+1);
            nextPageLoading = true;
            ((BatchGoodsModel)goodsModel).getGooodsListOfStarLeague( goodstate, name,tagId, pageModel, isbatchrecommend);
        }
        return isLastpage;
    }

    /**
     * 下架商品
     * @param operateGoodsViewModel
     */
    public void undercarriageGoods(GoodsViewModel operateGoodsViewModel){
        // Sends operation code 2 through the single-goods operateGoods path.
        operateGoods(operateGoodsViewModel,2);
    }

    /**
     * 下架商品
     * @param operateGoodsViewModel
     */
    public void undercarriageGoods2(GoodsViewModel operateGoodsViewModel){
        // Sends the same code 2, but through the operateGoods2 path.
        operateGoods2(operateGoodsViewModel,2);
    }

    /**
     * 获取推荐商品列表
     * @param  recommendStatus 推荐类型
     * @param  name 商品名
     */
    public void getGooodsListOfRecommend(String recommendStatus,String name){
        ((BatchGoodsModel)goodsModel).getGooodsListOfRecommend(recommendStatus,name,pageModel);
    }

    /**
     * 获取星联盟商品列表
     * @param goodstate 商品状态
     * @param name 商品名
     * @param tagId 商品分类id
     * @param isbatchrecommend 推荐类型
     */
    public void getGooodsListOfStarLeague(int goodstate,String name, String tagId,String isbatchrecommend){
        ((BatchGoodsModel)goodsModel).getGooodsListOfStarLeague(goodstate,name,tagId,pageModel,isbatchrecommend);
    }

    /**
     * 批量商品操作
     * @param productids 商品id字符串，中间用逗号隔开
     * @param operatetype 操作类型
     * @param tagId 商品分类id
     */
    public void batchGoods(String productids,int operatetype,String tagId){
        ((BatchGoodsModel)goodsModel).batchGoods(productids,operatetype, tagId);
    }

    /**
     * 批量商品操作2
     * @param productids 商品id字符串 中间用逗号隔开
     * @param operatetype 操作类型
     * @param tagId 商品分类id
     */
    public void batchGoods2(String productids,int operatetype,String tagId){
        ((BatchGoodsModel)goodsModel).batchGoods2(productids,operatetype, tagId);
    }

    /**
     * 商品操作2
     * @param productids
     * @param operateType
     */
    @Override
    public void operateGoods2(String productids,int operateType) {
        // Forwards directly to goodsModel, just as the inherited method does.
        goodsModel.operateGoods2(productids,operateType);
    }

    /**
     * 批量商品操作分类
     * @param productids  商品id字符串 中间用逗号隔开
     * @param operationpage  操作页面
     * @param tagId 商品分类id
     */
    public void batchGoodsClassify(String productids,int operationpage,String tagId){
        ((BatchGoodsModel)goodsModel).batchGoodsClassify(productids,operationpage, tagId);
    }

    /**
     * 批量商品推荐操作
     * @param productids  商品id字符串 中间用逗号隔开
     * @param operationpage  操作页面
     * @param optype 操作类型
     */
    public void batchGoodsRecommend(String productids,int operationpage,String optype){
        ((BatchGoodsModel)goodsModel).batchGoodsRecommend(productids,operationpage, optype);
    }

    /**
     * 修改商品分类
     * @param goodsId
     * @param goodsType 商品类型
     * @param tagId 商品分类id
     */
    public void modifyGoodsToClassify(String goodsId, String goodsType, String tagId){
        // Goes to goodsManagerModel rather than goodsModel, so its answer arrives through the
        // category events and not through the list events.
        goodsManagerModel.modifyGoodsToClassify(goodsId,goodsType,tagId);
    }

    /**
     * 新增商品分类
     * @param storetagname
     */
    public void addGoodsClassify(String storetagname,GoodsManagerActivity2.AddClassifyCallback addClassifyCallback){
        // The callback is stored before the request is sent, so it is in place when the
        // GoodsClassifyEntity answer is handled.
        this.addClassifyCallback = addClassifyCallback;
        goodsManagerModel.addGoodsClassify(storetagname);
    }

    /**
     * 获取商品分类
     */
    public void getGoodsClassify(){
        // The answer arrives as a GoodsClassifyListEntity event and is handled below.
        goodsManagerModel.getGoodsClassify();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens here so the handlers receive events from the models created after
        // it.
        EventBus.getDefault().register(this);
        // This is the only place goodsModel is created, and the casts to BatchGoodsModel depend on
        // it.
        goodsModel = new BatchGoodsModel();
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        // Paired with the register in onCreate. After this the presenter gets no further events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Casts the view to BatchGoodsActivity, so this presenter must be attached to that activity.
     * After the refresh it posts an empty GoodsClassifyListEntity, which is delivered to every
     * registered subscriber of that type, including the handler below.
     */
    @Subscribe
    public void onEvent(BatchGoodsRefreshGoodsListEntity batchGoodsRefreshGoodsListEntity){
        ((BatchGoodsActivity)getView()).onRefreshGoodsList(batchGoodsRefreshGoodsListEntity);
        //刷新分类列表
        EventBus.getDefault().post(new GoodsClassifyListEntity());
    }

    /**
     * A failed load stops the refresh indicator and steps back a pending next page. The list
     * contents stay as they were.
     */
    @Subscribe
    public void onEvent(OnSaleGoodsEntityError onSaleGoodsEntityError){
        // The refresh indicator is stopped whether or not a next page was pending.
        onRefreshComplete();
        // Only a next-page request is rolled back. Example: page 3 fails, so the page returns to 2
        // and the next load-more asks for 3 again. A failed first page leaves the page at 1.
        if(nextPageLoading){
            nextPageLoading = false;
            pageModel.setPageNum(pageModel.getPageNum()-1);
        }
    }
    /**
     * Forwards to the view, and is also used by the success and error handlers.
     */
    public void onRefreshComplete(){
        getView().onRefreshComplete();
    }
    @Subscribe
    public void onEvent(OnSaleGoodsViewModel onSaleGoodsModel){
        // A null event or a null inner view model is ignored. Type 0 removes the item from the
        // view, and any other type adds it.
        if (onSaleGoodsModel != null){
            GoodsViewModel  goodsViewModel = onSaleGoodsModel.getGoodsViewModel();
            if (goodsViewModel != null){
                if (onSaleGoodsModel.getType() == 0){
                    getView().deleteGoodsItem(goodsViewModel);
                }else {
                    getView().addGoodsItem(goodsViewModel);
                }
            }
        }
    }

    /**
     * Maps each non-null category entity to a view model, copying the per-tag counts, and wraps
     * the list with the shop and star-unit totals. If the tag list is null, nothing reaches the
     * view.
     */
    @Subscribe
    public void onEvent(GoodsClassifyListEntity goodsClassifyListViewModel){
        List<GoodsClassifyEntity> goodsClassifyModels = goodsClassifyListViewModel.getTagList();
        if (goodsClassifyModels != null){
            List<GoodsClassifyViewModel> goodsClassifyViewModels = new ArrayList<>();
            for (GoodsClassifyEntity goodsClassifyEntity : goodsClassifyModels){
                if (goodsClassifyEntity != null){
                    GoodsClassifyViewModel goodsClassifyViewModel = new GoodsClassifyViewModel();
                    goodsClassifyViewModel.setStoreId(goodsClassifyEntity.getTagId());
                    goodsClassifyViewModel.setTagId(goodsClassifyEntity.getTagId());
                    goodsClassifyViewModel.setTagName(goodsClassifyEntity.getTagName());
                    goodsClassifyViewModel.setGoodsNum(goodsClassifyEntity.getGoodsNum());
                    goodsClassifyViewModel.setType(goodsClassifyEntity.getType());
                    goodsClassifyViewModel.setShopTagGoodsNum(goodsClassifyEntity.getShopTagGoodsNum());
                    goodsClassifyViewModel.setStarUnitTagGoodsNum(goodsClassifyEntity.getStarUnitTagGoodsNum());
                    goodsClassifyViewModels.add(goodsClassifyViewModel);
                }
            }
            GoodsClassifyListViewModel goodsClassifyListViewModel2 = new GoodsClassifyListViewModel();
            goodsClassifyListViewModel2.setShopGoodsNum(goodsClassifyListViewModel.getShopGoodsNum());
            goodsClassifyListViewModel2.setStarUnitGoodsNum(goodsClassifyListViewModel.getStarUnitGoodsNum());
            goodsClassifyListViewModel2.setTagList(goodsClassifyViewModels);
            ((BatchGoodsActivity)getView()).appendData(goodsClassifyListViewModel2);
        }
    }

    @Subscribe
    public void onEvent(BatchGoodsEntity goodsListModel){
        // The pending flag is cleared on success so that a later error does not step back a page
        // that has already loaded.
        this.onRefreshComplete();
        nextPageLoading = false;
        if (goodsListModel != null){
            List<GoodsViewModel> goodsViewModels = new ArrayList<>();
            List<GoodsEntity> goodsModels = null;
            // Items are read from getList, or from getGoodsList when getList is null. A null or
            // empty result gives an empty list, and null entries are skipped.
            if (goodsListModel.getList() == null){
                goodsModels = goodsListModel.getGoodsList();
            }else {
                goodsModels = goodsListModel.getList();
            }
            if (goodsModels != null && goodsModels.size() > 0){
                for (GoodsEntity goodsEntity : goodsModels){
                    if (goodsEntity != null){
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
                        goodsViewModel.setTagName(goodsEntity.getTagName());
                        goodsViewModels.add(goodsViewModel);
                    }
                }
            }

            // The empty view is removed first, then shown again below only when page 1 comes back
            // empty.
            getView().removeEmptyView();
            //非"0"代表没有下一页
            pageModel.setLastPage(!(goodsListModel.getIsLast().equals("0")));
            // Page 1 replaces the list or shows the empty view. Later pages are always appended,
            // even when empty. Example: page 2 returns no items with isLast "1", so an empty
            // append is made and paging stops.
            if (pageModel.getPageNum() == 1){
                if (goodsViewModels.isEmpty()){
                    getView().showEmptyView();
                }else {
                    getView().replaceData(goodsViewModels);
                }
            }else {
                getView().appendData(goodsViewModels);
            }
        }
    }

    /**
     * 添加分类返回
     * @param goodsClassifyEntity
     */
    @Subscribe
    public void onEvent(GoodsClassifyEntity goodsClassifyEntity){
        // Reloads the category list first, then hands the new category to the stored callback if
        // one was set.
        getGoodsClassify();
        if (addClassifyCallback != null){
            addClassifyCallback.addClassifyCallback(goodsClassifyEntity);
        }
    }

    /**
     * Callback type that receives an IncreaseInfoViewModel.
     */
    public interface IncreaseInfoCallback{
        void increaseInfoCallback(IncreaseInfoViewModel increaseInfoViewModel);
    }
}
