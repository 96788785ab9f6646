/*
 * Looks up the activity's pull-to-refresh list by id from a root view and stores it in the
 * activity's field. unbind clears that field and may be called only once.
 */
package com.cyvirel.esunny.mbl.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshListView;

/**
 * Binds MyBalanceActivity's list view from its layout; unbind() releases it again.
 */
public class MyBalanceActivity_ViewBinding implements Unbinder {
  private MyBalanceActivity target;

  @UiThread
  public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBalanceActivity_ViewBinding(MyBalanceActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of that type.
    target.mPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.ptrlv_compatible, "field 'mPullToRefreshListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBalanceActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefreshListView = null;
  }
}
