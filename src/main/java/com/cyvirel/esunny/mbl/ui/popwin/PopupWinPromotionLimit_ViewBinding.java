/*
 * Connects PopupWinPromotionLimit to its inflated layout. The constructor finds the list view for
 * mListView and sends clicks on the done button to onClickDone through a debouncing listener.
 * unbind clears both and may be called only once.
 */
package com.cyvirel.esunny.mbl.ui.popwin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirel.esunny.mbl.R;

public class PopupWinPromotionLimit_ViewBinding implements Unbinder {
  private PopupWinPromotionLimit target;

  /**
   * Holds the done button so unbind can remove its click listener.
   */
  private View view2131492960;

  @UiThread
  public PopupWinPromotionLimit_ViewBinding(final PopupWinPromotionLimit target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onClickDone'");
    view2131492960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDone(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PopupWinPromotionLimit target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    view2131492960.setOnClickListener(null);
    view2131492960 = null;
  }
}
