/*
 * View contract for the category manager screen: it receives the loaded tag list and shows toast
 * messages and a progress bar when the presenter asks.
 */
package com.calrezo.sellermodule.goodsmanager.classifymanager.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.TagListEntity;

public interface INewClassifyManagerView extends ISellerCommonView {
    void loadSuccess(TagListEntity tagListEntity);

    void showToasts(String message);

    void showProgressBar();

    void dismissProgressBar();
}
