/*
 * Binds the activity_mycollect layout's views to fields and connects the goods and brand rows to a
 * MyCollectEvent handler. setEvent stores the handler, sets dirty flag 0x1 and requests a rebind.
 * executeBindings then wraps the handler in two reusable click listeners and installs them on the
 * two rows. invalidateAll sets flag 0x2, and executeBindings checks both bits, so a full rebind
 * also reinstalls the listeners. Each listener forwards clicks to one handler method,
 * clickGoodsCollection or clickGrandCollection.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.main.event.MyCollectEvent;

public class ActivityMycollectBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the five views that have IDs are listed here. Slots 1 and 2 are the two clickable
        // RelativeLayouts, which are found by their binding tags and have those tags cleared in
        // the constructor; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_mycollection_goods, 3);
        sViewsWithIds.put(R.id.iv_mycollection_belowgoods, 4);
        sViewsWithIds.put(R.id.tv_mycollection_brand, 5);
        sViewsWithIds.put(R.id.iv_mycollection_belowbrand, 6);
        sViewsWithIds.put(com.calrezo.seller2.R.id.fl_mycollect_fragment, 7);
    }

    @NonNull
    public final FrameLayout flMycollectFragment;
    @NonNull
    public final ImageView ivMycollectionBelowbrand;
    @NonNull
    public final ImageView ivMycollectionBelowgoods;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlMycollectionBrand;
    @NonNull
    public final RelativeLayout rlTvMycollectionGoods;
    @NonNull
    public final TextView tvMycollectionBrand;
    @NonNull
    public final TextView tvMycollectionGoods;
    /**
     * Handler set through setEvent or setVariable; it may be null, and then no click listeners are
     * installed.
     */
    @Nullable
    private MyCollectEvent mEvent;
    /**
     * Cached listener objects, created once and pointed at the current handler on each rebind
     * instead of being allocated again.
     */
    private OnClickListenerImpl mEventClickGoodsCollectionAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventClickGrandCollectionAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1;

    public ActivityMycollectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0, the two rows at 1 and 2, and the ID-mapped views at 3 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.flMycollectFragment = (FrameLayout) bindings[7];
        this.ivMycollectionBelowbrand = (ImageView) bindings[6];
        this.ivMycollectionBelowgoods = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlMycollectionBrand = (RelativeLayout) bindings[2];
        this.rlMycollectionBrand.setTag(null);
        this.rlTvMycollectionGoods = (RelativeLayout) bindings[1];
        this.rlTvMycollectionGoods.setTag(null);
        this.tvMycollectionBrand = (TextView) bindings[5];
        this.tvMycollectionGoods = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only flag 1 (0x2) and replaces the event bit; executeBindings tests both bits
            // with 0x3, so the listeners are still rebuilt.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 46 is the variable ID this binding uses for the event, the same ID setEvent passes
            // to notifyPropertyChanged; any other ID returns false.
            case 46:
                setEvent((MyCollectEvent) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(@Nullable MyCollectEvent Event) {
        this.mEvent = Event;
        // Flag 0 (0x1) marks the event as changed; notifyPropertyChanged(46) then tells this
        // binding's observers, and requestRebind schedules executeBindings.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public MyCollectEvent getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        OnClickListenerImpl eventClickGoodsCollectionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 eventClickGrandCollectionAndroidViewViewOnClickListener = null;
        MyCollectEvent event = mEvent;

        // Example: after setEvent(e) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the listeners
        // are built. After the constructor alone the flags are 0x2, which also passes, so the rows
        // get their listeners, which stay null until an event is set.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null event the locals stay null, and the rows' listeners are cleared below;
            // the cached listener objects are left as they are.
            if (event != null) {
                // read event::clickGoodsCollection(view)
                if (mEventClickGoodsCollectionAndroidViewViewOnClickListener == null) {
                    mEventClickGoodsCollectionAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                eventClickGoodsCollectionAndroidViewViewOnClickListener = mEventClickGoodsCollectionAndroidViewViewOnClickListener.setValue(event);


                // read event::clickGrandCollection(view)
                if (mEventClickGrandCollectionAndroidViewViewOnClickListener == null) {
                    mEventClickGrandCollectionAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                eventClickGrandCollectionAndroidViewViewOnClickListener = mEventClickGrandCollectionAndroidViewViewOnClickListener.setValue(event);

            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The brand row gets the clickGrandCollection listener and the goods row gets the
            // clickGoodsCollection listener.
            this.rlMycollectionBrand.setOnClickListener(eventClickGrandCollectionAndroidViewViewOnClickListener);
            this.rlTvMycollectionGoods.setOnClickListener(eventClickGoodsCollectionAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityMycollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMycollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMycollectBinding) DataBindingUtil.inflate(inflater, com.calrezo.seller2.R.layout.activity_mycollect, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMycollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMycollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.activity_mycollect, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMycollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMycollectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_mycollect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMycollectBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MyCollectEvent value;
        /**
         * Returns null for a null handler, so the caller installs no listener; otherwise it
         * returns itself, so the call can feed setOnClickListener directly.
         */
        public OnClickListenerImpl setValue(MyCollectEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Relies on setValue having stored a non-null handler; executeBindings calls setValue only
         * with a non-null event before installing this listener.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickGoodsCollection(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MyCollectEvent value;
        /**
         * Follows the same contract as OnClickListenerImpl.setValue, but clicks go to
         * clickGrandCollection.
         */
        public OnClickListenerImpl1 setValue(MyCollectEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickGrandCollection(arg0); 
        }
    }
}
