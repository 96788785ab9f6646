/*
 * Binds a title bar of a centred main title plus a clickable left and right region, each with its
 * own text, to a NormalToolBarViewModel, and sends clicks on the two regions to a
 * NormalToolBarEventHandler. The setters and the view model's change callbacks only set bits in
 * mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes and clears
 * those bits, calls only the getters whose bits are set, and pushes the values into the views.
 * Clicks go from the two OnClickListener callbacks into _internalCallbackOnClick, which reads the
 * current handler when the click happens.
 */
package com.cyvirel.esunny.mbl.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implements OnClickListener.Listener so that both callback objects built in the constructor
 * report back here with their source id.
 */
public class NewOrderDetailTitleBarBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both are null because this layout gives mapBindings no included layouts and no extra views
     * mapped by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Clickable container on the left; it gets mCallback1 on the first full bind.
     */
    @NonNull
    public final android.widget.RelativeLayout rlTitleBarLeft;
    @NonNull
    public final android.widget.RelativeLayout rlTitleBarRight;
    @NonNull
    public final android.widget.TextView tvMainTitle;
    @NonNull
    public final android.widget.TextView tvTitleBarLeft;
    @NonNull
    public final android.widget.TextView tvTitleBarRight;
    // variables
    @Nullable
    private com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler mEventHandler;
    /**
     * Observed through registration slot 0, so its property changes come back through
     * onFieldChange.
     */
    @Nullable
    private com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Built once in the constructor and attached to the views only when the 0x80 bit is set in
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public NewOrderDetailTitleBarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; only slot 0, the view model, is ever
        // registered.
        super(bindingComponent, root, 1);
        // Six views are mapped: the root LinearLayout at index 0 and the five public views at
        // indices 1 to 5, each cast below by its index.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's tag is cleared once it has been read; the root is then marked by
        // setRootTag so DataBindingUtil can find this binding from it.
        this.mboundView0.setTag(null);
        this.rlTitleBarLeft = (android.widget.RelativeLayout) bindings[1];
        this.rlTitleBarLeft.setTag(null);
        this.rlTitleBarRight = (android.widget.RelativeLayout) bindings[3];
        this.rlTitleBarRight.setTag(null);
        this.tvMainTitle = (android.widget.TextView) bindings[5];
        this.tvMainTitle.setTag(null);
        this.tvTitleBarLeft = (android.widget.TextView) bindings[2];
        this.tvTitleBarLeft.setTag(null);
        this.tvTitleBarRight = (android.widget.TextView) bindings[4];
        this.tvTitleBarRight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // The ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on: 1
        // means left and 2 means right.
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the initial -1L flags with just 0x80 and schedules the first bind, which fills
        // every view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed because 0x80 is part of every mask tested in
                // executeBindings, so it alone forces a full refresh.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or property change until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the eventHandler and viewModel ids, so a generic
        // caller can tell the variable was not used; a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // eventHandler
        if (47 == variableId) {
            setEventHandler((com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler) variable);
        }
        // viewModel
        else if (208 == variableId) {
            setViewModel((com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, but no view reads the handler while binding; the click cases read
     * mEventHandler when a click arrives, so a new handler applies from the next click on.
     */
    public void setEventHandler(@Nullable com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler getEventHandler() {
        return mEventHandler;
    }

    public void setViewModel(@Nullable com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel ViewModel) {
        // Moves the slot 0 change listener from the previous view model to this one, or just drops
        // it when given null, so later property changes reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in all five view-model masks, so a new view model makes every text and
            // visibility be read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    @Nullable
    public com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * Turns a view model property id into one dirty bit; fieldId 0 means all properties changed
     * and sets 0x1, which covers every read. An unknown id returns false, so it causes no rebind.
     */
    private boolean onChangeViewModel(com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // leftContent
        else if (fieldId == 84) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // leftBottomVisiblity
        else if (fieldId == 83) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // rightContent
        else if (fieldId == 162) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // rightBottomVisiblity
        else if (fieldId == 161) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // title
        else if (fieldId == 191) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags inside the lock means a change that arrives while views
        // are being set adds new bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLeftContent = null;
        int viewModelLeftBottomVisiblity = 0;
        java.lang.String viewModelRightContent = null;
        int viewModelRightBottomVisiblity = 0;
        com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler eventHandler = mEventHandler;
        com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;

        // 0xfd is every bit except 0x2, so a change to the event handler alone calls none of the
        // view model getters.
        if ((dirtyFlags & 0xfdL) != 0) {

            // Example: a rightContent change sets 0x10; 0x10 & 0x91 is non-zero but 0x10 misses
            // 0x89, 0xc1, 0xa1 and 0x85, so only getRightContent runs and only tvTitleBarRight's
            // text is updated.
            if ((dirtyFlags & 0x91L) != 0) {
                // With a null view model the defaults stay in place: null text and visibility 0,
                // which setVisibility takes as View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.rightContent
                    viewModelRightContent = viewModel.getRightContent();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    // read viewModel.leftBottomVisiblity
                    viewModelLeftBottomVisiblity = viewModel.getLeftBottomVisiblity();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rightBottomVisiblity
                    viewModelRightBottomVisiblity = viewModel.getRightBottomVisiblity();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if (viewModel != null) {
                    // read viewModel.leftContent
                    viewModelLeftContent = viewModel.getLeftContent();
                }
            }
        }
        // Only a full invalidate, as from the constructor, attaches the listeners; later changes
        // leave them as they are.
        if ((dirtyFlags & 0x80L) != 0) {

            this.rlTitleBarLeft.setOnClickListener(mCallback1);
            this.rlTitleBarRight.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // one, so a rebind with the same value does not reset the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleBarLeft, viewModelLeftContent);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // Visibility applies to the TextView only, so the RelativeLayout around it stays
            // visible and clickable when the text is hidden.
            this.tvTitleBarLeft.setVisibility(viewModelLeftBottomVisiblity);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleBarRight, viewModelRightContent);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.tvTitleBarRight.setVisibility(viewModelRightBottomVisiblity);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading mEventHandler into a local once means a setEventHandler(null) from another
        // thread cannot clear it between the null check and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // eventHandler
                com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;

                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {

                    eventHandler.onToolbarLeftClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // eventHandler
                com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;

                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {

                    eventHandler.onToolbarRightClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static NewOrderDetailTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which can be null when none has been set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewOrderDetailTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding that matches the layout, so the cast here relies on
        // that layout mapping to this class.
        return (NewOrderDetailTitleBarBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.calrezo.seller2.R.layout.new_order_detail_title_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewOrderDetailTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewOrderDetailTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind so the root's tag is
        // checked as well.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.new_order_detail_title_bar, null, false), bindingComponent);
    }
    @NonNull
    public static NewOrderDetailTitleBarBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewOrderDetailTitleBarBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout root must carry exactly this tag; any other view, or one whose tag is null,
        // throws a RuntimeException instead of being bound.
        if (!"layout/new_order_detail_title_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewOrderDetailTitleBarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): viewModel.leftContent
        flag 3 (0x8L): viewModel.leftBottomVisiblity
        flag 4 (0x10L): viewModel.rightContent
        flag 5 (0x20L): viewModel.rightBottomVisiblity
        flag 6 (0x40L): viewModel.title
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
