package com.calrezo.sellermodule.goodsmanager.distributiongoods.ui.intfaces;

import android.os.Parcelable;

/**
 * Marker type for goods objects that can be passed between Android components as Parcelables.
 */
public interface IGoods extends Parcelable{
}
