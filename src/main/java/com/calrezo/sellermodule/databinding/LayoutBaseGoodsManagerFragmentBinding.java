/*
 * Wraps layout_base_goods_manager_fragment and exposes its StatusView as svStatusView, while
 * keeping the root private. The id table places that view in slot 1 of the array mapBindings
 * returns, and the constructor casts it back from there. With no variables, invalidateAll and
 * executeBindings only set and clear a dirty flag and write nothing to the views.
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
 * Binds layout_base_goods_manager_fragment: the status tabs of a goods list.
 */
public class LayoutBaseGoodsManagerFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the index the constructor reads for svStatusView.
        sViewsWithIds.put(com.calrezo.seller2.R.id.sv_status_view, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.calrezo.sellermodule.goodsmanager.manager.view.widget.StatusView svStatusView;
    // dirty flag
    private long mDirtyFlags = -1;

    public LayoutBaseGoodsManagerFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the status view at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag, so binding this same root a second time fails in bind.
        this.mboundView0.setTag(null);
        // The cast throws at construction if the view with this id is not a StatusView.
        this.svStatusView = (com.calrezo.sellermodule.goodsmanager.manager.view.widget.StatusView) bindings[1];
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
        // No variables exist, so every id is refused.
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
            // Cleared under the lock; there are no expressions to evaluate afterwards.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LayoutBaseGoodsManagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBaseGoodsManagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attached to root, and builds the
        // binding.
        return DataBindingUtil.<LayoutBaseGoodsManagerFragmentBinding>inflate(inflater, com.calrezo.seller2.R.layout.layout_base_goods_manager_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutBaseGoodsManagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBaseGoodsManagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and unattached, then checked by bind.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.layout_base_goods_manager_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutBaseGoodsManagerFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBaseGoodsManagerFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this marker; any other view, or one already bound, throws.
        if (!"layout/layout_base_goods_manager_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutBaseGoodsManagerFragmentBinding(bindingComponent, view);
    }
}
