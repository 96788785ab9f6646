/*
 * Wraps the fragment_brandcollection tree and exposes four views found by id: a RelativeLayout, a
 * Button, an ExpandableListView and a SideBar. The constructor maps the root and those four views
 * into a five-slot array, clears the root's marker tag, attaches itself and schedules a pass.
 * Because nothing is bound, that pass only resets the dirty flag. Every inflate and bind path
 * reaches the constructor, and bind first checks the root's layout tag.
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
 * Binds fragment_brandcollection: the collected brands by letter, the letter bar and the
 * empty state with its search button.
 */
public class FragmentBrandcollectionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 4 in this order, and the constructor must read each field from
        // the same slot. Slot 0 is the root.
        sViewsWithIds.put(com.calrezo.seller2.R.id.rl_brandcollect_nocollection, 1);
        sViewsWithIds.put(com.calrezo.seller2.R.id.bt_brandcollect_searchbrand, 2);
        sViewsWithIds.put(com.calrezo.seller2.R.id.expandable_lv_brandcollect, 3);
        sViewsWithIds.put(com.calrezo.seller2.R.id.side_bar_brandcollect, 4);
    }
    // views
    @NonNull
    public final android.widget.Button btBrandcollectSearchbrand;
    @NonNull
    public final android.widget.ExpandableListView expandableLvBrandcollect;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlBrandcollectNocollection;
    @NonNull
    public final com.cyvirel.esunny.mbl.ui.switchcity.model.SideBar sideBarBrandcollect;
    // dirty flag
    private long mDirtyFlags = -1;

    public FragmentBrandcollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The fields are assigned out of slot order, so each index here must match sViewsWithIds
        // rather than the line order. For example, the Button is slot 2 and the RelativeLayout is
        // slot 1.
        this.btBrandcollectSearchbrand = (android.widget.Button) bindings[2];
        this.expandableLvBrandcollect = (android.widget.ExpandableListView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's marker is cleared, so bind on this same root fails afterwards.
        this.mboundView0.setTag(null);
        this.rlBrandcollectNocollection = (android.widget.RelativeLayout) bindings[1];
        // The cast is to the project's own SideBar class, so the view with this id must be of that
        // type, or the constructor throws ClassCastException.
        this.sideBarBrandcollect = (com.cyvirel.esunny.mbl.ui.switchcity.model.SideBar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ends false for every id, because no variable is stored.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, so this never triggers a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is read and reset in one locked step, so a concurrent invalidateAll is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentBrandcollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBrandcollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The binding is picked from the layout id. The tree is attached to root only when
        // attachToRoot is true.
        return DataBindingUtil.<FragmentBrandcollectionBinding>inflate(inflater, com.calrezo.seller2.R.layout.fragment_brandcollection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBrandcollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBrandcollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.fragment_brandcollection, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentBrandcollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBrandcollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view lacking this marker, including a root already bound here, ends in a
        // RuntimeException.
        if (!"layout/fragment_brandcollection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBrandcollectionBinding(bindingComponent, view);
    }
}
