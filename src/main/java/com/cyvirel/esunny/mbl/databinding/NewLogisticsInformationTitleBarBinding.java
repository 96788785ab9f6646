/*
 * Binds a title-bar layout with left and right click areas, left and right labels and a main title
 * to a NormalToolBarViewModel and a NormalToolBarEventHandler. Setters and the model's property
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then copies and clears
 * those bits and reads just the model properties whose bits, or the full-rebind bit 0x80, are set.
 * It applies them as text and visibility on the two side labels and as text on the title. Clicks
 * on either side area pass through a shared stub to whichever handler is current at click time.
 */
package com.cyvirel.esunny.mbl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler;
import com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel;
import com.calrezo.seller2.R;

public class NewLogisticsInformationTitleBarBinding extends ViewDataBinding implements OnClickListener.Listener {
    // views for binding
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlTitleBarLeft;
    @NonNull
    public final RelativeLayout rlTitleBarRight;
    @NonNull
    public final TextView tvMainTitle;
    @NonNull
    public final TextView tvTitleBarLeft;
    @NonNull
    public final TextView tvTitleBarRight;
    // variables
    @Nullable private NormalToolBarViewModel mViewModel;
    /**
     * Not observed. Its dirty bit 0x2 is tested by no mask in executeBindings, so a new handler is
     * picked up by the next click rather than by a rebind.
     */
    @Nullable private NormalToolBarEventHandler mEventHandler;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    /**
     * mCallback28 (source id 1) goes on rlTitleBarLeft, and mCallback29 (source id 2) goes on
     * rlTitleBarRight. Both route clicks to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, all six views are found through their binding tags by
        // mapBindings.
        sViewsWithIds = null;
    }

    /**
     * Bit meanings follow the masks in executeBindings: 0x1 model replaced or fully changed, 0x2
     * handler, 0x4 leftContent, 0x8 leftBottomVisiblity, 0x10 rightContent, 0x20
     * rightBottomVisiblity, 0x40 title, 0x80 full rebind. The initial -1 sets every bit until the
     * constructor's invalidateAll sets it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public NewLogisticsInformationTitleBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The array has six slots, 0 to 5. Each view's tag is cleared after lookup, and setRootTag
        // links the root to this binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlTitleBarLeft = (RelativeLayout) bindings[1];
        this.rlTitleBarLeft.setTag(null);
        this.rlTitleBarRight = (RelativeLayout) bindings[3];
        this.rlTitleBarRight.setTag(null);
        this.tvMainTitle = (TextView) bindings[5];
        this.tvMainTitle.setTag(null);
        this.tvTitleBarLeft = (TextView) bindings[2];
        this.tvTitleBarLeft.setTag(null);
        this.tvTitleBarRight = (TextView) bindings[4];
        this.tvTitleBarRight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new OnClickListener(this, 1);
        mCallback29 = new OnClickListener(this, 2);
        // Schedules the first full pass, which attaches both click listeners and fills every view
        // from the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x80 drops other bits, but 0x80 is in every mask executeBindings tests, so
            // the next pass updates everything.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending for any set bit, even the 0x2 from a handler change that touches no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only ids 47 and 208 are accepted, and others return false. A variable of the wrong type
     * throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47: eventHandler, 208: viewModel
        if (47 == variableId) {
            setEventHandler((NormalToolBarEventHandler) variable);
        }
        else if (208 == variableId) {
            setViewModel((NormalToolBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The rebind it requests updates no view, because the handler is read inside
     * _internalCallbackOnClick, not in executeBindings.
     */
    public void setEventHandler(@Nullable NormalToolBarEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public NormalToolBarEventHandler getEventHandler() {
        return mEventHandler;
    }

    /**
     * updateRegistration moves the local id 0 observer from the old model to this one, so the
     * model's property changes reach onFieldChange. A null model just removes the old observer.
     */
    public void setViewModel(@Nullable NormalToolBarViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    @Nullable
    public NormalToolBarViewModel getViewModel() {
        return mViewModel;
    }



    /**
     * Only local id 0, the view model, is observed; anything else returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NormalToolBarViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each known property id ORs one bit and returns true so that a rebind follows. For example,
     * id 83 sets 0x8, and only mask 0x89 contains it, so just leftBottomVisiblity is re-read and
     * applied to tvTitleBarLeft. fieldId 0 sets 0x1, which is in every view-model mask. Unknown
     * ids return false and change nothing.
     */
    private boolean onChangeViewModel(NormalToolBarViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 161) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and reset the flags in one locked step, so changes arriving mid-pass set new bits
        // and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRightContent = null;
        int viewModelLeftBottomVisiblity = 0;
        java.lang.String viewModelTitle = null;
        int viewModelRightBottomVisiblity = 0;
        com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler eventHandler = mEventHandler;
        java.lang.String viewModelLeftContent = null;
        com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel viewModel = mViewModel;
        // 0xfd covers every bit except the handler bit 0x2, so a handler-only change reads nothing
        // from the model.
        if ((dirtyFlags & 0xfdL) != 0) {


            // Each read mask is 0x80 | 0x1 | one property bit. A null model leaves the locals at
            // null and 0, so the labels get null text and visibility 0 (View.VISIBLE).
            if (((dirtyFlags & 0x91L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.rightContent
                        viewModelRightContent = viewModel.getRightContent();
                    }
            }
            if (((dirtyFlags & 0x89L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.leftBottomVisiblity
                        viewModelLeftBottomVisiblity = viewModel.getLeftBottomVisiblity();
                    }
            }
            if (((dirtyFlags & 0xc1L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if (((dirtyFlags & 0xa1L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.rightBottomVisiblity
                        viewModelRightBottomVisiblity = viewModel.getRightBottomVisiblity();
                    }
            }
            if (((dirtyFlags & 0x85L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.leftContent
                        viewModelLeftContent = viewModel.getLeftContent();
                    }
            }
        }
        // Listeners are attached only on a full rebind; the same two objects from the constructor
        // are reused.
        if ((dirtyFlags & 0x80L) != 0) {
            this.rlTitleBarLeft.setOnClickListener(mCallback28);
            this.rlTitleBarRight.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.tvMainTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleBarLeft, viewModelLeftContent);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // Left visibility and left text both go to tvTitleBarLeft, each under its own mask.
            this.tvTitleBarLeft.setVisibility(viewModelLeftBottomVisiblity);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleBarRight, viewModelRightContent);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // rightBottomVisiblity is applied to tvTitleBarRight, which also shows rightContent.
            this.tvTitleBarRight.setVisibility(viewModelRightBottomVisiblity);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from the left area and calls onToolbarLeftClick. Id 2 comes from the right
        // area and calls onToolbarRightClick. With no handler set, nothing happens.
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
    /**
     * Inflates through DataBindingUtil with the default DataBindingComponent.
     */
    @NonNull
    public static NewLogisticsInformationTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewLogisticsInformationTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NewLogisticsInformationTitleBarBinding>inflate(inflater, R.layout.new_logistics_information_title_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewLogisticsInformationTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent, then goes through the tag check in bind.
     */
    @NonNull
    public static NewLogisticsInformationTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.new_logistics_information_title_bar, null, false), bindingComponent);
    }
    @NonNull
    public static NewLogisticsInformationTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Requires the root to carry this layout's data binding tag. A mismatched or missing tag
     * throws RuntimeException and no binding is created.
     */
    @NonNull
    public static NewLogisticsInformationTitleBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/new_logistics_information_title_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewLogisticsInformationTitleBarBinding(bindingComponent, view);
    }
}
