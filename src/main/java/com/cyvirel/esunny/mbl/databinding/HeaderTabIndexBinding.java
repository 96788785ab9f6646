/*
 * Binds the home header bar layout. A back image, a location text, a scan image and a search image
 * all forward their clicks to one IHomeH5TopBarEventHandler. setEventHandler stores the handler,
 * sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings copies and
 * clears the bits under the lock; when either bit is present, it rebuilds all four listeners
 * together. The handler is the only variable, so the single mask 0x3 guards every update.
 */
package com.cyvirel.esunny.mbl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.main.view.IHomeH5TopBarEventHandler;

public class HeaderTabIndexBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view is reached through a binding tag, so no id lookup table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final ImageView tvScan;
    @NonNull
    public final ImageView tvSearch;
    // variables
    @Nullable
    private IHomeH5TopBarEventHandler mEventHandler;
    /**
     * These four stubs are created on first use and reused on each later pass, with only their
     * target replaced.
     */
    private OnClickListenerImpl mEventHandlerOnClickBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventHandlerOnClickLocationAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventHandlerOnClickScanAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mEventHandlerOnClickSearchAndroidViewViewOnClickListener;

    public HeaderTabIndexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 4 hold the root and the four clickable children.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        // Each tagged view has its tag cleared once it is stored in its field.
        this.ivBack.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLocation = (TextView) bindings[2];
        this.tvLocation.setTag(null);
        this.tvScan = (ImageView) bindings[3];
        this.tvScan.setTag(null);
        this.tvSearch = (ImageView) bindings[4];
        this.tvSearch.setTag(null);
        setRootTag(root);
        // Ensures the first pass attaches listeners for whatever handler is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; together with the handler bit 0x1 it is covered
                // by the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the handler id is accepted; any other id returns false and changes nothing.
        if (47 == variableId) {
            setEventHandler((IHomeH5TopBarEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable IHomeH5TopBarEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // A null handler also sets this bit, so the next pass clears all four listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        // Schedules the pass instead of running it, so repeated setter calls are applied together.
        super.requestRebind();
    }
    @Nullable
    public IHomeH5TopBarEventHandler getEventHandler() {
        return mEventHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the super constructor was given 0), so no field change
        // is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a setter racing this pass leaves
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener eventHandlerOnClickBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventHandlerOnClickLocationAndroidViewViewOnClickListener = null;
        com.cyvirel.esunny.mbl.main.view.IHomeH5TopBarEventHandler eventHandler = mEventHandler;
        android.view.View.OnClickListener eventHandlerOnClickScanAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventHandlerOnClickSearchAndroidViewViewOnClickListener = null;

        // Example: setEventHandler(h) leaves 0x1. Since 0x1 & 0x3 is nonzero, all four stubs are
        // pointed at h.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null handler leaves all four locals null, so the calls below remove any
                // earlier listeners.
                if (eventHandler != null) {
                    // read eventHandler::onClickBack
                    eventHandlerOnClickBackAndroidViewViewOnClickListener = (((mEventHandlerOnClickBackAndroidViewViewOnClickListener == null) ? (mEventHandlerOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerOnClickBackAndroidViewViewOnClickListener).setValue(eventHandler));
                    // read eventHandler::onClickLocation
                    eventHandlerOnClickLocationAndroidViewViewOnClickListener = (((mEventHandlerOnClickLocationAndroidViewViewOnClickListener == null) ? (mEventHandlerOnClickLocationAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventHandlerOnClickLocationAndroidViewViewOnClickListener).setValue(eventHandler));
                    // read eventHandler::onClickScan
                    eventHandlerOnClickScanAndroidViewViewOnClickListener = (((mEventHandlerOnClickScanAndroidViewViewOnClickListener == null) ? (mEventHandlerOnClickScanAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mEventHandlerOnClickScanAndroidViewViewOnClickListener).setValue(eventHandler));
                    // read eventHandler::onClickSearch
                    eventHandlerOnClickSearchAndroidViewViewOnClickListener = (((mEventHandlerOnClickSearchAndroidViewViewOnClickListener == null) ? (mEventHandlerOnClickSearchAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mEventHandlerOnClickSearchAndroidViewViewOnClickListener).setValue(eventHandler));
                }
        }
        // The four listeners are replaced together, never one at a time.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBack.setOnClickListener(eventHandlerOnClickBackAndroidViewViewOnClickListener);
            this.tvLocation.setOnClickListener(eventHandlerOnClickLocationAndroidViewViewOnClickListener);
            this.tvScan.setOnClickListener(eventHandlerOnClickScanAndroidViewViewOnClickListener);
            this.tvSearch.setOnClickListener(eventHandlerOnClickSearchAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private IHomeH5TopBarEventHandler value;
        public OnClickListenerImpl setValue(IHomeH5TopBarEventHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller clear the view's listener
            // directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the handler stored by the latest setValue, since the stub outlives a single
            // pass.
            this.value.onClickBack(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private IHomeH5TopBarEventHandler value;
        public OnClickListenerImpl1 setValue(IHomeH5TopBarEventHandler value) {
            this.value = value;
            // Same null rule as the back stub: a null handler yields a null listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLocation(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private IHomeH5TopBarEventHandler value;
        public OnClickListenerImpl2 setValue(IHomeH5TopBarEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickScan(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private IHomeH5TopBarEventHandler value;
        public OnClickListenerImpl3 setValue(IHomeH5TopBarEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearch(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static HeaderTabIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderTabIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and builds the
        // binding.
        return DataBindingUtil.<HeaderTabIndexBinding>inflate(inflater, com.cyvirel.esunny.mbl.R.layout.header_tab_index, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderTabIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderTabIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and lets bind verify the root tag.
        return bind(inflater.inflate(com.cyvirel.esunny.mbl.R.layout.header_tab_index, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderTabIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderTabIndexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor clears this tag on the root, so binding a view twice fails here, as does
        // a view from another layout.
        if (!"layout/header_tab_index_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderTabIndexBinding(bindingComponent, view);
    }
}
