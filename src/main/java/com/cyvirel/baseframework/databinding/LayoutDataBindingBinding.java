/*
 * Binds the layout layout_data_binding, whose root is a LinearLayout, to two BaseClickListener
 * variables, eventHandler and viewModel. The inflate overloads go either through DataBindingUtil
 * or through LayoutInflater followed by bind, which checks the root's tag before building the
 * object. The constructor then maps the root, clears its tag and calls invalidateAll to schedule a
 * rebind. A dirty-flag word guarded by synchronized(this) is what hasPendingBindings reads and
 * executeBindings clears; executeBindings writes nothing to any view.
 */
package com.cyvirel.baseframework.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvirel.baseframework.BR;
import com.cyvirel.baseframework.common.bindingdata.BaseClickListener;

public class LayoutDataBindingBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    // variables
    @Nullable
    private BaseClickListener mEventHandler;
    @Nullable
    private BaseClickListener mViewModel;
    /**
     * Starts with all bits set; the constructor's invalidateAll immediately replaces this with
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutDataBindingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps one view; bindings[0] is the root, which is why it is cast to LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that bind checked, now that the binding holds the view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped. Any non-zero value
                // makes hasPendingBindings true until executeBindings runs.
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
        // Accepts only BR.eventHandler (47) and BR.viewModel (208). Null passes the cast, but an
        // object that is not a BaseClickListener throws ClassCastException.
        if (BR.eventHandler == variableId) {
            setEventHandler((BaseClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BaseClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; it neither marks flags dirty nor requests a rebind.
     */
    public void setEventHandler(@Nullable BaseClickListener EventHandler) {
        this.mEventHandler = EventHandler;
    }
    @Nullable
    public BaseClickListener getEventHandler() {
        return mEventHandler;
    }

    public void setViewModel(@Nullable BaseClickListener ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public BaseClickListener getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the constructor passes 0 to super, so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock as invalidateAll, so a concurrent
        // invalidation is either seen here or left pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LayoutDataBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutDataBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutDataBindingBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyvirel.baseframework.R.layout.layout_data_binding, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutDataBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutDataBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies.
        return bind(inflater.inflate(com.cyvirel.baseframework.R.layout.layout_data_binding, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutDataBindingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutDataBindingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException that includes the tag in its
        // message.
        if (!"layout/layout_data_binding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutDataBindingBinding(bindingComponent, view);
    }
}
