/*
 * Describes one whole-order promotion: its number and name, shop and department identifiers, and
 * start and end dates, all kept as strings. A static call fetches the full list of these
 * promotions.
 */
package com.cyvirel.esunny.mbl.product.model;

import com.ea.net.transformer.DefaultTransformer;
import com.cyvirel.esunny.mbl.http.RetrofitSingleton;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 整单促销（moblileDiscountList.do 的一项）
 */
public class WholeOrderSalePromotionModel {
    private String promotionNo;
    private String promotionName;
    private String pno;
    private String deptno;
    private String shopNo;
    private String shopCode;
    private String shopName;
    private String startDate;
    private String endDate;

    public String getPromotionNo() {
        return promotionNo;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public String getPno() {
        return pno;
    }

    public String getDeptno() {
        return deptno;
    }

    public String getShopNo() {
        return shopNo;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Builds the request through the shared Retrofit service and passes the stream through
     * DefaultTransformer. The Flowable emits the whole list as one item, and it gets whatever
     * threading and response handling that transformer applies.
     */
    public static Flowable<List<WholeOrderSalePromotionModel>> getwholeOrderSalePromotion() {
        return RetrofitSingleton.getInstance().getHttpApiService()
                .getwholeOrderSalePromotion()
                .compose(new DefaultTransformer<List<WholeOrderSalePromotionModel>>());
    }
}
