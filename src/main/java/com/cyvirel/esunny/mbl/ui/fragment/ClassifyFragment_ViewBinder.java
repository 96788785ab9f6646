/*
 * Lets ButterKnife bind a ClassifyFragment by building a ClassifyFragment_ViewBinding from the
 * target, finder and source, returned as its Unbinder.
 */
package com.cyvirel.esunny.mbl.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassifyFragment_ViewBinder implements ViewBinder<ClassifyFragment> {
  @Override
  public Unbinder bind(Finder finder, ClassifyFragment target, Object source) {
    return new ClassifyFragment_ViewBinding<>(target, finder, source);
  }
}
