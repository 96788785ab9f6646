/*
 * Wraps an inflated item_package_list view tree and keeps the root LinearLayout, the gift title
 * LinearLayout and an OrderPackageItemView, all found by id. bind checks that the root carries
 * this layout's tag, and then the constructor maps the views into fields. No code here writes to
 * these views; they are exposed as public fields for other code to fill. The layout has no
 * variables, so the dirty-flag cycle only records and clears a rebind request.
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
 * Binds item_package_list: the gift title and the goods or gift block of a package.
 */
public class ItemPackageListBinding extends ViewDataBinding {

    /**
     * Null because no other binding layout is included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the title and slot 2 the package view, matching the casts in the constructor.
        sViewsWithIds.put(com.calrezo.seller2.R.id.ll_freebie_title, 1);
        sViewsWithIds.put(com.calrezo.seller2.R.id.view_package_list, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llFreebieTitle;
    /**
     * Root view at slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.cyvirel.esunny.mbl.order.view.weiget.OrderPackageItemView viewPackageList;
    // dirty flag
    private long mDirtyFlags = -1;

    public ItemPackageListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root plus the two views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llFreebieTitle = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag now that mapping is done.
        this.mboundView0.setTag(null);
        this.viewPackageList = (com.cyvirel.esunny.mbl.order.view.weiget.OrderPackageItemView) bindings[2];
        setRootTag(root);
        // Queues the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Set to false at once, since no variable id belongs to this layout.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock pairs with invalidateAll; no view is updated.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemPackageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPackageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The new view is attached to root only when attachToRoot is true.
        return DataBindingUtil.<ItemPackageListBinding>inflate(inflater, com.calrezo.seller2.R.layout.item_package_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPackageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPackageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through the tag check.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.item_package_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPackageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPackageListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a null tag or the tag of any other layout before a cast can fail.
        if (!"layout/item_package_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPackageListBinding(bindingComponent, view);
    }
}
