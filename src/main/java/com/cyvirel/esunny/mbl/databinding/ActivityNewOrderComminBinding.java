/*
 * Binds an order detail screen's views to one OrderDetialEntity and routes two clicks to a
 * NewOrderDetailPresenter. Setters and entity property-change callbacks set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes those bits and refreshes only the views whose
 * masks match. Bit 0x1 marks the entity as replaced, bit 0x2 the presenter, bits 0x4 to 0x20000
 * one entity property each, and 0x40000 a full rebind. The click handlers read the current entity
 * and presenter when the click happens, not when the views were bound.
 */
package com.cyvirel.esunny.mbl.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.order.entity.OrderDetialEntity;
import com.cyvirel.esunny.mbl.order.presenter.NewOrderDetailPresenter;

/**
 * Besides the data binding base class, it acts as the single receiver for both click callbacks,
 * which pass their source id back to _internalCallbackOnClick.
 */
public class ActivityNewOrderComminBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots, so mapBindings finds the views in slots 19 to 25 by
     * their id rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each slot here matches the array index the constructor casts for the same view, so the
        // two must change together.
        sViewsWithIds.put(R.id.whole_package_layout, 19);
        sViewsWithIds.put(R.id.package_icon_recyclerView, 20);
        sViewsWithIds.put(R.id.area_package_layout, 21);
        sViewsWithIds.put(R.id.area_package_title, 22);
        sViewsWithIds.put(R.id.tv1, 23);
        sViewsWithIds.put(R.id.areaGoodsRecyclerView, 24);
        sViewsWithIds.put(R.id.tv_tip, 25);
    }

    /**
     * Views that take data stay private and are written only by executeBindings; views the binding
     * never writes are public so callers can set up adapters and other content themselves.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView areaGoodsRecyclerView;
    @NonNull
    public final android.widget.RelativeLayout areaPackageLayout;
    @NonNull
    public final android.widget.RelativeLayout areaPackageTitle;
    @NonNull
    private final android.widget.TextView contactView;
    @NonNull
    private final android.widget.TextView createDateView;
    @NonNull
    private final android.widget.TextView deliveryBeginDateView;
    @NonNull
    private final android.widget.RelativeLayout deliveryLayout;
    @NonNull
    private final android.widget.TextView discountView;
    @NonNull
    private final android.widget.TextView finalMoneyView;
    @NonNull
    private final android.widget.TextView ordercodeView;
    @NonNull
    public final android.support.v7.widget.RecyclerView packageIconRecyclerView;
    @NonNull
    private final android.widget.RelativeLayout payDetailLayout;
    @NonNull
    private final android.widget.TextView payTypeLabelView;
    @NonNull
    private final android.widget.TextView payTypeValueView;
    @NonNull
    private final android.widget.TextView recieveMobileView;
    @NonNull
    public final android.widget.TextView textView7;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    private final android.widget.TextView unionTotalQuantityView;
    @NonNull
    public final android.widget.TextView totlaQuantity;
    @NonNull
    private final android.widget.TextView totalAmountView;
    @NonNull
    public final android.widget.LinearLayout wholePackageLayout;
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView addressView;
    @NonNull
    private final android.widget.TextView commentsView;
    @NonNull
    private final android.widget.TextView totalFeeView;
    /**
     * Created once in the constructor and attached in executeBindings only on a full rebind, so
     * the listener objects never change.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private OrderDetialEntity mEntity;
    @Nullable
    private NewOrderDetailPresenter mPresenter;

    public ActivityNewOrderComminBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable registration slots, which matches the single slot 0
        // used for the entity.
        super(bindingComponent, root, 1);
        // Collects 26 views from the layout into an array; slots 0 to 18 are found by binding tags
        // and 19 to 25 by the ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.areaGoodsRecyclerView = (android.support.v7.widget.RecyclerView) bindings[24];
        this.areaPackageLayout = (android.widget.RelativeLayout) bindings[21];
        this.areaPackageTitle = (android.widget.RelativeLayout) bindings[22];
        this.contactView = (android.widget.TextView) bindings[1];
        // Views found by a binding tag have that tag cleared once they are stored, so the tag no
        // longer holds layout bookkeeping.
        this.contactView.setTag(null);
        this.createDateView = (android.widget.TextView) bindings[5];
        this.createDateView.setTag(null);
        this.deliveryBeginDateView = (android.widget.TextView) bindings[10];
        this.deliveryBeginDateView.setTag(null);
        this.deliveryLayout = (android.widget.RelativeLayout) bindings[9];
        this.deliveryLayout.setTag(null);
        this.discountView = (android.widget.TextView) bindings[15];
        this.discountView.setTag(null);
        this.finalMoneyView = (android.widget.TextView) bindings[17];
        this.finalMoneyView.setTag(null);
        this.ordercodeView = (android.widget.TextView) bindings[4];
        this.ordercodeView.setTag(null);
        // Found by id, so its tag is left alone.
        this.packageIconRecyclerView = (android.support.v7.widget.RecyclerView) bindings[20];
        this.payDetailLayout = (android.widget.RelativeLayout) bindings[6];
        this.payDetailLayout.setTag(null);
        this.payTypeLabelView = (android.widget.TextView) bindings[7];
        this.payTypeLabelView.setTag(null);
        this.payTypeValueView = (android.widget.TextView) bindings[8];
        this.payTypeValueView.setTag(null);
        this.recieveMobileView = (android.widget.TextView) bindings[2];
        this.recieveMobileView.setTag(null);
        this.textView7 = (android.widget.TextView) bindings[18];
        this.textView7.setTag(null);
        this.tv1 = (android.widget.TextView) bindings[23];
        this.tvTip = (android.widget.TextView) bindings[25];
        this.unionTotalQuantityView = (android.widget.TextView) bindings[11];
        this.unionTotalQuantityView.setTag(null);
        this.totlaQuantity = (android.widget.TextView) bindings[12];
        this.totlaQuantity.setTag(null);
        this.totalAmountView = (android.widget.TextView) bindings[14];
        this.totalAmountView.setTag(null);
        this.wholePackageLayout = (android.widget.LinearLayout) bindings[19];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.addressView = (android.widget.TextView) bindings[3];
        this.addressView.setTag(null);
        this.commentsView = (android.widget.TextView) bindings[13];
        this.commentsView.setTag(null);
        this.totalFeeView = (android.widget.TextView) bindings[16];
        this.totalFeeView.setTag(null);
        // Marks the root so later lookups can find this binding from the view.
        setRootTag(root);
        // listeners
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback1 = new OnClickListener(this, 1);
        // invalidate all to load defaults
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single full-rebind
            // bit, and every mask in executeBindings includes that bit.
            mDirtyFlags = 0x40000L;
        }
        // Schedules executeBindings instead of binding right away, so several changes in a row
        // share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still set, for example right after construction or after a
            // setter, until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 and 126 are the same property ids these setters pass to notifyPropertyChanged; a
        // variable of the wrong type for its id fails with a ClassCastException in the cast.
        if (45 == variableId) {
            setEntity((OrderDetialEntity) variable);
        }
        else if (126 == variableId) {
            setPresenter((NewOrderDetailPresenter) variable);
        }
        else {
            // Unknown ids leave everything unchanged and report false, so a caller can tell the
            // variable was not accepted.
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable OrderDetialEntity Entity) {
        // Moves the property-change listener from the previous entity to the new one; a null
        // entity leaves nothing observed in slot 0.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 is in every entity view mask, so replacing the entity refreshes every view
            // that shows entity data.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        // Asks for a rebind after the bit is set, so the pass sees it.
        super.requestRebind();
    }
    @Nullable
    public OrderDetialEntity getEntity() {
        return mEntity;
    }

    public void setPresenter(@Nullable NewOrderDetailPresenter Presenter) {
        // The presenter is not observed: changes inside it never trigger a rebind.
        this.mPresenter = Presenter;
        synchronized(this) {
            // No view mask in executeBindings tests 0x2, so a presenter change alone rewrites no
            // view; the click handlers simply read the new value when the next click comes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Nullable
    public NewOrderDetailPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only registration slot 0 exists, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((OrderDetialEntity) object, fieldId);
        }
        return false;
    }
    // Maps a changed entity property id to its dirty bit.
    private boolean onChangeEntity(OrderDetialEntity Entity, int fieldId) {
        // Property id 0 sets the same bit as replacing the entity, so it refreshes every
        // entity-driven view at once.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 202) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 196) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // A property id not listed sets no bit and returns false, so no rebind follows from it.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step, so a change that arrives during the pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityContact = null;
        java.lang.String entityFinalMoney = null;
        java.lang.String entityDeliveryBeginDate = null;
        java.lang.String totalFeeTotalFee_amount = null;
        java.lang.String discountMoneyDiscountMoney = null;
        java.lang.String entityCreateDate = null;
        java.lang.String entityUnionTotalQuantity = null;
        java.lang.String entityRecieveMobile = null;
        java.lang.String entityHasPayDetail = null;
        java.lang.String entityComments = null;
        java.lang.String entityTotalamount = null;
        com.cyvirel.esunny.mbl.order.entity.OrderDetialEntity entity = mEntity;
        boolean entityIsPay = false;
        java.lang.String entityAreaTotalQuantity = null;
        java.lang.String entityPayTypeValue = null;
        int entityDeliveryBeginDateIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String finalMoneyJavaLangStringS = null;
        java.lang.String totalfeeTotalFee_amountJavaLangStringJiS = null;
        java.lang.String unionTotalQuantityText = null;
        java.lang.String payTypeLabelText = null;
        java.lang.String discountMoneyJavaLangStringJianDiscountMoney = null;
        int entityIsPayViewVISIBLEViewGONE = 0;
        java.lang.String totalAmountJavaLangStringS = null;
        java.lang.String entityOrdercode = null;
        android.graphics.drawable.Drawable payTypeValueDrawable = null;
        java.lang.String entityAddress = null;
        // 0x7fffd covers bits 0x1 through 0x40000 except the presenter bit 0x2, so a pass caused
        // only by a presenter change skips all entity reads.
        if ((dirtyFlags & 0x7fffdL) != 0) {
            // 0x44001 is the full-rebind bit, the discount property bit 0x4000 and the entity bit
            // 0x1; the same mask decides the setText below, so computing and writing stay in step.
            if ((dirtyFlags & 0x44001L) != 0) {
                if (entity != null) {
                    discountMoneyDiscountMoney = entity.getDiscountMoney();
                }
                // Built from the jian resource string, the U+00A5 currency sign and the discount
                // amount; the text is rebuilt even with a null entity.
                discountMoneyJavaLangStringJianDiscountMoney = discountView.getResources().getString(R.string.jian) + "\u00a5" + discountMoneyDiscountMoney;
            }
            if ((dirtyFlags & 0x40201L) != 0) {
                if (entity != null) {
                    entityDeliveryBeginDate = entity.getDeliveryBeginDate();
                }
                // TextUtils.isEmpty is true for null and for an empty string, so a null entity
                // also counts as having no delivery date.
                boolean entityDeliveryBeginDateIsEmpty = android.text.TextUtils.isEmpty(entityDeliveryBeginDate);
                if (entityDeliveryBeginDateIsEmpty) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
                // the delivery row is hidden when there is no delivery date
                entityDeliveryBeginDateIsEmptyViewGONEViewVISIBLE = ((entityDeliveryBeginDateIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // With a null entity the local stays null, and the view is then given null text.
            if ((dirtyFlags & 0x40009L) != 0 && entity != null) {
                entityRecieveMobile = entity.getRecieveMobile();
            }
            if ((dirtyFlags & 0x40081L) != 0) {
                if (entity != null) {
                    entityHasPayDetail = entity.getHasPayDetail();
                }
                // TextUtils.equals accepts null, so a null flag or entity simply gives false; both
                // comparisons read the same resource string through two views and so agree.
                boolean entityHasPayDetailIsOneForValueView = android.text.TextUtils.equals(payTypeValueView.getResources().getString(R.string.one), entityHasPayDetail);
                boolean entityHasPayDetailIsOneForLabelView = android.text.TextUtils.equals(payTypeLabelView.getResources().getString(R.string.one), entityHasPayDetail);
                if (entityHasPayDetailIsOneForValueView) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
                if (entityHasPayDetailIsOneForLabelView) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
                // When the flag matches the one resource string, the value view gets the right
                // arrow drawable and the label uses zhifufangshi1; otherwise it gets no drawable
                // and the label uses zhifufangshi.
                payTypeValueDrawable = ((entityHasPayDetailIsOneForValueView) ? (getDrawableFromResource(payTypeValueView, R.drawable.common_arrow_right)) : (null));
                payTypeLabelText = ((entityHasPayDetailIsOneForLabelView) ? (payTypeLabelView.getResources().getString(R.string.zhifufangshi1)) : (payTypeLabelView.getResources().getString(R.string.zhifufangshi)));
            }
            if ((dirtyFlags & 0x41001L) != 0 && entity != null) {
                entityComments = entity.getComments();
            }
            if ((dirtyFlags & 0x50001L) != 0) {
                if (entity != null) {
                    entityFinalMoney = entity.getFinalMoney();
                }
                // String concatenation turns a null amount into the word null, so a null entity
                // shows the currency sign followed by null rather than an empty view.
                finalMoneyJavaLangStringS = "\u00a5" + entityFinalMoney;
            }
            if ((dirtyFlags & 0x40101L) != 0 && entity != null) {
                entityPayTypeValue = entity.getPayTypeValue();
            }
            // Same currency-sign pattern as the final money, driven by bit 0x2000.
            if ((dirtyFlags & 0x42001L) != 0) {
                if (entity != null) {
                    entityTotalamount = entity.getTotalamount();
                }
                totalAmountJavaLangStringS = "\u00a5" + entityTotalamount;
            }
            if ((dirtyFlags & 0x40801L) != 0 && entity != null) {
                entityAreaTotalQuantity = entity.getAreaTotalQuantity();
            }
            if ((dirtyFlags & 0x40011L) != 0 && entity != null) {
                entityAddress = entity.getAddress();
            }
            if ((dirtyFlags & 0x48001L) != 0) {
                if (entity != null) {
                    totalFeeTotalFee_amount = entity.getTotalFee_amount();
                }
                // Built from the jia resource string, the currency sign and the fee amount, the
                // same way as the discount text.
                totalfeeTotalFee_amountJavaLangStringJiS = totalFeeView.getResources().getString(R.string.jia) + "\u00a5" + totalFeeTotalFee_amount;
            }
            if ((dirtyFlags & 0x40021L) != 0 && entity != null) {
                entityOrdercode = entity.getOrdercode();
            }
            if ((dirtyFlags & 0x40041L) != 0 && entity != null) {
                entityCreateDate = entity.getCreateDate();
            }
            if ((dirtyFlags & 0x40005L) != 0 && entity != null) {
                entityContact = entity.getContact();
            }
            if ((dirtyFlags & 0x40401L) != 0) {
                if (entity != null) {
                    entityUnionTotalQuantity = entity.getUnionTotalQuantity();
                }
                // Wraps the quantity between the gong and jianshangping resource strings; for a
                // quantity of "3" the text is gong, then 3, then jianshangping.
                unionTotalQuantityText = ((unionTotalQuantityView.getResources().getString(R.string.gong)) + (entityUnionTotalQuantity)) + (unionTotalQuantityView.getResources().getString(R.string.jianshangping));
            }
            if ((dirtyFlags & 0x60001L) != 0) {
                if (entity != null) {
                    entityIsPay = entity.getIsPay();
                }
                // The pay flag is a primitive boolean, so a null entity leaves it false and the
                // pay view is hidden.
                if (entityIsPay) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
                entityIsPayViewVISIBLEViewGONE = ((entityIsPay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The second phase writes the values computed above, and only to views whose mask matched,
        // so unchanged views are not touched.
        if ((dirtyFlags & 0x40005L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactView, entityContact);
        }
        if ((dirtyFlags & 0x40041L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createDateView, entityCreateDate);
        }
        if ((dirtyFlags & 0x40201L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryBeginDateView, entityDeliveryBeginDate);
            this.deliveryLayout.setVisibility(entityDeliveryBeginDateIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x44001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountView, discountMoneyJavaLangStringJianDiscountMoney);
        }
        if ((dirtyFlags & 0x50001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.finalMoneyView, finalMoneyJavaLangStringS);
        }
        if ((dirtyFlags & 0x40021L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ordercodeView, entityOrdercode);
        }
        // Only a full rebind carries 0x40000, so the listeners are attached on the first pass
        // after construction or invalidateAll and are not set again on ordinary updates.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.payDetailLayout.setOnClickListener(mCallback1);
            this.textView7.setOnClickListener(mCallback2);
        }
        // Label text and arrow drawable come from the same pay-detail flag, so they always change
        // together.
        if ((dirtyFlags & 0x40081L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payTypeLabelView, payTypeLabelText);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.payTypeValueView, payTypeValueDrawable);
        }
        if ((dirtyFlags & 0x40101L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payTypeValueView, entityPayTypeValue);
        }
        if ((dirtyFlags & 0x40009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.recieveMobileView, entityRecieveMobile);
        }
        // 0x60001 is the full-rebind bit, the isPay property bit 0x20000 and the entity bit, which
        // keeps this view's visibility in step with the value computed above.
        if ((dirtyFlags & 0x60001L) != 0) {
            this.textView7.setVisibility(entityIsPayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40401L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.unionTotalQuantityView, unionTotalQuantityText);
        }
        if ((dirtyFlags & 0x40801L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totlaQuantity, entityAreaTotalQuantity);
        }
        if ((dirtyFlags & 0x42001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalAmountView, totalAmountJavaLangStringS);
        }
        if ((dirtyFlags & 0x40011L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, entityAddress);
        }
        if ((dirtyFlags & 0x41001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentsView, entityComments);
        }
        if ((dirtyFlags & 0x48001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalFeeView, totalfeeTotalFee_amountJavaLangStringJiS);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id is the number given when each OnClickListener was created in the
        // constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // entity
                com.cyvirel.esunny.mbl.order.entity.OrderDetialEntity entity = mEntity;
                // presenter
                com.cyvirel.esunny.mbl.order.presenter.NewOrderDetailPresenter presenter = mPresenter;
                // entity != null
                boolean entityJavaLangObjectNull = false;

                // Both fields are copied to locals first, so a setter running at the same moment
                // cannot change them between the null check and the call.
                presenterJavaLangObjectNull = (presenter) != (null);
                entityJavaLangObjectNull = (entity) != (null);
                if (presenterJavaLangObjectNull) {
                    if (entityJavaLangObjectNull) {
                        // read entity.getOrderid()
                        java.lang.String entityGetOrderId = entity.getOrderid();

                        // Called only when both presenter and entity are present; otherwise the
                        // click on the pay-detail row does nothing.
                        presenter.goPayDetail(entityGetOrderId);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.cyvirel.esunny.mbl.order.presenter.NewOrderDetailPresenter presenter = mPresenter;
                // entity
                com.cyvirel.esunny.mbl.order.entity.OrderDetialEntity entity = mEntity;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                // Only the presenter is checked here, so payMoney can receive a null entity.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.payMoney(entity);
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityNewOrderComminBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewOrderComminBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for the root, attaching it to
        // the parent only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityNewOrderComminBinding>inflate(inflater, com.calrezo.seller2.R.layout.activity_new_order_commin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewOrderComminBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewOrderComminBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the same root tag check applies.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.activity_new_order_commin, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewOrderComminBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewOrderComminBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must name this exact layout; any other tag, or none, fails with a
        // RuntimeException before a binding is built.
        if (!"layout/activity_new_order_commin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules the first full bind.
        return new ActivityNewOrderComminBinding(bindingComponent, view);
    }
}
