/*
 * Gives typed access to the views of the logistics information item layout. The constructor maps
 * the inflated tree into six public view fields plus a private root, and the static inflate and
 * bind helpers are the entry points that build it. No variables or listeners are bound, so a
 * rebind only resets the dirty flags that invalidateAll sets.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;

public class ItemLogisticsInformationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view id gets its slot in the array that mapBindings returns. Slot 0 is the root, so
        // the ids take 1 to 6, which is why the constructor reads iv_index from bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_timer_line, 1);
        sViewsWithIds.put(R.id.view_line_start, 2);
        sViewsWithIds.put(R.id.iv_index, 3);
        sViewsWithIds.put(R.id.view_line_end, 4);
        sViewsWithIds.put(R.id.tv_logistics_information_msg, 5);
        sViewsWithIds.put(R.id.tv_logistics_information_time, 6);
    }
    @NonNull
    public final ImageView ivIndex;
    @NonNull
    public final LinearLayout llTimerLine;
    @NonNull
    public final TextView tvLogisticsInformationMsg;
    @NonNull
    public final TextView tvLogisticsInformationTime;
    @NonNull
    public final View viewLineEnd;
    @NonNull
    public final View viewLineStart;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending from the start. The
     * constructor then narrows it to 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemLogisticsInformationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 7 is the slot count: the root plus the six ids registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivIndex = (ImageView) bindings[3];
        this.llTimerLine = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag below records this binding on the root.
        this.rootLayout.setTag(null);
        this.tvLogisticsInformationMsg = (TextView) bindings[5];
        this.tvLogisticsInformationTime = (TextView) bindings[6];
        this.viewLineEnd = (View) bindings[4];
        this.viewLineStart = (View) bindings[2];
        setRootTag(root);
        // This marks the binding dirty and schedules a rebind, so the first pass goes through
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written only under this instance lock, in every method that
        // touches them.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind was requested and executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // This takes a snapshot of the flags and resets them under the lock. With no bound
        // variables, nothing further is done with the snapshot.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemLogisticsInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLogisticsInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, honouring root and
        // attachToRoot.
        return DataBindingUtil.<ItemLogisticsInformationBinding>inflate(inflater, com.calrezo.seller2.R.layout.item_logistics_information, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLogisticsInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLogisticsInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so that the root tag
        // check applies.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.item_logistics_information, null, false), bindingComponent);
    }
    @NonNull
    public static ItemLogisticsInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLogisticsInformationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's root marker is accepted. Any other tag, null
        // included, throws a RuntimeException that names the tag found.
        if (!"layout/item_logistics_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLogisticsInformationBinding(bindingComponent, view);
    }
}
