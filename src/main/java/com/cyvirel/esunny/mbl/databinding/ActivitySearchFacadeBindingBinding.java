/*
 * Wraps the inflated activity_search_facade_binding tree and exposes the views with ids ll_search,
 * hot_tip_layout, sales_FlowLayout, clear_history and lv_history as public fields. The constructor
 * maps the tree into a six-slot array, tags the root with this binding and schedules a first pass.
 * That pass only clears the dirty flag, because no view here takes a bound value. Every static
 * inflate and bind path ends in the constructor, and bind first checks the root's layout tag.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calrezo.commonframework.view.flowlayout.TagFlowLayout;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.product.presenter.SearchFacadePresenter;

/**
 * Binds activity_search_facade_binding: the views below are found by id; the layout has no variables.
 */
public class ActivitySearchFacadeBindingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so
        // these ids take 1 to 5, and the constructor reads them back by the same numbers.
        sViewsWithIds.put(R.id.ll_search, 1);
        sViewsWithIds.put(R.id.hot_tip_layout, 2);
        sViewsWithIds.put(R.id.sales_FlowLayout, 3);
        sViewsWithIds.put(R.id.clear_history, 4);
        sViewsWithIds.put(R.id.lv_history, 5);
    }

    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final LinearLayout hotTipLayout;
    @NonNull
    public final TagFlowLayout salesFlowLayout;
    @NonNull
    public final TextView clearHistory;
    @NonNull
    public final ListView lvHistory;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private SearchFacadePresenter mPresenter;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivitySearchFacadeBindingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 is the root plus the five ids above. It must cover every index used in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's plain tag drops the layout marker once mapping has read it. A later
        // call of bind on this same view therefore fails bind's tag check.
        this.mboundView0.setTag(null);
        this.llSearch = (LinearLayout) bindings[1];
        this.hotTipLayout = (LinearLayout) bindings[2];
        this.salesFlowLayout = (TagFlowLayout) bindings[3];
        this.clearHistory = (TextView) bindings[4];
        this.lvHistory = (ListView) bindings[5];
        // Stores this binding on the root under the data binding key, so
        // DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough here. Any nonzero value keeps hasPendingBindings true until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a pass instead of running one now, so several invalidations
        // before the pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 126 is BR.presenter.
        if (126 == variableId) {
            // A value of another type fails this cast with ClassCastException. Any other id falls
            // through and returns false.
            setPresenter((SearchFacadePresenter) variable);
            return true;
        }
        return false;
    }

    public void setPresenter(@Nullable SearchFacadePresenter Presenter) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, since
        // executeBindings reads nothing from it.
        this.mPresenter = Presenter;
    }

    @Nullable
    public SearchFacadePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is pushed to the views, so a pass just resets the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySearchFacadeBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchFacadeBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id. When attachToRoot is true it
        // adds the inflated tree to root.
        return (ActivitySearchFacadeBindingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search_facade_binding, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchFacadeBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchFacadeBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes have nothing to resolve against. The new
        // view then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_search_facade_binding, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchFacadeBindingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchFacadeBindingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's marker passes. Any other view, including one
        // whose tag a constructor already cleared, ends in a RuntimeException.
        if (!"layout/activity_search_facade_binding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchFacadeBindingBinding(bindingComponent, view);
    }
}
