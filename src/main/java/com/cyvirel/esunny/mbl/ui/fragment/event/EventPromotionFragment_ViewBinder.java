/*
 * Gives ButterKnife the binder for EventPromotionFragment: each call builds a new
 * EventPromotionFragment_ViewBinding from target, finder and source and returns it as the
 * Unbinder.
 */
package com.cyvirel.esunny.mbl.ui.fragment.event;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EventPromotionFragment_ViewBinder implements ViewBinder<EventPromotionFragment> {
  @Override
  public Unbinder bind(Finder finder, EventPromotionFragment target, Object source) {
    return new EventPromotionFragment_ViewBinding<>(target, finder, source);
  }
}
