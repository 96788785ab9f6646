/*
 * Holds a shop's goods tag list and its overall goods counts, and turns them into view models for
 * other screens. The three transformViewModel methods each walk tagList, copy every non-null entry
 * into a GoodsClassifyViewModel, and attach the shop and star-unit totals. transformViewModel and
 * transformViewModelDefault give the same result, while transformViewModelNoAll also drops entries
 * with an empty tag id. transformItemData instead builds StatusView tags and finds the index of a
 * chosen tag id. All counts stay strings and are copied unchanged.
 */
package com.calrezo.sellermodule.goodsmanager.manager.model.entity;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyListViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goodsmanager.manager.view.widget.StatusView;

import java.util.ArrayList;
import java.util.List;

public class TagListEntity {

    /**
     * Counts arrive as strings and are passed on without parsing, so a null or non-numeric value
     * reaches the view model as it is.
     */
    private String shopGoodsNum;
    private String starUnitGoodsNum;
    private String totalGoodsNum;

    public void setShopGoodsNum(String shopGoodsNum) {
        this.shopGoodsNum = shopGoodsNum;
    }

    public void setStarUnitGoodsNum(String starUnitGoodsNum) {
        this.starUnitGoodsNum = starUnitGoodsNum;
    }

    public String getShopGoodsNum() {
        return shopGoodsNum;
    }
    /**
     * tagList : [{"goodsNum":"string","tagName":"string","tagId":"string","shopId":"string"}]
     */

    public List<ListEntity> tagList;

    public static final String NEW_TAG_ID = "10000";

    public String getStarUnitGoodsNum() {
        return starUnitGoodsNum;
    }

    public String getTotalGoodsNum() {
        return totalGoodsNum;
    }

