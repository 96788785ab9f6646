/*
 * Keeps a package-list title bar in step with a NormalToolBarViewModel and forwards clicks on its
 * two side areas to a NormalToolBarEventHandler. setViewModel, and property changes on that view
 * model through onFieldChange, set bit 0x1; setEventHandler sets 0x2 and invalidateAll sets 0x4,
 * and each of these then asks for a rebind. executeBindings takes the flags and re-reads the
 * title, the left and right text and their visibility only when 0x1 or 0x4 is set; it attaches the
 * click listeners only on 0x4. A click goes through _internalCallbackOnClick, which reads the
 * handler at that moment, so setting a handler needs no rebind.
 */
package com.cyvirel.esunny.mbl.databinding;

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
 * Binds the package list title bar: title, left and right labels with their visibility from
 * the NormalToolBarViewModel, and the two click areas that go to NormalToolBarEventHandler.
 */
public class NewPackageListTitleBarBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because no other binding layout is included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because every bound view carries a binding tag, so mapBindings needs no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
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
    private com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel mViewModel;
    /**
     * Read only inside the click callbacks, never during binding.
     */
    @Nullable
    private com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler mEventHandler;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback2;
    /**
     * Both callbacks route back to _internalCallbackOnClick with the id each was created with.
     */
    @NonNull
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1;

    public NewPackageListTitleBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: local field 0, the view model registered in setViewModel.
        super(bindingComponent, root, 1);
        // 6 slots whose indices follow the layout's tags rather than the field order, so the left
        // text is slot 2 and the main title slot 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Source ids 2 and 1 are the cases in _internalCallbackOnClick for the right and left
        // areas.
        mCallback1 = new OnClickListener(this, 1);
        // Runs after the callbacks exist, because the first binding attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit passes both the 0x5 and the 0x4 tests in executeBindings, so
                // every view and listener is set.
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
        // 208 selects the view model and 47 the handler; a value of the wrong type throws
        // ClassCastException at the cast.
        if (208 == variableId) {
            // viewModel
            setViewModel((com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel) variable);
        }
        else if (47 == variableId) {
            // eventHandler
            setEventHandler((com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel ViewModel) {
        // Moves the observer registration at local field 0 to the new view model, or drops it on
        // null, so that model's property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in the view model bit and keeps any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewModel property changed.
        notifyPropertyChanged(208);
        // Calls the base class directly, which schedules executeBindings.
        super.requestRebind();
    }
    @Nullable
    public com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel getViewModel() {
        return mViewModel;
    }

    public void setEventHandler(@Nullable com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler EventHandler) {
        // Not registered for observation; the handler is only looked up when a click arrives.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // No binding test reads 0x2, so this bit alone leads to an empty pass: 0x2 & 0x5 and
            // 0x2 & 0x4 are both 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler getEventHandler() {
        return mEventHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change of any property of an observed variable rebinds everything read from it.
        switch (localFieldId) {
            // Local field 0 is the view model, so any property change on it sets bit 0x1, and
            // returning true makes the base class rebind.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock means a change made after this point
            // sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so all five reads use one view model even if setViewModel runs meanwhile.
        com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelLeftContent = null;
        // Visibility defaults to 0, which is View.VISIBLE, so with a null view model both side
        // labels show with null text.
        int viewModelLeftBottomVisiblity = 0;
        java.lang.String viewModelRightContent = null;
        int viewModelRightBottomVisiblity = 0;

        // 0x5 is the view model bit 0x1 plus the full-rebind bit 0x4. For example, flags of 0x1
        // after setViewModel give 0x1 & 0x5 = 1, so every field is re-read.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                // read viewModel.getTitle()
                viewModelTitle = viewModel.getTitle();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                // read viewModel.getLeftContent()
                viewModelLeftContent = viewModel.getLeftContent();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                // read viewModel.getLeftBottomVisiblity()
                viewModelLeftBottomVisiblity = viewModel.getLeftBottomVisiblity();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                // read viewModel.getRightContent()
                viewModelRightContent = viewModel.getRightContent();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                // read viewModel.getRightBottomVisiblity()
                viewModelRightBottomVisiblity = viewModel.getRightBottomVisiblity();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null title clears the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleBarLeft, viewModelLeftContent);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The value goes to setVisibility unchanged, so it must be one of View's visibility
            // constants.
            this.tvTitleBarLeft.setVisibility(viewModelLeftBottomVisiblity);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleBarRight, viewModelRightContent);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.tvTitleBarRight.setVisibility(viewModelRightBottomVisiblity);
        }
        // Only the 0x4 bit reaches here. For example, after construction the flags are 0x4, but
        // after setViewModel alone they are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners never change, so they are set only on a full rebind.
            this.rlTitleBarLeft.setOnClickListener(mCallback1);
            this.rlTitleBarRight.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the OnClickListener: 1 for the left area, 2 for the right.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;

                // With no handler set, the click is ignored.
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {

                    // Left area click.
                    eventHandler.onToolbarLeftClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;

                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {

                    // Right area click.
                    eventHandler.onToolbarRightClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static NewPackageListTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewPackageListTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The new view is attached to root only when attachToRoot is true.
        return DataBindingUtil.<NewPackageListTitleBarBinding>inflate(inflater, com.calrezo.seller2.R.layout.new_package_list_title_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewPackageListTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewPackageListTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through the tag check.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.new_package_list_title_bar, null, false), bindingComponent);
    }
    @NonNull
    public static NewPackageListTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewPackageListTitleBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or the tag of another layout, throws here before any cast.
        if (!"layout/new_package_list_title_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewPackageListTitleBarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
