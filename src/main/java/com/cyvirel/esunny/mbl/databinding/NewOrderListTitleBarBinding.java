/*
 * Keeps a title bar made of a main title and clickable left and right areas, each with text, in
 * step with a NormalToolBarViewModel, and hands clicks on those areas to a
 * NormalToolBarEventHandler. Setting a variable or a view model property change only ORs a bit
 * into mDirtyFlags under the lock and asks for a rebind. executeBindings then takes and resets the
 * bits, calls the view model getters that those bits need, and sets the views. The two click
 * callbacks come back through _internalCallbackOnClick, which looks up the handler when the click
 * happens.
 */
package com.cyvirel.esunny.mbl.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Acts as the OnClickListener.Listener for its own two callbacks, which identify themselves by
 * source id.
 */
public class NewOrderListTitleBarBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null in both cases: the layout gives mapBindings no included layouts and no extra id-mapped
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Left clickable area; mCallback26 is attached to it during the first full bind.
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
     * Watched in observable slot 0; its property changes arrive through onFieldChange.
     */
    @Nullable
    private com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Created once here and attached only when executeBindings sees the 0x80 bit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public NewOrderListTitleBarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, and only the view model uses it.
        super(bindingComponent, root, 1);
        // Maps six views: index 0 is the root LinearLayout and indices 1 to 5 are the public
        // views, cast below by position.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once the views have been mapped; setRootTag then ties this binding to
        // the root.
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
        mCallback27 = new OnClickListener(this, 2);
        // Source id 1 is the left area and 2 the right, matching the cases in
        // _internalCallbackOnClick.
        mCallback26 = new OnClickListener(this, 1);
        // Overwrites the -1L start value with 0x80 and schedules the first bind, which sets every
        // view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because every mask tested in executeBindings
                // includes 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or property change until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the eventHandler and viewModel ids are taken; any other id returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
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
     * The 0x2 bit drives no view; clicks read mEventHandler when they happen, so a replaced
     * handler takes effect from the next click.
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
        // Moves the slot 0 listener from the previous view model to the new one, or just
        // unregisters when given null, so property changes come to onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 belongs to every view-model mask, so a new view model refreshes all five bound
            // properties.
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
     * Maps each property id to its own dirty bit; fieldId 0 means everything changed and sets 0x1.
     * Unknown ids return false, and no rebind follows.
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
        // Only slot 0 is registered, so every other slot falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock keeps any change made during the view
        // updates for the next pass.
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

        // 0xfd leaves out only 0x2, so a change to the handler alone calls no getter.
        if ((dirtyFlags & 0xfdL) != 0) {

            // Example: a title change sets 0x40; only 0xc1 shares that bit, so only getTitle runs
            // and only tvMainTitle is set.
            if ((dirtyFlags & 0x91L) != 0) {
                // With no view model the texts stay null and the visibilities stay 0, which
                // setVisibility takes as View.VISIBLE.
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
        // Listeners are attached on a full invalidate only, not on each property change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.rlTitleBarLeft.setOnClickListener(mCallback26);
            this.rlTitleBarRight.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // TextViewBindingAdapter.setText does nothing when the text is unchanged, so a
            // repeated value does not reset the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleBarLeft, viewModelLeftContent);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // Hides or shows only the TextView, so the RelativeLayout around it keeps taking
            // clicks.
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
        // sourceId is the id given to each OnClickListener in the constructor.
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
    public static NewOrderListTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewOrderListTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The binding DataBindingUtil creates depends on the layout id, and the cast counts on
        // that layout mapping to this class.
        return (NewOrderListTitleBarBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.calrezo.seller2.R.layout.new_order_list_title_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewOrderListTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewOrderListTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.new_order_list_title_bar, null, false), bindingComponent);
    }
    @NonNull
    public static NewOrderListTitleBarBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewOrderListTitleBarBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this string, including a null tag, makes this throw a
        // RuntimeException.
        if (!"layout/new_order_list_title_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewOrderListTitleBarBinding(bindingComponent, view);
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
