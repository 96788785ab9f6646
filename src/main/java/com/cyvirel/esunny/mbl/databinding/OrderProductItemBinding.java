/*
 * Shows one ProductInfoEntity as a row of three text views: name, sale price and quantity.
 * setEntity stores the entity and sets bit 0x1, and invalidateAll sets 0x2. Either bit makes
 * executeBindings read all three getters and write the results to the texts. The entity is not
 * observed, so changes made inside it after setEntity appear only when setEntity or invalidateAll
 * runs again. bind and the inflate overloads check the root tag and build the binding, and its
 * constructor schedules the first pass.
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
 * Binds one order_product_item row: name, price and quantity of a ProductInfoEntity.
 */
public class OrderProductItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the three text views are found through their binding tags, not by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView3 receive the name, price and quantity strings, in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private com.cyvirel.esunny.mbl.order.entity.ProductInfoEntity mEntity;
    // dirty flag
    private long mDirtyFlags = -1;

    public OrderProductItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields, so onFieldChange never fires for this row.
        super(bindingComponent, root, 0);
        // 4 slots: the root and the three text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit, named invalidateAll in the flag mapping below.
                mDirtyFlags = 0x2L;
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
        // 45 selects the entity and any other id returns false; a value of the wrong type throws
        // ClassCastException at the cast.
        if (45 == variableId) {
            // entity
            setEntity((com.cyvirel.esunny.mbl.order.entity.ProductInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.cyvirel.esunny.mbl.order.entity.ProductInfoEntity Entity) {
        // Stored without registering an observer, so changes inside the entity do not trigger a
        // rebind.
        this.mEntity = Entity;
        synchronized(this) {
            // ORs in the entity bit and keeps any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        // Schedules executeBindings; calls made before it runs share one pass.
        super.requestRebind();
    }
    @Nullable
    public com.cyvirel.esunny.mbl.order.entity.ProductInfoEntity getEntity() {
        return mEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field id can cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock lets a later setEntity set fresh bits and get
            // its own pass.
            mDirtyFlags = 0;
        }
        // A local copy keeps all three reads on one entity.
        com.cyvirel.esunny.mbl.order.entity.ProductInfoEntity entity = mEntity;
        java.lang.String entityProdname = null;
        java.lang.String entitySoprice = null;
        java.lang.String entityQty = null;

        // 0x3 is the entity bit 0x1 plus the full-rebind bit 0x2. For example, flags of 0x1 after
        // setEntity give 0x1 & 0x3 = 1, so all three texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null entity leaves the strings null, which blanks all three texts.
            if (entity != null) {
                // read entity.getProdname()
                entityProdname = entity.getProdname();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            if (entity != null) {
                // read entity.getSoprice()
                entitySoprice = entity.getSoprice();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            if (entity != null) {
                // read entity.getQty()
                entityQty = entity.getQty();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entityProdname);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The value from getSoprice is shown as given, with no formatting here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entitySoprice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // getQty already returns a String, which is shown as given.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityQty);
        }
    }
    @NonNull
    public static OrderProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The new view is attached to root only when attachToRoot is true.
        return DataBindingUtil.<OrderProductItemBinding>inflate(inflater, com.calrezo.seller2.R.layout.order_product_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrderProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through the tag check.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.order_product_item, null, false), bindingComponent);
    }
    @NonNull
    public static OrderProductItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderProductItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or the tag of another layout, throws here before any cast.
        if (!"layout/order_product_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderProductItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
