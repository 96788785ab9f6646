/*
 * Assigns SalesPromotionActivity's start-time, end-time and RecyclerView fields from views found
 * in source, and clears them again in unbind.
 */
package com.cyvirel.esunny.mbl.ui.activity.product;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvirel.esunny.mbl.R;

public class SalesPromotionActivity_ViewBinding<T extends SalesPromotionActivity> implements Unbinder {
  protected T target;

  public SalesPromotionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType looks up each view by id and type. The quoted field name identifies
    // which binding failed when a view is missing or of another type.
    target.mSalesPromotionStartTime = finder.findRequiredViewAsType(source, R.id.sales_promotion_startTime, "field 'mSalesPromotionStartTime'", TextView.class);
    target.mSalesPromotionEndTime = finder.findRequiredViewAsType(source, R.id.sales_promotion_endTime, "field 'mSalesPromotionEndTime'", TextView.class);
    target.mSalesPromotionRecyclerView = finder.findRequiredViewAsType(source, R.id.sales_promotion_RecyclerView, "field 'mSalesPromotionRecyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSalesPromotionStartTime = null;
    target.mSalesPromotionEndTime = null;
    target.mSalesPromotionRecyclerView = null;

    this.target = null;
  }
}
