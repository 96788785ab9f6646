/*
 * Binds the seller main screen's views to typed fields and routes three clicks to a
 * SellerMainActivity event handler. The constructor maps the tree, then creates three click
 * listeners, and each one carries a source id that it passes back into _internalCallbackOnClick.
 * executeBindings attaches those listeners to the back icon, the more icon and the message tab
 * during a full rebind. The callback reads mEventHandler at click time, so the handler can be set
 * or swapped after the listeners are in place. In mDirtyFlags, bit 0x1 marks a handler change and
 * bit 0x2 marks a full rebind.
 */
package com.calrezo.sellermodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.main.view.ui.activity.SellerMainActivity;

public class ActivitySellerMainBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rrv_refresh_view, 4);
    sViewsWithIds.put(R.id.rl_main_title, 5);
    sViewsWithIds.put(R.id.iv_tab_message, 6);
    sViewsWithIds.put(R.id.iv_msg_red_point, 7);
    sViewsWithIds.put(R.id.shop_name, 8);
    sViewsWithIds.put(R.id.v_main_head_divider, 9);
  }
  // views
  public final android.widget.ImageView ivBack;
  public final android.widget.ImageView ivMsgRedPoint;
  public final android.widget.ImageView ivRightMore;
  public final android.widget.ImageView ivTabMessage;
  public final android.widget.RelativeLayout rlMainTitle;
  public final com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView rrvRefreshView;
  public final android.widget.TextView shopName;
  public final android.widget.RelativeLayout tabMessage;
  public final android.widget.RelativeLayout tabShopFragmentLlayout;
  public final android.view.View vMainHeadDivider;
  // variables
  @Nullable
  private SellerMainActivity mEventHandler;
  // listeners
  private final android.view.View.OnClickListener mCallback9;
  private final android.view.View.OnClickListener mCallback8;
  private final android.view.View.OnClickListener mCallback7;

  public ActivitySellerMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The 10 slots are laid out as 0 for the root, 1 to 3 for the tagged back icon, more icon and
    // message tab, and 4 to 9 from the id table. Each tagged view has its tag cleared after it is
    // read.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.ivBack = (android.widget.ImageView) bindings[1];
    this.ivBack.setTag(null);
    this.ivMsgRedPoint = (android.widget.ImageView) bindings[7];
    this.ivRightMore = (android.widget.ImageView) bindings[2];
    this.ivRightMore.setTag(null);
    this.ivTabMessage = (android.widget.ImageView) bindings[6];
    this.rlMainTitle = (android.widget.RelativeLayout) bindings[5];
    this.rrvRefreshView = (com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView) bindings[4];
    this.shopName = (android.widget.TextView) bindings[8];
    this.tabMessage = (android.widget.RelativeLayout) bindings[3];
    this.tabMessage.setTag(null);
    this.tabShopFragmentLlayout = (android.widget.RelativeLayout) bindings[0];
    this.tabShopFragmentLlayout.setTag(null);
    this.vMainHeadDivider = (android.view.View) bindings[9];
    setRootTag(root);
    // listeners
    mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 3);
    mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 2);
    mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit, the only one that makes executeBindings attach listeners.
        // Assigning it replaces any pending bits rather than adding to them.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 47 is the id of the eventHandler variable
      if (47 == variableId) {
         setEventHandler((SellerMainActivity) variable);
      }
      else {
         variableSet = false;
      }
    return variableSet;
  }

  /**
   * Stores the handler first, then sets bit 0x1, notifies property 47 and requests a rebind.
   * Example: with flags at 0, setEventHandler(a) leaves them at 0x1. executeBindings then finds
   * 0x1 & 0x2 == 0 and attaches nothing, yet clicks still reach a, because the callbacks read the
   * field when they fire. Passing null makes later clicks do nothing.
   */
  public void setEventHandler(@Nullable SellerMainActivity EventHandler) {
    this.mEventHandler = EventHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }
  @Nullable
  public SellerMainActivity getEventHandler() {
    return mEventHandler;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SellerMainActivity handler = mEventHandler;
    // Listeners are attached only on a full rebind, since the views keep them and a handler change
    // does not need them attached again.
    if ((dirtyFlags & 0x2L) != 0) {
        this.ivBack.setOnClickListener(mCallback7);
        this.ivRightMore.setOnClickListener(mCallback8);
        this.tabMessage.setOnClickListener(mCallback9);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        com.calrezo.sellermodule.main.view.ui.activity.SellerMainActivity handler = mEventHandler;


        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



          // Source 1 comes from the back icon through mCallback7.
          handler.onClickGoBack();
        }
        break;
      }
      case 2: {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        com.calrezo.sellermodule.main.view.ui.activity.SellerMainActivity handler = mEventHandler;


        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



          // Source 2 comes from the right-hand more icon through mCallback8.
          handler.onClickTabShowMore();
        }
        break;
      }
      case 3: {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        com.calrezo.sellermodule.main.view.ui.activity.SellerMainActivity handler = mEventHandler;


        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



          // Source 3 comes from the message tab through mCallback9.
          handler.onClickTabMessage();
        }
        break;
      }
    }
  }
  @NonNull
  public static ActivitySellerMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySellerMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySellerMainBinding>inflate(inflater, com.calrezo.seller2.R.layout.activity_seller_main, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivitySellerMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySellerMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then goes through bind, so the new root's tag
    // is checked.
    return bind(inflater.inflate(com.calrezo.seller2.R.layout.activity_seller_main, null, false), bindingComponent);
  }
  @NonNull
  public static ActivitySellerMainBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySellerMainBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must carry the tag layout/activity_seller_main_0. Otherwise this throws, and the
    // message shows the actual tag, which is null for an untagged view.
    if (!"layout/activity_seller_main_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySellerMainBinding(bindingComponent, view);
  }
  /**
   * Starts at -1, but the constructor's invalidateAll sets it to 0x2 before the first pass.
   */
  private long mDirtyFlags = -1;
}
