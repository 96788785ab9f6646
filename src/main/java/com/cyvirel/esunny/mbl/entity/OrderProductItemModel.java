/*
 * Flattens an order's products and gifts into one row list, each model holding a product, a gift,
 * or a gift linked to its product. Product rows come first, each followed by its own gifts.
 * Products whose isgift is "1" come after all other products. Order-level gifts close the list
 * with no product, which is what isAllGift detects.
 */
package com.cyvirel.esunny.mbl.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderProductItemModel {
    public OrderDetailEntity.OrderProduct itemProduct;
    public OrderDetailEntity.GiftEntity gift;
    /**
     * Set only by the gift constructors; true for the first gift of each group so that row can be
     * told apart.
     */
    private boolean isFirstGift = false;
    private boolean isGift = false;

    /**
     * Builds a gift row with no product, so isAllGift returns true; the list transform uses it for
     * gifts that belong to the whole order.
     */
    public OrderProductItemModel(OrderDetailEntity.GiftEntity gift, boolean isFirstGift) {
        this.gift = gift;
        isGift = true;
        this.isFirstGift = isFirstGift;
    }

    public OrderProductItemModel(OrderDetailEntity.GiftEntity gift, boolean isFirstGift, OrderDetailEntity.OrderProduct itemProduct) {
        this.gift = gift;
        isGift = true;
        this.isFirstGift = isFirstGift;
        this.itemProduct = itemProduct;
    }

    public OrderProductItemModel(OrderDetailEntity.OrderProduct itemProduct) {
        this.itemProduct = itemProduct;
        isGift = false;
    }

    public void setGift(boolean b) {
        isGift = b;
    }

    public boolean isGift() {
        return isGift;
    }

    public void setItemProduct(OrderDetailEntity.OrderProduct itemProduct) {
        this.itemProduct = itemProduct;
    }

    public void setGiftEntity(OrderDetailEntity.GiftEntity gift) {
        this.gift = gift;
    }

    public boolean isAllGift() {
        return itemProduct == null;
    }

    public boolean isFirstGift() {
        return isFirstGift;
    }

    /**
     * Example: a product with gifts g0 and g1 yields [product, g0 (first), g1], both gift rows
     * pointing at the product; null or empty gifts yield the product row alone.
     */
    public static List<OrderProductItemModel> transformViewModel(OrderDetailEntity.OrderProduct entity) {
        List<OrderProductItemModel> results = new ArrayList<>();
        results.add(new OrderProductItemModel(entity));
        if (entity.gifts != null && !entity.gifts.isEmpty()) {
            int size = entity.gifts.size();
            for (int i = 0; i < size; i++) {
                results.add(new OrderProductItemModel(entity.gifts.get(i), i == 0, entity));
            }
        }
        return results;
    }

    public static List<OrderProductItemModel> transformViewModel(ArrayList<OrderDetailEntity.OrderProduct> entities, ArrayList<OrderDetailEntity.GiftEntity> allGift) {
        List<OrderProductItemModel> results = new ArrayList<>();
        List<OrderProductItemModel> gifts = new ArrayList<>();
        int size = entities.size();
        for (int i = 0; i < size; i++) {//region 所有非赠品
            // TextUtils.equals is null-safe, so a null isgift counts as a regular product.
            // Example: A ("0"), B ("1"), C (null) with order gifts G1, G2 gives A rows, C rows, B
            // rows, G1 (first), G2.
            if (TextUtils.equals("1", entities.get(i).isgift)) {
                gifts.addAll(transformViewModel(entities.get(i)));
            } else {
                results.addAll(transformViewModel(entities.get(i)));
            }
        }
        results.addAll(gifts);//endregion
        if (allGift != null && !allGift.isEmpty()) {
            int giftSize = allGift.size();
            for (int i = 0; i < giftSize; i++) {
                results.add(new OrderProductItemModel(allGift.get(i), i == 0));
            }
        }
        return results;
    }


}
