/*
 * Binds a product row whose only mapped view is its root linear layout, and holds a
 * SearchProductEntity as its variable. Instances come from inflate or bind: bind checks the root
 * tag and builds the binding, and the constructor maps the single root view and invalidates.
 * setEntity only stores the entity, and executeBindings clears the dirty bits without touching any
 * view. onFieldChange and onChangeEntity raise bit 0x1 when slot 0 reports a whole-object change,
 * which is field id 0.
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

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.newentity.SearchProductEntity;

public class SearchProductItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    @Nullable
    private  SearchProductEntity mEntity;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public SearchProductItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 is the one onFieldChange maps to the
        // entity.
        super(bindingComponent, root, 1);
        // One array slot, index 0, holds the root; sViewsWithIds is null because no view here is
        // looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the full-invalidation bit in the flag mapping below.
                // hasPendingBindings then reports true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 45 selects the entity; any other id returns false.
            if (45 == variableId) {
                setEntity((SearchProductEntity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setEntity(@Nullable SearchProductEntity Entity) {
        // Stores the reference without raising a bit or requesting a rebind.
        this.mEntity = Entity;
    }
    @Nullable
    public SearchProductEntity getEntity() {
        return mEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((SearchProductEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(SearchProductEntity Entity, int fieldId) {
        // Field id 0 means the whole object changed. Any other field id returns false, which tells
        // the caller that no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the bits under the lock and does nothing else with them, so a pass only
        // clears the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static SearchProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SearchProductItemBinding>inflate(inflater, R.layout.search_product_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.search_product_item, null, false), bindingComponent);
    }
    @NonNull
    public static SearchProductItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchProductItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's binding tag, so a view from another layout
        // is refused before the constructor runs.
        if (!"layout/search_product_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchProductItemBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
