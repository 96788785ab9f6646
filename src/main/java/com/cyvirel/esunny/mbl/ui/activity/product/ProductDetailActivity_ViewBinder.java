/*
 * Butter Knife binder for ProductDetailActivity: bind returns a new
 * ProductDetailActivity_ViewBinding built from the target, finder and source, which serves as the
 * Unbinder.
 */
package com.cyvirel.esunny.mbl.ui.activity.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductDetailActivity_ViewBinder implements ViewBinder<ProductDetailActivity> {
  @Override public Unbinder bind(Finder finder, ProductDetailActivity target, Object source) {
    return new ProductDetailActivity_ViewBinding<>(target, finder, source);
  }
}
