/*
 * Wraps an inflated fragment_wholeordersalepromotion view tree. The constructor finds the root
 * FrameLayout, the RefreshRecyclerView and the empty-page TextView once, so callers reach them as
 * fields instead of looking them up by id. The static inflate and bind methods are the entry
 * points, and bind checks the root tag before it builds the object. The layout has no variables,
 * so the invalidateAll, hasPendingBindings and executeBindings cycle only sets and clears one bit
 * and updates no view.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.esunny.mbl.R;

/**
 * Binds fragment_wholeordersalepromotion: the views below are found by id; the layout has no variables.
 */
public class FragmentWholeordersalepromotionBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the bindings-array slot for each view that mapBindings must find by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 match the casts in the constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.refreshrv_wholeordersalepromotion, 1);
        sViewsWithIds.put(R.id.tv_emptypage, 2);
    }

    @NonNull
    public final RefreshRecyclerView refreshrvWholeordersalepromotion;
    @NonNull
    public final TextView tvEmptypage;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the single rebind
     * bit.
     */
    private long mDirtyFlags = -1;

    public FragmentWholeordersalepromotionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 0 means no observable object is tracked, so onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills 3 slots: the root and the two views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the root's layout tag after mapping; setRootTag below then stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        this.refreshrvWholeordersalepromotion = (RefreshRecyclerView) bindings[1];
        this.tvEmptypage = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag and means a full rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the pending state, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentWholeordersalepromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWholeordersalepromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentWholeordersalepromotionBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_wholeordersalepromotion, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWholeordersalepromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWholeordersalepromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_wholeordersalepromotion, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWholeordersalepromotionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWholeordersalepromotionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this layout's tag string, including a null tag, fails
        // here rather than with a bad cast later.
        if (!"layout/fragment_wholeordersalepromotion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWholeordersalepromotionBinding(bindingComponent, view);
    }
}
