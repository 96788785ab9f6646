/*
 * View contract for the pay model settings screen: fillData gets the initial list, and
 * updatePayState gets the list after a change.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.PayModelReqEntity;

import java.util.List;

public interface IUISettingPayModelView extends ISellerCommonView {
    /**
     * These two codes tell a failed initial load apart from a failed update.
     */
    int ERROR_CODE_INIT = 1;
    int ERROR_CODE_UPDATE = 2;
    void fillData(List<PayModelReqEntity.PayModelInfo> payModelInfos);
    void updatePayState(List<PayModelReqEntity.PayModelInfo> payModelInfos);
}
