/*
 * Binds the views of the activity_assemblesalepromotion layout to public fields, so callers can
 * reach the list, the three price texts and the add-to-cart button without lookups. The static
 * table maps each view ID to a slot in the array that mapBindings fills from the inflated tree,
 * and the constructor casts each slot to its field. The layout declares no variables, so the
 * dirty-flag cycle of invalidateAll, requestRebind and executeBindings only resets the flags.
 * Every inflate overload ends in bind or DataBindingUtil, which check the root tag before the
 * binding is built.
 */
package com.cyvirel.esunny.mbl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;

public class ActivityAssemblesalepromotionBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings looks only at views inside this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the casts in the constructor:
        // R.id.tv_assemblesalepromotion_totalprice maps to slot 2, which is cast to TextView and
        // stored in tvAssemblesalepromotionTotalprice. Slot 0 is kept for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_assemblesalepromotion, 1);
        sViewsWithIds.put(R.id.tv_assemblesalepromotion_totalprice, 2);
        sViewsWithIds.put(R.id.tv_assemblesalepromotion_price, 3);
        sViewsWithIds.put(R.id.tv_assemblesalepromotion_reduce, 4);
        sViewsWithIds.put(com.calrezo.seller2.R.id.bt_assemblesalepromotion_addtocart, 5);
    }

    @NonNull
    public final Button btAssemblesalepromotionAddtocart;
    @NonNull
    public final RecyclerView rvAssemblesalepromotion;
    @NonNull
    public final TextView tvAssemblesalepromotionPrice;
    @NonNull
    public final TextView tvAssemblesalepromotionReduce;
    @NonNull
    public final TextView tvAssemblesalepromotionTotalprice;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set (-1), so the binding counts as pending until invalidateAll narrows
     * it to flag 0.
     */
    private long mDirtyFlags = -1;

    public ActivityAssemblesalepromotionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five ID-mapped views at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btAssemblesalepromotionAddtocart = (Button) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root once it has been matched; setRootTag then
        // records this binding on the root.
        this.mboundView0.setTag(null);
        this.rvAssemblesalepromotion = (RecyclerView) bindings[1];
        this.tvAssemblesalepromotionPrice = (TextView) bindings[3];
        this.tvAssemblesalepromotionReduce = (TextView) bindings[4];
        this.tvAssemblesalepromotionTotalprice = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // No variables are declared, so every ID is rejected and false is returned.
        switch (variableId) {
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change made during the pass schedules
        // another one; nothing else is bound here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivityAssemblesalepromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAssemblesalepromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAssemblesalepromotionBinding) DataBindingUtil.inflate(inflater, com.calrezo.seller2.R.layout.activity_assemblesalepromotion, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAssemblesalepromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAssemblesalepromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the root tag check
        // still applies.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.activity_assemblesalepromotion, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAssemblesalepromotionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAssemblesalepromotionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; any other view, including one with no tag,
        // fails here with a RuntimeException.
        if (!"layout/activity_assemblesalepromotion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAssemblesalepromotionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
