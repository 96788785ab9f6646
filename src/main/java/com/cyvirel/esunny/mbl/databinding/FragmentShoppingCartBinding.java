/*
 * Binds the shopping-cart fragment layout. It keeps typed references to five views, puts a
 * nullable title string into the title TextView, and sends clicks on the back image and the edit
 * text to a ShoppingCartFragment. Each setter stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears those bits under the lock, then
 * updates only the views whose bits are set. The bits are 0x1 for the title, 0x2 for the handler
 * and 0x4 for full invalidation. The static inflate and bind methods build instances from the
 * layout root.
 */
package com.cyvirel.esunny.mbl.databinding;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.ui.fragment.ShoppingCartFragment;

public class FragmentShoppingCartBinding extends ViewDataBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The container has an id but no binding expression, so mapBindings finds it by id and
        // stores it at slot 4, after the tagged views in slots 0 to 3.
        sViewsWithIds.put(com.calrezo.seller2.R.id.container_shopping_cart_fragment, 4);
    }
    // views
    @NonNull
    public final FrameLayout containerShoppingCartFragment;
    @NonNull
    public final ImageView ivGoBack;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvShoppingCartEdit;
    @NonNull
    public final TextView tvShoppingCartTitle;
    // variables
    @Nullable
    private String mShoppingCartTitle;
    @Nullable
    private ShoppingCartFragment mEventHandler;
    /**
     * Each listener stub is created on first use and kept for later passes; only the handler it
     * points at is swapped.
     */
    private OnClickListenerImpl mEventHandlerOnClickEditAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventHandlerOnClickReturnAndroidViewViewOnClickListener;

    public FragmentShoppingCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has five slots, 0 to 4, and each slot is cast to the view type this layout
        // puts there.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.containerShoppingCartFragment = (FrameLayout) bindings[4];
        this.ivGoBack = (ImageView) bindings[1];
        // Views found through binding tags have their tag cleared once stored; the container was
        // found by id and keeps its tag.
        this.ivGoBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvShoppingCartEdit = (TextView) bindings[3];
        this.tvShoppingCartEdit.setTag(null);
        this.tvShoppingCartTitle = (TextView) bindings[2];
        this.tvShoppingCartTitle.setTag(null);
        // This lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        // Forces the first executeBindings to apply every expression, even before any variable has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone passes both the 0x6 and 0x5 masks in
                // executeBindings, so every view is refreshed. It also replaces the all-ones field
                // initializer, which runs after super() and before the constructor body.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial all-ones value, means a rebind is still owed.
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
        // An unknown id changes nothing and returns false, so the caller can tell the variable
        // does not belong to this layout. The ids match the ones the setters pass to
        // notifyPropertyChanged.
        if (179 == variableId) {
            setShoppingCartTitle((String) variable);
        }
        else if (47 == variableId) {
            setEventHandler((ShoppingCartFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShoppingCartTitle(@Nullable String ShoppingCartTitle) {
        this.mShoppingCartTitle = ShoppingCartTitle;
        synchronized(this) {
            // Example: after only this call mDirtyFlags is 0x1. In executeBindings, 0x1 & 0x5 is
            // nonzero, so the title is set. 0x1 & 0x6 is zero, so the click listeners are left
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        // The rebind is scheduled, not run here, so several setter calls made before it runs are
        // applied in one pass.
        super.requestRebind();
    }
    @Nullable
    public String getShoppingCartTitle() {
        return mShoppingCartTitle;
    }
    public void setEventHandler(@Nullable ShoppingCartFragment EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // A null handler still sets this bit, so the next pass removes both click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public ShoppingCartFragment getEventHandler() {
        return mEventHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the super constructor was given 0), so there is never
        // a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits that cause another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shoppingCartTitle = mShoppingCartTitle;
        com.cyvirel.esunny.mbl.ui.fragment.ShoppingCartFragment eventHandler = mEventHandler;
        android.view.View.OnClickListener eventHandlerOnClickEditAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventHandlerOnClickReturnAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null handler both listener locals stay null, and setOnClickListener(null)
                // below removes any earlier listeners.
                if (eventHandler != null) {
                    // read eventHandler::onClickEdit
                    eventHandlerOnClickEditAndroidViewViewOnClickListener = (((mEventHandlerOnClickEditAndroidViewViewOnClickListener == null) ? (mEventHandlerOnClickEditAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerOnClickEditAndroidViewViewOnClickListener).setValue(eventHandler));
                    // read eventHandler::onClickReturn
                    eventHandlerOnClickReturnAndroidViewViewOnClickListener = (((mEventHandlerOnClickReturnAndroidViewViewOnClickListener == null) ? (mEventHandlerOnClickReturnAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventHandlerOnClickReturnAndroidViewViewOnClickListener).setValue(eventHandler));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivGoBack.setOnClickListener(eventHandlerOnClickReturnAndroidViewViewOnClickListener);
            this.tvShoppingCartEdit.setOnClickListener(eventHandlerOnClickEditAndroidViewViewOnClickListener);
        }
        // Runs when the title changed or everything was invalidated (bit 0x1 or 0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvShoppingCartTitle, shoppingCartTitle);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ShoppingCartFragment value;
        public OnClickListenerImpl setValue(ShoppingCartFragment value) {
            this.value = value;
            // Returning null for a null target lets the caller clear a view's listener in the same
            // expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever handler the latest setValue stored, because the stub is reused
            // across passes.
            this.value.onClickEdit(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ShoppingCartFragment value;
        public OnClickListenerImpl1 setValue(ShoppingCartFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickReturn(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and builds this
        // binding.
        return DataBindingUtil.<FragmentShoppingCartBinding>inflate(inflater, com.calrezo.seller2.R.layout.fragment_shopping_cart, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the view to bind, which checks its tag.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.fragment_shopping_cart, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShoppingCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShoppingCartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor clears this tag on the root (mboundView0). Binding the same view a
        // second time therefore fails here, as does a view from another layout.
        if (!"layout/fragment_shopping_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShoppingCartBinding(bindingComponent, view);
    }
}
