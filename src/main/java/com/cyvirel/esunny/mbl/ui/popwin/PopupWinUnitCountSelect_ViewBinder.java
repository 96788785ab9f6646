/*
 * Lets ButterKnife bind a PopupWinUnitCountSelect: each call builds a
 * PopupWinUnitCountSelect_ViewBinding from target, finder and source and returns it as the
 * Unbinder.
 */
package com.cyvirel.esunny.mbl.ui.popwin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopupWinUnitCountSelect_ViewBinder implements ViewBinder<PopupWinUnitCountSelect> {
  @Override
  public Unbinder bind(Finder finder, PopupWinUnitCountSelect target, Object source) {
    return new PopupWinUnitCountSelect_ViewBinding<>(target, finder, source);
  }
}
