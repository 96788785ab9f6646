/*
 * Binds a product search result row. It shows the entity's product name and shop name, shows a
 * promotion icon when ptype is non-empty, and routes clicks on the row, the identify button and
 * the add-cart icon to an ISearchProductListUnitsInterface. The entity is observed in slot 0, so
 * its property changes reach onFieldChange, which raises one dirty bit per property; setEntity and
 * setListener raise their own bits and request a rebind. executeBindings copies and clears the
 * bits, reads only those entity properties whose masks match, and writes just the affected views.
 * Clicks arrive in _internalCallbackOnClick by source id and use the listener and entity as they
 * stand at click time.
 */
package com.cyvirel.esunny.mbl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.newentity.SearchProductEntity;
import com.cyvirel.esunny.mbl.product.interfaces.ISearchProductListUnitsInterface;

public class SearchProductListItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-found views take slots 6 to 14 of the fifteen-slot array from mapBindings. Slots 0 to
        // 5 hold the tagged views whose text, visibility or click listeners executeBindings sets.
        sViewsWithIds.put(R.id.gift_layout, 6);
        sViewsWithIds.put(R.id.gift_tip, 7);
        sViewsWithIds.put(com.calrezo.seller2.R.id.gift_contant, 8);
        sViewsWithIds.put(R.id.search_product_icon_layout, 9);
        sViewsWithIds.put(R.id.search_product_icon, 10);
        sViewsWithIds.put(R.id.search_product_price_layout, 11);
        sViewsWithIds.put(R.id.search_product_price, 12);
        sViewsWithIds.put(R.id.btn_layout, 13);
        sViewsWithIds.put(R.id.line1, 14);
    }
    // variables
    @Nullable
    private  SearchProductEntity mEntity;
    @Nullable
    private  ISearchProductListUnitsInterface mListener;
    /**
     * The constructor's call to invalidateAll overwrites this all-ones start value with 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView addCartIcon;
    @NonNull
    public final RelativeLayout btnLayout;
    @NonNull
    public final TextView giftContant;
    @NonNull
    public final RelativeLayout giftLayout;
    @NonNull
    public final TextView giftTip;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout identifyBtn;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    public final ImageView promotionIcon;
    @NonNull
    public final View line1;
    @NonNull
    public final TextView searchProductName;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @NonNull
    public final RelativeLayout searchProductIconLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @NonNull
    public final ImageView searchProductIcon;
    @NonNull
    public final TextView searchProductPrice;
    @NonNull
    public final RelativeLayout searchProductPriceLayout;

    public SearchProductListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.addCartIcon = (ImageView) bindings[4];
        // Clearing the tags on the tagged views removes the markers that mapBindings used to
        // locate them.
        this.addCartIcon.setTag(null);
        this.btnLayout = (RelativeLayout) bindings[13];
        this.giftContant = (TextView) bindings[8];
        this.giftLayout = (RelativeLayout) bindings[6];
        this.giftTip = (TextView) bindings[7];
        this.identifyBtn = (RelativeLayout) bindings[3];
        this.identifyBtn.setTag(null);
        this.line1 = (View) bindings[14];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.promotionIcon = (ImageView) bindings[1];
        this.promotionIcon.setTag(null);
        this.searchProductIcon = (ImageView) bindings[10];
        this.searchProductIconLayout = (RelativeLayout) bindings[9];
        this.searchProductName = (TextView) bindings[2];
        this.searchProductName.setTag(null);
        this.searchProductPrice = (TextView) bindings[12];
        this.searchProductPriceLayout = (RelativeLayout) bindings[11];
        setRootTag(root);
        // listeners
        mCallback37 = new OnClickListener(this, 2);
        mCallback38 = new OnClickListener(this, 3);
        mCallback36 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask that executeBindings tests (0x31, 0x29, 0x25 and 0x20).
                // A full invalidation therefore rewrites all three views and re-attaches all three
                // click listeners.
                mDirtyFlags = 0x20L;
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
            // 45 selects the entity and 87 the listener, the same ids their setters pass to
            // notifyPropertyChanged; any other id returns false.
            if (45 == variableId) {
                setEntity((SearchProductEntity) variable);
            }
            else if (87 == variableId) {
                setListener((ISearchProductListUnitsInterface) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setEntity(@Nullable SearchProductEntity Entity) {
        // Registers the new entity in observable slot 0, in place of whatever that slot held
        // before, so its property changes come back through onFieldChange with localFieldId 0.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 is in all three content masks, so a new entity refreshes the name, the shop
            // name and the promotion icon. It does not re-attach the click listeners, which need
            // 0x20.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Nullable
    public SearchProductEntity getEntity() {
        return mEntity;
    }

    public void setListener(@Nullable ISearchProductListUnitsInterface Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in none of the masks in executeBindings, so a new listener updates no
            // view. The click callbacks read mListener when they fire, so they use the new
            // listener from then on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Nullable
    public ISearchProductListUnitsInterface getListener() {
        return mListener;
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
        // Field id 0 means the whole entity changed and raises 0x1. The other ids each raise one
        // bit named in the flag mapping below: 151 raises 0x4 for ptype, 138 raises 0x8 for
        // prodname and 174 raises 0x10 for shopName. Any other field id returns false and triggers
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bit set by a setter or field change during
        // this pass for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityPtype = null;
        com.cyvirel.esunny.mbl.newentity.SearchProductEntity entity = mEntity;
        boolean entityPtypeIsEmpty = false;
        java.lang.String entityProdname = null;
        java.lang.String entityShopName = null;
        com.cyvirel.esunny.mbl.product.interfaces.ISearchProductListUnitsInterface listener = mListener;

        // Each property is read only when the entity bit, its own bit or the full-invalidation bit
        // is set: 0x31 is 0x1, 0x10 and 0x20 for shopName. With a null entity the value stays
        // null, and that null is what gets written to the view.
        if ((dirtyFlags & 0x31L) != 0) {
                if (entity != null) {
                    // read entity.shopName
                    entityShopName = entity.getShopName();
                }
        }
        // Example: a prodname change alone sets 0x8. That matches 0x29 but neither 0x31 nor 0x25,
        // so only searchProductName is read and rewritten.
        if ((dirtyFlags & 0x29L) != 0) {
                if (entity != null) {
                    // read entity.prodname
                    entityProdname = entity.getProdname();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {
                if (entity != null) {
                    // read entity.ptype
                    entityPtype = entity.getPtype();
                }
                // isEmpty is true for null as well as for an empty string, so a missing entity or
                // ptype hides the promotion icon.
                entityPtypeIsEmpty = android.text.TextUtils.isEmpty(entityPtype);
            if((dirtyFlags & 0x25L) != 0) {
                if(entityPtypeIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // Listeners are attached only on a full invalidation, because the callback objects
                // never change and read the current listener and entity when clicked.
                this.addCartIcon.setOnClickListener(mCallback38);
                this.identifyBtn.setOnClickListener(mCallback37);
                this.mboundView0.setOnClickListener(mCallback36);
        }

        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, entityShopName);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // GONE rather than INVISIBLE, so a hidden icon takes up no space in the row.
            this.promotionIcon.setVisibility(((entityPtypeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchProductName, entityProdname);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                boolean listenerJavaLangObjectNull = false;
                boolean entityJavaLangObjectNull = false;

                com.cyvirel.esunny.mbl.product.interfaces.ISearchProductListUnitsInterface listener = mListener;
                com.cyvirel.esunny.mbl.newentity.SearchProductEntity entity = mEntity;

                // A row click needs both a listener and an entity, and is ignored if either is
                // null; it then passes the entity's dpid and whs to goShopDetail.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    entityJavaLangObjectNull = (entity) != (null);
                    if (entityJavaLangObjectNull) {
                        String entityDpid = entity.getDpid();
                        String entityWhs = entity.getWhs();

                        listener.goShopDetail(entityDpid, entityWhs);
                    }
                }
                break;
            }
            case 2: {
                boolean listenerJavaLangObjectNull = false;
                com.cyvirel.esunny.mbl.product.interfaces.ISearchProductListUnitsInterface listener = mListener;

                // The identify button needs only a listener and passes no entity data.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.identifyBtnOnClick();
                }
                break;
            }
            case 3: {
                boolean listenerJavaLangObjectNull = false;

                com.cyvirel.esunny.mbl.product.interfaces.ISearchProductListUnitsInterface listener = mListener;
                com.cyvirel.esunny.mbl.newentity.SearchProductEntity entity = mEntity;

                // Only the listener is checked, so addCartBtnOnClick receives the entity as it
                // stands, which may be null.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.addCartBtnOnClick(entity);
                }
                break;
            }
        }
    }
    @NonNull
    public static SearchProductListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchProductListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return DataBindingUtil.<SearchProductListItemBinding>inflate(inflater, com.calrezo.seller2.R.layout.search_product_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchProductListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.search_product_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static SearchProductListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchProductListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's binding tag, so a view inflated from
        // another layout is refused.
        if (!"layout/search_product_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchProductListItemBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): listener
        flag 2 (0x4L): entity.ptype
        flag 3 (0x8L): entity.prodname
        flag 4 (0x10L): entity.shopName
        flag 5 (0x20L): null
        flag 6 (0x40L): android.text.TextUtils.isEmpty(entity.ptype) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): android.text.TextUtils.isEmpty(entity.ptype) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
