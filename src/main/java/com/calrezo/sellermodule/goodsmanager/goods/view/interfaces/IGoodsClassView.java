/*
 * Declares the view callback that hands the tag list to a goods class chooser screen.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.goodsmanager.publish.view.viewobj.Tag;

import java.util.List;

public interface IGoodsClassView extends ISellerCommonView {
    void setAdapterData(List<Tag> tags);
}
