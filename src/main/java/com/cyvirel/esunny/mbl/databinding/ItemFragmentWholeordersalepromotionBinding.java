/*
 * Binds one whole-order sale promotion row: a nullable promotion model fills four text views with
 * its shop code, promotion name, shop name and a date-range string built from its start and end
 * dates. setEntity marks a change bit and requests a rebind. executeBindings copies and clears the
 * bits and, if any bit is set, rewrites all four texts. No click handling or observable fields are
 * involved. Static inflate and bind overloads build the binding, and bind refuses views without
 * this layout's tag.
 */
package com.cyvirel.esunny.mbl.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvirel.esunny.mbl.product.model.WholeOrderSalePromotionModel;
import com.calrezo.seller2.R;

public class ItemFragmentWholeordersalepromotionBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the inner layout is an id-only view, in slot 5. Slots 0 to 4 are the root and the
        // four bound text views, which gives the array size of 6 below.
        sViewsWithIds.put(R.id.rl_item_wholeordersalepromotion, 5);
    }

    public ItemFragmentWholeordersalepromotionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The bound views have their tags cleared once mapped; the id-only layout keeps its tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlItemWholeordersalepromotion = (android.widget.RelativeLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the full-rebind bit. With only two flags, 0x2 and the model bit 0x1 both
                // lead to the same text update.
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
        // 45 is the same id that setEntity passes to notifyPropertyChanged. Any other id is
        // ignored and reported as false.
        if (45 == variableId) {
            setEntity((WholeOrderSalePromotionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable WholeOrderSalePromotionModel Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 is ORed in so that a pending full-rebind bit is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Nullable
    public WholeOrderSalePromotionModel getEntity() {
        return mEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so that bits set while binding runs wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvirel.esunny.mbl.product.model.WholeOrderSalePromotionModel entity = mEntity;
        java.lang.String entityEndDate = null;
        java.lang.String entityStartDate = null;
        java.lang.String entityShopName = null;
        java.lang.String entityPromotionName = null;
        java.lang.String flStartedDateEntityEndDate = null;
        java.lang.String entityShopCode = null;

        // The mask 0x3 matches both flags, so any pending change, whether from the model or a full
        // rebind, re-reads all five getters and rebuilds the date text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (entity != null) {
                    // read entity.endDate
                    entityEndDate = entity.getEndDate();
                    // read entity.startDate
                    entityStartDate = entity.getStartDate();
                    // read entity.shopName
                    entityShopName = entity.getShopName();
                    // read entity.promotionName
                    entityPromotionName = entity.getPromotionName();
                    // read entity.shopCode
                    entityShopCode = entity.getShopCode();
                }


                // read ("活动时间:") + (entity.startDate)
                flStartedDateEntityEndDate = ("活动时间:") + (entityStartDate);


                // read ((("活动时间:") + (entity.startDate)) + (" - "))
                flStartedDateEntityEndDate = ((flStartedDateEntityEndDate) + (" - "));


                // read (((("活动时间:") + (entity.startDate)) + (" - "))) + (entity.endDate)
                flStartedDateEntityEndDate = (flStartedDateEntityEndDate) + (entityEndDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This uses the same mask as the block above, so the views are updated exactly when
            // their values were recomputed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entityShopCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityPromotionName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityShopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, flStartedDateEntityEndDate);
        }
    }
    // Inflate
    @NonNull
    public static ItemFragmentWholeordersalepromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFragmentWholeordersalepromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemFragmentWholeordersalepromotionBinding>inflate(inflater, R.layout.item_fragment_wholeordersalepromotion, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFragmentWholeordersalepromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFragmentWholeordersalepromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind against the layout tag.
        return bind(inflater.inflate(R.layout.item_fragment_wholeordersalepromotion, null, false), bindingComponent);
    }
    @NonNull
    public static ItemFragmentWholeordersalepromotionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFragmentWholeordersalepromotionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged for this layout, naming its actual tag in the exception
        // message.
        if (!"layout/item_fragment_wholeordersalepromotion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFragmentWholeordersalepromotionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
    @Nullable
    private com.cyvirel.esunny.mbl.product.model.WholeOrderSalePromotionModel mEntity;
    /**
     * All bits stay set until invalidateAll in the constructor replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.RelativeLayout rlItemWholeordersalepromotion;
}
