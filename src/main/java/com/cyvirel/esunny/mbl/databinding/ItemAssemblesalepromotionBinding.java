/*
 * Holds typed references to the views of the item_assemblesalepromotion layout and binds no data.
 * The layout has no variables and no binding expressions, so executeBindings only clears the dirty
 * bits. Eight child views are found by id and the root by its layout tag; callers fill the views
 * directly through the public fields. Instances come from inflate or bind, which check that the
 * root belongs to this layout.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ItemAssemblesalepromotionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids map to array slots 1 to 8; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calrezo.seller2.R.id.rl_item_assemblesalepromotion_root, 1);
        sViewsWithIds.put(com.cyvirel.esunny.mbl.R.id.search_product_icon_layout, 2);
        sViewsWithIds.put(com.cyvirel.esunny.mbl.R.id.iv_assemblesalepromotion_icon, 3);
        sViewsWithIds.put(com.cyvirel.esunny.mbl.R.id.tv_assemblesalepromotion_productname, 4);
        sViewsWithIds.put(com.cyvirel.esunny.mbl.R.id.tv_assemblesalepromotion_productprice, 5);
        sViewsWithIds.put(com.cyvirel.esunny.mbl.R.id.tv_assemblesalepromotion_count, 6);
        sViewsWithIds.put(com.cyvirel.esunny.mbl.R.id.tv_assemblesalepromotion_shopname, 7);
        sViewsWithIds.put(com.cyvirel.esunny.mbl.R.id.view_assemblesalepromotion_separateline, 8);
    }
    // views
    @NonNull
    public final ImageView ivAssemblesalepromotionIcon;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlItemAssemblesalepromotionRoot;
    @NonNull
    public final RelativeLayout searchProductIconLayout;
    @NonNull
    public final TextView tvAssemblesalepromotionCount;
    @NonNull
    public final TextView tvAssemblesalepromotionProductname;
    @NonNull
    public final TextView tvAssemblesalepromotionProductprice;
    @NonNull
    public final TextView tvAssemblesalepromotionShopname;
    @NonNull
    public final View viewAssemblesalepromotionSeparateline;

    public ItemAssemblesalepromotionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivAssemblesalepromotionIcon = (ImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the children were found by id, so their tags are left as
        // they are.
        this.mboundView0.setTag(null);
        this.rlItemAssemblesalepromotionRoot = (RelativeLayout) bindings[1];
        this.searchProductIconLayout = (RelativeLayout) bindings[2];
        this.tvAssemblesalepromotionCount = (TextView) bindings[6];
        this.tvAssemblesalepromotionProductname = (TextView) bindings[4];
        this.tvAssemblesalepromotionProductprice = (TextView) bindings[5];
        this.tvAssemblesalepromotionShopname = (TextView) bindings[7];
        this.viewAssemblesalepromotionSeparateline = (View) bindings[8];
        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing to bind; it still makes
                // hasPendingBindings true until the next pass runs.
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
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is all this pass does; no view is changed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ItemAssemblesalepromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAssemblesalepromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and builds this
        // binding.
        return DataBindingUtil.<ItemAssemblesalepromotionBinding>inflate(inflater, com.calrezo.seller2.R.layout.item_assemblesalepromotion, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAssemblesalepromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAssemblesalepromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then lets bind check the root tag.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.item_assemblesalepromotion, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAssemblesalepromotionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAssemblesalepromotionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor clears this tag on the root, so a view that is already bound fails here,
        // as does a view from a different layout.
        if (!"layout/item_assemblesalepromotion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAssemblesalepromotionBinding(bindingComponent, view);
    }
}
