/*
 * Wraps the inflated fragment_tab_account view tree and exposes its twelve id-bearing views as
 * public typed fields, with the root kept private. The static id table tells mapBindings which
 * array slot each view fills, and the constructor casts each slot back to its field. The layout
 * declares no variables, so invalidateAll, executeBindings and hasPendingBindings only set and
 * clear a dirty flag, and a rebind writes nothing to any view. Instances come from the inflate
 * overloads, either through DataBindingUtil or through bind, which first checks the root's layout
 * tag.
 */
package com.calrezo.sellermodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds fragment_tab_account. It has no variables: TabAccountFragment sets the listeners and
 * texts itself.
 */
public class FragmentTabAccountBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has no include entries to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, and
        // the constructor reads slots 1 to 12 back by these same numbers, so the table and the
        // constructor must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calrezo.seller2.R.id.accountSecurityManageTV, 1);
        sViewsWithIds.put(com.calrezo.seller2.R.id.systemSettingsTV, 2);
        sViewsWithIds.put(com.calrezo.seller2.R.id.myPosLl, 3);
        sViewsWithIds.put(com.calrezo.seller2.R.id.shopCode, 4);
        sViewsWithIds.put(com.calrezo.seller2.R.id.checkUpdateLL, 5);
        sViewsWithIds.put(com.calrezo.seller2.R.id.newVersionTv, 6);
        sViewsWithIds.put(com.calrezo.seller2.R.id.servicePhoneLL, 7);
        sViewsWithIds.put(com.calrezo.seller2.R.id.servicePhoneTV, 8);
        sViewsWithIds.put(com.calrezo.seller2.R.id.commonQuestionTV, 9);
        sViewsWithIds.put(com.calrezo.seller2.R.id.feedbackTV, 10);
        sViewsWithIds.put(com.calrezo.seller2.R.id.aboutTV, 11);
        sViewsWithIds.put(com.calrezo.seller2.R.id.logoutBT, 12);
    }
    // views
    @NonNull
    public final android.widget.TextView aboutTV;
    @NonNull
    public final android.widget.TextView accountSecurityManageTV;
    @NonNull
    public final android.widget.LinearLayout checkUpdateLL;
    @NonNull
    public final android.widget.TextView commonQuestionTV;
    @NonNull
    public final android.widget.TextView feedbackTV;
    @NonNull
    public final android.widget.Button logoutBT;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout myPosLl;
    @NonNull
    public final android.widget.TextView newVersionTv;
    @NonNull
    public final android.widget.LinearLayout servicePhoneLL;
    @NonNull
    public final android.widget.TextView servicePhoneTV;
    @NonNull
    public final android.widget.TextView shopCode;
    @NonNull
    public final android.widget.TextView systemSettingsTV;
    // dirty flag
    private long mDirtyFlags = -1;

    public FragmentTabAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 is the array size: the root at slot 0 plus the twelve ids in the table. A smaller
        // count would leave the highest slot out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.aboutTV = (android.widget.TextView) bindings[11];
        this.accountSecurityManageTV = (android.widget.TextView) bindings[1];
        this.checkUpdateLL = (android.widget.LinearLayout) bindings[5];
        this.commonQuestionTV = (android.widget.TextView) bindings[9];
        this.feedbackTV = (android.widget.TextView) bindings[10];
        this.logoutBT = (android.widget.Button) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked. Calling bind again on this same view
        // therefore throws.
        this.mboundView0.setTag(null);
        this.myPosLl = (android.widget.LinearLayout) bindings[3];
        this.newVersionTv = (android.widget.TextView) bindings[6];
        this.servicePhoneLL = (android.widget.LinearLayout) bindings[7];
        this.servicePhoneTV = (android.widget.TextView) bindings[8];
        this.shopCode = (android.widget.TextView) bindings[4];
        this.systemSettingsTV = (android.widget.TextView) bindings[2];
        // Links the root back to this binding so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which here has nothing to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 (all bits set) with bit 0, the only flag this layout
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs and clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable ids exist for this layout, so every id is refused with false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a field change is always reported as not handled and
        // causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock invalidateAll uses. A concurrent
            // invalidate is then either consumed now or left set for the next pass; the copy goes
            // unused because there are no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentTabAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTabAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when asked, and builds the
        // binding.
        return DataBindingUtil.<FragmentTabAccountBinding>inflate(inflater, com.calrezo.seller2.R.layout.fragment_tab_account, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTabAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTabAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through the tag check in bind.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.fragment_tab_account, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTabAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTabAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this exact marker. Any other view, or a root
        // already bound (its tag was nulled in the constructor), fails here.
        if (!"layout/fragment_tab_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTabAccountBinding(bindingComponent, view);
    }
}
