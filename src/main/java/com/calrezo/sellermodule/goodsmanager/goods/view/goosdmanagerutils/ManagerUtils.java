/*
 * Converts the various goods-classification list entities into one GoodsClassifyListViewModel.
 * Each public method reads the same three counts (shop, star-unit, total) from its entity and
 * hands them, with the caller's tag list, to the private transform, which copies each tag into a
 * GoodsClassifyViewModel. Only the counts come from the entity; the tags come from the separate
 * list argument. The methods differ only in the list type they pass: five pass a fixed type code
 * and the other seven pass -1, so no type is set.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.goosdmanagerutils;

import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListOfOnSaleEntity1;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListOfOnSaleEntity2;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListOfSelloutEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListOfStockEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListOfHistoricalEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntityRecommendOne;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntityRecommendTwo;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntityRecommendThree;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntityStockAll;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntityHistoricalSellOut;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntityHistoricalAll;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyListViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类数据转换：各分类列表实体 -> GoodsClassifyListViewModel（空的分类项跳过，总数取自实体）
 */
public class ManagerUtils {

    /**
     * @param type 列表类型：0 在售、3 星联在售、1 售罄、2 仓库、4 历史；小于 0 时不设置
     */
    private static GoodsClassifyListViewModel transform(String shopGoodsNum, String starUnitGoodsNum, String totalGoodsNum,
                                                        List<GoodsClassifyEntity> entities, int type) {
        // The result's tag list is never null: a null entities argument yields an empty list, and
        // null elements are skipped, so the output can be shorter than the input. Example: [a,
        // null, b] gives two view models, a then b.
        List<GoodsClassifyViewModel> goodsClassifyViewModelList = new ArrayList<>();
        if (entities != null) {
            for (GoodsClassifyEntity goodsClassifyEntity : entities) {
                if (goodsClassifyEntity != null) {
                    GoodsClassifyViewModel goodsClassifyViewModel = new GoodsClassifyViewModel();
                    // storeId and tagId are both filled from the entity's tagId, so the two
                    // view-model fields always hold the same value.
                    goodsClassifyViewModel.setStoreId(goodsClassifyEntity.getTagId());
                    goodsClassifyViewModel.setTagId(goodsClassifyEntity.getTagId());
                    goodsClassifyViewModel.setTagName(goodsClassifyEntity.getTagName());
                    goodsClassifyViewModel.setGoodsNum(goodsClassifyEntity.getGoodsNum());
                    goodsClassifyViewModel.setType(goodsClassifyEntity.getType());
                    goodsClassifyViewModel.setShopTagGoodsNum(goodsClassifyEntity.getShopTagGoodsNum());
                    goodsClassifyViewModel.setStarUnitTagGoodsNum(goodsClassifyEntity.getStarUnitTagGoodsNum());
                    goodsClassifyViewModelList.add(goodsClassifyViewModel);
                }
            }
        }
        GoodsClassifyListViewModel goodsClassifyListViewModel = new GoodsClassifyListViewModel();
        // The counts are copied as given, including null, and are not checked against the size of
        // the tag list.
        goodsClassifyListViewModel.setShopGoodsNum(shopGoodsNum);
        goodsClassifyListViewModel.setStarUnitGoodsNum(starUnitGoodsNum);
        goodsClassifyListViewModel.setTotalGoodsNum(totalGoodsNum);
        goodsClassifyListViewModel.setTagList(goodsClassifyViewModelList);
        // A negative type leaves the view model's type at its default; the callers passing -1 rely
        // on this to leave the type unset.
        if (type >= 0) {
            goodsClassifyListViewModel.setType(type);
        }
        return goodsClassifyListViewModel;
    }

    /**
     * Passes -1, so unlike the status-specific converters below it sets no list type. It throws
     * NullPointerException if entity is null, because the counts are read before transform runs;
     * the same holds for every public converter here.
     */
    public static GoodsClassifyListViewModel goodsClassifyListEntity(GoodsClassifyListEntity entity, List<GoodsClassifyEntity> entities) {
        return transform(entity.getShopGoodsNum(), entity.getStarUnitGoodsNum(), entity.getTotalGoodsNum(), entities, -1);
    }

