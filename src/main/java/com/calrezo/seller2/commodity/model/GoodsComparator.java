/*
 * Orders goods so the one whose goodsId equals that of the model passed to the constructor sorts
 * first, and the rest by ascending string order of goodsId. That model is read on every
 * comparison, so compare needs the one-argument constructor.
 */
package com.calrezo.seller2.commodity.model;

import com.calrezo.seller2.common.log.Logger;

import java.util.Comparator;

/**
 * 货品列表排序规则
 *
 */
public class GoodsComparator implements Comparator<GoodsModel> {
    private GoodsModel goodsModel;

    public GoodsComparator() {
        super();
    }

    public GoodsComparator(GoodsModel goodsModel) {
        this.goodsModel = goodsModel;
    }

    /**
     * Puts the goods whose goodsId equals the given model's id first; otherwise orders by goodsId
     * in plain string order.
     */
    @Override
    public int compare(GoodsModel o1, GoodsModel o2) {
        String id = goodsModel.getGoodsId();
        String oid1 = o1.getGoodsId();
        String oid2 = o2.getGoodsId();
        int result = 0;
        // Equal ids return 0 before the pinned checks, so two entries with the pinned id tie.
        // Example: with pinned id "B", ids "A" and "B" give 1, so B goes first; ids "A" and "C"
        // fall to compareTo and give a negative value.
        if (oid1.equals(oid2)) {
            result = 0;
        } else if (oid1.equals(id)) {
            Logger.d("-1", "-1...............................");
            result = -1;
        } else if (oid2.equals(id)) {
            result = 1;
        } else {
            Logger.d("-2", "-2...............................");
            result = oid1.compareTo(oid2);
        }
        return result;
    }

}
