/*
 * Resolves the views of fragment_salepromotion into public final fields at construction: two
 * RelativeLayout rows, each holding a text and an image, plus a FrameLayout. Instances come from
 * the static inflate methods, which inflate the layout, or from bind, which wraps an inflated root
 * after checking its tag. Since nothing is bound to data, the rebind cycle only sets and clears a
 * single dirty flag.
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

/**
 * Binds fragment_salepromotion: the views below are found by id; the layout has no variables.
 */
public class FragmentSalepromotionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root keeps slot 0, so these seven ids fill slots 1 to 7, which is why the
        // constructor asks mapBindings for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_salepromotion_singleproduct, 1);
        sViewsWithIds.put(R.id.tv_salepromotion_singleproduct, 2);
        sViewsWithIds.put(R.id.iv_salepromotion_singleproduct, 3);
        sViewsWithIds.put(R.id.rl__salepromotion_wholeorder, 4);
        sViewsWithIds.put(R.id.tv_salepromotion_wholeorder, 5);
        sViewsWithIds.put(R.id.iv_salepromotion_wholeorder, 6);
        sViewsWithIds.put(R.id.fl_salepromotion_fragment, 7);
    }

    @NonNull
    public final RelativeLayout rlSalepromotionSingleproduct;
    @NonNull
    public final TextView tvSalepromotionSingleproduct;
    @NonNull
    public final ImageView ivSalepromotionSingleproduct;
    @NonNull
    public final RelativeLayout rlSalepromotionWholeorder;
    @NonNull
    public final TextView tvSalepromotionWholeorder;
    @NonNull
    public final ImageView ivSalepromotionWholeorder;
    @NonNull
    public final FrameLayout flSalepromotionFragment;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public FragmentSalepromotionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills the 8 slots in one walk of the view tree. For example, fl_salepromotion_fragment
        // maps to 7 and is read from bindings[7].
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping. A later bind on this same view would then
        // throw.
        this.mboundView0.setTag(null);
        this.rlSalepromotionSingleproduct = (RelativeLayout) bindings[1];
        this.tvSalepromotionSingleproduct = (TextView) bindings[2];
        this.ivSalepromotionSingleproduct = (ImageView) bindings[3];
        this.rlSalepromotionWholeorder = (RelativeLayout) bindings[4];
        this.tvSalepromotionWholeorder = (TextView) bindings[5];
        this.ivSalepromotionWholeorder = (ImageView) bindings[6];
        this.flSalepromotionFragment = (FrameLayout) bindings[7];
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // Sets the single flag and requests a rebind, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x1 rather than OR-ing, since it is the only flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero only between invalidateAll and the next executeBindings. No included binding
            // needs to be asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist for this layout, so every call returns false and ignores the
        // value.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so change notices never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag under the lock without reading it, because no view depends on any
            // value.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSalepromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSalepromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, adding it to root when attachToRoot is true, and
        // the binding it creates is cast to this type.
        return (FragmentSalepromotionBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_salepromotion, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSalepromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSalepromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout_ attributes on the root are not applied, then goes
        // through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_salepromotion, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSalepromotionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSalepromotionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_salepromotion carries this tag. Any other tag, or
        // null after an earlier binding cleared it, throws with the tag that was found.
        if (!"layout/fragment_salepromotion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSalepromotionBinding(bindingComponent, view);
    }
}
