/*
 * Holds direct references to the views of a goods collection list item so that other code can set
 * them by hand. These views are the delete checkbox and its row, the detail row, the image, the
 * title, price and shop texts, a separator and a cart image. The layout binds no variables, so the
 * dirty flag only tracks whether a full rebind is pending, and executeBindings clears it without
 * touching any view. Static inflate and bind overloads create the binding, and bind checks the
 * layout tag first.
 */
package com.cyvirel.esunny.mbl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvirel.esunny.mbl.R;

public class ItemGoodscollectionfragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Every child view here is id-only and takes one of slots 1 to 9. Slot 0 is the root, so
        // mapBindings is given 10 slots.
        sViewsWithIds.put(R.id.rl_itemgoodscollectionfragment_delete, 1);
        sViewsWithIds.put(com.calrezo.seller2.R.id.cb_itemgoodscollectionfragment_delete, 2);
        sViewsWithIds.put(com.calrezo.seller2.R.id.rl_itemgoodscollectionfragment_detail, 3);
        sViewsWithIds.put(R.id.iv_itemgoodscollectionfragment, 4);
        sViewsWithIds.put(R.id.tv_itemgoodscollectionfragment_title, 5);
        sViewsWithIds.put(R.id.view_itemgoodscollectionfragment_separateline, 6);
        sViewsWithIds.put(R.id.tv_itemgoodscollectionfragment_price, 7);
        sViewsWithIds.put(R.id.tv_itemgoodscollectionfragment_shop, 8);
        sViewsWithIds.put(com.calrezo.seller2.R.id.iv_goodscollection_shopcart, 9);
    }

    public ItemGoodscollectionfragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are tracked, hence 0 here and the constant false from
        // onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each field is cast from the slot its id was given above. If a slot number there changed
        // without the matching cast here, the field would hold the wrong view or the cast would
        // throw ClassCastException.
        this.cbItemgoodscollectionfragmentDelete = (android.widget.CheckBox) bindings[2];
        this.ivGoodscollectionShopcart = (android.widget.ImageView) bindings[9];
        this.ivItemgoodscollectionfragment = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the id-only views keep their tags.
        this.mboundView0.setTag(null);
        this.rlItemgoodscollectionfragmentDelete = (android.widget.RelativeLayout) bindings[1];
        this.rlItemgoodscollectionfragmentDetail = (android.widget.RelativeLayout) bindings[3];
        this.tvItemgoodscollectionfragmentPrice = (android.widget.TextView) bindings[7];
        this.tvItemgoodscollectionfragmentShop = (android.widget.TextView) bindings[8];
        this.tvItemgoodscollectionfragmentTitle = (android.widget.TextView) bindings[5];
        this.viewItemgoodscollectionfragmentSeparateline = (android.view.View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the single full-rebind bit; there are no variable bits to combine with
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings clears the flag. Within this class only
            // invalidateAll sets it again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since the layout has no variables to
        // receive it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag under the lock is all this pass does, because no view depends on a
        // bound value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Inflate
    @NonNull
    public static ItemGoodscollectionfragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodscollectionfragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for it, attaching to root
        // only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemGoodscollectionfragmentBinding>inflate(inflater, com.calrezo.seller2.R.layout.item_goodscollectionfragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGoodscollectionfragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodscollectionfragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then passed through bind so that the tag check runs.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.item_goodscollectionfragment, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGoodscollectionfragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodscollectionfragmentBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout fails this check and raises a RuntimeException that
        // includes its actual tag.
        if (!"layout/item_goodscollectionfragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodscollectionfragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.CheckBox cbItemgoodscollectionfragmentDelete;
    @NonNull
    public final android.widget.ImageView ivGoodscollectionShopcart;
    @NonNull
    public final android.widget.ImageView ivItemgoodscollectionfragment;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlItemgoodscollectionfragmentDelete;
    @NonNull
    public final android.widget.RelativeLayout rlItemgoodscollectionfragmentDetail;
    @NonNull
    public final android.widget.TextView tvItemgoodscollectionfragmentPrice;
    @NonNull
    public final android.widget.TextView tvItemgoodscollectionfragmentShop;
    @NonNull
    public final android.widget.TextView tvItemgoodscollectionfragmentTitle;
    @NonNull
    public final android.view.View viewItemgoodscollectionfragmentSeparateline;
}
