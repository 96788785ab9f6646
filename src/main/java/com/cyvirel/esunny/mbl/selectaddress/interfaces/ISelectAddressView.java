/*
 * Marker view type for the address flow, adding nothing to BaseCloudCommonView.
 */
package com.cyvirel.esunny.mbl.selectaddress.interfaces;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;

public interface ISelectAddressView extends BaseCloudCommonView {

}
