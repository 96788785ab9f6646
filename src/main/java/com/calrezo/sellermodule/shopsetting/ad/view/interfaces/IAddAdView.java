/*
 * Contract the ad-creation screen implements so its presenter can set and read the ad image, the
 * image address to submit and the title, and can show a category link or a goods link.
 */
package com.calrezo.sellermodule.shopsetting.ad.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.shopsetting.ad.model.entity.AdverGoodsInfoEntity;

public interface IAddAdView extends ISellerCommonView{
    /** 设置广告图片 */
    void setAdImg(String adImg);

    /** url:主要用于保存广告图片地址和提交使用 */
    void setAdImgUrl(String adImg);

    /** 取广告图片 */
    String getAdImgUrl();

    /** 设置广告标题 */
    void setAdTitle(String adTitle);

    /** 取广告标题 */
    String getAdTitle();

    /** 设置分类链接 */
    void setTagLink(String tagName);

    /** 设置商品链接 */
    void setGoodsLink(AdverGoodsInfoEntity adverGoodsInfoEntity);

}
