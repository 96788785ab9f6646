/*
 * Turns the goods list held by GoodsListEntity into GoodsViewModel objects for the
 * recommended-goods view. Like the other list entities, it prefers getList() over getGoodsList()
 * and skips null entries. It also sets the recommend flag from the isRecommend string.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

import android.text.TextUtils;

import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有推荐商品的数据
 */
public class AllRecommendEntity extends GoodsListEntity {

    /**
     * Always returns a new list, which is empty when neither source list is present. Example:
     * getList() holding [A, B] gives two view models in the same order.
     */
    public List<GoodsViewModel> transformViewModel() {
        List<GoodsViewModel> goodsViewModels = new ArrayList<>();
        List<GoodsEntity> goodsEntities;
        // getGoodsList() is read only when getList() is null, not when it is empty.
        if (getList() == null) {
            goodsEntities = getGoodsList();
        }else{
            goodsEntities = getList();
        }
        if (goodsEntities != null) {
            for (GoodsEntity entity : goodsEntities) {
                if (entity != null) {
                    GoodsViewModel viewModel = new GoodsViewModel();
                    viewModel.setShopId(entity.getShopId());
                    viewModel.setProductId(entity.getProductId());
                    viewModel.setGoodsId(entity.getGoodsId());
                    viewModel.setLogoUrl(entity.getLogoUrl());
                    viewModel.setUrl(entity.getUrl());
                    viewModel.setName(entity.getName());
                    viewModel.setGoodsName(entity.getGoodsName());
                    viewModel.setDrawPrice(entity.getDrawPrice());
                    viewModel.setGoodsPrice(entity.getGoodsPrice());
                    viewModel.setSellPrice(entity.getSellPrice());
                    viewModel.setPrice(entity.getPrice());
                    viewModel.setGoodsSaleNum(entity.getGoodsSaleNum());
                    viewModel.setGoodsInventory(entity.getGoodsInventory());
                    viewModel.setIsSpec(entity.getIsSpec());
                    viewModel.setStatus(entity.getStatus());
                    viewModel.setIncreasePrice(entity.getIncreasePrice());
                    viewModel.setIsPriceIncrease(entity.getIsPriceIncrease());
                    viewModel.setStorePrice(entity.getStorePrice());
                    viewModel.setGoodsType(entity.getGoodsType());
                    // Recommended only when isRecommend is exactly "1"; null or any other value
                    // gives false.
                    viewModel.setRecommend(TextUtils.equals(entity.getIsRecommend(),"1"));
                    viewModel.setTagName(entity.getTagName());
                    // Spike and sea-amoy flags use the same "1"-means-true rule.
                    viewModel.setIsSpike(TextUtils.equals(entity.getIsSpike(), "1"));
                    viewModel.setIsSeaAmoy(TextUtils.equals(entity.getIsSeaAmoy(), "1"));
                    viewModel.setSpikePrice(entity.getSpikePrice());
                    viewModel.setTagName(entity.getTagName());
                    viewModel.setOrderUnit(entity.getOrderUnit());
                    goodsViewModels.add(viewModel);
                }
            }
        }
        return goodsViewModels;
    }
}
