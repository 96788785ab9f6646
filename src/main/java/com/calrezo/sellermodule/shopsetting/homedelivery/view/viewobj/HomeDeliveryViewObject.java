/*
 * Turns a HomeDeliveryDataEntity into display strings for the home-delivery settings screen, one
 * field per row; a field left null had no source data.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.view.viewobj;

import android.text.TextUtils;

import com.calrezo.sellermodule.shopsetting.homedelivery.model.entity.HomeDeliveryDataEntity;

import java.util.Locale;

public class HomeDeliveryViewObject {
    //商家位置
    public String businessLocation;
    //配送时间段
    public String deliveryTime;
    //是否现场配置
    public String deliveryTimeLiness;
    //配送范围
    public String deliveryZone;
    //配送费门槛
    public String deliveryMinMoney;
    //配送费
    public String deliveryFee;

    public HomeDeliveryViewObject(HomeDeliveryDataEntity entity) {
        // A null entity leaves every field null.
        if (entity != null) {

            //商家位置
            businessLocation = TextUtils.isEmpty(entity.getLocationGPRS()) ?
                    null : "已设置";

            //配送时间段
            if (!TextUtils.isEmpty(entity.getToHomeStartime()) && !TextUtils.isEmpty(entity.getToHomeEndtime())) {
                // Set only when both start and end exist, e.g. "09:00" and "18:00" give
                // "09:00-18:00".
                deliveryTime = entity.getToHomeStartime() + "-" + entity.getToHomeEndtime();
            }
            //是否现场配置
            deliveryTimeLiness = entity.getDeliveryTimeSchema() != null
                    ? entity.getDeliveryTimeSchema().getDesc() : null;
            //配送范围
            if (TextUtils.isEmpty(entity.getToHomeRangeId())) {
                // Defaults the range to 2 on the passed entity itself, so the caller's entity also
                // carries the default afterwards.
                entity.setToHomeRangeId("2");
            }
            // E.g. range id "5" gives "5公里"; an empty one gives "2公里".
            deliveryZone = String.format(Locale.getDefault(), "%s公里", entity.getToHomeRangeId());
            //配送费门槛
            if (!TextUtils.isEmpty(entity.getMinHomePrice())) {
                // The amount is followed directly by the fee unit, with no separator.
                deliveryMinMoney = entity.getMinHomePrice() + entity.getFeeUnit();
            }
            //配送费
            if (!TextUtils.isEmpty(entity.getToHomeFee())) {
                deliveryFee = entity.getToHomeFee() + entity.getFeeUnit();
            }
        }
    }
}
