/*
 * Binds the activity_order_all layout. Five tab TextViews each get a click listener carrying
 * source id 1 to 5. Every click returns to _internalCallbackOnClick, which calls the matching tab
 * method on the current IOrderAllEventHandler. The handler comes in through setEventhandler or
 * setVariable with id 48. Clicks read it at click time, so a new handler takes effect without
 * reattaching listeners, which executeBindings attaches only on a full rebind (bit 0x2). The three
 * tip TextViews and the list FrameLayout are only looked up by id, and the caller sets their
 * content.
 */
package com.cyvirel.esunny.mbl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds activity_order_all: the five order tabs, whose clicks go to the IOrderAllEventHandler,
 * the count badges and the holder of the order list fragment.
 */
public class ActivityOrderAllBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The tips and the list container have ids only and take slots 3, 5, 7 and 9. The five
        // tabs are absent from this map: they fill slots 1, 2, 4, 6 and 8, and the constructor
        // clears their tags.
        sViewsWithIds.put(com.calrezo.seller2.R.id.tv_obligation_tips, 3);
        sViewsWithIds.put(com.calrezo.seller2.R.id.tv_checkpending_tips, 5);
        sViewsWithIds.put(com.calrezo.seller2.R.id.tv_receiving_tips, 7);
        sViewsWithIds.put(com.calrezo.seller2.R.id.fl_order_list, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flOrderList;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCheckpendingTips;
    @NonNull
    public final android.widget.TextView tvObligationTips;
    @NonNull
    public final android.widget.TextView tvOrderAllAll;
    @NonNull
    public final android.widget.TextView tvOrderAllCancel;
    @NonNull
    public final android.widget.TextView tvOrderAllCheckpending;
    @NonNull
    public final android.widget.TextView tvOrderAllObligation;
    @NonNull
    public final android.widget.TextView tvOrderAllReceiving;
    @NonNull
    public final android.widget.TextView tvReceivingTips;
    // variables
    @Nullable
    private com.cyvirel.esunny.mbl.order.interfaces.IOrderAllEventHandler mEventhandler;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback5;
    @NonNull
    private final View.OnClickListener mCallback4;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityOrderAllBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 and views at 1 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.flOrderList = (android.widget.FrameLayout) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCheckpendingTips = (android.widget.TextView) bindings[5];
        this.tvObligationTips = (android.widget.TextView) bindings[3];
        this.tvOrderAllAll = (android.widget.TextView) bindings[1];
        // Tags are cleared on the tabs, which carry click bindings; the id-only views keep theirs.
        this.tvOrderAllAll.setTag(null);
        this.tvOrderAllCancel = (android.widget.TextView) bindings[8];
        this.tvOrderAllCancel.setTag(null);
        this.tvOrderAllCheckpending = (android.widget.TextView) bindings[4];
        this.tvOrderAllCheckpending.setTag(null);
        this.tvOrderAllObligation = (android.widget.TextView) bindings[2];
        this.tvOrderAllObligation.setTag(null);
        this.tvOrderAllReceiving = (android.widget.TextView) bindings[6];
        this.tvOrderAllReceiving.setTag(null);
        this.tvReceivingTips = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Called last, so the listeners exist before any rebind tries to attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2 and drops the handler bit, since a full rebind
                // covers everything executeBindings does.
                mDirtyFlags = 0x2L;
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
        // Id 48 is the same id that setEventhandler notifies. A value of another type for this id
        // fails the cast with a ClassCastException. Any other id returns false and leaves the
        // binding unchanged.
        if (48 == variableId) {
            // eventhandler
            setEventhandler((com.cyvirel.esunny.mbl.order.interfaces.IOrderAllEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventhandler(@Nullable com.cyvirel.esunny.mbl.order.interfaces.IOrderAllEventHandler Eventhandler) {
        this.mEventhandler = Eventhandler;
        synchronized(this) {
            // Sets the handler bit 0x1. executeBindings does nothing for this bit alone, so the
            // rebind requested below attaches no listeners; clicks see the new handler because
            // each callback reads mEventhandler when it fires.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 48 changed.
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Nullable
    public com.cyvirel.esunny.mbl.order.interfaces.IOrderAllEventHandler getEventhandler() {
        return mEventhandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the constructor the flags are 0x2, so the listeners are attached. After only
        // setEventhandler the flags are 0x1, and 0x1 & 0x2 is 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            // The listeners never change, so they are set only on a full rebind.
            this.tvOrderAllAll.setOnClickListener(mCallback1);
            this.tvOrderAllObligation.setOnClickListener(mCallback2);
            this.tvOrderAllCheckpending.setOnClickListener(mCallback3);
            this.tvOrderAllReceiving.setOnClickListener(mCallback4);
            this.tvOrderAllCancel.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when the listener was built. An id with no case does nothing.
        switch(sourceId) {
            // Source id 1 is mCallback1, on tvOrderAllAll.
            case 1: {
                // localize variables for thread safety
                com.cyvirel.esunny.mbl.order.interfaces.IOrderAllEventHandler eventhandler = mEventhandler;
                // eventhandler != null
                boolean eventhandlerJavaLangObjectNull = false;

                // With no handler set, the click is silently ignored.
                eventhandlerJavaLangObjectNull = (eventhandler) != (null);
                if (eventhandlerJavaLangObjectNull) {

                    eventhandler.onTabClickOrderAll(callbackArg_0);
                }
                break;
            }
            // Source id 2 is mCallback2, on tvOrderAllObligation.
            case 2: {
                // localize variables for thread safety
                com.cyvirel.esunny.mbl.order.interfaces.IOrderAllEventHandler eventhandler = mEventhandler;
                // eventhandler != null
                boolean eventhandlerJavaLangObjectNull = false;

                eventhandlerJavaLangObjectNull = (eventhandler) != (null);
                if (eventhandlerJavaLangObjectNull) {

                    eventhandler.onTabClickObligation(callbackArg_0);
                }
                break;
            }
            // Source id 3 is mCallback3, on tvOrderAllCheckpending.
            case 3: {
                // localize variables for thread safety
                com.cyvirel.esunny.mbl.order.interfaces.IOrderAllEventHandler eventhandler = mEventhandler;
                // eventhandler != null
                boolean eventhandlerJavaLangObjectNull = false;

                eventhandlerJavaLangObjectNull = (eventhandler) != (null);
                if (eventhandlerJavaLangObjectNull) {

                    eventhandler.onTabClickCheckPending(callbackArg_0);
                }
                break;
            }
            // Source id 4 is mCallback4, on tvOrderAllReceiving.
            case 4: {
                // localize variables for thread safety
                com.cyvirel.esunny.mbl.order.interfaces.IOrderAllEventHandler eventhandler = mEventhandler;
                // eventhandler != null
                boolean eventhandlerJavaLangObjectNull = false;

                eventhandlerJavaLangObjectNull = (eventhandler) != (null);
                if (eventhandlerJavaLangObjectNull) {

                    eventhandler.onTabClickReceiving(callbackArg_0);
                }
                break;
            }
            // Source id 5 is mCallback5, on tvOrderAllCancel.
            case 5: {
                // localize variables for thread safety
                com.cyvirel.esunny.mbl.order.interfaces.IOrderAllEventHandler eventhandler = mEventhandler;
                // eventhandler != null
                boolean eventhandlerJavaLangObjectNull = false;

                eventhandlerJavaLangObjectNull = (eventhandler) != (null);
                if (eventhandlerJavaLangObjectNull) {

                    eventhandler.onTabClickOrderCancel(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityOrderAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, attaching the view to root
        // only when attachToRoot is true.
        return DataBindingUtil.<ActivityOrderAllBinding>inflate(inflater, com.calrezo.seller2.R.layout.activity_order_all, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then validated and bound through bind.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.activity_order_all, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderAllBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderAllBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted. Anything else throws a
        // RuntimeException that includes the tag found, which may be null.
        if (!"layout/activity_order_all_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderAllBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): eventhandler
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
