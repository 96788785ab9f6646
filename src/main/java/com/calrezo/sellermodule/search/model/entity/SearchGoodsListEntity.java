/*
 * One page of goods search results. Gson fills list from the goodsList key and isLast beside it,
 * and transformViewModel turns the items into SearchGoodsVM objects for display.
 */
package com.calrezo.sellermodule.search.model.entity;

import com.google.gson.annotations.SerializedName;
import com.calrezo.sellermodule.search.model.viewmodel.SearchGoodsVM;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsListEntity {
    /**
     * Int flag kept as received; nothing here reads or checks its value.
     */
    private int                         isLast;
    @SerializedName(value = "goodsList")
    private List<SearchGoodsItemEntity> list;

    public int getIsLast() {
        return isLast;
    }

    public void setIsLast(int isLast) {
        this.isLast = isLast;
    }

    public List<SearchGoodsItemEntity> getList() {
        return list;
    }

    public void setList(List<SearchGoodsItemEntity> list) {
        this.list = list;
    }

    /**
     * Always returns a new list, empty when list is null, so callers never get null. Order and
     * size follow list; for example, three items give three view models, each built from its
     * entity.
     */
    public List<SearchGoodsVM> transformViewModel() {
        List<SearchGoodsVM> result;
        if (list == null) {
            result = new ArrayList<>();
        } else {
            result = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                SearchGoodsItemEntity itemEntity = list.get(j);
                SearchGoodsVM goodsVM = new SearchGoodsVM(itemEntity);
                result.add(goodsVM);
            }
        }
        return result;
    }
}
