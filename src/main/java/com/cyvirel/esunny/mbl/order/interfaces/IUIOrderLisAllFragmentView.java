/*
 * View contract for an order-list fragment that can be refreshed and that returns an Activity.
 */
package com.cyvirel.esunny.mbl.order.interfaces;

import android.app.Activity;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;

public interface IUIOrderLisAllFragmentView extends BaseCloudCommonView {


    void refresh();

    Activity getFragmentActivity();

}
