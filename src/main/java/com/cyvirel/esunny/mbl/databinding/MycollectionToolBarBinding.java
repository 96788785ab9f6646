/*
 * Binds a toolbar layout with a left area, a main title and a right label to a
 * NormalToolBarViewModel and a NormalToolBarEventHandler. The setters and the view model's change
 * callbacks record what changed as bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits and pushes only the affected view-model values into the text views.
 * Clicks on the left area and on the right text view go through one shared stub, which looks up
 * the current event handler at click time. The static inflate and bind factories build the binding
 * from the mycollection_tool_bar layout.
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

public class MycollectionToolBarBinding extends ViewDataBinding implements OnClickListener.Listener {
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
     * Not observed. Changing it sets dirty bit 0x2, but no read in executeBindings tests that bit,
     * so the new handler only matters when the next click arrives.
     */
    @Nullable private NormalToolBarEventHandler mEventHandler;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * mCallback20 carries source id 1 and is set on rlTitleBarLeft. mCallback21 carries source id
     * 2 and is set on tvTitleBarRight. Both call back into _internalCallbackOnClick on this
     * object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // rl_title_bar_right is looked up by id into slot 5 of the binding array, and its tag is
        // left as it is in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_bar_right, 5);
    }

    /**
     * Bit meanings, read off the masks in executeBindings: 0x1 means the model was replaced or
     * fully changed, 0x2 the handler, 0x4 leftContent, 0x8 rightContent, 0x10
     * rightBottomVisiblity, 0x20 title, and 0x40 a full rebind. The field starts at -1 (all bits
     * set) until the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public MycollectionToolBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // There are six slots, 0 to 5. Each view matched by its binding tag has that tag cleared
        // right after lookup, and setRootTag then marks the root with this binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlTitleBarLeft = (RelativeLayout) bindings[1];
        this.rlTitleBarLeft.setTag(null);
        this.rlTitleBarRight = (RelativeLayout) bindings[5];
        this.tvMainTitle = (TextView) bindings[4];
        this.tvMainTitle.setTag(null);
        this.tvTitleBarLeft = (TextView) bindings[2];
        this.tvTitleBarLeft.setTag(null);
        this.tvTitleBarRight = (TextView) bindings[3];
        this.tvTitleBarRight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 2);
        mCallback20 = new OnClickListener(this, 1);
        // Schedules the first full pass, which is also the one that attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x40 is part of every read and write mask in
            // executeBindings, so the next pass reads all four view-model values and reattaches
            // the listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including a lone 0x2 from a handler change that updates
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than the two handled here. A value of the wrong type fails
     * with ClassCastException at the cast, before any state changes.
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
     * Register the observer before storing the field, so later property changes of this model
     * reach onFieldChange under local id 0. Passing null only drops the old registration.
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
     * The view model is the only observed object (local id 0); a change from any other local id
     * reports no change.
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
     * Maps a property id to one dirty bit and returns true so that a rebind follows. For example,
     * id 162 sets 0x8, which only the rightContent read and the tvTitleBarRight text step test
     * (mask 0x49). fieldId 0 sets 0x1, which every view-model mask contains. An unknown id returns
     * false and sets nothing.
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
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 161) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags under the lock before reading anything. A change made during
        // the pass then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        int viewModelRightBottomVisiblity = 0;
        com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler eventHandler = mEventHandler;
        java.lang.String viewModelLeftContent = null;
        java.lang.String viewModelRightContent = null;
        com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel viewModel = mViewModel;
        // 0x7d is every bit except 0x2, so a handler-only change skips all view-model reads.
        if ((dirtyFlags & 0x7dL) != 0) {


            // Each mask is 0x40 | 0x1 | one property bit. If the model is null the locals keep
            // null and 0, so the views get null text and visibility 0 (View.VISIBLE).
            if (((dirtyFlags & 0x49L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.rightContent
                        viewModelRightContent = viewModel.getRightContent();
                    }
            }
            if (((dirtyFlags & 0x61L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if (((dirtyFlags & 0x51L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.rightBottomVisiblity
                        viewModelRightBottomVisiblity = viewModel.getRightBottomVisiblity();
                    }
            }
            if (((dirtyFlags & 0x45L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.leftContent
                        viewModelLeftContent = viewModel.getLeftContent();
                    }
            }
        }
        // Only a full rebind reattaches the listeners; they are built once in the constructor and
        // never replaced.
        if ((dirtyFlags & 0x40L) != 0) {
            this.rlTitleBarLeft.setOnClickListener(mCallback20);
            this.tvTitleBarRight.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.tvMainTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleBarLeft, viewModelLeftContent);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleBarRight, viewModelRightContent);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // rightBottomVisiblity is applied to tvTitleBarRight, the same view that shows
            // rightContent.
            this.tvTitleBarRight.setVisibility(viewModelRightBottomVisiblity);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 leads to onToolbarLeftClick and id 2 to onToolbarRightClick. If no handler
        // is set, the click does nothing.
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
     * Uses the process-wide default DataBindingComponent and lets DataBindingUtil inflate the
     * layout and create this binding.
     */
    @NonNull
    public static MycollectionToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MycollectionToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MycollectionToolBarBinding>inflate(inflater, R.layout.mycollection_tool_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MycollectionToolBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then binds the new root directly.
     */
    @NonNull
    public static MycollectionToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.mycollection_tool_bar, null, false), bindingComponent);
    }
    @NonNull
    public static MycollectionToolBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root view must carry this layout's data binding tag. Any other view, or one with no tag,
     * throws RuntimeException before a binding is created.
     */
    @NonNull
    public static MycollectionToolBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/mycollection_tool_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MycollectionToolBarBinding(bindingComponent, view);
    }
}
