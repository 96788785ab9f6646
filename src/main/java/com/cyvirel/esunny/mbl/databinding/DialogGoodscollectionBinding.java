/*
 * Wires the two buttons of a collection dialog to an IMyCollectionFragmentDialog handler: the
 * cancel text view calls cancelClick and the confirm text view calls confimClick. setEvent stores
 * the handler and sets bit 1, while invalidateAll sets bit 2. executeBindings reattaches both
 * click listeners whenever either bit is set. The listener objects are created once and reused,
 * with only their target swapped. The handler is not observed, so no field changes are tracked.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.main.event.IMyCollectionFragmentDialog;

public class DialogGoodscollectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created lazily on the first non-null handler and reused on every later pass.
     */
    private OnClickListenerImpl1 mCancelClickListener;
    private OnClickListenerImpl mConfirmClickListener;
    @Nullable
    private IMyCollectionFragmentDialog mEvent;
    private long mDirtyFlags;
    @NonNull
    public final TextView tvGoodscollectionDialogCancel;
    @NonNull
    public final TextView tvGoodscollectionDialogConfim;
    @NonNull
    public final View viewDialog;
    @NonNull
    private final RelativeLayout rootLayout;

    public DialogGoodscollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four views: slots 0 to 2 come from layout tags, and slot 3 is found by id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, DialogGoodscollectionBinding.sIncludes, DialogGoodscollectionBinding.sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.tvGoodscollectionDialogCancel = (TextView) bindings[1];
        this.tvGoodscollectionDialogCancel.setTag((Object) null);
        this.tvGoodscollectionDialogConfim = (TextView) bindings[2];
        this.tvGoodscollectionDialogConfim.setTag((Object) null);
        this.viewDialog = (View) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit; together with bit 1 it forms the mask 3 checked in
            // executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only id 46 is accepted; other ids return false and change nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (46 == variableId) {
            this.setEvent((IMyCollectionFragmentDialog) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * No updateRegistration call here, because the handler is stored as a plain reference rather
     * than observed.
     */
    public void setEvent(@Nullable IMyCollectionFragmentDialog Event) {
        this.mEvent = Event;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public IMyCollectionFragmentDialog getEvent() {
        return this.mEvent;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        IMyCollectionFragmentDialog Event = this.mEvent;
        View.OnClickListener confirmListener = null;
        View.OnClickListener cancelListener = null;
        // 3 = 1 | 2, meaning a new handler or a full refresh.
        if ((dirtyFlags & 3L) != 0L) {
            // With a null handler both listeners stay null, so the writes below remove click
            // handling from both buttons.
            if (Event != null) {
                OnClickListenerImpl confirmImpl;
                if (this.mConfirmClickListener == null) {
                    confirmImpl = new OnClickListenerImpl();
                    this.mConfirmClickListener = confirmImpl;
                } else {
                    confirmImpl = this.mConfirmClickListener;
                }

                // setValue returns the same reused instance, so swapping handlers allocates
                // nothing new.
                confirmListener = confirmImpl.setValue(Event);
                OnClickListenerImpl1 cancelImpl;
                if (this.mCancelClickListener == null) {
                    cancelImpl = new OnClickListenerImpl1();
                    this.mCancelClickListener = cancelImpl;
                } else {
                    cancelImpl = this.mCancelClickListener;
                }

                cancelListener = cancelImpl.setValue(Event);
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Listeners are attached only after both are prepared, and always as a pair.
            this.tvGoodscollectionDialogCancel.setOnClickListener(cancelListener);
            this.tvGoodscollectionDialogConfim.setOnClickListener(confirmListener);
        }

    }

    @NonNull
    public static DialogGoodscollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGoodscollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogGoodscollectionBinding>inflate(inflater, R.layout.dialog_goodscollection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogGoodscollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGoodscollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_goodscollection, null, false), bindingComponent);
    }

    @NonNull
    public static DialogGoodscollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGoodscollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from dialog_goodscollection lacks this root tag and is rejected
        // with RuntimeException.
        if (!"layout/dialog_goodscollection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new DialogGoodscollectionBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // viewDialog has no binding expression, so it is located by id into slot 3.
        sViewsWithIds.put(R.id.view_dialog, 3);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private IMyCollectionFragmentDialog value;

        /**
         * Returns null for a null handler so the caller can pass the result straight to
         * setOnClickListener and clear it.
         */
        public OnClickListenerImpl setValue(IMyCollectionFragmentDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Attached only after setValue received a non-null handler, so value is set whenever a
            // click arrives.
            this.value.confimClick(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private IMyCollectionFragmentDialog value;

        /**
         * Same null-to-null contract as the confirm listener, so a missing handler detaches cancel
         * as well.
         */
        public OnClickListenerImpl1 setValue(IMyCollectionFragmentDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.cancelClick(arg0);
        }
    }
}
