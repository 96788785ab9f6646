/*
 * Resolves the views of fragment_goodscollection once, at construction, into public final fields
 * that callers then drive directly. Callers get an instance from the static inflate methods or
 * from bind, which wraps an existing root only if it carries this layout's tag. The binding
 * declares no variables and observes no fields, so its rebind cycle only sets mDirtyFlags in
 * invalidateAll and resets it in executeBindings.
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
 * Binds fragment_goodscollection: the collected goods, the empty state with its search button
 * and the delete-all bar.
 */
public class FragmentGoodscollectionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the mapBindings array is the root, so these seven ids fill slots 1 to 7 and
        // the array size used in the constructor is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calrezo.seller2.R.id.refreshrv_goodscollectionfragment, 1);
        sViewsWithIds.put(com.calrezo.seller2.R.id.rl_goodscollectionfragment_nocollection, 2);
        sViewsWithIds.put(com.calrezo.seller2.R.id.bt_goodscollectionfragment_searchgoods, 3);
        sViewsWithIds.put(com.calrezo.seller2.R.id.ll_goodscollectionfragment_deleteall, 4);
        sViewsWithIds.put(com.calrezo.seller2.R.id.ll_goodscollectionfragment_selectall, 5);
        sViewsWithIds.put(com.calrezo.seller2.R.id.cb_goodscollectionfragment_deleteall, 6);
        sViewsWithIds.put(com.calrezo.seller2.R.id.tv_goodscollectionfragment_deleteall, 7);
    }
    // views
    @NonNull
    public final android.widget.Button btGoodscollectionfragmentSearchgoods;
    @NonNull
    public final android.widget.CheckBox cbGoodscollectionfragmentDeleteall;
    @NonNull
    public final android.widget.LinearLayout llGoodscollectionfragmentDeleteall;
    @NonNull
    public final android.widget.LinearLayout llGoodscollectionfragmentSelectall;
    /**
     * The layout's root LinearLayout, kept private. It comes from slot 0 of the mapped array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView refreshrvGoodscollectionfragment;
    @NonNull
    public final android.widget.RelativeLayout rlGoodscollectionfragmentNocollection;
    @NonNull
    public final android.widget.TextView tvGoodscollectionfragmentDeleteall;
    // dirty flag
    private long mDirtyFlags = -1;

    public FragmentGoodscollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills 8 slots from the id table. For example, the search
        // button's id maps to 3, so the button is read from bindings[3] below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btGoodscollectionfragmentSearchgoods = (android.widget.Button) bindings[3];
        this.cbGoodscollectionfragmentDeleteall = (android.widget.CheckBox) bindings[6];
        this.llGoodscollectionfragmentDeleteall = (android.widget.LinearLayout) bindings[4];
        this.llGoodscollectionfragmentSelectall = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping. A second bind on this same view would then
        // throw.
        this.mboundView0.setTag(null);
        this.refreshrvGoodscollectionfragment = (com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView) bindings[1];
        this.rlGoodscollectionfragmentNocollection = (android.widget.RelativeLayout) bindings[2];
        this.tvGoodscollectionfragmentDeleteall = (android.widget.TextView) bindings[7];
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and requests a rebind, so hasPendingBindings reports true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the single full-rebind flag instead of OR-ing, since no other bit
                // exists.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean invalidateAll ran since the last executeBindings. There is no
            // included binding to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable ids exist for this layout, so every call reports false and the passed value
        // is ignored.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notice can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. No view reads them afterwards, because
            // nothing in the layout is bound to data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentGoodscollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGoodscollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding. With attachToRoot false,
        // root only supplies the layout parameters for the inflated root.
        return DataBindingUtil.<FragmentGoodscollectionBinding>inflate(inflater, com.calrezo.seller2.R.layout.fragment_goodscollection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGoodscollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGoodscollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, so the tag check below
        // applies.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.fragment_goodscollection, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentGoodscollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGoodscollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be this layout's own root tag. A view from another layout, or one whose tag
        // is null or was cleared by an earlier binding, throws with the tag it found.
        if (!"layout/fragment_goodscollection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoodscollectionBinding(bindingComponent, view);
    }
}
