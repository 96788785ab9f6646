/*
 * Binds a GoodsViewModel and a ClassifyFragmentPresenter to a goods list item. The image, product
 * name, price text, shop name and the visibility of two icons come from the view model, and clicks
 * on the root view or the cart icon go to the presenter. The view model is registered for property
 * callbacks, and each of its six watched properties owns one dirty bit. executeBindings therefore
 * re-reads and writes only the views whose bits are set, together with the whole-model and
 * full-rebind bits. The presenter is not observed; the click path reads it when a click happens,
 * and the static inflate and bind methods build the view tree and check its layout tag.
 */
package com.cyvirel.esunny.mbl.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvirel.esunny.mbl.classify.model.entity.GoodsViewModel;

public class ItemClassifyGoodsListBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the container is found by id, at slot 7; slots 0 to 6 are the views with binding
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyvirel.esunny.mbl.R.id.iv_container, 7);
    }

    // views
    @NonNull
    public final android.widget.ImageView ivAuthentication;
    @NonNull
    public final android.widget.RelativeLayout ivContainer;
    @NonNull
    public final android.widget.ImageView ivGoodsImage;
    /**
     * mboundView0 is the root view and mboundView6 the cart icon; both receive click callbacks,
     * while mboundView2 holds the product name.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    public final android.widget.TextView tvPriceScope;
    @NonNull
    public final android.widget.TextView tvShopName;
    // variables
    @Nullable
    private com.cyvirel.esunny.mbl.classify.presenter.ClassifyFragmentPresenter mEventHandler;
    @Nullable
    private GoodsViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    // runtime: 0x1 view model, 0x2 event handler, 0x4..0x80 view model properties, 0x100 full rebind
    private long mDirtyFlags = -1L;

    public ItemClassifyGoodsListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The 1 given to super is the one observed local field, the view model at local id 0; the
        // presenter is held but not observed.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivAuthentication = (android.widget.ImageView) bindings[5];
        this.ivAuthentication.setTag(null);
        // ivContainer is found by id, so unlike the bound views it has no tag to clear, and no
        // binding writes to it.
        this.ivContainer = (android.widget.RelativeLayout) bindings[7];
        this.ivGoodsImage = (android.widget.ImageView) bindings[1];
        this.ivGoodsImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvPriceScope = (android.widget.TextView) bindings[3];
        this.tvPriceScope.setTag(null);
        this.tvShopName = (android.widget.TextView) bindings[4];
        this.tvShopName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask in executeBindings, so a full rebind rewrites every view
            // and reattaches both listeners.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 47 selects the presenter and 208 the view model; any other id returns false and changes
        // nothing.
        if (47 == variableId) {
            setEventHandler((com.cyvirel.esunny.mbl.classify.presenter.ClassifyFragmentPresenter) variable);
        }
        else if (208 == variableId) {
            setViewModel((GoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Unlike setViewModel there is no updateRegistration call here, so the presenter's own changes
     * never reach onFieldChange.
     */
    public void setEventHandler(@Nullable com.cyvirel.esunny.mbl.classify.presenter.ClassifyFragmentPresenter EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized (this) {
            // Bit 0x2 is outside the 0x1fd mask in executeBindings, so a new presenter rewrites no
            // views; clicks pick it up because they read mEventHandler at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public com.cyvirel.esunny.mbl.classify.presenter.ClassifyFragmentPresenter getEventHandler() {
        return mEventHandler;
    }

    public void setViewModel(@Nullable GoodsViewModel ViewModel) {
        // Registering under local id 0 makes the model's property notifications arrive in
        // onFieldChange as localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Nullable
    public GoodsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((GoodsViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each property id to the bit whose masks in executeBindings read one getter: 64 to 0x4
     * imgurl, 138 to 0x8 prodname, 133 to 0x10 priceStr, 174 to 0x20 shopName, 181 to 0x40
     * showAuthenticationVisibility, and 180 to 0x80 shoppingCartVisibility. Id 0, a change of the
     * whole model, sets 0x1 just as replacing the model does, and unknown ids return false.
     */
    private boolean onChangeViewModel(GoodsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means changes that arrive mid-update are bound
        // on the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null view model leaves both visibilities at 0, which is View.VISIBLE, so both icons
        // show, while the strings stay null.
        int viewModelShowAuthenticationVisibility = 0;
        java.lang.String viewModelPriceStr = null;
        com.cyvirel.esunny.mbl.classify.presenter.ClassifyFragmentPresenter eventHandler = mEventHandler;
        java.lang.String viewModelProdname = null;
        int viewModelShoppingCartVisibility = 0;
        java.lang.String viewModelShopName = null;
        com.cyvirel.esunny.mbl.classify.model.entity.GoodsViewModel viewModel = mViewModel;
        java.lang.String viewModelImgurl = null;

        // 0x1fd is every bit except 0x2, the presenter bit. Each inner mask is one property bit
        // plus 0x1 and 0x100. For example, a prodname change sets 0x8; 0x8 & 0x109 = 0x8 passes
        // while 0x8 & 0x105 = 0, so only the name is re-read and the image is not reloaded.
        if ((dirtyFlags & 0x1fdL) != 0) {


            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.priceStr
                        viewModelPriceStr = viewModel.getPriceStr();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showAuthenticationVisibility
                        viewModelShowAuthenticationVisibility = viewModel.getShowAuthenticationVisibility();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.prodname
                        viewModelProdname = viewModel.getProdname();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.shoppingCartVisibility
                        viewModelShoppingCartVisibility = viewModel.getShoppingCartVisibility();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.shopName
                        viewModelShopName = viewModel.getShopName();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.imgurl
                        viewModelImgurl = viewModel.getImgurl();
                    }
            }
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.ivAuthentication.setVisibility(viewModelShowAuthenticationVisibility);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // Runs only when 0x4, 0x1 or 0x100 is set, passing the url to the app's adapter with 0
            // and the icon_photo_def drawable as extra arguments.
            com.cyvirel.esunny.mbl.common.databinding.ImageViewBindingAdapter.setImageUrl(this.ivGoodsImage, viewModelImgurl, 0, com.calrezo.seller2.R.drawable.icon_photo_def);
        }
        // Listeners are attached only on a full rebind; because they read the current fields when
        // clicked, they need no update when the presenter or model changes.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView0.setOnClickListener(mCallback15);
            this.mboundView6.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelProdname);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The cart icon's visibility is set from shoppingCartVisibility, separately from the
            // listener attached above.
            this.mboundView6.setVisibility(viewModelShoppingCartVisibility);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceScope, viewModelPriceStr);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, viewModelShopName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the root view and 2 the cart icon, matching the ids given when the two
        // callbacks were built.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // eventHandler
                com.cyvirel.esunny.mbl.classify.presenter.ClassifyFragmentPresenter eventHandler = mEventHandler;
                // viewModel
                GoodsViewModel viewModel = mViewModel;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                // A click with no presenter set does nothing; otherwise the current view model,
                // possibly null, is passed as it is.
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {


                    eventHandler.onClickClassifyGoodsItem(viewModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // eventHandler
                com.cyvirel.esunny.mbl.classify.presenter.ClassifyFragmentPresenter eventHandler = mEventHandler;
                // viewModel
                GoodsViewModel viewModel = mViewModel;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                // Same null guard as the root click; here the current view model goes to
                // onClickAddGoodsToCart.
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {


                    eventHandler.onClickAddGoodsToCart(viewModel);
                }
                break;
            }
        }
    }

    @NonNull
    public static ItemClassifyGoodsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClassifyGoodsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates and binds in one step and honors
        // attachToRoot.
        return android.databinding.DataBindingUtil.<ItemClassifyGoodsListBinding>inflate(inflater, com.calrezo.seller2.R.layout.item_classify_goods_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemClassifyGoodsListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClassifyGoodsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag is still checked.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.item_classify_goods_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemClassifyGoodsListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClassifyGoodsListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including an untagged one,
        // rather than mapping the wrong views.
        if (!"layout/item_classify_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClassifyGoodsListBinding(bindingComponent, view);
    }
}
