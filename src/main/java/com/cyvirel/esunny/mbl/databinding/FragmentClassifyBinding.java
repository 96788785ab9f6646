/*
 * Holds the fragment_classify views and sends clicks on six TextViews to a presenter given through
 * setEventHandler or setVariable. Setting the handler marks a change, notifies observers of this
 * binding and schedules a pass. executeBindings then swaps the flags to zero under the lock and
 * gives each TextView a new listener with a fixed sourceId, or removes the listener when the
 * handler is null. The listener class turns that sourceId into one presenter call. The expandable
 * list and the refresh list are only looked up by id and receive no bound values here.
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
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.classify.presenter.ClassifyFragmentPresenter;

/**
 * Binds fragment_classify: the category list, the goods list and the top bar buttons, whose clicks
 * go to the ClassifyFragmentPresenter event handler. In mDirtyFlags, 0x1 marks a handler change and
 * 0x2 a full rebind.
 */
public class FragmentClassifyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These start at 7 because slots 1 to 6 are taken by the tagged TextViews, and slot 0 by
        // the root.
        sViewsWithIds.put(R.id.expendable_list_view, 7);
        sViewsWithIds.put(R.id.refresh_recycler_view, 8);
    }

    @NonNull
    public final ExpandableListView expendableListView;
    @NonNull
    public final RefreshRecyclerView refreshRecyclerView;
    @NonNull
    public final TextView tvClassifyReturn;
    @NonNull
    public final TextView tvClassifySearch;
    @NonNull
    public final TextView tvClassifyScan;
    @NonNull
    public final TextView tvClassifyMessage;
    @NonNull
    public final TextView tvClassifyNewGoods;
    @NonNull
    public final TextView tvClassifyFilter;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private ClassifyFragmentPresenter mEventHandler;
    /**
     * Starts at -1, all bits set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1;

    public FragmentClassifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0, six tagged TextViews at 1 to 6, and the two id-mapped lists
        // at 7 and 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClassifyReturn = (TextView) bindings[1];
        // Slots 1 to 6 are not in sViewsWithIds, so mapBindings found these views by their binding
        // tags. Each tag is cleared once it has been read.
        this.tvClassifyReturn.setTag(null);
        this.tvClassifySearch = (TextView) bindings[2];
        this.tvClassifySearch.setTag(null);
        this.tvClassifyScan = (TextView) bindings[3];
        this.tvClassifyScan.setTag(null);
        this.tvClassifyMessage = (TextView) bindings[4];
        this.tvClassifyMessage.setTag(null);
        this.tvClassifyNewGoods = (TextView) bindings[5];
        this.tvClassifyNewGoods.setTag(null);
        this.tvClassifyFilter = (TextView) bindings[6];
        this.tvClassifyFilter.setTag(null);
        // The two lists were found by id, so their tags are left untouched.
        this.expendableListView = (ExpandableListView) bindings[7];
        this.refreshRecyclerView = (RefreshRecyclerView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than ORing, so a pending 0x1 is replaced. Both bits reach the
            // same branch in executeBindings, so no listener update is lost.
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
        // Starts true and is set false only for an id this binding does not know.
        boolean variableSet = true;
        // 47 is BR.eventHandler.
        if (47 == variableId) {
            // A value of another type throws ClassCastException. A null value is accepted and
            // clears all six listeners on the next pass.
            setEventHandler((ClassifyFragmentPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEventHandler(@Nullable ClassifyFragmentPresenter EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized (this) {
            // ORed in rather than assigned, so a pending 0x2 from invalidateAll is kept alongside
            // it.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that the handler property changed.
        notifyPropertyChanged(47);
        // Schedules the pass that rebuilds the listeners. Until it runs, clicks still go to the
        // previous handler.
        super.requestRebind();
    }

    @Nullable
    public ClassifyFragmentPresenter getEventHandler() {
        return mEventHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setEventHandler arriving
            // during the pass sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all six listeners built in this pass share the same handler.
        ClassifyFragmentPresenter eventHandler = mEventHandler;
        // Mask 0x3 covers both bits. For example, after invalidateAll the flags are 0x2 and 0x2 &
        // 0x3 = 0x2; after setEventHandler they are 0x1 and 0x1 & 0x3 = 0x1; either way all six
        // listeners are reset.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no handler the listeners are cleared.
            this.tvClassifyReturn.setOnClickListener(eventHandler == null ? null : new OnClickListenerImpl(eventHandler, 1));
            // Every pass builds a new listener for each view. The second argument, 1 for
            // tvClassifyReturn through 6 for tvClassifyFilter, picks the case in
            // OnClickListenerImpl.onClick.
            this.tvClassifySearch.setOnClickListener(eventHandler == null ? null : new OnClickListenerImpl(eventHandler, 2));
            this.tvClassifyScan.setOnClickListener(eventHandler == null ? null : new OnClickListenerImpl(eventHandler, 3));
            this.tvClassifyMessage.setOnClickListener(eventHandler == null ? null : new OnClickListenerImpl(eventHandler, 4));
            this.tvClassifyNewGoods.setOnClickListener(eventHandler == null ? null : new OnClickListenerImpl(eventHandler, 5));
            this.tvClassifyFilter.setOnClickListener(eventHandler == null ? null : new OnClickListenerImpl(eventHandler, 6));
        }
    }

    /**
     * One class serves all six views by switching on sourceId. It keeps the presenter it was built
     * with, so a new handler only takes effect once the next pass replaces the listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private final ClassifyFragmentPresenter value;
        private final int sourceId;

        /**
         * Both fields are final, so a listener's target never changes after it is built.
         */
        OnClickListenerImpl(ClassifyFragmentPresenter value, int sourceId) {
            this.value = value;
            this.sourceId = sourceId;
        }

        @Override
        public void onClick(View arg0) {
            // For example, the listener on tvClassifyScan was built with sourceId 3, so a click on
            // it calls onClickScan with the clicked view.
            switch (sourceId) {
                case 1:
                    value.onClickReturn(arg0);
                    break;
                case 2:
                    value.onClickSearch(arg0);
                    break;
                case 3:
                    value.onClickScan(arg0);
                    break;
                case 4:
                    value.onClickMessage(arg0);
                    break;
                case 5:
                    value.onClickNewGoods(arg0);
                    break;
                // Every sourceId other than 1 to 5 lands here. This is how 6, from
                // tvClassifyFilter, reaches onClickFilter.
                default:
                    value.onClickFilter(arg0);
                    break;
            }
        }
    }

    @NonNull
    public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding from the layout id, and attaches the tree to root only
        // when attachToRoot is true.
        return (FragmentClassifyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_classify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag and wraps the view in bind.
        return bind(inflater.inflate(R.layout.fragment_classify, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentClassifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's marker passes. A root whose tag a constructor
        // already cleared ends in a RuntimeException.
        if (!"layout/fragment_classify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentClassifyBinding(bindingComponent, view);
    }
}
