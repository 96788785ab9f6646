/*
 * Butter Knife binder for PurchaseReportActivity: bind returns a new
 * PurchaseReportActivity_ViewBinding built from the target, finder and source, which serves as the
 * Unbinder.
 */
package com.cyvirel.esunny.mbl.ui.activity.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PurchaseReportActivity_ViewBinder implements ViewBinder<PurchaseReportActivity> {
  @Override public Unbinder bind(Finder finder, PurchaseReportActivity target, Object source) {
    return new PurchaseReportActivity_ViewBinding<>(target, finder, source);
  }
}
