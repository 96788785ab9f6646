/*
 * Binds a units_list_item row, whose views are a root LinearLayout, a clickable RelativeLayout and
 * a name TextView, to a UnitsTransEntity and an IUnitsItemCallBack. Setting either variable, or an
 * observed change on the entity, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits, writes the entity's name into unitName and, on a full refresh,
 * attaches mCallback4 to unitLayout. A tap then comes back into _internalCallbackOnClick, which
 * hands the entity's position to the listener when both are set.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.product.entity.UnitsTransEntity;
import com.cyvirel.esunny.mbl.product.interfaces.IUnitsItemCallBack;
import com.calrezo.seller2.R;

public class UnitsListItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no included layouts and no id-only views, mapBindings finds all three views by
        // binding index.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout unitLayout;
    @NonNull
    public final TextView unitName;
    // variables
    @Nullable
    private UnitsTransEntity mEntity;
    @Nullable
    private IUnitsItemCallBack mListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UnitsListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves observable slot 0, which setEntity fills through updateRegistration.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.unitLayout = (RelativeLayout) bindings[1];
        this.unitLayout.setTag(null);
        this.unitName = (TextView) bindings[2];
        this.unitName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside mask 0xd and alone gates the click listener, so this one bit both
                // rewrites the name and attaches the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Id 45 selects the entity and 87 the listener; any other id returns false, and a wrong-typed
     * value for a matching id fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (45 == variableId) {
                setEntity((UnitsTransEntity) variable);
            }
            else if (87 == variableId) {
                setListener((IUnitsItemCallBack) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setEntity(@Nullable UnitsTransEntity Entity) {
        // Moves the slot-0 listener to the new entity so its changes arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Nullable
    public UnitsTransEntity getEntity() {
        return mEntity;
    }
    public void setListener(@Nullable IUnitsItemCallBack Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 appears in no mask, so a new listener rebinds nothing; the click reads
            // mListener at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Nullable
    public IUnitsItemCallBack getListener() {
        return mListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((UnitsTransEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(UnitsTransEntity Entity, int fieldId) {
        // Id 0 means the whole entity changed and 97 marks only the name bit; other ids return
        // false, so e.g. a position change causes no rebind, and the click path reads
        // getPosition() fresh anyway.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing under the lock keeps changes made during the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvirel.esunny.mbl.product.entity.UnitsTransEntity entity = mEntity;
        java.lang.String entityName = null;
        com.cyvirel.esunny.mbl.product.interfaces.IUnitsItemCallBack listener = mListener;

        // 0xd = 0x8 | 0x4 | 0x1; with a null entity entityName stays null and that null is what
        // unitName receives.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (entity != null) {
                    // read entity.name
                    entityName = entity.getName();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full refresh (0x8) attaches the listener, which happens on the first pass and
            // after invalidateAll.
            this.unitLayout.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.unitName, entityName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.cyvirel.esunny.mbl.product.interfaces.IUnitsItemCallBack listener = mListener;
        // Passed to the listener only when an entity exists, so this 0 is never sent.
        int entityPosition = 0;
        // entity != null
        boolean entityJavaLangObjectNull = false;
        // entity
        com.cyvirel.esunny.mbl.product.entity.UnitsTransEntity entity = mEntity;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        // The callback fires only when listener and entity are both set; an entity at position 3
        // gives unitItemCallBack(3), otherwise the tap does nothing.
        if (listenerJavaLangObjectNull) {


            entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {


                // read entity.position
                entityPosition = entity.getPosition();


                listener.unitItemCallBack(entityPosition);
            }
        }
    }
    @NonNull
    public static UnitsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnitsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates units_list_item into root, attaching it if attachToRoot is
        // true, and returns this binding.
        return DataBindingUtil.<UnitsListItemBinding>inflate(inflater, R.layout.units_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UnitsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnitsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.units_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static UnitsListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnitsListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry "layout/units_list_item_0"; any other tag, or none, throws a
        // RuntimeException naming the tag found.
        if (!"layout/units_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnitsListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): listener
        flag 2 (0x4L): entity.name
        flag 3 (0x8L): null
    flag mapping end*/
}
