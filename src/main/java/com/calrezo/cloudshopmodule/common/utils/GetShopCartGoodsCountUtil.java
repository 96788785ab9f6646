/*
 * Sums the quantities of every goods entry across all cart lists of a cart; cart lists that are
 * null or empty add nothing.
 */
package com.calrezo.cloudshopmodule.common.utils;

import com.calrezo.cloudshopmodule.shopcart.model.bean.Cart;
import com.calrezo.cloudshopmodule.shopcart.model.bean.CartList;
import com.calrezo.cloudshopmodule.shopcart.model.bean.Goods;

import java.util.List;

public class GetShopCartGoodsCountUtil {
    public static int getGoodsCount(Cart cart){
        int goodsCount = 0;
        if (cart.getCartList()==null||cart.getCartList().size()==0)
            return 0;
        List<CartList> cartLists = cart.getCartList();
        for (int i = 0;i < cartLists.size();i++){
            List<Goods> goods = cartLists.get(i).getGoodsList();
            if (goods==null||goods.size()==0)
                continue;
            for (int j = 0;j < goods.size();j++){
                // Quantity is stored as text, so a value that is not an integer makes parseInt
                // throw NumberFormatException.
                goodsCount = goodsCount + Integer.parseInt(goods.get(j).getGoodsQuantity());
            }
        }
        return goodsCount;
    }
}
