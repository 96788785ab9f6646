/*
 * Interface between the goods edit/publish screen and the code that drives it. Getters read the
 * current form contents: name, photo list, class id, price, inventory, barcode and spec rows.
 * Setters fill those fields back in. Loading state, publish-button text, the publish result and
 * progress are also pushed through it.
 */
package com.calrezo.sellermodule.goodsmanager.publish.view.ui;

import com.cyvirel.baseframework.photo.common.BasePhotoSelect;
import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsPhotoEntity;
import com.calrezo.sellermodule.goodsmanager.publish.view.viewobj.SpecViewObj;

import java.util.List;

public interface IEditPublishGoodsView extends ISellerCommonView {
    @Override
    void showLoading();

    @Override
    void dismissLoading();

    void setPublishTxt(String publishTxt);

    BasePhotoSelect getPhotoSelect();//拍照选择器
    String getGoodsName();//商品名称
    List<GoodsPhotoEntity>getGoodsPictures();//图片集合
    String getGoodsClassId();//商品类别ID
    /**
     * Price and inventory come back as text, so any parsing or checking is left to the caller.
     */
    String getGoodsPrice();//价格
    String getInventory();//库存
    String getBarcode();//条形码
    List<SpecViewObj> getGoodsAttr();//商品规格

    void setGoodsName(String goodsName);//设置商品名称
    void setGoodsImage(List<GoodsPhotoEntity>data);//设置图片
    /**
     * Takes both the id and the display name, while getGoodsClassId reads back only the id.
     */
    void setGoodsClass(String classId,String className);//设置商品类别
    void addGoodsImage(List<GoodsPhotoEntity>data);//添加拍照图片
    void setGoodsPrice(String goodsPrice);//设置价格
    void setGoodsInventory(String inventory);//设置库存
    void setGoodsBarcode(String barcode);//设置条形码
    void setGoodsAttr(List<SpecViewObj> goodsAttr);//商品规格

    void setGoodsState(boolean isSuccess,String msg);

    void setProgress(int current,int total);
}
