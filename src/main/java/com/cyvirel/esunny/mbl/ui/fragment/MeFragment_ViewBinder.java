/*
 * Gives ButterKnife a way to bind a MeFragment, returning a new MeFragment_ViewBinding for target,
 * finder and source as its Unbinder.
 */
package com.cyvirel.esunny.mbl.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeFragment_ViewBinder implements ViewBinder<MeFragment> {
  @Override
  public Unbinder bind(Finder finder, MeFragment target, Object source) {
    return new MeFragment_ViewBinding<>(target, finder, source);
  }
}
