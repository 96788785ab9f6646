/*
 * View contract for the package list screen, which receives its whole list as a single
 * PackageListAllVM.
 */
package com.cyvirel.esunny.mbl.order.interfaces;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;
import com.cyvirel.esunny.mbl.order.entity.PackageListAllVM;

public interface IUIPackageListView extends BaseCloudCommonView {

    /**
     * 绑定包裹列表数据
     * @param packageListAllVM
     */
    void bindData(PackageListAllVM packageListAllVM);

}
