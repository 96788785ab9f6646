/*
 * Connects the dialog_select_shop layout to a SelectShopDialog handler. The constructor maps three
 * views (root, close icon, recycler view) and creates one click callback, which the first rebind
 * attaches to the icon. setEventHandler only swaps the handler, and each click reads the current
 * handler, so the listener never needs re-attaching. Dirty bit 0x1 tracks the handler and 0x2
 * tracks a full rebind.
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
 * Binds dialog_select_shop: the shop list and a close icon whose click goes to
 * SelectShopDialog.onClickClose().
 */
public class DialogSelectShopBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view is located by id into slot 2; slots 0 and 1 come from binding tags.
        sViewsWithIds.put(com.calrezo.seller2.R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private com.calrezo.sellermodule.main.view.widget.SelectShopDialog mEventHandler;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1;

    public DialogSelectShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots are filled: the root, the icon and the recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The callback already exists at this point, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone means a full rebind, distinct from the handler bit 0x1.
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
        // Id 47 is the eventHandler variable; the cast throws ClassCastException for another type,
        // and other ids return false.
        if (47 == variableId) {
            // eventHandler
            setEventHandler((com.calrezo.sellermodule.main.view.widget.SelectShopDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable com.calrezo.sellermodule.main.view.widget.SelectShopDialog EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // executeBindings does not act on this bit, because clicks read mEventHandler at the
            // moment they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public com.calrezo.sellermodule.main.view.widget.SelectShopDialog getEventHandler() {
        return mEventHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setEventHandler during the pass sets a bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After only setEventHandler the snapshot is 0x1, and 0x1 & 0x2 is 0, so nothing runs;
        // after invalidateAll it is 0x2 and the icon gets mCallback1.
        if ((dirtyFlags & 0x2L) != 0) {
            // The listeners never change, so they are set only on a full rebind.
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the close icon's callback; other ids do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.calrezo.sellermodule.main.view.widget.SelectShopDialog eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;

                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                // With no handler set, a click is dropped silently.
                if (eventHandlerJavaLangObjectNull) {

                    eventHandler.onClickClose();
                }
                break;
            }
        }
    }
    @NonNull
    public static DialogSelectShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSelectShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogSelectShopBinding>inflate(inflater, com.calrezo.seller2.R.layout.dialog_select_shop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogSelectShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSelectShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and then checked by bind.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.dialog_select_shop, null, false), bindingComponent);
    }
    @NonNull
    public static DialogSelectShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSelectShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of dialog_select_shop carries this tag; any other view throws.
        if (!"layout/dialog_select_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSelectShopBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): eventHandler
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
