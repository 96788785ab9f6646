/*
 * Connects a PurchaseReportActivity to the views in its layout and wires their clicks. The
 * constructor looks up every required view by id and stores the ones the activity uses in its
 * fields. It gives each clickable view a listener that forwards to the activity's single onClick
 * method. unbind later reverses all of this. Construct the binding only after the activity's
 * content view is set, and call unbind at most once.
 */
package com.cyvirel.esunny.mbl.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshListView;

public class PurchaseReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  private PurchaseReportActivity target;

  /**
   * Kept only so unbind can detach the click listeners; for the ranking and title-bar views these
   * are the only references the binding holds.
   */
  private View viewNumber;
  private View viewBeginTime;
  private View viewEndTime;
  private View viewNumberRanking;
  private View viewAmountRanking;
  private View viewTitleBarRight;

  @UiThread
  public PurchaseReportActivity_ViewBinding(PurchaseReportActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseReportActivity_ViewBinding(final PurchaseReportActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups throw when the id is absent or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.numberText = Utils.findRequiredViewAsType(source, R.id.number_text, "field 'numberText'", TextView.class);
    target.numberLine = Utils.findRequiredView(source, R.id.number_line, "field 'numberLine'");
    target.amountText = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'amountText'", TextView.class);
    target.amountLine = Utils.findRequiredView(source, R.id.amount_line, "field 'amountLine'");
    // This view is both assigned to a field and used as a click source, so it is looked up once
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.number, "field 'mNumber' and method 'onClick'");
    target.mNumber = Utils.castView(view, R.id.number, "field 'mNumber'", TextView.class);
    viewNumber = view;
    // Every listener forwards the clicked view to the same target.onClick, which must tell the
    // views apart by id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.begin_time, "field 'beginTime' and method 'onClick'");
    target.beginTime = Utils.castView(view, R.id.begin_time, "field 'beginTime'", TextView.class);
    viewBeginTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onClick'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.lv_purchase_product, "field 'mPullToRefreshListView'", PullToRefreshListView.class);
    target.totalmoneys = Utils.findRequiredViewAsType(source, R.id.totalmoneys, "field 'totalmoneys'", TextView.class);
    target.orderqty = Utils.findRequiredViewAsType(source, R.id.orderqty, "field 'orderqty'", TextView.class);
    // The ranking buttons and the title-bar button are bound only for clicks, so the activity gets
    // no field for them.
    view = Utils.findRequiredView(source, R.id.number_ranking, "method 'onClick'");
    viewNumberRanking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.amount_ranking, "method 'onClick'");
    viewAmountRanking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "method 'onClick'");
    viewTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseReportActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberText = null;
    target.numberLine = null;
    target.amountText = null;
    target.amountLine = null;
    target.mNumber = null;
    target.beginTime = null;
    target.endTime = null;
    target.mPullToRefreshListView = null;
    target.totalmoneys = null;
    target.orderqty = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity.
    viewNumber.setOnClickListener(null);
    viewNumber = null;
    viewBeginTime.setOnClickListener(null);
    viewBeginTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewNumberRanking.setOnClickListener(null);
    viewNumberRanking = null;
    viewAmountRanking.setOnClickListener(null);
    viewAmountRanking = null;
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
  }
}
