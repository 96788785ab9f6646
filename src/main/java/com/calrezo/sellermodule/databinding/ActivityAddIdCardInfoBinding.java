/*
 * Connects the add-ID-card-info layout to an AddIdCardInfoViewObj and watches that one object. It
 * copies the object's name into the name EditText and its idCardFace and idCardBg URLs into the
 * two ImageViews. setObj, or a change notice from the object, sets a dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and pushes the values to
 * the views. The static inflate and bind methods build an instance from an inflater or from an
 * already inflated view.
 */
package com.calrezo.sellermodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.common.databinding.ImageViewBindingAdapter;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.widget.IdcardEditText;
import com.calrezo.sellermodule.finance.viewmodel.AddIdCardInfoViewObj;

public class ActivityAddIdCardInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final IdcardEditText etBusinessIdCard;
    @NonNull
    public final ImageView ivIdCardBg;
    @NonNull
    public final ImageView ivIdCardFace;
    @Nullable
    private AddIdCardInfoViewObj mObj;
    /**
     * Bit value 1 marks obj changed and bit value 2 marks a full invalidation; executeBindings
     * acts when either is set (mask 3).
     */
    private long mDirtyFlags;
    @NonNull
    public final EditText tvAddIdCardInfoName;
    @NonNull
    public final TextView tvAddIdCardSubmit;
    @NonNull
    public final TextView tvBusinessIdCardLabel;
    @NonNull
    public final TextView tvIdCardBg;
    @NonNull
    public final TextView tvIdCardFace;
    @NonNull
    public final TextView tvUploadBusinessIdCardLabel;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_business_id_card_label, 4);
        sViewsWithIds.put(com.calrezo.seller2.R.id.et_business_id_card, 5);
        sViewsWithIds.put(R.id.tv_upload_business_id_card_label, 6);
        sViewsWithIds.put(com.calrezo.seller2.R.id.tv_id_card_face, 7);
        sViewsWithIds.put(com.calrezo.seller2.R.id.tv_id_card_bg, 8);
        sViewsWithIds.put(R.id.tv_add_id_card_submit, 9);
    }

    public ActivityAddIdCardInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument counts observed objects; only obj, at local field id 0, is watched.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Ten slots: slot 0 is the root layout, slots 1 to 3 are the name field and the face and
        // bg images, and slots 4 to 9 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etBusinessIdCard = (IdcardEditText) bindings[5];
        this.ivIdCardBg = (ImageView) bindings[3];
        this.ivIdCardBg.setTag(null);
        this.ivIdCardFace = (ImageView) bindings[2];
        this.ivIdCardFace.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddIdCardInfoName = (EditText) bindings[1];
        this.tvAddIdCardInfoName.setTag(null);
        this.tvAddIdCardSubmit = (TextView) bindings[9];
        this.tvBusinessIdCardLabel = (TextView) bindings[4];
        this.tvIdCardBg = (TextView) bindings[8];
        this.tvIdCardFace = (TextView) bindings[7];
        this.tvUploadBusinessIdCardLabel = (TextView) bindings[6];
        this.setRootTag(root);
        // Marking everything dirty makes the first pass apply values even before setObj, passing
        // nulls to the views.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits with bit 2 alone, which still trips the mask 3 test
            // in executeBindings.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 100 is accepted; any other id returns false and stores nothing.
        if (100 == variableId) {
            this.setObj((AddIdCardInfoViewObj) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setObj(@Nullable AddIdCardInfoViewObj Obj) {
        // Moves the observer from the previous object, if any, to the new one, so its change
        // notices reach onFieldChange as local field id 0.
        this.updateRegistration(0, Obj);
        this.mObj = Obj;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Nullable
    public AddIdCardInfoViewObj getObj() {
        return this.mObj;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeObj((AddIdCardInfoViewObj) object, fieldId);
                return changed;
            default:
                changed = false;
                return changed;
        }
    }

    private boolean onChangeObj(AddIdCardInfoViewObj Obj, int fieldId) {
        boolean changed;
        // Only field id 0 marks obj dirty; notices for any other field id report no change and
        // trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Because the flags are snapshotted and cleared inside the lock, a change arriving
            // during the view updates sets fresh bits and is applied on the next pass.
            this.mDirtyFlags = 0L;
        }

        String objIdCardBg = null;
        String objIdCardFace = null;
        AddIdCardInfoViewObj obj = this.mObj;
        String objName = null;
        // Example: after setObj the flags are 1, and 1 & 3 is nonzero, so name, idCardFace and
        // idCardBg are read. If obj is null, all three stay null.
        if ((dirtyFlags & 3L) != 0L && obj != null) {
            objIdCardBg = obj.idCardBg;
            objIdCardFace = obj.idCardFace;
            objName = obj.name;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The same dirty test guards the updates, so a null obj passes nulls to the views
            // rather than skipping them.
            ImageViewBindingAdapter.setImageUrl(this.ivIdCardBg, objIdCardBg, 0, 0);
            ImageViewBindingAdapter.setImageUrl(this.ivIdCardFace, objIdCardFace, 0, 0);
            TextViewBindingAdapter.setText(this.tvAddIdCardInfoName, objName);
        }

    }

    @NonNull
    public static ActivityAddIdCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddIdCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAddIdCardInfoBinding) DataBindingUtil.inflate(inflater, com.calrezo.seller2.R.layout.activity_add_id_card_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddIdCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddIdCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.activity_add_id_card_info, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddIdCardInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddIdCardInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view whose tag equals this layout's marker string is accepted. Any other
        // view, including one with no tag, throws RuntimeException.
        if (!"layout/activity_add_id_card_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityAddIdCardInfoBinding(bindingComponent, view);
        }
    }
}
