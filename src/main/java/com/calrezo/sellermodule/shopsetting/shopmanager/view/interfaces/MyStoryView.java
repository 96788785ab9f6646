/*
 * View contract for editing the shop story: it shows and hides progress, receives the loaded
 * story, and reports publishing success or failure with a code and message.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.MyStoryEntity;

public interface MyStoryView extends ISellerCommonView {
    void showProgressBar();

    void hideProgressBar();

    void receiveData(MyStoryEntity.MyStoryBean data);

    void publishSuccess();

    void publishFailure(String code, String message);
}
