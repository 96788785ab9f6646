/*
 * Binds a SalesPromotionActivity by building the SalesPromotionActivity_ViewBinding that assigns
 * its views from source.
 */
package com.cyvirel.esunny.mbl.ui.activity.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SalesPromotionActivity_ViewBinder implements ViewBinder<SalesPromotionActivity> {
  @Override public Unbinder bind(Finder finder, SalesPromotionActivity target, Object source) {
    return new SalesPromotionActivity_ViewBinding<>(target, finder, source);
  }
}
