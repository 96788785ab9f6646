/*
 * Binds a search toolbar layout. It exposes the toolbar's layout, edit text and two images as
 * fields, and sends clicks on the back image to a SearchBarView held by the binding. A binding is
 * obtained through inflate or bind: bind checks the root tag and calls the constructor, which maps
 * the views, creates the click callback and calls invalidateAll. setView, directly or through
 * setVariable, raises a dirty bit and requests a rebind. executeBindings attaches the back image's
 * listener only when the full-invalidation bit is set, and _internalCallbackOnClick reads the
 * current view when a click arrives.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyvirel.esunny.mbl.product.interfaces.SearchBarView;
import com.calrezo.seller2.R;

public class SearchFacadeToobarBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views listed here are found by id rather than by binding tag, and each value is that
        // view's slot in the four-slot array from mapBindings: slot 0 is the root layout, slot 1
        // the back image, and slots 2 and 3 these two views.
        sViewsWithIds.put(R.id.et_search_list, 2);
        sViewsWithIds.put(com.cyvirel.esunny.mbl.R.id.iv_clear, 3);
    }
    @Nullable
    private SearchBarView mView;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x2
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText etSearchList;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final LinearLayout searchToolbarLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public SearchFacadeToobarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etSearchList = (EditText) bindings[2];
        this.ivBack = (ImageView) bindings[1];
        // Clearing the tag removes the binding marker that mapBindings used to find the back
        // image.
        this.ivBack.setTag(null);
        this.ivClear = (ImageView) bindings[3];
        this.searchToolbarLayout = (LinearLayout) bindings[0];
        this.searchToolbarLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the only bit executeBindings tests, so a full
                // invalidation always re-attaches the back image's click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 207 is the same id that setView passes to notifyPropertyChanged; any other id
            // returns false, so the caller can tell that the variable is not part of this layout.
            if (207 == variableId) {
                setView((SearchBarView) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setView(@Nullable SearchBarView View) {
        this.mView = View;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so a new view re-attaches nothing; clicks still
            // reach it because the callback reads mView when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    @Nullable
    public SearchBarView getView() {
        return mView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero observable slots, so no field change can arrive here and
        // the method always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the same lock the setters use, so a bit set during
        // this pass stays in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvirel.esunny.mbl.product.interfaces.SearchBarView view = mView;
            if ((dirtyFlags & 0x2L) != 0) {
                this.ivBack.setOnClickListener(mCallback3);
            }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewJavaLangObjectNull = false;
        com.cyvirel.esunny.mbl.product.interfaces.SearchBarView view = mView;

        // With no view set, a click on the back image does nothing.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {
            view.leftOnClick();
        }
    }
    @NonNull
    public static SearchFacadeToobarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchFacadeToobarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SearchFacadeToobarBinding>inflate(inflater, R.layout.search_facade_toobar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchFacadeToobarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchFacadeToobarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.search_facade_toobar, null, false), bindingComponent);
    }
    @NonNull
    public static SearchFacadeToobarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchFacadeToobarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view, including one with no
        // tag, throws before a binding is built.
        if (!"layout/search_facade_toobar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchFacadeToobarBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
