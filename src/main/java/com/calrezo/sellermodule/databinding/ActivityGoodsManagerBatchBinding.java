/*
 * Holds typed references to the views of the batch goods management layout, whose root is a
 * DrawerLayout. It covers a refresh list, several text actions, and a classify area with cancel,
 * title, ok, a create-classify row and a list. No variable or observed object is bound, so the
 * dirty flag only tracks whether the first pass has run, and executeBindings writes nothing to the
 * views. The static inflate and bind methods build an instance from an inflater or from an already
 * inflated view.
 */
package com.calrezo.sellermodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.calrezo.sellermodule.R;

public class ActivityGoodsManagerBatchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView allChanged;
    @NonNull
    public final TextView allUnchanged;
    @NonNull
    public final TextView batchGoods;
    @NonNull
    public final RefreshRecyclerView batchGoodsRefreshLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final LinearLayout classifyDrawerLayout;
    @NonNull
    public final ListView classifyList;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final LinearLayout layoutCreatClassify;
    @NonNull
    public final View line1;
    @NonNull
    public final TextView ok;
    @NonNull
    public final TextView title;
    /**
     * Only bit value 1 is used: invalidateAll sets it and executeBindings clears it.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line1, 1);
        sViewsWithIds.put(R.id.batch_goods_refresh_layout, 2);
        sViewsWithIds.put(R.id.bottom_layout, 3);
        sViewsWithIds.put(R.id.batch_goods, 4);
        sViewsWithIds.put(R.id.all_unchanged, 5);
        sViewsWithIds.put(R.id.all_changed, 6);
        sViewsWithIds.put(com.calrezo.seller2.R.id.classify_drawer_layout, 7);
        sViewsWithIds.put(com.calrezo.seller2.R.id.cancel, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(com.calrezo.seller2.R.id.ok, 10);
        sViewsWithIds.put(com.calrezo.seller2.R.id.layout_creat_classify, 11);
        sViewsWithIds.put(com.calrezo.seller2.R.id.classify_list, 12);
    }

    public ActivityGoodsManagerBatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed objects, since nothing in this layout is bound to data.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Thirteen slots: the root plus the twelve ids in sViewsWithIds. Only the root's tag is
        // cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.allChanged = (TextView) bindings[6];
        this.allUnchanged = (TextView) bindings[5];
        this.batchGoods = (TextView) bindings[4];
        this.batchGoodsRefreshLayout = (RefreshRecyclerView) bindings[2];
        this.bottomLayout = (LinearLayout) bindings[3];
        this.cancel = (TextView) bindings[8];
        this.classifyDrawerLayout = (LinearLayout) bindings[7];
        this.classifyList = (ListView) bindings[12];
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.layoutCreatClassify = (LinearLayout) bindings[11];
        this.line1 = (View) bindings[1];
        this.ok = (TextView) bindings[10];
        this.title = (TextView) bindings[9];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // With nothing bound, this bit only makes hasPendingBindings report true until the
            // next executeBindings.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // There are no observed fields, so every change notice reports no change.
        switch (localFieldId) {
            default:
                changed = false;
                return changed;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole pass; dirtyFlags is read but no view is updated.
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static ActivityGoodsManagerBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsManagerBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice, then casts the
        // result to this binding type.
        return (ActivityGoodsManagerBatchBinding) DataBindingUtil.inflate(inflater, com.calrezo.seller2.R.layout.activity_goods_manager_batch, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGoodsManagerBatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsManagerBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting view directly.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.activity_goods_manager_batch, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGoodsManagerBatchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsManagerBatchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must equal this layout's marker string, otherwise a RuntimeException
        // carrying the actual tag is thrown.
        if (!"layout/activity_goods_manager_batch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityGoodsManagerBatchBinding(bindingComponent, view);
        }
    }
}
