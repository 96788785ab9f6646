/*
 * Binds the send-scope screen's views to final fields under a LinearLayout root: a scope selector
 * row with its radius text and modify icon, a remark field, and a Baidu MapView. Factories either
 * inflate the layout or wrap an existing view after checking its tag, and the constructor casts
 * each mapped slot once. The layout has no variables or expressions, so a rebind only clears the
 * dirty flag.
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

public class ActivitySendScopeBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ll_select_scope, 1);
    sViewsWithIds.put(R.id.tv_scope_radius, 2);
    sViewsWithIds.put(R.id.iv_scope_modify, 3);
    sViewsWithIds.put(R.id.et_remark, 4);
    sViewsWithIds.put(com.calrezo.seller2.R.id.mv_map, 5);
  }
  // views
  public final android.widget.EditText etRemark;
  public final android.widget.ImageView ivScopeModify;
  public final android.widget.LinearLayout llSelectScope;
  private final android.widget.LinearLayout mboundView0;
  public final com.baidu.mapapi.map.MapView mvMap;
  public final android.widget.TextView tvScopeRadius;

  public ActivitySendScopeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // A count of 6 covers indexes 0 to 5, where 0 is the root and 1 to 5 come from the id table.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.etRemark = (android.widget.EditText) bindings[4];
    this.ivScopeModify = (android.widget.ImageView) bindings[3];
    this.llSelectScope = (android.widget.LinearLayout) bindings[1];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mvMap = (com.baidu.mapapi.map.MapView) bindings[5];
    this.tvScopeRadius = (android.widget.TextView) bindings[2];
    setRootTag(root);
    // Schedules a first pass, and this call also overwrites the field's initial -1 with 0x1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    return variableSet;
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
  }
  @NonNull
  public static ActivitySendScopeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySendScopeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySendScopeBinding>inflate(inflater, com.calrezo.seller2.R.layout.activity_send_scope, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivitySendScopeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySendScopeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then routes through bind so the tag check
    // applies.
    return bind(inflater.inflate(com.calrezo.seller2.R.layout.activity_send_scope, null, false), bindingComponent);
  }
  @NonNull
  public static ActivitySendScopeBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySendScopeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged layout/activity_send_scope_0 is accepted. Any other tag, including null,
    // throws before the constructor runs.
    if (!"layout/activity_send_scope_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySendScopeBinding(bindingComponent, view);
  }
  /**
   * Starts at -1 until the constructor's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1;
}
