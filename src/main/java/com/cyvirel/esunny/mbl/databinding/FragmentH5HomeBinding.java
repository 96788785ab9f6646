/*
 * Wraps fragment_h5_home, whose top bar is a nested binding taken from an included layout, next to
 * a frame container. An event handler set through setVariable or setEventHandler is stored here,
 * flagged and pushed down to the top bar binding on the next executeBindings, which then runs the
 * top bar's own pending bindings in the same pass. invalidateAll and hasPendingBindings also reach
 * into the top bar, so the parent and its child are refreshed and queried together.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.main.view.IHomeH5TopBarEventHandler;

/**
 * Binds fragment_h5_home: the included header_tab_index top bar (which gets the event handler) and
 * the container for the web fragment. In mDirtyFlags, 0x1 marks a top bar change, 0x2 a handler
 * change and 0x4 a full rebind.
 */
public class FragmentH5HomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table covers 3 slots. The header_tab_index include on the root (slot 0)
        // takes slot 1, and the frame id below takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"header_tab_index"}, new int[]{1}, new int[]{R.layout.header_tab_index});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.could_main_fragment_container, 2);
    }

    @NonNull
    public final FrameLayout couldMainFragmentContainer;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final HeaderTabIndexBinding topBarLayout;
    @Nullable
    private IHomeH5TopBarEventHandler mEventHandler;
    private long mDirtyFlags = -1;

    public FragmentH5HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 1, is the number of observed local fields. Local field 0 is the one
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.couldMainFragmentContainer = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // For an include, mapBindings stores the nested layout's binding in slot 1 rather than a
        // plain view.
        this.topBarLayout = (HeaderTabIndexBinding) bindings[1];
        // Registers the top bar as contained in this binding, so its rebind requests run through
        // this one.
        setContainedBinding(this.topBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // A full rebind must also cover the top bar, so its flags are reset too before the rebind
        // is requested.
        topBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding still counts as pending while the top bar has changes it has not applied,
        // even when its own flags are 0.
        return topBarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 47 is BR.eventHandler.
        if (47 == variableId) {
            // A value of any other type for id 47 makes this cast throw ClassCastException. Null
            // is accepted and later passed to the top bar as null.
            setEventHandler((IHomeH5TopBarEventHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEventHandler(@Nullable IHomeH5TopBarEventHandler EventHandler) {
        // The handler is stored before 0x2 is set, so the pass that sees the flag reads this
        // handler.
        this.mEventHandler = EventHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 47 changed. The rebind request then
        // schedules executeBindings.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public IHomeH5TopBarEventHandler getEventHandler() {
        return mEventHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only a whole-object notice (field id 0) on local field 0 sets 0x1 and returns
                // true, which makes the base class request a rebind. Other notices return false
                // and leave the flags alone.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with a single handler value.
        IHomeH5TopBarEventHandler eventHandler = mEventHandler;
        // The handler is handed down to the included top bar.
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 combines a handler change with a full rebind. After invalidateAll the flags
            // are 0x4, and 0x4 & 0x6 = 0x4, so the handler is sent again. After only a top bar
            // notice they are 0x1, and 0x1 & 0x6 = 0, so this step is skipped.
            this.topBarLayout.setEventHandler(eventHandler);
        }
        // Runs after the handler has been handed down, so the top bar's bindings see it in this
        // same pass. It runs on every pass, even when none of this binding's flags were set.
        executeBindingsOn(topBarLayout);
    }

    @NonNull
    public static FragmentH5HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentH5HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally into root, creates its binding and
        // returns it cast to this type.
        return (FragmentH5HomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_h5_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentH5HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentH5HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout_ attributes on the root are dropped, then wraps the
        // view through bind.
        return bind(inflater.inflate(R.layout.fragment_h5_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentH5HomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentH5HomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view without this layout's root tag, including one whose tag was cleared by
        // an earlier binding, and reports the tag it found.
        if (!"layout/fragment_h5_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentH5HomeBinding(bindingComponent, view);
    }
}
