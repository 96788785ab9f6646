/*
 * Holds typed references to the four views of search_product_list_fragment: the LinearLayout root,
 * the tvStyle TextView, the lvProductList RefreshRecyclerView and the notheringLayout
 * LinearLayout. Every inflate and bind overload funnels into the constructor, which resolves all
 * views in one mapBindings pass against the id table built in the static block. The layout has no
 * variables or observed fields, so the one long of dirty flags is the sole state. invalidateAll
 * raises it, executeBindings lowers it and hasPendingBindings reads it, each under the same lock.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.esunny.mbl.R;

/**
 * Binds search_product_list_fragment: the views below are found by id; the layout has no variables.
 */
public class SearchProductListFragmentBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 1 to 3 of the bindings array. Slot 0 is the root, which gives the
        // size of 4 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_style, 1);
        sViewsWithIds.put(R.id.lv_product_list, 2);
        sViewsWithIds.put(R.id.nothering_layout, 3);
    }

    @NonNull
    public final TextView tvStyle;
    @NonNull
    public final RefreshRecyclerView lvProductList;
    @NonNull
    public final LinearLayout notheringLayout;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * This is -1 until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public SearchProductListFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The cast order below depends on the slots assigned in the static block; changing one
        // without the other casts the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag string checked in bind is dropped here. setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.tvStyle = (TextView) bindings[1];
        this.lvProductList = (RefreshRecyclerView) bindings[2];
        this.notheringLayout = (LinearLayout) bindings[3];
        setRootTag(root);
        // This queues the first executeBindings, so hasPendingBindings reports true until that
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the ones in hasPendingBindings and executeBindings, so a flag set
        // here is not lost to a concurrent clear.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout defines no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written here; clearing the flags is the entire rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SearchProductListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchProductListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil maps this layout id to this class.
        return (SearchProductListFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.search_product_list_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SearchProductListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchProductListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached (null parent, not attached) and then checked exactly as
        // bind checks it.
        return bind(inflater.inflate(R.layout.search_product_list_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static SearchProductListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchProductListFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view inflated from single_product_activity has a different tag string and
        // throws here instead of being cast.
        if (!"layout/search_product_list_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchProductListFragmentBinding(bindingComponent, view);
    }
}
