/*
 * One page of a goods list: a last-page flag and a total, both as strings, plus the GoodsViewModel
 * rows for that page. Nothing is set at construction, so all three fields start null.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel;

import java.util.List;

public class GoodsListViewModel {

    /**
     * A string rather than a boolean, so callers must compare its text to decide whether more
     * pages follow.
     */
    protected String isLast;
    protected String total;
    /**
     * Holds the list object as given by setList, so changes made to that list through the original
     * reference also show here.
     */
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
