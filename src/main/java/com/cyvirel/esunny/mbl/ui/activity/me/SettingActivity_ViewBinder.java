/*
 * Butter Knife binder for SettingActivity: bind returns a new SettingActivity_ViewBinding made
 * from the target, finder and source as the Unbinder.
 */
package com.cyvirel.esunny.mbl.ui.activity.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingActivity_ViewBinder implements ViewBinder<SettingActivity> {
  @Override public Unbinder bind(Finder finder, SettingActivity target, Object source) {
    return new SettingActivity_ViewBinding<>(target, finder, source);
  }
}
