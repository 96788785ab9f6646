/*
 * Turns the goods list held by GoodsListEntity into GoodsViewModel objects for the league goods
 * view. The source list is chosen and null entries are skipped as in the other list entities. This
 * mapping also copies goodsState, while order unit and the recommend flag are not set.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

import android.text.TextUtils;

import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有加盟
 */

public class AllStarLeagueEntity extends GoodsListEntity {



    /**
     * Returns a new, possibly empty list in the same order as the source. Example: [null, C]
     * yields one view model for C.
     */
    public List<GoodsViewModel> transformViewModel() {
        List<GoodsViewModel> goodsViewModels = new ArrayList<>();
        List<GoodsEntity> goodsEntities;
        // The fallback to getGoodsList() applies only when getList() is null.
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
                    // goodsState is copied only by this mapping among the three list entities.
                    viewModel.setGoodsState(entity.getGoodsState());
                    viewModel.setTagName(entity.getTagName());
                    // Only the exact string "1" sets these flags to true.
                    viewModel.setIsSpike(TextUtils.equals(entity.getIsSpike(), "1"));
                    viewModel.setIsSeaAmoy(TextUtils.equals(entity.getIsSeaAmoy(), "1"));
                    viewModel.setSpikePrice(entity.getSpikePrice());
                    viewModel.setTagName(entity.getTagName());
                    goodsViewModels.add(viewModel);
                }
            }
        }
        return goodsViewModels;
    }
}
