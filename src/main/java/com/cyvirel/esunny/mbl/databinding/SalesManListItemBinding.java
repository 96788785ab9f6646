/*
 * Shows a SalesManInfoEntity's name and phone in a row and sends clicks on the phone to a
 * SalesMainListView. setEntity sets bit 0x1, setListener sets 0x2 and invalidateAll sets 0x4.
 * executeBindings rewrites both texts on 0x1 or 0x4 and attaches the phone click listener only on
 * 0x4. A click reaches _internalCallbackOnClick, which reads the current listener and entity at
 * that moment and passes the phone to callSalesMan. Neither variable is observed, so changes
 * inside the entity show only after setEntity or invalidateAll runs again.
 */
package com.cyvirel.esunny.mbl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds one sales_man_list_item row: name and phone of a SalesManInfoEntity; a click on the
 * phone asks the listener to call it.
 */
public class SalesManListItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because no other binding layout is included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because both text views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Name text; mboundView2 below holds the phone and takes the click.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.cyvirel.esunny.mbl.main.entity.SalesManInfoEntity mEntity;
    /**
     * Read only when the phone is clicked, never while binding.
     */
    @Nullable
    private com.cyvirel.esunny.mbl.main.model.SalesMainListView mListener;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1;

    public SalesManListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields, so onFieldChange never triggers a rebind.
        super(bindingComponent, root, 0);
        // 3 slots: the root and the two text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs after mCallback1 exists, because the first binding attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit passes both the 0x5 and the 0x4 tests, so the texts and the
                // click listener are all set.
                mDirtyFlags = 0x4L;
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
        // 45 selects the entity and 87 the listener; a value of the wrong type throws
        // ClassCastException at the cast.
        if (45 == variableId) {
            // entity
            setEntity((com.cyvirel.esunny.mbl.main.entity.SalesManInfoEntity) variable);
        }
        else if (87 == variableId) {
            // listener
            setListener((com.cyvirel.esunny.mbl.main.model.SalesMainListView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.cyvirel.esunny.mbl.main.entity.SalesManInfoEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // ORs in the entity bit and keeps any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the entity property changed.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Nullable
    public com.cyvirel.esunny.mbl.main.entity.SalesManInfoEntity getEntity() {
        return mEntity;
    }

    public void setListener(@Nullable com.cyvirel.esunny.mbl.main.model.SalesMainListView Listener) {
        // No rebind is needed for this, because the click handler reads the listener directly.
        this.mListener = Listener;
        synchronized(this) {
            // No binding test reads 0x2, so this bit alone makes an empty pass: 0x2 & 0x5 and 0x2
            // & 0x4 are both 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Nullable
    public com.cyvirel.esunny.mbl.main.model.SalesMainListView getListener() {
        return mListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock lets a later setter set fresh bits and get its
            // own pass.
            mDirtyFlags = 0;
        }
        // A local copy keeps both reads on one entity.
        com.cyvirel.esunny.mbl.main.entity.SalesManInfoEntity entity = mEntity;
        java.lang.String entityName = null;
        java.lang.String entityPhone = null;

        // 0x5 is the entity bit 0x1 plus the full-rebind bit 0x4. For example, flags of 0x1 after
        // setEntity give 0x1 & 0x5 = 1, so both texts are rewritten; a null entity blanks them.
        if ((dirtyFlags & 0x5L) != 0) {
            if (entity != null) {
                // read entity.getName()
                entityName = entity.getName();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            if (entity != null) {
                // read entity.getPhone()
                entityPhone = entity.getPhone();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entityName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityPhone);
        }
        // Only the full-rebind bit reaches here. After construction the flags are 0x4, but after
        // setEntity alone they are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners never change, so they are set only on a full rebind.
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the only case; it was given to mCallback1 for the phone text.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.cyvirel.esunny.mbl.main.model.SalesMainListView listener = mListener;
                // Both are read at click time, so the phone sent is the current entity's, even
                // when the shown text has not yet been rebound.
                com.cyvirel.esunny.mbl.main.entity.SalesManInfoEntity entity = mEntity;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                // With no listener set, the click is ignored.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    java.lang.String entityPhone = null;
                    // A null entity still reaches the listener, with a null phone.
                    if (entity != null) {
                        entityPhone = entity.getPhone();
                    }
                    // Receives the phone string exactly as getPhone returns it.
                    listener.callSalesMan(entityPhone);
                }
                break;
            }
        }
    }
    @NonNull
    public static SalesManListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SalesManListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The new view is attached to root only when attachToRoot is true.
        return DataBindingUtil.<SalesManListItemBinding>inflate(inflater, com.calrezo.seller2.R.layout.sales_man_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SalesManListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SalesManListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through the tag check.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.sales_man_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static SalesManListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SalesManListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or the tag of another layout, throws here before any cast.
        if (!"layout/sales_man_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SalesManListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): listener
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
