/*
 * Binds one product list item: a nullable product model supplies the product-name and shop-name
 * texts, and a nullable handler receives clicks from the root row, the identify button and the
 * add-cart icon. Setters record change bits in mDirtyFlags and request a rebind. executeBindings
 * later copies and clears those bits and updates only the views that the set bits cover. Click
 * callbacks are attached once per full rebind and read the current model and handler at click
 * time, so swapping the handler needs no rebind. Static inflate and bind overloads create the
 * binding, and bind rejects views not tagged for this layout.
 */
package com.cyvirel.esunny.mbl.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.product.interfaces.ISingleProductHandler;
import com.cyvirel.esunny.mbl.product.model.SingleProductModel;

public class ItemFragmentSingleproductBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with an id but no binding expression get slots 5 to 13 of the mapBindings array.
        // Slots 0 to 4 are the root and the four views the layout binds, which is why the array
        // size passed below is 14.
        sViewsWithIds.put(R.id.gift_layout, 5);
        sViewsWithIds.put(R.id.tv_fragmentsingleproduct_gifticon, 6);
        sViewsWithIds.put(R.id.tv_fragmentsingleproduct_giftcontent, 7);
        sViewsWithIds.put(R.id.search_product_icon_layout, 8);
        sViewsWithIds.put(R.id.search_product_icon, 9);
        sViewsWithIds.put(R.id.promotion_icon, 10);
        sViewsWithIds.put(R.id.search_product_price_layout, 11);
        sViewsWithIds.put(R.id.search_product_price, 12);
        sViewsWithIds.put(R.id.btn_layout, 13);
    }

    public ItemFragmentSingleproductBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is 0 because no observable fields are tracked, which is why
        // onFieldChange just returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.addCartIcon = (android.widget.ImageView) bindings[3];
        // Tags on bound views are cleared once they are mapped; the id-only views keep theirs.
        this.addCartIcon.setTag(null);
        this.btnLayout = (android.widget.RelativeLayout) bindings[13];
        this.giftLayout = (android.widget.RelativeLayout) bindings[5];
        this.identifyBtn = (android.widget.RelativeLayout) bindings[2];
        this.identifyBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.promotionIcon = (android.widget.ImageView) bindings[10];
        this.searchProductIcon = (android.widget.ImageView) bindings[9];
        this.searchProductIconLayout = (android.widget.RelativeLayout) bindings[8];
        this.searchProductName = (android.widget.TextView) bindings[1];
        this.searchProductName.setTag(null);
        this.searchProductPrice = (android.widget.TextView) bindings[12];
        this.searchProductPriceLayout = (android.widget.RelativeLayout) bindings[11];
        this.tvFragmentsingleproductGiftcontent = (android.widget.TextView) bindings[7];
        this.tvFragmentsingleproductGifticon = (android.widget.TextView) bindings[6];
        // Associates this binding with the root view so the binding can be found from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback25 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback23 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback24 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing whatever was pending with just the
                // full-rebind bit 0x4. That bit covers both the text updates and the
                // click-listener wiring in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter marks a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 45 and 87 are accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller knows the variable does not belong to this layout.
        if (45 == variableId) {
            setEntity((SingleProductModel) variable);
        }
        else if (87 == variableId) {
            setListener((ISingleProductHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable SingleProductModel Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings re-read the model's names. It is ORed in so
            // that bits already pending are kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Nullable
    public SingleProductModel getEntity() {
        return mEntity;
    }

    public void setListener(@Nullable ISingleProductHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 triggers no view update in executeBindings, since 0x2 & 0x5 and 0x2 & 0x4
            // are both 0. The click callbacks read mListener when clicked, so this bit only keeps
            // hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Nullable
    public ISingleProductHandler getListener() {
        return mListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that marks a bit while binding runs is
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityShopName = null;
        com.cyvirel.esunny.mbl.product.interfaces.ISingleProductHandler listener = mListener;
        com.cyvirel.esunny.mbl.product.model.SingleProductModel entity = mEntity;
        java.lang.String entityProdname = null;

        // 0x5 covers the model bit and the full-rebind bit. Example: after setEntity alone the
        // flags are 0x1, so 0x1 & 0x5 is nonzero and the names are re-read, while 0x1 & 0x4 is 0
        // and the listeners are not re-attached. With a null model both names stay null and both
        // text views are set to null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (entity != null) {
                    // read entity.shopName
                    entityShopName = entity.getShopName();
                    // read entity.prodname
                    entityProdname = entity.getProdname();
                }
        }
        // Only a full rebind attaches the listeners. Later model or handler updates skip this,
        // because the callbacks fetch both fields themselves.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addCartIcon.setOnClickListener(mCallback25);
            this.identifyBtn.setOnClickListener(mCallback24);
            this.mboundView0.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entityShopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchProductName, entityProdname);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Handler and model are read from the fields at click time, so the latest values passed to
        // the setters are used. With a null handler, all three clicks do nothing.
        switch(sourceId) {
            case 1: {
                // listener
                com.cyvirel.esunny.mbl.product.interfaces.ISingleProductHandler listener = mListener;
                // entity
                com.cyvirel.esunny.mbl.product.model.SingleProductModel entity = mEntity;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // The root-row click needs a model to supply the dpid, so the click is dropped
                    // when the model is null.
                    if ((entity) != (null)) {
                        // read entity.dpid
                        java.lang.String entityDpid = entity.getDpid();

                        listener.goShopDetail(entityDpid);
                    }
                }
                break;
            }
            case 3: {
                // listener
                com.cyvirel.esunny.mbl.product.interfaces.ISingleProductHandler listener = mListener;
                // entity
                com.cyvirel.esunny.mbl.product.model.SingleProductModel entity = mEntity;
                // listener != null
                boolean listenerJavaLangObjectNull = false;




                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Unlike the root-row click, the add-cart click passes the model on even when
                    // it is null.
                    listener.addCartBtnOnClick(entity);
                }
                break;
            }
            case 2: {
                // listener
                com.cyvirel.esunny.mbl.product.interfaces.ISingleProductHandler listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // The identify click passes no model data, so it does not check the model.
                    listener.identifyBtnOnClick();
                }
                break;
            }
        }
    }
    // Inflate
    @NonNull
    public static ItemFragmentSingleproductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFragmentSingleproductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding for it, attaching to root
        // only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemFragmentSingleproductBinding>inflate(inflater, com.calrezo.seller2.R.layout.item_fragment_singleproduct, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFragmentSingleproductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFragmentSingleproductBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then routed through bind so that the layout
        // tag check applies.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.item_fragment_singleproduct, null, false), bindingComponent);
    }
    @NonNull
    public static ItemFragmentSingleproductBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFragmentSingleproductBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks this tag, so mapping it would pick up the
        // wrong views. Failing here puts the actual tag in the exception message.
        if (!"layout/item_fragment_singleproduct_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFragmentSingleproductBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
    @Nullable
    private com.cyvirel.esunny.mbl.product.model.SingleProductModel mEntity;
    @Nullable
    private com.cyvirel.esunny.mbl.product.interfaces.ISingleProductHandler mListener;
    /**
     * Starts with every bit set, so the binding counts as having pending work until invalidateAll
     * narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.ImageView addCartIcon;
    @NonNull
    public final android.widget.RelativeLayout btnLayout;
    @NonNull
    public final android.widget.RelativeLayout giftLayout;
    @NonNull
    public final android.widget.RelativeLayout identifyBtn;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.ImageView promotionIcon;
    @NonNull
    public final android.widget.ImageView searchProductIcon;
    @NonNull
    public final android.widget.RelativeLayout searchProductIconLayout;
    @NonNull
    public final android.widget.TextView searchProductName;
    @NonNull
    public final android.widget.TextView searchProductPrice;
    @NonNull
    public final android.widget.RelativeLayout searchProductPriceLayout;
    @NonNull
    public final android.widget.TextView tvFragmentsingleproductGiftcontent;
    @NonNull
    public final android.widget.TextView tvFragmentsingleproductGifticon;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
}
