/*
 * Response type for a product filter list, parameterised by its nested bean, which holds a
 * last-page flag and GoodsViewModel items. Category, brand and shop lists sit as public fields on
 * the outer class with plain getters and setters.
 */
package com.cyvirel.esunny.mbl.classify.model.entity;

import com.cyvirel.esunny.mbl.newentity.BrandListEntity;
import com.cyvirel.esunny.mbl.newentity.ShopListEntity;
import com.cyvirel.esunny.mbl.order.entity.CategoryListEntity;
import com.calrezo.commonframework.net.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品赛选列表包含的数据
 */
public class GoodsClassifyListEntity extends Response<GoodsClassifyListEntity.GoodsClassifyListBean> {

    /**
     * Public and also exposed through accessors; none of the three lists has a default, so each
     * may be null.
     */
    public ArrayList<CategoryListEntity> categoryList;

    public ArrayList<BrandListEntity> brandList;

    public ArrayList<ShopListEntity> shopList;

    public ArrayList<CategoryListEntity> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<CategoryListEntity> categoryList) {
        this.categoryList = categoryList;
    }

    public ArrayList<BrandListEntity> getBrandList() {
        return brandList;
    }

    public void setBrandList(ArrayList<BrandListEntity> brandList) {
        this.brandList = brandList;
    }

    public ArrayList<ShopListEntity> getShopList() {
        return shopList;
    }

    public void setShopList(ArrayList<ShopListEntity> shopList) {
        this.shopList = shopList;
    }

    /**
     * Page payload whose list is stored as given by its setter and may be null.
     */
    public static class GoodsClassifyListBean {
        //是否为最后一页
        private boolean isLastPage;
        private List<GoodsViewModel> goodlist;

        public boolean isLastPage() {
            return isLastPage;
        }

        public void setLastPage(boolean lastPage) {
            isLastPage = lastPage;
        }

        public List<GoodsViewModel> getGoodlist() {
            return goodlist;
        }

        public void setGoodlist(List<GoodsViewModel> goodlist) {
            this.goodlist = goodlist;
        }
    }
}
