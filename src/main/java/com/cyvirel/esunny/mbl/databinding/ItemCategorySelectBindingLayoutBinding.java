/*
 * Binds a CategoryListEntity to a category-selection item, writing only the entity's name into
 * tvPopName; the checked image and gap line are exposed as fields but receive no bound value.
 * Setting the entity registers it for property callbacks, sets a dirty bit and requests a rebind.
 * onFieldChange turns later entity changes into more dirty bits. executeBindings takes all pending
 * bits at once under the object's lock and writes the text. The static inflate and bind methods
 * build the view tree and check its layout tag before wrapping it.
 */
package com.cyvirel.esunny.mbl.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvirel.esunny.mbl.order.entity.CategoryListEntity;
import com.calrezo.seller2.R;

public class ItemCategorySelectBindingLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views reached by resource id rather than by a binding tag, with the array slot each
        // fills in mapBindings; slots 0 and 1 are the tagged, bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checked, 2);
        sViewsWithIds.put(R.id.gap_line, 3);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout categoryItem;
    @NonNull
    public final android.widget.ImageView checked;
    @NonNull
    public final android.view.View gapLine;
    @NonNull
    public final android.widget.TextView tvPopName;
    // variables
    @Nullable
    private CategoryListEntity mEntity;
    // runtime: 0x1 entity, 0x2 entity name, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ItemCategorySelectBindingLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots cover every view held here; the 1 passed to super is the count of observed
        // local fields, with the entity at local id 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.categoryItem = (android.widget.LinearLayout) bindings[0];
        // The tag that located this bound view is cleared once it is mapped; checked and gapLine,
        // found by id, are left alone.
        this.categoryItem.setTag(null);
        this.checked = (android.widget.ImageView) bindings[2];
        this.gapLine = (android.view.View) bindings[3];
        this.tvPopName = (android.widget.TextView) bindings[1];
        this.tvPopName.setTag(null);
        setRootTag(root);
        // Starting from the full-rebind bit means the first executeBindings writes the text even
        // if no entity is ever set, in which case it is set from null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x4 alone passes the 0x7 test in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true between construction and the first executeBindings, since the flags start
            // at -1 and are then set to 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 45 is the only one this binding accepts; any other id returns false and
        // changes nothing.
        if (45 == variableId) {
            setEntity((CategoryListEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(@Nullable CategoryListEntity Entity) {
        // Registers the new entity under local field 0, before the field is assigned, so its
        // property notifications reach onFieldChange.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, then schedules executeBindings rather than
        // running it now.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Nullable
    public CategoryListEntity getEntity() {
        return mEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEntity((CategoryListEntity) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 signals a change to the whole entity and 97 a single property; both return true
     * to mark the change as handled, and any other id is ignored.
     */
    private boolean onChangeEntity(CategoryListEntity Entity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 97) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during the update sets
        // fresh bits and is bound on the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityName = null;
        com.cyvirel.esunny.mbl.order.entity.CategoryListEntity entity = mEntity;

        // 0x7 covers all three bits, so any one of them re-reads the name. For example, 0x2 from
        // field 97 gives 0x2 & 0x7 = 2. A null entity leaves entityName null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (entity != null) {
                    // read Entity.name
                    entityName = entity.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPopName, entityName);
        }
    }

    @NonNull
    public static ItemCategorySelectBindingLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategorySelectBindingLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemCategorySelectBindingLayoutBinding>inflate(inflater, R.layout.item_category_select_binding_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCategorySelectBindingLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategorySelectBindingLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so it goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_category_select_binding_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCategorySelectBindingLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategorySelectBindingLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including an untagged one,
        // rather than mapping the wrong views.
        if (!"layout/item_category_select_binding_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategorySelectBindingLayoutBinding(bindingComponent, view);
    }
}
