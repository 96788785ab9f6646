/*
 * Connects MeFragment's annotated fields and click handlers to views inside a given root view. The
 * constructor looks up each required view by id and stores the typed views in the fragment's
 * fields. It also puts a DebouncingOnClickListener on each clickable view to forward taps to the
 * matching fragment method, and keeps those views in private fields so unbind can detach them.
 * unbind may run only once; afterwards the fragment's view fields are null and the listeners set
 * here are removed.
 */
package com.cyvirel.esunny.mbl.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirel.esunny.mbl.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  private MeFragment target;

  /**
   * Each private View field keeps one clickable view so unbind can remove its listener; the names
   * serve only as identifiers.
   */
  private View view2131493448;

  private View view2131493495;

  private View view2131493450;

  private View view2131493504;

  private View view2131493502;

  private View view2131493506;

  private View view2131493491;

  private View view2131493496;

  private View view2131492914;

  private View view2131493298;

  private View view2131493326;

  private View view2131493449;

  private View view2131493572;

  private View view2131493452;

  private View view2131493192;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Plain fields are found and cast in one call; the description string is used only in the
    // error message.
    target.mTvMtel = Utils.findRequiredViewAsType(source, R.id.mtel, "field 'mTvMtel'", TextView.class);
    target.mTvCanme = Utils.findRequiredViewAsType(source, R.id.cname, "field 'mTvCanme'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'mTvBalance'", TextView.class);
    target.mTvWpa = Utils.findRequiredViewAsType(source, R.id.order_wpa, "field 'mTvWpa'", TextView.class);
    target.mTvWau = Utils.findRequiredViewAsType(source, R.id.order_wau, "field 'mTvWau'", TextView.class);
    target.mTvWso = Utils.findRequiredViewAsType(source, R.id.order_wsn, "field 'mTvWso'", TextView.class);
    target.mTvWsn = Utils.findRequiredViewAsType(source, R.id.order_clo, "field 'mTvWsn'", TextView.class);
    target.mTvAuthroizedState = Utils.findRequiredViewAsType(source, R.id.authroized_state, "field 'mTvAuthroizedState'", TextView.class);
    target.mTvCartWpaTips = Utils.findRequiredViewAsType(source, R.id.tv_cart_wpa_tips, "field 'mTvCartWpaTips'", TextView.class);
    target.mTvCartWauTips = Utils.findRequiredViewAsType(source, R.id.tv_cart_wau_tips, "field 'mTvCartWauTips'", TextView.class);
    target.mTvCartWsnTips = Utils.findRequiredViewAsType(source, R.id.tv_cart_wsn_tips, "field 'mTvCartWsnTips'", TextView.class);
    target.mTvCartCloTips = Utils.findRequiredViewAsType(source, R.id.tv_cart_clo_tips, "field 'mTvCartCloTips'", TextView.class);
    // my_address is both the mAddressLayout field and the onClickAddress trigger, so it is looked
    // up once, cast for the field, then given the listener.
    view = Utils.findRequiredView(source, R.id.my_address, "field 'mAddressLayout' and method 'onClickAddress'");
    target.mAddressLayout = Utils.castView(view, R.id.my_address, "field 'mAddressLayout'", LinearLayout.class);
    view2131493448 = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddress();
      }
    });
    // addressLine stays a plain View, so no cast is needed.
    target.addressLine = Utils.findRequiredView(source, R.id.addressLine, "field 'addressLine'");
    view = Utils.findRequiredView(source, R.id.order_return, "method 'onClickReturn'");
    view2131493495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReturn();
      }
    });
    // Six ids share onClickOrder. Each listener passes the clicked view p0 so the fragment can
    // read that view's tag as the order type.
    view = Utils.findRequiredView(source, R.id.my_order, "method 'onClickOrder'");
    view2131493450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_wpa_layout, "method 'onClickOrder'");
    view2131493504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_wau_layout, "method 'onClickOrder'");
    view2131493502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_wsn_layout, "method 'onClickOrder'");
    view2131493506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_clo_layout, "method 'onClickOrder'");
    view2131493491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_return_layout, "method 'onClickOrder'");
    view2131493496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder(p0);
      }
    });
    // From here each handler takes no argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.authroized_layout, "method 'onAuthorizedClick'");
    view2131492914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthorizedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClickSetting'");
    view2131493298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_balance, "method 'onClickBalance'");
    view2131493326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBalance();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collect, "method 'onClickMyProduct'");
    view2131493449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_report, "method 'onClickPurchaseReport'");
    view2131493572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPurchaseReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.near_shop, "method 'onClickNearShop'");
    view2131493452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNearShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_tel, "method 'onClickTel'");
    view2131493192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second call throws instead of working on a null target; the field is cleared first so
    // later calls see the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer holds its views after they are discarded.
    target.mTvMtel = null;
    target.mTvCanme = null;
    target.mTvBalance = null;
    target.mTvWpa = null;
    target.mTvWau = null;
    target.mTvWso = null;
    target.mTvWsn = null;
    target.mTvAuthroizedState = null;
    target.mTvCartWpaTips = null;
    target.mTvCartWauTips = null;
    target.mTvCartWsnTips = null;
    target.mTvCartCloTips = null;
    target.mAddressLayout = null;
    target.addressLine = null;

    // Each kept view loses its listener, which would otherwise still reach the fragment through
    // target, and then the field is cleared.
    view2131493448.setOnClickListener(null);
    view2131493448 = null;
    view2131493495.setOnClickListener(null);
    view2131493495 = null;
    view2131493450.setOnClickListener(null);
    view2131493450 = null;
    view2131493504.setOnClickListener(null);
    view2131493504 = null;
    view2131493502.setOnClickListener(null);
    view2131493502 = null;
    view2131493506.setOnClickListener(null);
    view2131493506 = null;
    view2131493491.setOnClickListener(null);
    view2131493491 = null;
    view2131493496.setOnClickListener(null);
    view2131493496 = null;
    view2131492914.setOnClickListener(null);
    view2131492914 = null;
    view2131493298.setOnClickListener(null);
    view2131493298 = null;
    view2131493326.setOnClickListener(null);
    view2131493326 = null;
    view2131493449.setOnClickListener(null);
    view2131493449 = null;
    view2131493572.setOnClickListener(null);
    view2131493572 = null;
    view2131493452.setOnClickListener(null);
    view2131493452 = null;
    view2131493192.setOnClickListener(null);
    view2131493192 = null;
  }
}
