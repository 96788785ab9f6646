/*
 * Data binding for activity_seller_common. The constructor maps four view slots (root, inner
 * layout, included toolbar binding and content frame) and requests a first bind. There are no
 * variables, so the dirty flags only track invalidation and one field-change bit. invalidateAll,
 * hasPendingBindings and executeBindings each also forward to the toolbar's nested binding.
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

import com.calrezo.commonframework.R;
import com.cyvirel.baseframework.common.widget.SwipeBackLayout;

/**
 * Wraps the seller activity: a SwipeBackLayout root holding the included toolbar binding and a
 * FrameLayout content container. It has no variables of its own.
 */
public class ActivitySellerCommonBinding extends ViewDataBinding {

    /**
     * There are four slots in total: 0 is the root, 1 the inner LinearLayout, 2 the toolbar
     * include and 3 the content frame.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The inner LinearLayout (slot 1) includes activity_base_toolbar, which becomes slot 2.
        sIncludes.setIncludes(1,
                new String[]{"activity_base_toolbar"},
                new int[]{2},
                new int[]{R.layout.activity_base_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Only the content frame is found by id; slots 0 and 1 are matched through their binding
        // tags, which the constructor then clears.
        sViewsWithIds.put(R.id.fl_base_container, 3);
    }

    @Nullable
    public final ActivityBaseToolbarBinding baseToolbar;

    @NonNull
    public final FrameLayout flBaseContainer;

    @NonNull
    public final SwipeBackLayout swipeBackLayout;

    @NonNull
    private final LinearLayout mboundView1;

    private long mDirtyFlags = -1L;

    public ActivitySellerCommonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable local fields, which matches localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.swipeBackLayout = (SwipeBackLayout) bindings[0];
        this.swipeBackLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.baseToolbar = (ActivityBaseToolbarBinding) bindings[2];
        // Registers the toolbar as a child binding so that it follows this binding's lifecycle.
        setContainedBinding(this.baseToolbar);
        this.flBaseContainer = (FrameLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; bit 0x1 is set only by onFieldChange.
            mDirtyFlags = 0x2L;
        }
        // This assumes the toolbar include is present, because it is dereferenced directly here,
        // in hasPendingBindings and in executeBindings.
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
        // Pending work in the toolbar alone also counts, even when this binding's own flags are
        // clear.
        return baseToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is reported as handled and otherwise ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 of local slot 0 marks the binding dirty. Any other change returns false and
        // triggers no rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock. No expressions follow, so the pass only has to
            // refresh the toolbar.
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseToolbar);
    }

    @NonNull
    public static ActivitySellerCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ActivitySellerCommonBinding>inflate(inflater, R.layout.activity_seller_common, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySellerCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySellerCommonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind() accepts only the root of this layout, recognised by its layout tag; any other
        // view throws.
        if (!"layout/activity_seller_common_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySellerCommonBinding(bindingComponent, view);
    }
}
