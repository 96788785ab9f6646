/*
 * Binds a ToolBarModel to the toolbar layout: it holds typed references to the layout's views,
 * records pending changes in a bit mask, and on rebind copies the model's texts, image resources
 * and bottom-line flag into the views. Setting a model through setToolbar or setVariable, or
 * calling invalidateAll, marks the mask and requests a rebind. executeBindings later takes and
 * clears the mask under the instance lock and updates the views only when bit 0x1 or 0x2 is set.
 * The static inflate and bind methods build an instance from a layout or an existing view.
 */
package com.calrezo.sellermodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.base.ToolBarModel;

public class ActivityToolbarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the three toolbar containers, which have no binding expressions, to slots 8
     * to 10 of the bindings array so mapBindings can find them by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_left_tool_bar, 8);
        sViewsWithIds.put(R.id.rl_center_tool_bar, 9);
        sViewsWithIds.put(R.id.rl_right_tool_bar, 10);
    }
    // views
    public final android.widget.ImageView ivCenter;
    public final android.widget.ImageView ivLeft;
    public final android.widget.ImageView ivRight;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rlCenterToolBar;
    public final android.widget.RelativeLayout rlLeftToolBar;
    public final android.widget.RelativeLayout rlRightToolBar;
    public final android.widget.TextView tbCenterTv;
    public final android.widget.TextView tbLeftTv;
    public final android.widget.TextView tbRightTv;
    public final android.view.View toolbarViewLine;

    /**
     * Model last set through setToolbar; it may be null, in which case executeBindings writes
     * defaults: zero image resources, null texts and a hidden bottom line.
     */
    private ToolBarModel mToolbar;

    /**
     * Pending-change mask: bit 0x1 means the toolbar variable changed and bit 0x2 means a full
     * refresh. Every read and write happens under synchronized(this). The all-ones start value is
     * replaced with 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's 11 views: slots 0 to 7 hold the views tagged for binding, and
        // slots 8 to 10 hold the containers found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivCenter = (android.widget.ImageView) bindings[3];
        // Each tagged view has its binding tag cleared after lookup; the id-only containers in
        // slots 8 to 10 are left as they are.
        this.ivCenter.setTag(null);
        this.ivLeft = (android.widget.ImageView) bindings[1];
        this.ivLeft.setTag(null);
        this.ivRight = (android.widget.ImageView) bindings[5];
        this.ivRight.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlCenterToolBar = (android.widget.RelativeLayout) bindings[9];
        this.rlLeftToolBar = (android.widget.RelativeLayout) bindings[8];
        this.rlRightToolBar = (android.widget.RelativeLayout) bindings[10];
        this.tbCenterTv = (android.widget.TextView) bindings[4];
        this.tbCenterTv.setTag(null);
        this.tbLeftTv = (android.widget.TextView) bindings[2];
        this.tbLeftTv.setTag(null);
        this.tbRightTv = (android.widget.TextView) bindings[6];
        this.tbRightTv.setTag(null);
        this.toolbarViewLine = (android.view.View) bindings[7];
        this.toolbarViewLine.setTag(null);
        // Tags the root so the binding can be looked up from the view, then forces a first full
        // bind; the model is still null at that point.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the whole mask with 0x2 instead of OR-ing it in, then schedules a rebind; because
     * executeBindings acts on 0x2 as on a model change, every view is rewritten from the current
     * model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is pending, that is, after a set or invalidate and before
     * executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted; the value is cast to ToolBarModel, so an object of another
     * type throws ClassCastException. Any other id returns false, telling the caller the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                setToolbar((ToolBarModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the model, marks bit 0x1, notifies observers of property 2 and schedules a rebind;
     * the views change only when executeBindings runs, not during this call.
     */
    public void setToolbar(ToolBarModel Toolbar) {
        this.mToolbar = Toolbar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public ToolBarModel getToolbar() {
        return mToolbar;
    }

    /**
     * No observable fields are watched, so edits inside the model never mark this binding dirty;
     * after changing the model, call setToolbar or invalidateAll again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a change made while binding sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int toolbarRightImageRes = 0;
        int toolbarLeftImageRes = 0;
        boolean toolbarBottomLineVisible = false;
        int textUtilsIsEmptyToolbarLeftTextViewVISIBLEViewGONE = 0;
        java.lang.String toolbarRightText = null;
        int toolbarCenterImageRes = 0;
        ToolBarModel toolbar = mToolbar;
        java.lang.String toolbarCenterText = null;
        int toolbarBottomLineVisibleViewVISIBLEViewGONE = 0;
        java.lang.String toolbarLeftText = null;

        boolean isEmptyToolbarLeftText = false;

        // Runs only when bit 0x1 (model set) or 0x2 (full refresh) is pending; otherwise no view
        // is touched.
        if ((dirtyFlags & 0x3L) != 0) {



            // With a null model every read is skipped, leaving zero resource ids, null texts and
            // false for the bottom line.
            if (toolbar != null) {
                // read toolbar.rightImageRes
                toolbarRightImageRes = toolbar.rightImageRes;
                // read toolbar.leftImageRes
                toolbarLeftImageRes = toolbar.leftImageRes;
                // read toolbar.bottomLineVisible
                toolbarBottomLineVisible = toolbar.bottomLineVisible;
                // read toolbar.centerImageRes
                toolbarCenterImageRes = toolbar.centerImageRes;
                // read toolbar.rightText
                toolbarRightText = toolbar.rightText;
                // read toolbar.centerText
                toolbarCenterText = toolbar.centerText;
                // read toolbar.leftText
                toolbarLeftText = toolbar.leftText;
            }


            if ((dirtyFlags & 0x3L) != 0) {
                if(toolbarBottomLineVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read bottomLineVisible ? View.VISIBLE : View.GONE
            toolbarBottomLineVisibleViewVISIBLEViewGONE = ((toolbarBottomLineVisible) ? (View.VISIBLE) : (View.GONE));
            // read TextUtils.isEmpty(toolbarLeftText)
            isEmptyToolbarLeftText = TextUtils.isEmpty(toolbarLeftText);
            if((dirtyFlags & 0x3L) != 0) {
                if(isEmptyToolbarLeftText) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read TextUtils.isEmpty(toolbarLeftText) ? View.VISIBLE : View.GONE
            textUtilsIsEmptyToolbarLeftTextViewVISIBLEViewGONE = ((isEmptyToolbarLeftText) ? (View.VISIBLE) : (View.GONE));
        }
        // Writes all seven views together: images go through ToolBarModel.setSrc, and texts go
        // through TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x3L) != 0) {

            ToolBarModel.setSrc(this.ivCenter, toolbarCenterImageRes);
            ToolBarModel.setSrc(this.ivLeft, toolbarLeftImageRes);
            // Example: with leftText "" and bottomLineVisible false, ivLeft becomes VISIBLE and
            // toolbarViewLine becomes GONE; with leftText "Back", ivLeft becomes GONE, so the left
            // icon shows only when there is no left text.
            this.ivLeft.setVisibility(textUtilsIsEmptyToolbarLeftTextViewVISIBLEViewGONE);
            ToolBarModel.setSrc(this.ivRight, toolbarRightImageRes);
            TextViewBindingAdapter.setText(this.tbCenterTv, toolbarCenterText);
            TextViewBindingAdapter.setText(this.tbLeftTv, toolbarLeftText);
            TextViewBindingAdapter.setText(this.tbRightTv, toolbarRightText);
            this.toolbarViewLine.setVisibility(toolbarBottomLineVisibleViewVISIBLEViewGONE);
        }
    }
    /**
     * Overloads that take no component use DataBindingUtil's default DataBindingComponent.
     */
    public static ActivityToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the activity_toolbar layout through DataBindingUtil, which creates the binding for
     * that layout and returns it.
     */
    public static ActivityToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityToolbarBinding>inflate(inflater, com.calrezo.seller2.R.layout.activity_toolbar, root, attachToRoot, bindingComponent);
    }
    public static ActivityToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityToolbarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then goes through bind, so the root tag
        // check still applies.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.activity_toolbar, null, false), bindingComponent);
    }
    public static ActivityToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with the layout marker string; any other tag, including null,
        // throws RuntimeException instead of binding views from a different layout.
        if (!"layout/activity_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityToolbarBinding(bindingComponent, view);
    }
}
