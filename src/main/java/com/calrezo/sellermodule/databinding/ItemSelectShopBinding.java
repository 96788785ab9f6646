/*
 * Shows one selectable shop row: a SelectShopVM supplies the city-and-shop text, the root
 * background colour and the visibility of the selected icon. A SelectShopDialog receives clicks on
 * the row. Setting the view model registers it as observable slot 0. Each property change it
 * reports sets one dirty bit, and executeBindings then re-reads only the getters whose bits are
 * set and pushes the values into the views. Clicks go through an OnClickListener with source id 1
 * into _internalCallbackOnClick, which reads the current handler and view model at click time.
 */
package com.calrezo.sellermodule.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrezo.seller2.R;
import com.calrezo.sellermodule.main.model.viewmodel.SelectShopVM;
import com.calrezo.sellermodule.main.view.widget.SelectShopDialog;

public class ItemSelectShopBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view here is reached by id alone; all three carry binding expressions, so the id
        // table is empty.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView ivSelected;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private SelectShopVM mViewModel;
    @Nullable
    private SelectShopDialog mEventHandler;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSelectShopBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setViewModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Three slots: the root is 0, the text view is 1 and the selected icon is 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivSelected = (android.widget.ImageView) bindings[2];
        this.ivSelected.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It is in every mask in executeBindings, so all
                // three values are re-read and the click listener is attached.
                mDirtyFlags = 0x20L;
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
        // 47 and 208 are the variable ids for these two setters. Any other id returns false, so
        // the caller can tell this layout lacks that variable.
        if (47 == variableId) {
            setEventHandler((SelectShopDialog) variable);
        }
        else if (208 == variableId) {
            setViewModel((SelectShopVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable SelectShopDialog EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x2 is in none of the masks in executeBindings, so no view is updated. A new
            // handler still takes effect because clicks read mEventHandler when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public SelectShopDialog getEventHandler() {
        return mEventHandler;
    }
    public void setViewModel(@Nullable SelectShopVM ViewModel) {
        // Drops the listener on the previous view model and observes the new one; passing null
        // leaves slot 0 unobserved. Bit 0x1 is in all three masks, so every getter is read again.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    @Nullable
    public SelectShopVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SelectShopVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SelectShopVM ViewModel, int fieldId) {
        // Field id 0 is a change to the whole object, so 0x1 refreshes everything. Each id below
        // sets one bit, matching the masks in executeBindings: 8 maps to 0x4 (background), 22 to
        // 0x8 (text) and 169 to 0x10 (icon visibility).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // An unknown property id returns false, so no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model these defaults are applied: visibility 0, which is View.VISIBLE,
        // null text, and colour 0, which becomes a transparent ColorDrawable.
        int viewModelSelectedIconVisibility = 0;
        SpannableString viewModelCityAndShopName = null;
        com.calrezo.sellermodule.main.model.viewmodel.SelectShopVM viewModel = mViewModel;
        com.calrezo.sellermodule.main.view.widget.SelectShopDialog eventHandler = mEventHandler;
        int viewModelBackgroundColor = 0;

        // 0x3d is every bit that leads to a getter call. For example, if property 22 changes, the
        // flags are 0x8. Only the 0x29 mask matches it, so only getCityAndShopName is called and
        // only the text is set.
        if ((dirtyFlags & 0x3dL) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedIconVisibility
                            viewModelSelectedIconVisibility = viewModel.getSelectedIconVisibility();
                        }
                }
                if ((dirtyFlags & 0x29L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getCityAndShopName()
                            viewModelCityAndShopName = viewModel.getCityAndShopName();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getBackgroundColor()
                            viewModelBackgroundColor = viewModel.getBackgroundColor();
                        }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.ivSelected.setVisibility(viewModelSelectedIconVisibility);
        }
        // Set only on a full refresh, because the listener object never changes after the
        // constructor.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColor));
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCityAndShopName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventHandler
        com.calrezo.sellermodule.main.view.widget.SelectShopDialog eventHandler = mEventHandler;
        // viewModel
        com.calrezo.sellermodule.main.model.viewmodel.SelectShopVM viewModel = mViewModel;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;



        // Both fields were first copied into locals, so a setter running on another thread cannot
        // change them between this check and the call. A click with no handler does nothing, while
        // a null view model is passed on as it is.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {


            eventHandler.onClickShopItem(viewModel);
        }
    }
    @NonNull
    public static ItemSelectShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemSelectShopBinding>inflate(inflater, R.layout.item_select_shop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSelectShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so layout params that depend on a parent
        // are not resolved.
        return bind(inflater.inflate(R.layout.item_select_shop, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSelectShopBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectShopBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or an untagged view, is rejected with a RuntimeException
        // before any cast is made.
        if (!"layout/item_select_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectShopBinding(bindingComponent, view);
    }
}