    public void setTotalGoodsNum(String totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }
    /**
     * Maps each non-null entry field by field, and the store id is filled with the tag id, not
     * shopId. For example, entries [A, null, B] give two view models, A then B, in source order.
     */
    public GoodsClassifyListViewModel transformViewModel() {
        List<TagListEntity.ListEntity> goodsClassifyEntityList = getTagList();
        GoodsClassifyListViewModel goodsClassifyListViewModel = new GoodsClassifyListViewModel();
        GoodsClassifyViewModel goodsClassifyViewModel;
        // If tagList is null, the returned view model has neither the totals nor a tag list set,
        // and callers must handle that empty model.
        if (goodsClassifyEntityList != null) {
            List<GoodsClassifyViewModel> goodsClassifyViewModelList = new ArrayList<>();
            for (TagListEntity.ListEntity goodsClassifyEntity : goodsClassifyEntityList) {
                if (goodsClassifyEntity != null) {
                    goodsClassifyViewModel = new GoodsClassifyViewModel();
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
            // The totals are set only in this branch, so they always come together with a tag list
            // and are never set alone.
            goodsClassifyListViewModel.setShopGoodsNum(getShopGoodsNum());
            goodsClassifyListViewModel.setStarUnitGoodsNum(getStarUnitGoodsNum());
            goodsClassifyListViewModel.setTagList(goodsClassifyViewModelList);
        }
        return goodsClassifyListViewModel;
    }

    /**
     * Builds the tag list for the status view and selects the position of the given tag id.
     */
    @NonNull
  public  StatusView.ItemData transformItemData(String tagid, TagListEntity result) {
        List<StatusView.Tag> list = new ArrayList<>();

        // This reads from the result argument, not from this object. result and its tag list must
        // be non-null and hold no null entries, because size() and entity.tagName are used without
        // checks.
        List<TagListEntity.ListEntity> tagList = result.getTagList();
        // Starts at 0, so a tagid that matches nothing selects the first tag.
        int position = 0;
        for (int i = 0; i < tagList.size(); i++) {
            TagListEntity.ListEntity entity = tagList.get(i);
            // Tags are added in list order, so position indexes straight into the returned list.
            list.add(new StatusView.Tag(entity.tagName, entity.tagId, entity.getGoodsNum()));
            // The loop does not stop at the first match, so with duplicate tag ids the last one
            // wins. For example, ids [a, b, a] with tagid a give position 2. TextUtils.equals
            // treats two nulls as equal, so a null tagid matches an entry whose tagId is null.
            if (TextUtils.equals(entity.tagId, tagid))
                position = i;
        }
        return new StatusView.ItemData(position, list);
    }

    /**
     * Same mapping as transformViewModel, but entries whose tag id is null or empty are skipped
     * too. For example, ids ["", "x", null] yield a single view model for x.
     */
    public GoodsClassifyListViewModel transformViewModelNoAll() {
        List<TagListEntity.ListEntity> goodsClassifyEntityList = getTagList();
        GoodsClassifyListViewModel goodsClassifyListViewModel = new GoodsClassifyListViewModel();
        GoodsClassifyViewModel goodsClassifyViewModel;
        // The list is created before the null check but is attached only when tagList is non-null.
        // When tagList is null, the result carries no list and no totals.
        List<GoodsClassifyViewModel> goodsClassifyViewModelList = new ArrayList<>();
        if (goodsClassifyEntityList != null) {
            for (TagListEntity.ListEntity goodsClassifyEntity : goodsClassifyEntityList) {
                if (goodsClassifyEntity != null && !TextUtils.isEmpty(goodsClassifyEntity.getTagId())) {
                    goodsClassifyViewModel = new GoodsClassifyViewModel();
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
            goodsClassifyListViewModel.setShopGoodsNum(getShopGoodsNum());
            goodsClassifyListViewModel.setStarUnitGoodsNum(getStarUnitGoodsNum());
            goodsClassifyListViewModel.setTagList(goodsClassifyViewModelList);
        }
        return goodsClassifyListViewModel;
    }

    /**
     * Gives the same result as transformViewModel: every non-null entry is mapped in order, and
     * nothing is set when tagList is null.
     */
    public GoodsClassifyListViewModel transformViewModelDefault() {
        List<TagListEntity.ListEntity> goodsClassifyEntityList = getTagList();
        GoodsClassifyListViewModel goodsClassifyListViewModel = new GoodsClassifyListViewModel();
        GoodsClassifyViewModel goodsClassifyViewModel;
        List<GoodsClassifyViewModel> goodsClassifyViewModelList = new ArrayList<>();
        goodsClassifyViewModel = new GoodsClassifyViewModel();
        if (goodsClassifyEntityList != null) {
            for (TagListEntity.ListEntity goodsClassifyEntity : goodsClassifyEntityList) {
                if (goodsClassifyEntity != null) {
                    goodsClassifyViewModel = new GoodsClassifyViewModel();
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
            goodsClassifyListViewModel.setShopGoodsNum(getShopGoodsNum());
            goodsClassifyListViewModel.setStarUnitGoodsNum(getStarUnitGoodsNum());
            goodsClassifyListViewModel.setTagList(goodsClassifyViewModelList);
        }
        return goodsClassifyListViewModel;
    }

    public List<ListEntity> getTagList() {
        return tagList;
    }

    public void setTagList(List<ListEntity> tagList) {
        this.tagList = tagList;
    }

    /**
     * One tag as received, with every count, sort key and type held as a string. The view-model
     * transforms read it through the getters, while transformItemData reads tagName and tagId
     * directly.
     */
    public static class ListEntity {
        /**
         * goodsNum : string
         * tagName : string
         * tagId : string
         * shopId : string
         */

        public String goodsNum;
        public String tagName;
        public String tagId;
        public String shopId;
        public String tagSort;
        public String type;

        public String getShopTagGoodsNum() {
            return shopTagGoodsNum;
        }

        public void setShopTagGoodsNum(String shopTagGoodsNum) {
            this.shopTagGoodsNum = shopTagGoodsNum;
        }

        public String getStarUnitTagGoodsNum() {
            return starUnitTagGoodsNum;
        }

        public void setStarUnitTagGoodsNum(String starUnitTagGoodsNum) {
            this.starUnitTagGoodsNum = starUnitTagGoodsNum;
        }

        /**
         * These per-tag counts are copied into GoodsClassifyViewModel by the transforms but not
         * into StatusView tags, which take only goodsNum.
         */
        public String shopTagGoodsNum;
        public String starUnitTagGoodsNum;

        public String getTagSort() {
            return tagSort;
        }

        public void setTagSort(String tagSort) {
            this.tagSort = tagSort;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
    }
}
