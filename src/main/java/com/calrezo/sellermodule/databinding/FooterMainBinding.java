/*
 * Maps the root, label and footer recycler view in the constructor and routes label clicks through
 * one callback with source id 1 to the current handler. The callback is attached on full rebinds
 * (bit 0x2). Changing the handler only sets bit 0x1, which needs no view update because the
 * handler is looked up at click time.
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
 * Binds footer_main: the share-market goods grid and the "more" label whose click goes to
 * MainFooterView2.onClickMoreShareMarketGoods().
 */
public class FooterMainBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // recycler_view_footer is found by id into slot 2, while slots 0 and 1 are found by
        // binding tags.
        sViewsWithIds.put(com.calrezo.seller2.R.id.recycler_view_footer, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewFooter;
    // variables
    @Nullable
    private com.calrezo.sellermodule.main.view.widget.MainFooterView2 mEventHandler;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1;

    public FooterMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots; after mapping, only the root and label have their binding tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerViewFooter = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // mCallback1 is created first, so the pass scheduled here can set it on the label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit here; bit 0x1 belongs to the handler.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the flags, and again after any
            // setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 selects eventHandler; a value of the wrong type fails the cast with
        // ClassCastException, and any other id is reported unset.
        if (47 == variableId) {
            // eventHandler
            setEventHandler((com.calrezo.sellermodule.main.view.widget.MainFooterView2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable com.calrezo.sellermodule.main.view.widget.MainFooterView2 EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x1 alone does not rebind the label, since the callback reads the handler when
            // clicked.
            mDirtyFlags |= 0x1L;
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
            // Taken and zeroed under the lock, so a concurrent setter's bit survives for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flags 0x3 (handler set plus invalidateAll) give 0x3 & 0x2 = 0x2, so the listener is set;
        // flags 0x1 give 0 and the pass does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            // The listeners never change, so they are set only on a full rebind.
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.calrezo.sellermodule.main.view.widget.MainFooterView2 eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;

                // The local copy is tested and then called, so a handler cleared on another thread
                // between the two steps is not seen as null.
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                // Without a handler the click is ignored.
                if (eventHandlerJavaLangObjectNull) {

                    eventHandler.onClickMoreShareMarketGoods();
                }
                break;
            }
        }
    }
    @NonNull
    public static FooterMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FooterMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FooterMainBinding>inflate(inflater, com.calrezo.seller2.R.layout.footer_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FooterMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FooterMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then validates the root tag in bind.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.footer_main, null, false), bindingComponent);
    }
    @NonNull
    public static FooterMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FooterMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from footer_main carries this tag; any other makes bind throw a
        // RuntimeException.
        if (!"layout/footer_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FooterMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): eventHandler
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
