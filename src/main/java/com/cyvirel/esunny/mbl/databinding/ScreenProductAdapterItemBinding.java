/*
 * Wraps an inflated screen_product_adapter_item view tree and exposes its name TextView as a typed
 * field. Every inflate and bind overload ends in the constructor, which finds the views once
 * through mapBindings using the id table built in the static block, tags the root and marks the
 * binding dirty. The layout declares no variables, so the only state is one long of dirty flags.
 * invalidateAll raises it, executeBindings clears it and hasPendingBindings reads it, all under
 * the same lock; the binding never writes to the views itself.
 */
package com.cyvirel.esunny.mbl.databinding;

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
 * Binds screen_product_adapter_item: one entry (shop or brand name) of the right filter panel.
 */
public class ScreenProductAdapterItemBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The TextView goes in slot 1 of the bindings array. Slot 0 is always the root, which is
        // why mapBindings is given a size of 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calrezo.seller2.R.id.tv_screen_product_name, 1);
    }
    // views
    @NonNull
    public final android.widget.TextView tvScreenProductName;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    public ScreenProductAdapterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.tvScreenProductName = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the layout tag string that bind checked. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under this lock because executeBindings reads and clears it under
        // the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // This schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the 1 set at construction, means a rebind is still
            // queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable id is ever accepted, so callers always get false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together. There are no bindings to apply, so this is
            // the whole rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ScreenProductAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenProductAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id and then builds it through
        // the constructor.
        return DataBindingUtil.<ScreenProductAdapterItemBinding>inflate(inflater, com.calrezo.seller2.R.layout.screen_product_adapter_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ScreenProductAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenProductAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, then passed through the same tag
        // check as bind.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.screen_product_adapter_item, null, false), bindingComponent);
    }
    @NonNull
    public static ScreenProductAdapterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenProductAdapterItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout carries a different tag and throws here, before the
        // constructor casts its children.
        if (!"layout/screen_product_adapter_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScreenProductAdapterItemBinding(bindingComponent, view);
    }
}
