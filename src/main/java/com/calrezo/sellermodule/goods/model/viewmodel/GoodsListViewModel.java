/*
 * Holds one page of goods: a list of GoodsViewModel, a total and a last-page flag, both kept as
 * strings. SearchGoodsResultListViewModel extends it and reaches these protected fields directly.
 */
package com.calrezo.sellermodule.goods.model.viewmodel;

import java.util.List;

public class GoodsListViewModel {
    /**
     * Stored as a string; nothing here parses it, so its accepted values are set by whoever fills
     * it.
     */
    protected String isLast;
    protected String total;
    protected List<GoodsViewModel> list;

    public String getIsLast() {
        return isLast;
    }

    public void setIsLast(String isLast) {
        this.isLast = isLast;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<GoodsViewModel> getList() {
        return list;
    }

    public void setList(List<GoodsViewModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GoodsListEntity{" +
                "isLast='" + isLast + '\'' +
                ", total='" + total + '\'' +
                ", list=" + list +
                '}';
    }
}
