/*
 * Connects ClassifyFragment's view fields to its layout: the constructor looks up five views by id
 * in the given root and fails if any is absent or of the wrong type. unbind later clears those
 * same fields.
 */
package com.cyvirel.esunny.mbl.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirel.esunny.mbl.R;

/**
 * Holds the fragment only until unbind, so the binding keeps no reference to it afterward.
 */
public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  @UiThread
  public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
    this.target = target;

    target.mListLv1 = Utils.findRequiredViewAsType(source, R.id.list_left, "field 'mListLv1'", ListView.class);
    target.mListLv2 = Utils.findRequiredViewAsType(source, R.id.list_right, "field 'mListLv2'", ListView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    target.tv_title_bar_left = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_left, "field 'tv_title_bar_left'", TextView.class);
    target.reflase = Utils.findRequiredViewAsType(source, R.id.reflase, "field 'reflase'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListLv1 = null;
    target.mListLv2 = null;
    target.searchLayout = null;
    target.tv_title_bar_left = null;
    target.reflase = null;
  }
}
