/*
 * Binds the normal_tool_bar layout's views to a NormalToolBarViewModel and a
 * NormalToolBarEventHandler. Setters and observed view-model property changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, calls just
 * the getters whose bits are set, and writes the results into the title, the left and right texts,
 * the visibilities and the left click listener. The flag-mapping block at the end gives the
 * meaning of each bit. Taps on rlTitleBarLeft come back through mCallback5 into
 * _internalCallbackOnClick, and instances are made only through the static inflate and bind
 * methods.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler;
import com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel;
import com.calrezo.seller2.R;

public class TopBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only rlTitleBarRight is looked up by id, at binding index 6; it has no bound value,
        // which is why the constructor never clears its tag while it clears the tag of every other
        // view.
        sViewsWithIds.put(R.id.rl_title_bar_right, 6);
    }
    // views
    @NonNull
    public final ImageView ivTitleBarRight;
    @NonNull
    public final LinearLayout normalToolbarLayout;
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
    @Nullable
    private NormalToolBarEventHandler mEventHandler;
    @Nullable
    private NormalToolBarViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, slot 0, which setViewModel fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // The 7 views land in an array by their binding index, so the indices cast below must
        // match the layout; index 0 is the root LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivTitleBarRight = (ImageView) bindings[4];
        this.ivTitleBarRight.setTag(null);
        this.normalToolbarLayout = (LinearLayout) bindings[0];
        this.normalToolbarLayout.setTag(null);
        this.rlTitleBarLeft = (RelativeLayout) bindings[1];
        this.rlTitleBarLeft.setTag(null);
        this.rlTitleBarRight = (RelativeLayout) bindings[6];
        this.tvMainTitle = (TextView) bindings[5];
        this.tvMainTitle.setTag(null);
        this.tvTitleBarLeft = (TextView) bindings[2];
        this.tvTitleBarLeft.setTag(null);
        this.tvTitleBarRight = (TextView) bindings[3];
        this.tvTitleBarRight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough: every mask in executeBindings (0x3fd, 0x221, 0x211,
                // 0x301, 0x241, 0x281, 0x209, 0x205, 0x200) contains 0x200, so this redoes every
                // view update, including the click listener that only this bit attaches.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or field change until the next executeBindings clears the
            // flags.
            return mDirtyFlags != 0;
        }
    }
    /**
     * Id 47 selects the event handler and 208 the view model; any other id returns false so the
     * caller knows the variable isn't part of this layout, while a wrong-typed object for a
     * matching id fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // No mask in executeBindings contains 0x2, so a new handler changes no view; it takes
            // effect because the click path reads mEventHandler at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public NormalToolBarEventHandler getEventHandler() {
        return mEventHandler;
    }
    public void setViewModel(@Nullable NormalToolBarViewModel ViewModel) {
        // Moves the slot-0 listener from the previous view model to this one, so its property
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask, so swapping the model refreshes all seven
            // model-driven view updates together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    @Nullable
    public NormalToolBarViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, the view model; a change from any other slot asks for
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NormalToolBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NormalToolBarViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole model changed and is treated like a new model; each other
        // listed id marks the bit of one property, and returning true tells the caller a rebind is
        // needed, while unlisted ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 161) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives mid-pass sets fresh bits
        // for the following pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLeftContent = null;
        // These defaults apply when viewModel is null: text null and visibility 0, which is
        // View.VISIBLE.
        int viewModelToolBarVisiblity = 0;
        int viewModelRightImgVisiblity = 0;
        java.lang.String viewModelRightContent = null;
        com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler eventHandler = mEventHandler;
        com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel viewModel = mViewModel;
        int viewModelLeftBottomVisiblity = 0;
        java.lang.String viewModelTitle = null;
        int viewModelRightBottomVisiblity = 0;

        // 0x3fd is the union of all view-model masks; each mask is 0x200 (full refresh) plus 0x1
        // (new model) plus one property bit, e.g. 0x221 = 0x200 | 0x20 | 0x1 for rightContent.
        if ((dirtyFlags & 0x3fdL) != 0) {
            if ((dirtyFlags & 0x221L) != 0 && viewModel != null) {
                viewModelRightContent = viewModel.getRightContent();
            }
            if ((dirtyFlags & 0x211L) != 0 && viewModel != null) {
                viewModelLeftBottomVisiblity = viewModel.getLeftBottomVisiblity();
            }
            if ((dirtyFlags & 0x301L) != 0 && viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            if ((dirtyFlags & 0x241L) != 0 && viewModel != null) {
                viewModelRightBottomVisiblity = viewModel.getRightBottomVisiblity();
            }
            if ((dirtyFlags & 0x281L) != 0 && viewModel != null) {
                viewModelRightImgVisiblity = viewModel.getRightImgVisiblity();
            }
            if ((dirtyFlags & 0x209L) != 0 && viewModel != null) {
                viewModelLeftContent = viewModel.getLeftContent();
            }
            if ((dirtyFlags & 0x205L) != 0 && viewModel != null) {
                viewModelToolBarVisiblity = viewModel.getToolBarVisiblity();
            }
        }
        // A view is written only when its mask matched, so views whose property didn't change keep
        // their current state rather than being reset.
        if ((dirtyFlags & 0x3fdL) != 0) {

            if ((dirtyFlags & 0x281L) != 0) {
                this.ivTitleBarRight.setVisibility(viewModelRightImgVisiblity);
            }
            if ((dirtyFlags & 0x205L) != 0) {
                this.normalToolbarLayout.setVisibility(viewModelToolBarVisiblity);
            }
            if ((dirtyFlags & 0x200L) != 0) {
                // Attached only when 0x200 is set, i.e. on the first pass and after invalidateAll;
                // a handler set later is still used because the click reads mEventHandler at tap
                // time.
                this.rlTitleBarLeft.setOnClickListener(mCallback5);
            }
            if ((dirtyFlags & 0x301L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainTitle, viewModelTitle);
            }
            if ((dirtyFlags & 0x209L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleBarLeft, viewModelLeftContent);
            }
            if ((dirtyFlags & 0x211L) != 0) {
                // The side text views take text and visibility under separate bits, so a
                // visibility change doesn't rewrite the text.
                this.tvTitleBarLeft.setVisibility(viewModelLeftBottomVisiblity);
            }
            if ((dirtyFlags & 0x221L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleBarRight, viewModelRightContent);
            }
            if ((dirtyFlags & 0x241L) != 0) {
                this.tvTitleBarRight.setVisibility(viewModelRightBottomVisiblity);
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;
        // eventHandler
        com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler eventHandler = mEventHandler;



        // With no handler set the tap is ignored.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {



            eventHandler.onToolbarLeftClick();
        }
    }
    @NonNull
    public static TopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it when attachToRoot is true,
        // and creates this binding for it.
        return DataBindingUtil.<TopBinding>inflate(inflater, R.layout.normal_tool_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.normal_tool_bar, null, false), bindingComponent);
    }
    @NonNull
    public static TopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/normal_tool_bar_0"; any other view, including one
        // with no tag, throws a RuntimeException naming the tag found.
        if (!"layout/normal_tool_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): viewModel.toolBarVisiblity
        flag 3 (0x8L): viewModel.leftContent
        flag 4 (0x10L): viewModel.leftBottomVisiblity
        flag 5 (0x20L): viewModel.rightContent
        flag 6 (0x40L): viewModel.rightBottomVisiblity
        flag 7 (0x80L): viewModel.rightImgVisiblity
        flag 8 (0x100L): viewModel.title
        flag 9 (0x200L): null
    flag mapping end*/
}
