/*
 * Butter Knife binder for OrderCommitActivity: bind returns a new OrderCommitActivity_ViewBinding
 * built from the target, finder and source as the Unbinder.
 */
package com.cyvirel.esunny.mbl.ui.activity.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderCommitActivity_ViewBinder implements ViewBinder<OrderCommitActivity> {
  @Override public Unbinder bind(Finder finder, OrderCommitActivity target, Object source) {
    return new OrderCommitActivity_ViewBinding<>(target, finder, source);
  }
}
