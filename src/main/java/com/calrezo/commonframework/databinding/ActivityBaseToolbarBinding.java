/*
 * Binds a toolbar layout with left, center and right slots, each holding an image and a text, plus
 * a bottom divider line, to a ToolBarModel. Setting the model, or a change notification from it,
 * sets bits in a dirty mask under the object's lock and requests a rebind. executeBindings later
 * takes and clears that mask and pushes only the affected model values into the views. Instances
 * come from the static inflate and bind helpers, which reach the constructor after the root view's
 * layout tag is checked.
 */
package com.calrezo.commonframework.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.commonframework.R;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;

public class ActivityBaseToolbarBinding extends ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;


    /**
     * Maps the three container ids to binding slots 8, 9 and 10; these views carry no binding tag,
     * so they are located by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.rl_left_tool_bar, 8);

        sViewsWithIds.put(R.id.rl_center_tool_bar, 9);

        sViewsWithIds.put(R.id.rl_right_tool_bar, 10);

    }


    @NonNull
    public final ImageView ivCenter;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final RelativeLayout rlCenterToolBar;

    @NonNull
    public final RelativeLayout rlLeftToolBar;

    @NonNull
    public final RelativeLayout rlRightToolBar;

    @NonNull
    public final TextView tbCenterTv;

    @NonNull
    public final TextView tbLeftTv;

    @NonNull
    public final TextView tbRightTv;

    @NonNull
    public final View toolbarViewLine;

    /**
     * Root RelativeLayout at slot 0; nothing binds to it beyond clearing its tag.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Current model; while it is null, executeBindings writes default values (resource 0, hidden
     * line, null texts).
     */
    @Nullable
    private ToolBarModel mToolbar;

    /**
     * Pending-work mask guarded by synchronized(this): 0x1 means the model was replaced or wholly
     * changed, 0x2/0x4/0x8 mean field ids 85/19/164 changed, and 0x10 means full invalidation. It
     * starts with all bits set, so work is pending even before the constructor's invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;


    public ActivityBaseToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which updateRegistration uses for the
        // model.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills an 11-slot array: slot 0 is the root, 1 to 7 are
        // bound views, and 8 to 10 are the id-only containers.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivCenter = (ImageView) bindings[3];
        // Each bound view's tag is cleared after lookup so the marker used for mapping does not
        // stay on the view; slots 8 to 10 had none, so they are skipped.
        this.ivCenter.setTag((Object) null);
        this.ivLeft = (ImageView) bindings[1];
        this.ivLeft.setTag((Object) null);
        this.ivRight = (ImageView) bindings[5];
        this.ivRight.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.rlCenterToolBar = (RelativeLayout) bindings[9];
        this.rlLeftToolBar = (RelativeLayout) bindings[8];
        this.rlRightToolBar = (RelativeLayout) bindings[10];
        this.tbCenterTv = (TextView) bindings[4];
        this.tbCenterTv.setTag((Object) null);
        this.tbLeftTv = (TextView) bindings[2];
        this.tbLeftTv.setTag((Object) null);
        this.tbRightTv = (TextView) bindings[6];
        this.tbRightTv.setTag((Object) null);
        this.toolbarViewLine = (View) bindings[7];
        this.toolbarViewLine.setTag((Object) null);
        // Stores this binding on the root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view, even with no model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: 0x10 lies inside every mask tested in executeBindings
                // (0x11, 0x13, 0x15, 0x19), so this single bit refreshes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the writers use, so a bit set from another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 194 maps to the toolbar; any other id leaves state unchanged and
        // returns false.
        if (194 == variableId) {
            setToolbar((ToolBarModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setToolbar(@Nullable ToolBarModel Toolbar) {
        // Moves the change listener to this model under local field id 0, so its later
        // notifications reach onFieldChange.
        updateRegistration(0, Toolbar);
        this.mToolbar = Toolbar;
        synchronized (this) {
            // Bit 0x1 is in every mask, so a new model rewrites all views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Reports the binding's own property 194 as changed to observers of this binding.
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Nullable
    public ToolBarModel getToolbar() {
        return mToolbar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolBarModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means the whole model changed and takes bit 0x1, while ids 85, 19 and 164 each
     * set a narrower bit. Returning true lets the base class schedule a rebind; unknown ids return
     * false and cause no work.
     */
    private boolean onChangeToolbar(ToolBarModel Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the mask in one locked step, so a change arriving during this pass
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxToolbarRightImageRes = 0;
        int androidxDatabindingViewDataBindingSafeUnboxToolbarLeftImageRes = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxToolbarIsBottomLineVisible = false;
        int AndroidWidgetTextViewAndroidVisibilityVISIBLEAndroidWidgetRelativeLayoutAndroidVisibilityGONE = 0;
        java.lang.String toolbarCenterText = null;
        int androidxDatabindingViewDataBindingSafeUnboxToolbarCenterImageRes = 0;
        java.lang.String toolbarRightText = null;
        int toolbarIsBottomLineVisibleViewVISIBLEViewGONE = 0;
        boolean toolbarLeftTextTextViewAndroidIsEmptyToolbarLeftText = false;
        java.lang.String toolbarLeftText = null;
        // Reads the field once so every value in this pass comes from the same model, even if
        // setToolbar runs meanwhile.
        ToolBarModel toolbar = mToolbar;

        // Images and the divider depend only on bits 0x1 or 0x10, so a change to a single text
        // field (0x2, 0x4 or 0x8) skips them.
        if ((dirtyFlags & 0x11L) != 0) {


                if (toolbar != null) {
                    // read toolbar.rightImageRes
                    androidxDatabindingViewDataBindingSafeUnboxToolbarRightImageRes = toolbar.rightImageRes;
                    // read toolbar.leftImageRes
                    androidxDatabindingViewDataBindingSafeUnboxToolbarLeftImageRes = toolbar.leftImageRes;
                    // read toolbar.bottomLineVisible
                    androidxDatabindingViewDataBindingSafeUnboxToolbarIsBottomLineVisible = toolbar.bottomLineVisible;
                    // read toolbar.centerImageRes
                    androidxDatabindingViewDataBindingSafeUnboxToolbarCenterImageRes = toolbar.centerImageRes;
                }


                if ((dirtyFlags & 0x11L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxToolbarIsBottomLineVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }



                    // read toolbar.bottomLineVisible ? View.VISIBLE : View.GONE
                    toolbarIsBottomLineVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxToolbarIsBottomLineVisible) ? (View.VISIBLE) : (View.GONE));
        }

        // Right text mask 0x19 = 0x10|0x8|0x1, so a change to field 164 alone refreshes only this
        // text.
        if ((dirtyFlags & 0x19L) != 0) {


                if (toolbar != null) {
                    // read toolbar.rightText
                    toolbarRightText = toolbar.rightText;
                }
        }

        // Center text mask 0x15 = 0x10|0x4|0x1, so a change to field 19 triggers it.
        if ((dirtyFlags & 0x15L) != 0) {


                if (toolbar != null) {
                    // read toolbar.centerText
                    toolbarCenterText = toolbar.centerText;
                }
        }

        // Left text mask 0x13 = 0x10|0x2|0x1, so a change to field 85 triggers it.
        if ((dirtyFlags & 0x13L) != 0) {


                if (toolbar != null) {
                    // read toolbar.leftText
                    toolbarLeftText = toolbar.leftText;
                }


                // read TextUtils.isEmpty(toolbar.leftText)
                toolbarLeftTextTextViewAndroidIsEmptyToolbarLeftText = TextUtils.isEmpty(toolbarLeftText);
                if((dirtyFlags & 0x13L) != 0) {
                    if(toolbarLeftTextTextViewAndroidIsEmptyToolbarLeftText) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read TextUtils.isEmpty(toolbar.leftText) ? View.VISIBLE : View.GONE
                    AndroidWidgetTextViewAndroidVisibilityVISIBLEAndroidWidgetRelativeLayoutAndroidVisibilityGONE = ((toolbarLeftTextTextViewAndroidIsEmptyToolbarLeftText) ? (View.VISIBLE) : (View.GONE));
        }
        // Each write uses the same mask as its read above, so a view is touched only when its
        // source value was recomputed.
        if ((dirtyFlags & 0x11L) != 0) {

            ToolBarModel.setSrc(this.ivCenter, androidxDatabindingViewDataBindingSafeUnboxToolbarCenterImageRes);
            ToolBarModel.setSrc(this.ivLeft, androidxDatabindingViewDataBindingSafeUnboxToolbarLeftImageRes);
            ToolBarModel.setSrc(this.ivRight, androidxDatabindingViewDataBindingSafeUnboxToolbarRightImageRes);
            // GONE removes the divider from the layout rather than leaving an empty gap.
            this.toolbarViewLine.setVisibility(toolbarIsBottomLineVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The left icon shows only when the left text is null or empty. For example, leftText
            // "Back" makes isEmpty false and sets ivLeft to GONE, while null sets it to VISIBLE,
            // so the icon and the text take turns.
            this.ivLeft.setVisibility(AndroidWidgetTextViewAndroidVisibilityVISIBLEAndroidWidgetRelativeLayoutAndroidVisibilityGONE);
            TextViewBindingAdapter.setText(this.tbLeftTv, toolbarLeftText);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.tbCenterTv, toolbarCenterText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.tbRightTv, toolbarRightText);
        }
    }
    @NonNull
    public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads that take no component use DataBindingUtil's default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBaseToolbarBinding>inflate(inflater, com.calrezo.seller2.R.layout.activity_base_toolbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then binds the new view.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.activity_base_toolbar, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBaseToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other tag, including null, throws
        // before the constructor runs.
        if (!"layout/activity_base_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseToolbarBinding(bindingComponent, view);
    }
}
