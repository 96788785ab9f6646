/*
 * Shows one goods item. executeBindings copies the view model's image, name, price and profit
 * strings into an image view and three text views, and a click on the root passes that view model
 * to the event handler. Each setter stores its object, sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock and redraws only what they cover. The
 * click path reads both fields at click time, so a new handler takes effect without any view being
 * rebound.
 */
package com.calrezo.sellermodule.databinding;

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
 * Binds one item_share_market_goods cell: image, name, price and profit of an
 * ItemGoodsViewModel; a click on the cell goes to MainFooterView2.onClickGoodsItem.
 */
public class ItemShareMarketGoodsBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No child has an id to look up; the root and its four bound children are found by their
        // binding tags as slots 0 to 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private com.calrezo.sellermodule.main.model.viewmodel.ItemGoodsViewModel mViewModel;
    /**
     * Read only when the root is clicked, never during executeBindings.
     */
    @Nullable
    private com.calrezo.sellermodule.main.view.widget.MainFooterView2 mEventHandler;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1;

    public ItemShareMarketGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the image and three text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view has its binding tag cleared once it has been mapped; the root also loses
        // the marker that bind checked.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the invalidate bit so the first pass fills every view and attaches the click
        // listener. This must follow the creation of mCallback1, because that pass sets it on the
        // root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both masks in executeBindings: 0x4 & 0x5 reloads the data, and 0x4 &
                // 0x4 attaches the listener.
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
        // These ids match the ones the setters pass to notifyPropertyChanged. Any other id returns
        // false and leaves both fields unchanged.
        if (208 == variableId) {
            // viewModel
            setViewModel((com.calrezo.sellermodule.main.model.viewmodel.ItemGoodsViewModel) variable);
        }
        else if (47 == variableId) {
            // eventHandler
            setEventHandler((com.calrezo.sellermodule.main.view.widget.MainFooterView2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calrezo.sellermodule.main.model.viewmodel.ItemGoodsViewModel ViewModel) {
        // Stored before the flag is set, so the pass scheduled below sees the new model. A null
        // model leaves all four strings null on that pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is inside the 0x5 mask, so the image and the three texts are all reloaded.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    @Nullable
    public com.calrezo.sellermodule.main.model.viewmodel.ItemGoodsViewModel getViewModel() {
        return mViewModel;
    }

    public void setEventHandler(@Nullable com.calrezo.sellermodule.main.view.widget.MainFooterView2 EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x2 is in neither mask. With only this bit set, 0x2 & 0x5 and 0x2 & 0x4 are both
            // 0, so no view is touched and the handler is simply read on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public com.calrezo.sellermodule.main.view.widget.MainFooterView2 getEventHandler() {
        return mEventHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once, so all four reads use the same model even if setViewModel runs during the
        // pass.
        com.calrezo.sellermodule.main.model.viewmodel.ItemGoodsViewModel viewModel = mViewModel;
        // The strings start as null, so a null model still sends null to each view.
        java.lang.String viewModelGoodsImage = null;
        java.lang.String viewModelGoodsName = null;
        java.lang.String viewModelGoodsPrice = null;
        java.lang.String viewModelGoodsProfitPrice = null;

        // 0x5 covers a new view model (0x1) or a full invalidate (0x4). For example, after
        // setViewModel alone the flags are 0x1, and 0x1 & 0x5 = 0x1, so the strings are read.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                // read viewModel.getGoodsImage()
                viewModelGoodsImage = viewModel.getGoodsImage();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                // read viewModel.getGoodsName()
                viewModelGoodsName = viewModel.getGoodsName();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                // read viewModel.getGoodsPrice()
                viewModelGoodsPrice = viewModel.getGoodsPrice();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                // read viewModel.getGoodsProfitPrice()
                viewModelGoodsProfitPrice = viewModel.getGoodsProfitPrice();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The image URL goes to slot 1; it may be null when no model is set.
            com.cyvirel.esunny.mbl.common.databinding.ImageViewBindingAdapter.setImageUrl(this.mboundView1, viewModelGoodsImage, 0, 0);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Name, price and profit go to slots 2, 3 and 4 in that order.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGoodsName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGoodsPrice);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGoodsProfitPrice);
        }
        // Reached only on the first pass or after invalidateAll, since only bit 0x4 passes this
        // mask.
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners never change, so they are set only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to OnClickListener in the constructor. 1 is the only one,
        // belonging to the root.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.calrezo.sellermodule.main.view.widget.MainFooterView2 eventHandler = mEventHandler;
                // The model is forwarded even when null; only a missing handler stops the call.
                com.calrezo.sellermodule.main.model.viewmodel.ItemGoodsViewModel viewModel = mViewModel;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;

                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                // With no handler set, a click on the item does nothing.
                if (eventHandlerJavaLangObjectNull) {

                    eventHandler.onClickGoodsItem(viewModel);
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemShareMarketGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShareMarketGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the cell, optionally attached to root, and builds the binding.
        return DataBindingUtil.<ItemShareMarketGoodsBinding>inflate(inflater, com.calrezo.seller2.R.layout.item_share_market_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShareMarketGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShareMarketGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and unattached, then checked by bind.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.item_share_market_goods, null, false), bindingComponent);
    }
    @NonNull
    public static ItemShareMarketGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShareMarketGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of item_share_market_goods carries this marker. A recycled root that is
        // already bound has a null tag and throws here.
        if (!"layout/item_share_market_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShareMarketGoodsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
