/*
 * Gives ButterKnife the binder for PopupWinPromotionLimit, returning a new
 * PopupWinPromotionLimit_ViewBinding for target, finder and source as its Unbinder.
 */
package com.cyvirel.esunny.mbl.ui.popwin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopupWinPromotionLimit_ViewBinder implements ViewBinder<PopupWinPromotionLimit> {
  @Override
  public Unbinder bind(Finder finder, PopupWinPromotionLimit target, Object source) {
    return new PopupWinPromotionLimit_ViewBinding<>(target, finder, source);
  }
}
