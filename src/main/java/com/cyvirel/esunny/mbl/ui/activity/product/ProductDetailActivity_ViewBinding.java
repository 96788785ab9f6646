/*
 * Looks up the product detail screen's child views from a root view, stores them in fields of a
 * ProductDetailActivity, and routes clicks on 18 of them to the activity's handler methods through
 * ButterKnife's Unbinder pattern. The constructor does all the lookups and listener wiring in one
 * pass, so the layout must already be inflated when it runs. Each clickable view is also kept in a
 * private field of this binder so that unbind can later detach its listener. unbind is the only
 * teardown path: it clears every bound activity field, removes the 18 listeners, and may be called
 * only once per binding.
 */
package com.cyvirel.esunny.mbl.ui.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.core.lib.volley.toolbox.NetworkImageView;
import com.cyvirel.esunny.mbl.ui.lib.FlowLayout;
import com.cyvirel.esunny.mbl.ui.lib.pulltoloadmoreview.PullUpToLoadMore;
import com.cyvirel.esunny.mbl.ui.lib.viewer.HackyViewPager;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null from construction until the first unbind, and
   * unbind uses a null value here to detect a second call.
   */
  private ProductDetailActivity target;

  /**
   * This field and the 17 below it exist only to hold the clickable views until unbind. Twelve of
   * these views are also stored in activity fields. Six are stored only here: service, favorite
   * layout, cart layout, select-model layout, close-gift-dialog and more.
   */
  private View showPriceIconView;

  private View salesInfoView;

  private View selectCountView;

  private View photo1View;

  private View photo2View;

  private View photo3View;

  private View pushUpView;

  private View addCartView;

  private View productSpjsView;

  private View productPpjsView;

  private View productWlpsView;

  private View backTopView;

  private View serviceView;

  private View favoriteLayoutView;

  private View cartLayoutView;

  private View selectModelLayoutView;

  private View closeGiftDialogView;

  private View moreView;

  /**
   * Convenience form that uses the window's decor view as the search root. The activity's content
   * view must therefore be set before this runs, or the required lookups below will not find their
   * ids.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // Reused as a scratch holder for each view that needs both a lookup and a click listener.
    View view;
    // findRequiredViewAsType fails unless a view with the id exists under source and is of the
    // given class. The quoted text names the target field in the resulting error, so a missing
    // R.id.root is reported as field 'mRoot'.
    target.mRoot =
        Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mScrollView =
        Utils.findRequiredViewAsType(source, R.id.sv_product, "field 'mScrollView'", PullUpToLoadMore.class);
    target.mPager =
        Utils.findRequiredViewAsType(source, R.id.hvp_pager, "field 'mPager'", HackyViewPager.class);
    target.mTvIndex =
        Utils.findRequiredViewAsType(source, R.id.tv_view_pic, "field 'mTvIndex'", TextView.class);
    target.mTvPName =
        Utils.findRequiredViewAsType(source, R.id.tv_productd_name, "field 'mTvPName'", TextView.class);
    target.mTvPDes =
        Utils.findRequiredViewAsType(source, R.id.tv_productd_des, "field 'mTvPDes'", TextView.class);
    target.mCartTips =
        Utils.findRequiredViewAsType(source, R.id.tv_very_very_tips, "field 'mCartTips'", TextView.class);
    target.mTvShowPrice =
        Utils.findRequiredViewAsType(source, R.id.tv_show_price, "field 'mTvShowPrice'", TextView.class);
    // Clickable views are looked up untyped first, because the same object is needed for three
    // things: the cast into the activity field, the private field used by unbind, and the
    // listener. The description names both the field and the handler, so a missing
    // tv_show_price_icon reports both mTvShowPrice_icon and onClickPriceIcon.
    view =
        Utils.findRequiredView(source, R.id.tv_show_price_icon, "field 'mTvShowPrice_icon' and method 'onClickPriceIcon'");
    // castView applies the same type check as findRequiredViewAsType. A view with this id that is
    // not a TextView fails here, before any listener is attached.
    target.mTvShowPrice_icon = Utils.castView(view, R.id.tv_show_price_icon, "field 'mTvShowPrice_icon'", TextView.class);
    showPriceIconView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a rapid double tap calls onClickPriceIcon once. The anonymous
    // listener captures the final target parameter, so it holds the activity until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPriceIcon();
      }
    });
    target.mTvIsGroldIcon =
        Utils.findRequiredViewAsType(source, R.id.idGrold_icon, "field 'mTvIsGroldIcon'", ImageView.class);
    target.mTvFavoriteIcon =
        Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'mTvFavoriteIcon'", ImageView.class);
    target.mRlLastPrice =
        Utils.findRequiredViewAsType(source, R.id.rl_last_price, "field 'mRlLastPrice'", LinearLayout.class);
    target.mTvLastPrice =
        Utils.findRequiredViewAsType(source, R.id.tv_last_price, "field 'mTvLastPrice'", TextView.class);
    target.mTvRecmdPrice =
        Utils.findRequiredViewAsType(source, R.id.tv_recommend_price, "field 'mTvRecmdPrice'", TextView.class);
    target.mTvProfitRate =
        Utils.findRequiredViewAsType(source, R.id.tv_profit_rate, "field 'mTvProfitRate'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mTvMaxPriceUnit =
        Utils.findRequiredViewAsType(source, R.id.tv_max_price_unit, "field 'mTvMaxPriceUnit'", TextView.class);
    target.mTvMaxPrice =
        Utils.findRequiredViewAsType(source, R.id.tv_max_price, "field 'mTvMaxPrice'", TextView.class);
    target.mTvMaxPriceLayout =
        Utils.findRequiredViewAsType(source, R.id.max_price_layout, "field 'mTvMaxPriceLayout'", LinearLayout.class);
    // Same lookup, cast and listener sequence as the price icon, with the view cast to
    // RelativeLayout and clicks forwarded to onClickSalesInfo.
    view =
        Utils.findRequiredView(source, R.id.ll_sales_info, "field 'mLlSalesInfo' and method 'onClickSalesInfo'");
    target.mLlSalesInfo = Utils.castView(view, R.id.ll_sales_info, "field 'mLlSalesInfo'", RelativeLayout.class);
    salesInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSalesInfo();
      }
    });
    target.mReplenishmentLayout =
        Utils.findRequiredViewAsType(source, R.id.replenishment_layout, "field 'mReplenishmentLayout'", RelativeLayout.class);
    target.mLTagLayout1 =
        Utils.findRequiredViewAsType(source, R.id.tagLayout1, "field 'mLTagLayout1'", LinearLayout.class);
    target.mLTagLayout2 =
        Utils.findRequiredViewAsType(source, R.id.tagLayout2, "field 'mLTagLayout2'", LinearLayout.class);
    target.mTvPartno = Utils.findRequiredViewAsType(source, R.id.tv_partno, "field 'mTvPartno'", TextView.class);
    target.mTvnPartno =
        Utils.findRequiredViewAsType(source, R.id.tv_npartno, "field 'mTvnPartno'", TextView.class);
    target.mTvPmodel = Utils.findRequiredViewAsType(source, R.id.tv_pmodel, "field 'mTvPmodel'", TextView.class);
    target.mTvReturn = Utils.findRequiredViewAsType(source, R.id.tv_isreturn, "field 'mTvReturn'", TextView.class);
    target.mTvGiftTag1 =
        Utils.findRequiredViewAsType(source, R.id.product_gift_tag1, "field 'mTvGiftTag1'", TextView.class);
    target.mTvGiftContant1 =
        Utils.findRequiredViewAsType(source, R.id.product_gift_contant1, "field 'mTvGiftContant1'", TextView.class);
    target.mTvGiftCount1 =
        Utils.findRequiredViewAsType(source, R.id.product_gift_count, "field 'mTvGiftCount1'", TextView.class);
    target.mTvGiftTag2 =
        Utils.findRequiredViewAsType(source, R.id.product_gift_tag2, "field 'mTvGiftTag2'", TextView.class);
    target.mTvGiftContant2 =
        Utils.findRequiredViewAsType(source, R.id.product_gift_contant2, "field 'mTvGiftContant2'", TextView.class);
    target.mTvGiftCount2 =
        Utils.findRequiredViewAsType(source, R.id.product_gift_count2, "field 'mTvGiftCount2'", TextView.class);
    target.mSalesPromorionFlowLayout =
        Utils.findRequiredViewAsType(source, R.id.sales_promotion_FlowLayout, "field 'mSalesPromorionFlowLayout'", FlowLayout.class);
    target.mTvSelModel =
        Utils.findRequiredViewAsType(source, R.id.tv_select_model, "field 'mTvSelModel'", TextView.class);
    view =
        Utils.findRequiredView(source, R.id.tv_select_count, "field 'mTvSelCount' and method 'onClickSelectCount'");
    target.mTvSelCount = Utils.castView(view, R.id.tv_select_count, "field 'mTvSelCount'", TextView.class);
    selectCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectCount();
      }
    });
    target.mLlSimply =
        Utils.findRequiredViewAsType(source, R.id.ll_simply, "field 'mLlSimply'", LinearLayout.class);
    // The three related-product photos follow the same pattern one after another. Each
    // NetworkImageView is bound to its own field and its own handler (onClickPhoto1,
    // onClickPhoto2, onClickPhoto3), and each is interleaved with the TextView for its name.
    view =
        Utils.findRequiredView(source, R.id.niv_photo1, "field 'mNivPhoto1' and method 'onClickPhoto1'");
    target.mNivPhoto1 = Utils.castView(view, R.id.niv_photo1, "field 'mNivPhoto1'", NetworkImageView.class);
    photo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto1();
      }
    });
    target.mTvPname1 = Utils.findRequiredViewAsType(source, R.id.tv_pname1, "field 'mTvPname1'", TextView.class);
    view =
        Utils.findRequiredView(source, R.id.niv_photo2, "field 'mNivPhoto2' and method 'onClickPhoto2'");
    target.mNivPhoto2 = Utils.castView(view, R.id.niv_photo2, "field 'mNivPhoto2'", NetworkImageView.class);
    photo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto2();
      }
    });
    target.mTvPname2 = Utils.findRequiredViewAsType(source, R.id.tv_pname2, "field 'mTvPname2'", TextView.class);
    view =
        Utils.findRequiredView(source, R.id.niv_photo3, "field 'mNivPhoto3' and method 'onClickPhoto3'");
    target.mNivPhoto3 = Utils.castView(view, R.id.niv_photo3, "field 'mNivPhoto3'", NetworkImageView.class);
    photo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto3();
      }
    });
    target.mTvPname3 = Utils.findRequiredViewAsType(source, R.id.tv_pname3, "field 'mTvPname3'", TextView.class);
    // These buttons differ only in id, field and handler. Keeping the id, field name and method
    // name consistent in each block matters, because the description strings are the only clue in
    // an error about which binding failed.
    view =
        Utils.findRequiredView(source, R.id.tv_pushup, "field 'mTvBtnPushup' and method 'onClickPushUp'");
    target.mTvBtnPushup = Utils.castView(view, R.id.tv_pushup, "field 'mTvBtnPushup'", TextView.class);
    pushUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPushUp();
      }
    });
    view =
        Utils.findRequiredView(source, R.id.tv_btn_addcart, "field 'mTvBtnAddcart' and method 'onClickAddCart'");
    target.mTvBtnAddcart = Utils.castView(view, R.id.tv_btn_addcart, "field 'mTvBtnAddcart'", TextView.class);
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddCart();
      }
    });
    view =
        Utils.findRequiredView(source, R.id.tv_product_spjs, "field 'mTvSPJS' and method 'onClickProductSPJS'");
    target.mTvSPJS = Utils.castView(view, R.id.tv_product_spjs, "field 'mTvSPJS'", TextView.class);
    productSpjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProductSPJS();
      }
    });
    view =
        Utils.findRequiredView(source, R.id.tv_product_ppjs, "field 'mTvPPJS' and method 'onClickProductPPJS'");
    target.mTvPPJS = Utils.castView(view, R.id.tv_product_ppjs, "field 'mTvPPJS'", TextView.class);
    productPpjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProductPPJS();
      }
    });
    view =
        Utils.findRequiredView(source, R.id.tv_product_wlps, "field 'mTvWLPS' and method 'onClickProductWLPS'");
    target.mTvWLPS = Utils.castView(view, R.id.tv_product_wlps, "field 'mTvWLPS'", TextView.class);
    productWlpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProductWLPS();
      }
    });
    target.mTvCart = Utils.findRequiredViewAsType(source, R.id.tv_btn_cart, "field 'mTvCart'", TextView.class);
    target.mTvFavorite =
        Utils.findRequiredViewAsType(source, R.id.tv_btn_favorite, "field 'mTvFavorite'", TextView.class);
    // The product info WebView is bound as a plain field. No listener is attached here, so any
    // WebView setup must be done by the activity after binding.
    target.mWvInfo =
        Utils.findRequiredViewAsType(source, R.id.wv_product_info, "field 'mWvInfo'", WebView.class);
    view =
        Utils.findRequiredView(source, R.id.btn_backtop, "field 'mBtnBackTop' and method 'onClickBackTop'");
    target.mBtnBackTop = Utils.castView(view, R.id.btn_backtop, "field 'mBtnBackTop'", Button.class);
    backTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackTop();
      }
    });
    target.mSalesPromotionLayout =
        Utils.findRequiredViewAsType(source, R.id.sales_promotion_layout, "field 'mSalesPromotionLayout'", RelativeLayout.class);
    target.mGiftRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.gift_recyclerView, "field 'mGiftRecyclerView'", RecyclerView.class);
    // From here on the views are wired for clicks only, with no activity field. The description
    // therefore mentions just the method. The view is still kept in a private field so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_service, "method 'onClickService'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickService();
      }
    });
    view = Utils.findRequiredView(source, R.id.favorit_layout, "method 'onClickFavorite'");
    favoriteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFavorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_cart_layout, "method 'onClickCart'");
    cartLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_model_layout, "method 'onClickSelectModel'");
    selectModelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectModel();
      }
    });
    // The close control for the gift dialog must also be present in the layout at bind time, since
    // findRequiredView fails on a missing id, even if the dialog is not showing.
    view = Utils.findRequiredView(source, R.id.close_gift_dialog, "method 'onCloseGiftDialog'");
    closeGiftDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseGiftDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClickMore'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore();
      }
    });
  }

  /**
   * Subclasses overriding unbind must call through to this implementation, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before any other work. A second unbind
    // then sees null and throws IllegalStateException instead of touching views that are already
    // released.
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 54 bound activity fields are set to null. The activity itself stays usable, but code
    // that reads these fields after unbind will get null.
    target.mRoot = null;
    target.mScrollView = null;
    target.mPager = null;
    target.mTvIndex = null;
    target.mTvPName = null;
    target.mTvPDes = null;
    target.mCartTips = null;
    target.mTvShowPrice = null;
    target.mTvShowPrice_icon = null;
    target.mTvIsGroldIcon = null;
    target.mTvFavoriteIcon = null;
    target.mRlLastPrice = null;
    target.mTvLastPrice = null;
    target.mTvRecmdPrice = null;
    target.mTvProfitRate = null;
    target.mTvStock = null;
    target.mTvMaxPriceUnit = null;
    target.mTvMaxPrice = null;
    target.mTvMaxPriceLayout = null;
    target.mLlSalesInfo = null;
    target.mReplenishmentLayout = null;
    target.mLTagLayout1 = null;
    target.mLTagLayout2 = null;
    target.mTvPartno = null;
    target.mTvnPartno = null;
    target.mTvPmodel = null;
    target.mTvReturn = null;
    target.mTvGiftTag1 = null;
    target.mTvGiftContant1 = null;
    target.mTvGiftCount1 = null;
    target.mTvGiftTag2 = null;
    target.mTvGiftContant2 = null;
    target.mTvGiftCount2 = null;
    target.mSalesPromorionFlowLayout = null;
    target.mTvSelModel = null;
    target.mTvSelCount = null;
    target.mLlSimply = null;
    target.mNivPhoto1 = null;
    target.mTvPname1 = null;
    target.mNivPhoto2 = null;
    target.mTvPname2 = null;
    target.mNivPhoto3 = null;
    target.mTvPname3 = null;
    target.mTvBtnPushup = null;
    target.mTvBtnAddcart = null;
    target.mTvSPJS = null;
    target.mTvPPJS = null;
    target.mTvWLPS = null;
    target.mTvCart = null;
    target.mTvFavorite = null;
    target.mWvInfo = null;
    target.mBtnBackTop = null;
    target.mSalesPromotionLayout = null;
    target.mGiftRecyclerView = null;

    // Setting each listener to null drops the anonymous DebouncingOnClickListener and with it the
    // captured activity reference. This loop covers all 18 clickable views, including the six that
    // have no activity field. These fields are non-null at this point only because the constructor
    // assigned every one of them and unbind cannot run twice.
    showPriceIconView.setOnClickListener(null);
    showPriceIconView = null;
    salesInfoView.setOnClickListener(null);
    salesInfoView = null;
    selectCountView.setOnClickListener(null);
    selectCountView = null;
    photo1View.setOnClickListener(null);
    photo1View = null;
    photo2View.setOnClickListener(null);
    photo2View = null;
    photo3View.setOnClickListener(null);
    photo3View = null;
    pushUpView.setOnClickListener(null);
    pushUpView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    productSpjsView.setOnClickListener(null);
    productSpjsView = null;
    productPpjsView.setOnClickListener(null);
    productPpjsView = null;
    productWlpsView.setOnClickListener(null);
    productWlpsView = null;
    backTopView.setOnClickListener(null);
    backTopView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    favoriteLayoutView.setOnClickListener(null);
    favoriteLayoutView = null;
    cartLayoutView.setOnClickListener(null);
    cartLayoutView = null;
    selectModelLayoutView.setOnClickListener(null);
    selectModelLayoutView = null;
    closeGiftDialogView.setOnClickListener(null);
    closeGiftDialogView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
