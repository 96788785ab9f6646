package com.calrezo.cloudshopmodule.pickgoods.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.cloudshopmodule.pickgoods.model.entitys.GoodsPictureSchema;

import java.util.List;

/**
 * 商品编辑界面的View
 */
public interface EditCommodityView extends MvpView {

    /**
     * 设置商品图片
     * @param goodsImageList 商品图片链接数组
     */
    void setGoodsImages(List<GoodsPictureSchema> goodsImageList);

    /**
     * 设置商品分类
     * @param goodsClassify 商品分类
     */
    void setGoodsClassify(String goodsClassify);

    /**
     * 设置商品名称
     * @param name 商品名称
     */
    void setGoodsPackageName(String name);

    /**
     * 设置商品的零售价(不是售出的零售价)
     * @param primePrice 商品零售价
     */
    void setGoodsPrimePrice(String primePrice);

    /**
     * 设置商品的售出零售价
     * @param retailPrice 商品售出零售价
     */
    void setGoodsRetailPrice(String retailPrice);

    /**
     * 设置商品的数量
     * @param inventory 商品数量
     */
    void setGoodsInventory(String inventory);

    /**
     * 是否已拆包
     * @param unpack 是否已拆包
     */
    void setIsUnpack(boolean unpack);

    /**
     * 设置拆零包的包装名称
     * @param name 拆零包的包装名称
     */
    void setUnpackName(String name);

    /**
     * 设置拆零包的零售价
     * @param price 拆零包的零售价
     */
    void setUnpackPrice(String price);

    /**
     * 设置拆零包的数量
     * @param inventory 拆零包的数量
     */
    void setUnpackInventory(String inventory);

    /**
     * 初始化设置拆零包图片(每个位置单独放置自己的图片)
     * @param imageList 商品图片链接数组
     */
    void initUnpackGoodsImages(List<GoodsPictureSchema> imageList);

    /**
     * 添加拆零包商品图片(类似线性布局方式添加）
     * @param unpackGoodsImagesList 商品图片链接数组
     */
    void addUnpackGoodsImages(List<GoodsPictureSchema> unpackGoodsImagesList);


    /**
     * The getters return the field text as typed, unparsed and possibly empty.
     */
    String getRetailPrice();

    String getInventory();

    String getUnpackRetailPrice();

    String getUnpackInventory();

    String getGoodsName();

    String getUnpackGoodsName();

    /**
     * True while the split-package switch is on.
     */
    boolean isUnpacked();

    /**
     * Unpack pictures in their current display order.
     */
    List<GoodsPictureSchema> getUnpackPics();

    /**
     * Only true closes the screen; false does nothing in the activity.
     */
    void finish(boolean isCallFinish);
}
