/*
 * Marker type for goods objects; it adds no methods to Parcelable, so implementers need only
 * parcel support.
 */
package com.calrezo.sellermodule.distributiongoods.ui.intfaces;

import android.os.Parcelable;

public interface IGoods extends Parcelable {
}