    /**
     * On-sale list maps to type 0.
     */
    public static GoodsClassifyListViewModel goodsClassifyListOfOnSaleEntity1(GoodsClassifyListOfOnSaleEntity1 entity, List<GoodsClassifyEntity> entities) {
        return transform(entity.getShopGoodsNum(), entity.getStarUnitGoodsNum(), entity.getTotalGoodsNum(), entities, 0);
    }

    /**
     * This second on-sale variant maps to type 3, not the next number in sequence, matching the
     * star-unit on-sale code in the list on transform.
     */
    public static GoodsClassifyListViewModel goodsClassifyListOfOnSaleEntity2(GoodsClassifyListOfOnSaleEntity2 entity, List<GoodsClassifyEntity> entities) {
        return transform(entity.getShopGoodsNum(), entity.getStarUnitGoodsNum(), entity.getTotalGoodsNum(), entities, 3);
    }

    /**
     * Sold-out list maps to type 1.
     */
    public static GoodsClassifyListViewModel goodsClassifyListOfSelloutEntity(GoodsClassifyListOfSelloutEntity entity, List<GoodsClassifyEntity> entities) {
        return transform(entity.getShopGoodsNum(), entity.getStarUnitGoodsNum(), entity.getTotalGoodsNum(), entities, 1);
    }

    /**
     * Warehouse (stock) list maps to type 2.
     */
    public static GoodsClassifyListViewModel goodsClassifyListOfStockEntity(GoodsClassifyListOfStockEntity entity, List<GoodsClassifyEntity> entities) {
        return transform(entity.getShopGoodsNum(), entity.getStarUnitGoodsNum(), entity.getTotalGoodsNum(), entities, 2);
    }

    /**
     * Historical list maps to type 4.
     */
    public static GoodsClassifyListViewModel goodsClassifyListOfHistoricalEntity(GoodsClassifyListOfHistoricalEntity entity, List<GoodsClassifyEntity> entities) {
        return transform(entity.getShopGoodsNum(), entity.getStarUnitGoodsNum(), entity.getTotalGoodsNum(), entities, 4);
    }

    /**
     * Like the RecommendTwo, RecommendThree, StockAll, HistoricalSellOut and HistoricalAll
     * converters below, this passes -1 and leaves the type unset. The returned view model alone
     * therefore does not tell these lists apart.
     */
    public static GoodsClassifyListViewModel goodsClassifyListEntityRecommendOne(GoodsClassifyListEntityRecommendOne entity, List<GoodsClassifyEntity> entities) {
        return transform(entity.getShopGoodsNum(), entity.getStarUnitGoodsNum(), entity.getTotalGoodsNum(), entities, -1);
    }

    public static GoodsClassifyListViewModel goodsClassifyListEntityRecommendTwo(GoodsClassifyListEntityRecommendTwo entity, List<GoodsClassifyEntity> entities) {
        return transform(entity.getShopGoodsNum(), entity.getStarUnitGoodsNum(), entity.getTotalGoodsNum(), entities, -1);
    }

    public static GoodsClassifyListViewModel goodsClassifyListEntityRecommendThree(GoodsClassifyListEntityRecommendThree entity, List<GoodsClassifyEntity> entities) {
        return transform(entity.getShopGoodsNum(), entity.getStarUnitGoodsNum(), entity.getTotalGoodsNum(), entities, -1);
    }

    public static GoodsClassifyListViewModel goodsClassifyListEntityStockAll(GoodsClassifyListEntityStockAll entity, List<GoodsClassifyEntity> entities) {
        return transform(entity.getShopGoodsNum(), entity.getStarUnitGoodsNum(), entity.getTotalGoodsNum(), entities, -1);
    }

    public static GoodsClassifyListViewModel goodsClassifyListEntityHistoricalSellOut(GoodsClassifyListEntityHistoricalSellOut entity, List<GoodsClassifyEntity> entities) {
        return transform(entity.getShopGoodsNum(), entity.getStarUnitGoodsNum(), entity.getTotalGoodsNum(), entities, -1);
    }

    public static GoodsClassifyListViewModel goodsClassifyListEntityHistoricalAll(GoodsClassifyListEntityHistoricalAll entity, List<GoodsClassifyEntity> entities) {
        return transform(entity.getShopGoodsNum(), entity.getStarUnitGoodsNum(), entity.getTotalGoodsNum(), entities, -1);
    }
}
