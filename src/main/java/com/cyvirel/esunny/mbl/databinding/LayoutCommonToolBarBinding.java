/*
 * Binds the common tool bar layout to a ClassifyFragmentPresenter. setEventHandler stores the
 * presenter, sets a dirty bit and requests a rebind. executeBindings then wires back, notice, scan
 * and search to the presenter's onClickReturn, onClickMessage, onClickScan and onClickSearch. The
 * four listener objects are created once, on the first bind with a non-null handler, and are
 * reused afterwards; later rebinds only swap the presenter they call. The dirty flags are shared
 * state guarded by the instance lock: bit 0x1 marks a handler change and bit 0x2 marks
 * invalidateAll.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.classify.presenter.ClassifyFragmentPresenter;

public class LayoutCommonToolBarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There is no id map, because all four child views are bound views found by their binding
        // tags. The constructor clears those tags after the lookup.
        sViewsWithIds = null;
    }
    /**
     * Stays null until setEventHandler is called. While it is null, executeBindings gives every
     * view a null listener.
     */
    @Nullable
    private ClassifyFragmentPresenter mEventHandler;
    /**
     * Cached listener wrappers are kept across rebinds, so a new handler only replaces the
     * presenter they forward to.
     */
    private OnClickListenerImpl3 mEventHandlerOnClickMessageAndroidViewViewAndroidViewView;
    private OnClickListenerImpl1 mEventHandlerOnClickReturnAndroidViewViewAndroidViewView;
    private OnClickListenerImpl mEventHandlerOnClickScanAndroidViewViewAndroidViewView;
    private OnClickListenerImpl2 mEventHandlerOnClickSearchAndroidViewViewAndroidViewView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView back;
    @NonNull
    public final ImageView notice;
    @NonNull
    public final ImageView scan;
    @NonNull
    public final TextView search;
    /**
     * A value of -1 sets every bit, so the binding is pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LayoutCommonToolBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 5 slots: the root at 0, then back, search, scan and notice at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.back = (ImageView) bindings[1];
        // Each bound view's tag is cleared after the lookup, and setRootTag below records this
        // binding on the root.
        this.back.setTag(null);
        this.notice = (ImageView) bindings[4];
        this.notice.setTag(null);
        this.scan = (ImageView) bindings[3];
        this.scan.setTag(null);
        this.search = (TextView) bindings[2];
        this.search.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidate bit 0x2 is set here, overwriting a pending 0x1. That is harmless
            // because executeBindings tests the mask 0x3, so either bit rewires the listeners.
            mDirtyFlags = 0x2L;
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
        // Only id 47 is accepted; it is the same id that setEventHandler passes to
        // notifyPropertyChanged. The value is cast to ClassifyFragmentPresenter, so a value of
        // another type throws ClassCastException. Any other id returns false.
        if (47 == variableId) {

            setEventHandler((com.cyvirel.esunny.mbl.classify.presenter.ClassifyFragmentPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEventHandler(@Nullable ClassifyFragmentPresenter EventHandler) {
        // The field is written before the lock is taken; the lock covers only the dirty bit.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 47 are notified, then a rebind is scheduled so the new presenter reaches
        // the listeners.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public ClassifyFragmentPresenter getEventHandler() {
        return mEventHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassifyFragmentPresenter EventHandler = mEventHandler;
        View.OnClickListener EventHandlerOnClickReturnAndroidViewViewAndroidViewView = null;
        android.view.View.OnClickListener EventHandlerOnClickMessageAndroidViewViewAndroidViewView = null;
        android.view.View.OnClickListener EventHandlerOnClickSearchAndroidViewViewAndroidViewView = null;
        android.view.View.OnClickListener EventHandlerOnClickScanAndroidViewViewAndroidViewView = null;

        // This runs when there is a new handler (0x1) or a full invalidation (0x2). When the
        // handler is null the inner block is skipped and all four locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (EventHandler != null) {
                    // read EventHandler::onClickReturn(android.view.View)
                    {
                        if (this.mEventHandlerOnClickReturnAndroidViewViewAndroidViewView == null) {
                            this.mEventHandlerOnClickReturnAndroidViewViewAndroidViewView = new OnClickListenerImpl1();
                        }
                        // The handler is known to be non-null here, so the cached instance is used
                        // directly and setValue's return value is not needed.
                        this.mEventHandlerOnClickReturnAndroidViewViewAndroidViewView.setValue(EventHandler);
                    }
                    EventHandlerOnClickReturnAndroidViewViewAndroidViewView = this.mEventHandlerOnClickReturnAndroidViewViewAndroidViewView;
                    // read EventHandler::onClickMessage(android.view.View)
                    {
                        if (this.mEventHandlerOnClickMessageAndroidViewViewAndroidViewView == null) {
                            this.mEventHandlerOnClickMessageAndroidViewViewAndroidViewView = new OnClickListenerImpl3();
                        }
                        this.mEventHandlerOnClickMessageAndroidViewViewAndroidViewView.setValue(EventHandler);
                    }
                    EventHandlerOnClickMessageAndroidViewViewAndroidViewView = this.mEventHandlerOnClickMessageAndroidViewViewAndroidViewView;
                    // read EventHandler::onClickSearch(android.view.View)
                    {
                        if (this.mEventHandlerOnClickSearchAndroidViewViewAndroidViewView == null) {
                            this.mEventHandlerOnClickSearchAndroidViewViewAndroidViewView = new OnClickListenerImpl2();
                        }
                        this.mEventHandlerOnClickSearchAndroidViewViewAndroidViewView.setValue(EventHandler);
                    }
                    EventHandlerOnClickSearchAndroidViewViewAndroidViewView = this.mEventHandlerOnClickSearchAndroidViewViewAndroidViewView;
                    // read EventHandler::onClickScan(android.view.View)
                    {
                        if (this.mEventHandlerOnClickScanAndroidViewViewAndroidViewView == null) {
                            this.mEventHandlerOnClickScanAndroidViewViewAndroidViewView = new OnClickListenerImpl();
                        }
                        this.mEventHandlerOnClickScanAndroidViewViewAndroidViewView.setValue(EventHandler);
                    }
                    EventHandlerOnClickScanAndroidViewViewAndroidViewView = this.mEventHandlerOnClickScanAndroidViewViewAndroidViewView;
                }

        }
        // This uses the same mask, so with a null handler each view gets a null listener, which
        // replaces any listener set earlier.
        if ((dirtyFlags & 0x3L) != 0) {

            this.back.setOnClickListener(EventHandlerOnClickReturnAndroidViewViewAndroidViewView);
            this.notice.setOnClickListener(EventHandlerOnClickMessageAndroidViewViewAndroidViewView);
            this.scan.setOnClickListener(EventHandlerOnClickScanAndroidViewViewAndroidViewView);
            this.search.setOnClickListener(EventHandlerOnClickSearchAndroidViewViewAndroidViewView);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        /**
         * The presenter this listener forwards to, replaced on each rebind.
         */
        private ClassifyFragmentPresenter value;
        /**
         * Returns itself for a non-null presenter and null otherwise, so the result can serve
         * directly as a listener or as no listener.
         */
        public OnClickListenerImpl1 setValue(ClassifyFragmentPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to onClickReturn on the presenter set by the last setValue;
            // this listener is attached to the back view.
            this.value.onClickReturn(arg0); 
        }
    }
    /**
     * Follows the same pattern, forwarding clicks on the notice view to onClickMessage.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private ClassifyFragmentPresenter value;
        public OnClickListenerImpl3 setValue(ClassifyFragmentPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickMessage(arg0); 
        }
    }
    /**
     * Follows the same pattern, forwarding clicks on the search view to onClickSearch.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private ClassifyFragmentPresenter value;
        public OnClickListenerImpl2 setValue(ClassifyFragmentPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickSearch(arg0); 
        }
    }
    /**
     * Follows the same pattern, forwarding clicks on the scan view to onClickScan.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ClassifyFragmentPresenter value;
        public OnClickListenerImpl setValue(ClassifyFragmentPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickScan(arg0); 
        }
    }
    @NonNull
    public static LayoutCommonToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCommonToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the tool bar layout and returns its binding, honouring root and
        // attachToRoot.
        return DataBindingUtil.<LayoutCommonToolBarBinding>inflate(inflater, R.layout.layout_common_tool_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCommonToolBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCommonToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so that the root tag
        // check applies.
        return bind(inflater.inflate(R.layout.layout_common_tool_bar, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutCommonToolBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCommonToolBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root view, identified by its layout tag, is accepted. Any other tag,
        // null included, throws a RuntimeException that names it.
        if (!"layout/layout_common_tool_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCommonToolBarBinding(bindingComponent, view);
    }
}
