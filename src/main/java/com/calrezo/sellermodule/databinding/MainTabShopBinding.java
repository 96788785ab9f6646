/*
 * Wraps main_tab_shop and exposes six id-bearing views as public fields: a refresh list view, a
 * title layout, two image views, a shop name text and a divider view. The static id table assigns
 * each id a slot in the array mapBindings builds, and the constructor casts each slot to its field
 * type. No variables exist, so a rebind only clears the dirty flag and callers change the views
 * directly through the fields.
 */
package com.calrezo.sellermodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds main_tab_shop. TabShopFragment inflates it without data binding and finds these views by
 * id; the binding only names them.
 */
public class MainTabShopBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 must match the indices the constructor reads; slot 0 is the root
        // RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calrezo.seller2.R.id.rrv_refresh_view, 1);
        sViewsWithIds.put(com.calrezo.seller2.R.id.rl_main_title, 2);
        sViewsWithIds.put(com.calrezo.seller2.R.id.iv_preview, 3);
        sViewsWithIds.put(com.calrezo.seller2.R.id.shop_name, 4);
        sViewsWithIds.put(com.calrezo.seller2.R.id.iv_right_more, 5);
        sViewsWithIds.put(com.calrezo.seller2.R.id.v_main_head_divider, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivPreview;
    @NonNull
    public final android.widget.ImageView ivRightMore;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlMainTitle;
    @NonNull
    public final com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView rrvRefreshView;
    @NonNull
    public final android.widget.TextView shopName;
    @NonNull
    public final android.view.View vMainHeadDivider;
    // dirty flag
    private long mDirtyFlags = -1;

    public MainTabShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivPreview = (android.widget.ImageView) bindings[3];
        this.ivRightMore = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that bind checked, so the same root cannot be bound twice.
        this.mboundView0.setTag(null);
        this.rlMainTitle = (android.widget.RelativeLayout) bindings[2];
        // The cast throws at construction if the view under rrv_refresh_view is not this
        // RefreshRecyclerView type.
        this.rrvRefreshView = (com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView) bindings[1];
        this.shopName = (android.widget.TextView) bindings[4];
        this.vMainHeadDivider = (android.view.View) bindings[6];
        // Stores this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 with the single invalidate bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the scheduled pass runs executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist, so every id returns false.
        variableSet = false;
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
            // Cleared under the lock; with no expressions, nothing else runs in the pass.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static MainTabShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainTabShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attached to root, and builds the
        // binding.
        return DataBindingUtil.<MainTabShopBinding>inflate(inflater, com.calrezo.seller2.R.layout.main_tab_shop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainTabShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainTabShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and unattached, then checked by bind.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.main_tab_shop, null, false), bindingComponent);
    }
    @NonNull
    public static MainTabShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainTabShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of main_tab_shop carries this marker. Any other view, or a root whose tag
        // the constructor already cleared, throws.
        if (!"layout/main_tab_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainTabShopBinding(bindingComponent, view);
    }
}
