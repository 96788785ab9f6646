/*
 * Binds a screen layout whose LinearLayout root holds an included toolbar layout and a FrameLayout
 * container. It holds no variables of its own. It owns the included ActivityBaseToolbarBinding and
 * forwards invalidation, pending checks and binding passes to it. Instances come from inflate or
 * bind, which check the root's layout tag before constructing.
 */
package com.calrezo.commonframework.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calrezo.seller2.R;

public class FragmentSellerCommonBinding extends ViewDataBinding {

    /**
     * Declares one include on root slot 0: the toolbar layout fills slot 1 of a 3-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);


    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0,
                new String[]{"activity_base_toolbar"},
                new int[]{1},
                new int[]{R.layout.activity_base_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The container has no binding tag, so it is found by id at slot 2.
        sViewsWithIds.put(com.calrezo.commonframework.R.id.fl_base_container, 2);
    }

    /**
     * Child binding for the included toolbar; its model is set through this child, not through
     * this class.
     */
    @Nullable
    public final ActivityBaseToolbarBinding baseToolbar;

    @NonNull
    public final FrameLayout flBaseContainer;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with all bits set; invalidateAll later resets it to 0x2.
     */
    private long mDirtyFlags = -1L;


    public FragmentSellerCommonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, is reserved for the child binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.baseToolbar = (ActivityBaseToolbarBinding) bindings[1];
        // Registers this binding as the child's container, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.baseToolbar);
        this.flBaseContainer = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so both layouts rebind fully.
        baseToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this mask or the child has bits set.
        if (baseToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBaseToolbar((ActivityBaseToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 from the child sets bit 0x1; other ids are ignored.
     */
    private boolean onChangeBaseToolbar(ActivityBaseToolbarBinding BaseToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clears its own mask under the lock, then has the child run its own pending bindings;
            // this layout writes no views itself.
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseToolbar);
    }

    /* flag mapping
        flag 0 (0x1L): baseToolbar
    flag mapping end*/
    @NonNull
    public static FragmentSellerCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSellerCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentSellerCommonBinding>inflate(inflater, R.layout.fragment_seller_common, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSellerCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSellerCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_seller_common, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSellerCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSellerCommonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The same layout-tag check as in the toolbar binding, using this layout's tag.
        if (!"layout/fragment_seller_common_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSellerCommonBinding(bindingComponent, view);
    }
}
