/*
 * Connects HomeFragment to its layout: three view fields are looked up by id, and four other views
 * get click listeners that call onClickScan, onClickNotice, onClickSearch and onClickBack on the
 * fragment. The clickable views are kept in fields so that unbind can detach their listeners after
 * clearing the fragment's fields. unbind throws if the binding was already released.
 */
package com.cyvirel.esunny.mbl.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.ui.lib.ptr.PtrFrameLayout;
import com.cyvirel.esunny.mbl.ui.lib.ptr.loadmore.LoadMoreListViewContainer;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View scanView;
  private View noticeView;
  private View searchView;
  private View backView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.load_more_grid_view_ptr_frame, "field 'mPtrFrame'", PtrFrameLayout.class);
    target.mLoadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_container, "field 'mLoadMoreListViewContainer'", LoadMoreListViewContainer.class);
    // Reused for each clickable lookup; the description string names the method in the error
    // raised when that view is missing.
    View view;
    view = Utils.findRequiredView(source, R.id.scan, "method 'onClickScan'");
    scanView = view;
    // DebouncingOnClickListener forwards a click to doClick and suppresses rapid repeat clicks, so
    // a quick double tap triggers a single action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.notice, "method 'onClickNotice'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotice();
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onClickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mPtrFrame = null;
    target.mLoadMoreListViewContainer = null;

    // Removing each listener drops the anonymous class's reference to the fragment before the
    // stored view is cleared.
    scanView.setOnClickListener(null);
    scanView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
