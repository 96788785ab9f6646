/*
 * Looks up OrderCommitActivity's views by id, stores them in its fields and wires two click
 * handlers, then undoes all of it in unbind. The two-argument constructor does the work against a
 * given root view. The one-argument form passes the activity window's decor view as that root. The
 * commit button and the delivery row get debouncing listeners that forward to onClickCommit and
 * onClickAddress. Those two views are also kept here so unbind can detach their listeners. unbind
 * clears the activity's fields and can be called once only.
 */
package com.cyvirel.esunny.mbl.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirel.esunny.mbl.R;

public class OrderCommitActivity_ViewBinding implements Unbinder {
  private OrderCommitActivity target;

  private View btnCommitView;
  private View llDeliveryPsView;

  @UiThread
  public OrderCommitActivity_ViewBinding(OrderCommitActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCommitActivity_ViewBinding(final OrderCommitActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mBtnMarket = Utils.findRequiredViewAsType(source, R.id.btn_order_peisong, "field 'mBtnMarket'", Button.class);
    target.mBtnZiTi = Utils.findRequiredViewAsType(source, R.id.btn_order_ziti, "field 'mBtnZiTi'", Button.class);
    target.mTvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_value, "field 'mTvPaytype'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_commit_total_money, "field 'mTvTotal'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddress'", TextView.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_commit_comment, "field 'mEtComment'", EditText.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_commit_date, "field 'mTvDate'", TextView.class);
    target.mTvPrivilege = Utils.findRequiredViewAsType(source, R.id.tv_privilege, "field 'mTvPrivilege'", TextView.class);
    target.mTvQty = Utils.findRequiredViewAsType(source, R.id.tv_total_qty, "field 'mTvQty'", TextView.class);
    target.mTvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'mTvDiscountMoney'", TextView.class);
    target.mTvFinalMoney = Utils.findRequiredViewAsType(source, R.id.tv_final_money, "field 'mTvFinalMoney'", TextView.class);
    target.mTvFreightMoney = Utils.findRequiredViewAsType(source, R.id.tv_freight_money, "field 'mTvFreightMoney'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view_product, "field 'mListView'", ListView.class);
    target.mPrivilegeListView = Utils.findRequiredViewAsType(source, R.id.list_view_event, "field 'mPrivilegeListView'", ListView.class);
    // The view is kept in a field only so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClickCommit'");
    btnCommitView = view;
    // Debouncing drops a second click that comes before the first is handled, so a quick double
    // tap calls onClickCommit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delivery_ps, "method 'onClickAddress'");
    llDeliveryPsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddress(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommitActivity target = this.target;
    // A second unbind fails here, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as used before any field is touched.
    this.target = null;

    // Nulling the fields drops the activity's references to its views after teardown.
    target.mBtnMarket = null;
    target.mBtnZiTi = null;
    target.mTvPaytype = null;
    target.mTvTotal = null;
    target.mTvAddress = null;
    target.mEtComment = null;
    target.mTvDate = null;
    target.mTvPrivilege = null;
    target.mTvQty = null;
    target.mTvDiscountMoney = null;
    target.mTvFinalMoney = null;
    target.mTvFreightMoney = null;
    target.mListView = null;
    target.mPrivilegeListView = null;

    // The anonymous listeners hold the activity, so they are removed along with the stored views.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    llDeliveryPsView.setOnClickListener(null);
    llDeliveryPsView = null;
  }
}
