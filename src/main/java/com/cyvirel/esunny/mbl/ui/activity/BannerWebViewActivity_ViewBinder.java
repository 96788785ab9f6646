/*
 * Butter Knife binder for BannerWebViewActivity: bind returns a new
 * BannerWebViewActivity_ViewBinding built from the target, finder and source as the Unbinder.
 */
package com.cyvirel.esunny.mbl.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BannerWebViewActivity_ViewBinder implements ViewBinder<BannerWebViewActivity> {
  @Override public Unbinder bind(Finder finder, BannerWebViewActivity target, Object source) {
    return new BannerWebViewActivity_ViewBinding<>(target, finder, source);
  }
}
