/*
 * View contract whose one added callback, updateLocation, receives a LoginEntity.
 */
package com.cyvirel.esunny.mbl.main.view;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;
import com.cyvirel.esunny.mbl.entity.LoginEntity;

public interface IUICouldH5HomeView extends BaseCloudCommonView {
    void  updateLocation(LoginEntity loginEntity);
}
