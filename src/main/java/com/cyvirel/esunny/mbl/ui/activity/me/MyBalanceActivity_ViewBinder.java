/*
 * Butter Knife binder for MyBalanceActivity: bind returns a new MyBalanceActivity_ViewBinding
 * built from the target, finder and source as the Unbinder.
 */
package com.cyvirel.esunny.mbl.ui.activity.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBalanceActivity_ViewBinder implements ViewBinder<MyBalanceActivity> {
  @Override public Unbinder bind(Finder finder, MyBalanceActivity target, Object source) {
    return new MyBalanceActivity_ViewBinding<>(target, finder, source);
  }
}
