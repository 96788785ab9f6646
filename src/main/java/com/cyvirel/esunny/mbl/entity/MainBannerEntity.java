/*
 * One home-page banner: its picture, link and kind, with the categories, brands, products or
 * messages the banner leads to. kind takes the BannerKind codes "1" to "4".
 */
package com.cyvirel.esunny.mbl.entity;

import com.cyvirel.esunny.mbl.core.lib.gson.annotations.Expose;
import com.cyvirel.esunny.mbl.newentity.MessageEntity;

import java.util.ArrayList;

/**
 * 首页 banner 实体
 *
 */
public class MainBannerEntity extends BaseResEntity {

    /**
     * dpid and pid lack Expose, so a Gson instance that excludes non-exposed fields skips them.
     */
    public String dpid;
    public String pid;
    @Expose
    public String picPath;
    @Expose
    public String linkUrl;
    @Expose
    public String kind;//1 外部链接 2消息 3商品详情 4商品结果页
    @Expose
    public ArrayList<ResProductEntity.CategoryListEntity> categoryList; //品类

    @Expose
    public ArrayList<ResProductEntity.BrandListEntity> brandList; //品牌

    @Expose
    public ArrayList<ResProductEntity.ProductEntity> subData; //商品列表

    @Expose
    public ArrayList<MessageEntity> ancData; //消息

    public interface BannerKind {
        /**
         * 跳转到外部链接
         */
        String LINK = "1";
        /**
         * 显示消息通知栏
         */
        String MESSAGE = "2";
        /**
         * 商品详情
         */
        String PRODUCT = "3";
        /**
         * 商品结果页
         */
        String PRODUCT_LIST = "4";
    }

}
