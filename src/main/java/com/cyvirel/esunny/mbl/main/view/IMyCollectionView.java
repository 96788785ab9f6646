/*
 * Marker view type that adds no methods to BaseCloudCommonView.
 */
package com.cyvirel.esunny.mbl.main.view;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;

public interface IMyCollectionView extends BaseCloudCommonView {
}
