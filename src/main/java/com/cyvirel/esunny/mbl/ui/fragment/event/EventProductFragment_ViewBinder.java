/*
 * Lets ButterKnife bind an EventProductFragment by creating an EventProductFragment_ViewBinding
 * from the target, finder and source, returned as its Unbinder.
 */
package com.cyvirel.esunny.mbl.ui.fragment.event;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EventProductFragment_ViewBinder implements ViewBinder<EventProductFragment> {
  @Override
  public Unbinder bind(Finder finder, EventProductFragment target, Object source) {
    return new EventProductFragment_ViewBinding<>(target, finder, source);
  }
}
