/*
 * Manages the store's goods categories: listing, adding, renaming, deleting and reordering them.
 * Each public method only forwards a request to GoodsClassifyModel. The results come back as
 * EventBus events, handled by the onEvent overloads. Those handlers either pass a converted list
 * to the view or clear the view and fetch the list again. Registration and the model are set up in
 * onCreate and released in onDetachView, so the public methods work only after onCreate.
 */
package com.calrezo.sellermodule.goods.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.calrezo.sellermodule.goods.model.GoodsClassifyModel;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyGoodsSortEntity;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyListEntity;
import com.calrezo.sellermodule.goods.model.entity.OperateGoodsClassifyEntity;
import com.calrezo.sellermodule.goods.model.entity.OperateGoodsClassifyEntityError;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsClassifyListViewModel;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goods.view.interfaces.GoodsClassifyManagerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * ProjectName: SellerModule
 * Description:  商品分类管理P层
 */

public class GoodsClassifyManagerPresenter extends Presenter<GoodsClassifyManagerView> {

    /**
     * Created in onCreate; calling any public method before then throws a NullPointerException.
     */
    private GoodsClassifyModel goodsClassifyModel;

    /**
     * 商品分类排序
     */
    public void sortGoodsClassify(List<GoodsClassifyViewModel> goodsClassifyViewModels) {
        if (goodsClassifyViewModels != null) {
            List<GoodsClassifyGoodsSortEntity> goodsClassifyGoodsSortEntities = new ArrayList<>();
            for (int i = 0; i < goodsClassifyViewModels.size(); i++) {
                GoodsClassifyViewModel goodsClassifyViewModel = goodsClassifyViewModels.get(i);
                if (goodsClassifyViewModel != null) {
                    goodsClassifyGoodsSortEntities.add(new GoodsClassifyGoodsSortEntity(goodsClassifyViewModel.getTagId(), i));
                }
            }
            String json = JsonUtils.toJson(goodsClassifyGoodsSortEntities);
            goodsClassifyModel.sortGoodsClassify(json);
        }
    }

    /**
     * 添加商品分类
     */
    public void addGoodsClassify(String goodsClassifyName) {
        goodsClassifyModel.addGoodsClassify(goodsClassifyName);
    }

    /**
     * 修改商品分类
     */
    public void editGoodsClassify(String tagId, String goodsClassifyName) {
        goodsClassifyModel.editGoodsClassify(tagId, goodsClassifyName);
    }

    /**
     * 删除商品分类
     */
    public void deleteGoodsClassify(String tagId, String goodsClassifyName) {
        goodsClassifyModel.deleteGoodsClassify(tagId, goodsClassifyName);
    }

    /**
     * 获取商品分类
     */
    public void getGoodsClassify() {
        goodsClassifyModel.getGoodsClassify();
    }

    /**
     * M层发送分类列表后，P层处理后返回给V层
     */
    @Subscribe
    public void onEvent(GoodsClassifyListEntity goodsClassifyListEntity) {
        List<GoodsClassifyEntity> tagList = goodsClassifyListEntity.getTagList();
        if (tagList != null) {
            List<GoodsClassifyViewModel> goodsClassifyViewModels = new ArrayList<>();
            for (GoodsClassifyEntity entity : tagList) {
                if (entity != null) {
                    GoodsClassifyViewModel goodsClassifyViewModel = new GoodsClassifyViewModel();
                    goodsClassifyViewModel.setStoreId(entity.getTagId());
                    goodsClassifyViewModel.setTagId(entity.getTagId());
                    goodsClassifyViewModel.setTagName(entity.getTagName());
                    goodsClassifyViewModel.setGoodsNum(entity.getGoodsNum());
                    goodsClassifyViewModel.setShopTagGoodsNum(entity.getShopTagGoodsNum());
                    goodsClassifyViewModel.setStarUnitTagGoodsNum(entity.getStarUnitTagGoodsNum());
                    goodsClassifyViewModel.setType(entity.getType());
                    goodsClassifyViewModels.add(goodsClassifyViewModel);
                }
            }
            GoodsClassifyListViewModel goodsClassifyListViewModel = new GoodsClassifyListViewModel();
            goodsClassifyListViewModel.setShopGoodsNum(goodsClassifyListEntity.getShopGoodsNum());
            goodsClassifyListViewModel.setStarUnitGoodsNum(goodsClassifyListEntity.getStarUnitGoodsNum());
            goodsClassifyListViewModel.setTagList(goodsClassifyViewModels);
            getView().appendData(goodsClassifyListViewModel);
        }
    }

    /**
     * 清空V层数据并重新获取分类
     */
    @Subscribe
    public void onEvent(GoodsClassifyEntity goodsClassifyEntity) {
        getView().clearData();
        //重新获取分类数据
        getGoodsClassify();
    }


    @Subscribe
    public void onEvent(OperateGoodsClassifyEntity operateGoodsClassifyEntity) {
        // An empty view model is posted on the bus before the refresh, for any subscriber of that
        // type.
        EventBus.getDefault().post(new GoodsClassifyViewModel());
        getView().clearData();
        getGoodsClassify();
    }

    @Subscribe
    public void onEvent(OperateGoodsClassifyEntityError operateGoodsClassifyEntity) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDetachView.
        EventBus.getDefault().register(this);
        goodsClassifyModel = new GoodsClassifyModel();
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        EventBus.getDefault().unregister(this);
    }
}
