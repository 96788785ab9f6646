/*
 * Defines what the edit and publish goods screen must offer its presenter. The getters read the
 * category id, name, price, inventory and barcode as strings, and matching setters prefill them.
 * The interface also covers spec rows, photo lists, a photo selector, the publish button text, and
 * loading and progress feedback.
 */
package com.calrezo.sellermodule.goods.view.ui.activity;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.cyvirel.baseframework.photo.common.BasePhotoSelect;
import com.calrezo.sellermodule.goods.model.entity.GoodsPhotoEntity;
import com.calrezo.sellermodule.goods.view.ui.viewobj.SpecViewObj;

import java.util.List;

public interface IEditPublishGoodsView extends MvpView {
	
	BasePhotoSelect getPhotoSelect();
	
	String getGoodsClassId();
	
	void setGoodsClass(String id, String classifyName);
	
	String getGoodsName();
	void setGoodsName(String goodsName);
	
	String getGoodsPrice();
	void setGoodsPrice(String goodsPrice);
	
	String getInventory();
	void setGoodsInventory(String goodsInventory);
	
	String getBarcode();
	void setGoodsBarcode(String barcode);
	
	List<SpecViewObj> getGoodsAttr();
	void setGoodsAttr(List<SpecViewObj> goodsAttr);
	
	List<GoodsPhotoEntity> getGoodsPictures();
	void setGoodsImage(final List<GoodsPhotoEntity> goodsPictures);
	void addGoodsImage(final List<GoodsPhotoEntity> goodsPictures);
	
	void setPublishTxt(String txt);
	
	void showLoading();
	void dismissLoading();

	/**
	 * Reports progress as i out of max.
	 */
	void setProgress(int i, int max);
}
