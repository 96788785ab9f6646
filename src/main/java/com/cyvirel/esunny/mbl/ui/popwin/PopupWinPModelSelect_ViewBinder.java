/*
 * Lets ButterKnife bind a PopupWinPModelSelect by creating a PopupWinPModelSelect_ViewBinding from
 * the target, finder and source, returned as its Unbinder.
 */
package com.cyvirel.esunny.mbl.ui.popwin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopupWinPModelSelect_ViewBinder implements ViewBinder<PopupWinPModelSelect> {
  @Override
  public Unbinder bind(Finder finder, PopupWinPModelSelect target, Object source) {
    return new PopupWinPModelSelect_ViewBinding<>(target, finder, source);
  }
}
