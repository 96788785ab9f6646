/*
 * Binds the search-result screen's view tree to a SearchResultPresenter. The constructor maps the
 * inflated views into typed fields, registers two included toolbar bindings as children, and
 * creates five click listeners. Each listener reports back through one dispatch method using its
 * source id. A dirty-flag bitmask, guarded by synchronizing on the instance, records pending work:
 * setters and child changes set bits and request a rebind, and executeBindings reads and clears
 * the mask, attaching listeners only on a full invalidate and then rebinding both toolbars. Static
 * inflate and bind methods build instances, and bind rejects a view whose tag does not match this
 * layout.
 */
package com.cyvirel.esunny.mbl.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrezo.seller2.R;

/**
 * Implementing Listener lets each OnClickListener built with this instance and an integer id call
 * back into _internalCallbackOnClick, so one method handles all five clickable areas.
 */
public class ActivitySearchResultBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 20 binding slots (indices 0 to 19) that the constructor reads from
        // mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        // The two included layouts live under the view in slot 1 (toolbarLayout), and their child
        // bindings land in slots 7 and 8.
        sIncludes.setIncludes(1, 
            new String[] {"search_facade_toobar", "normal_tool_bar"},
            new int[] {7, 8},
            new int[] {R.layout.search_facade_toobar,
                R.layout.normal_tool_bar});
        // Views that carry no binding tag are located by id instead; each id here maps to one of
        // slots 9 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyvirel.esunny.mbl.R.id.screen_product_bar_layout, 9);
        sViewsWithIds.put(com.cyvirel.esunny.mbl.R.id.classify_name, 10);
        sViewsWithIds.put(com.cyvirel.esunny.mbl.R.id.classify_icon, 11);
        sViewsWithIds.put(com.cyvirel.esunny.mbl.R.id.tv2, 12);
        sViewsWithIds.put(com.cyvirel.esunny.mbl.R.id.tv3, 13);
        sViewsWithIds.put(com.cyvirel.esunny.mbl.R.id.priceIcon, 14);
        sViewsWithIds.put(com.cyvirel.esunny.mbl.R.id.tv4, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(R.id.search_result, 17);
        sViewsWithIds.put(com.cyvirel.esunny.mbl.R.id.classify_list, 18);
        sViewsWithIds.put(R.id.right_drawer, 19);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout choooseLayout;
    @NonNull
    public final android.widget.RelativeLayout classifyContantLayout;
    @NonNull
    public final android.widget.ImageView classifyIcon;
    @NonNull
    public final android.widget.RelativeLayout classifyLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView classifyList;
    @NonNull
    public final android.widget.TextView classifyName;
    @NonNull
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.ImageView priceIcon;
    @NonNull
    public final android.widget.RelativeLayout priceLayout;
    @NonNull
    public final com.cyvirel.esunny.mbl.classify.widge.RightDrawerView rightDrawer;
    @NonNull
    public final android.widget.RelativeLayout salesLayout;
    @NonNull
    public final android.widget.LinearLayout screenProductBarLayout;
    @Nullable
    public final TopBinding searchNormalToolbar;
    @NonNull
    public final android.widget.FrameLayout searchResult;
    @Nullable
    public final SearchFacadeToobarBinding toolbar;
    @NonNull
    public final android.widget.RelativeLayout toolbarLayout;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;
    // variables
    @Nullable
    private com.cyvirel.esunny.mbl.product.presenter.SearchResultPresenter mPresenter;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * The 2 passed to super is the number of observed local fields, matching the two ids (0 and 1)
     * that onFieldChange switches on.
     */
    public ActivitySearchResultBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Slots 0 to 6 came from tagged views, so their tags are cleared after lookup; views found
        // by id (slots 9 to 19) are left untouched.
        this.choooseLayout = (android.widget.RelativeLayout) bindings[5];
        this.choooseLayout.setTag(null);
        this.classifyContantLayout = (android.widget.RelativeLayout) bindings[6];
        this.classifyContantLayout.setTag(null);
        this.classifyIcon = (android.widget.ImageView) bindings[11];
        this.classifyLayout = (android.widget.RelativeLayout) bindings[2];
        this.classifyLayout.setTag(null);
        this.classifyList = (android.support.v7.widget.RecyclerView) bindings[18];
        this.classifyName = (android.widget.TextView) bindings[10];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.line = (android.view.View) bindings[16];
        this.priceIcon = (android.widget.ImageView) bindings[14];
        this.priceLayout = (android.widget.RelativeLayout) bindings[4];
        this.priceLayout.setTag(null);
        this.rightDrawer = (com.cyvirel.esunny.mbl.classify.widge.RightDrawerView) bindings[19];
        this.salesLayout = (android.widget.RelativeLayout) bindings[3];
        this.salesLayout.setTag(null);
        this.screenProductBarLayout = (android.widget.LinearLayout) bindings[9];
        this.searchNormalToolbar = (TopBinding) bindings[8];
        // Registering each included binding as contained is what routes its changes into
        // onFieldChange and ties its lifecycle to this one.
        setContainedBinding(this.searchNormalToolbar);
        this.searchResult = (android.widget.FrameLayout) bindings[17];
        this.toolbar = (SearchFacadeToobarBinding) bindings[7];
        setContainedBinding(this.toolbar);
        this.toolbarLayout = (android.widget.RelativeLayout) bindings[1];
        this.toolbarLayout.setTag(null);
        this.tv2 = (android.widget.TextView) bindings[12];
        this.tv3 = (android.widget.TextView) bindings[13];
        this.tv4 = (android.widget.TextView) bindings[15];
        setRootTag(root);
        // listeners
        mCallback32 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // With the one above, each listener carries the id _internalCallbackOnClick switches on: 1
        // classifyLayout, 2 salesLayout, 3 priceLayout, 4 choooseLayout, 5 classifyContantLayout,
        // as attached in executeBindings.
        mCallback31 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback35 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback33 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback34 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Must follow listener creation, because the first executeBindings pass, triggered by the
        // 0x8 bit set here, attaches those listeners to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because executeBindings tests only 0x8, overwriting
                // pending 0x1, 0x2 or 0x4 bits drops no work.
                mDirtyFlags = 0x8L;
        }
        // Cascades the full invalidate so both included toolbars rebind on the next pass too.
        toolbar.invalidateAll();
        searchNormalToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first; the children are then asked outside it,
            // and any one pending makes the whole binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (searchNormalToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 126 is the same id setPresenter passes to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (126 == variableId) {
            setPresenter((com.cyvirel.esunny.mbl.product.presenter.SearchResultPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.cyvirel.esunny.mbl.product.presenter.SearchResultPresenter Presenter) {
        // The field is written outside the lock, and click handlers read it at click time, so a
        // new presenter takes effect for clicks even before the rebind runs.
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings never tests 0x4, but a nonzero mask still makes hasPendingBindings
            // report true until the next pass clears it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Nullable
    public com.cyvirel.esunny.mbl.product.presenter.SearchResultPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is searchNormalToolbar and 1 is toolbar; any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchNormalToolbar((TopBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((SearchFacadeToobarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchNormalToolbar(TopBinding SearchNormalToolbar, int fieldId) {
        // Only field id 0, a change to the child binding as a whole, marks this binding dirty; any
        // other field id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(SearchFacadeToobarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvirel.esunny.mbl.product.presenter.SearchResultPresenter presenter = mPresenter;
        // Listeners are attached only on a full invalidate (0x8): they are fixed objects that look
        // up the presenter when clicked, so a presenter change needs no reattachment.
        if ((0x8L & dirtyFlags) != 0) {

            this.choooseLayout.setOnClickListener(mCallback34);
            this.classifyContantLayout.setOnClickListener(mCallback35);
            this.classifyLayout.setOnClickListener(mCallback31);
            this.priceLayout.setOnClickListener(mCallback33);
            this.salesLayout.setOnClickListener(mCallback32);
        }
        // Both children are rebound on every pass, whatever the state of bits 0x1 and 0x2.
        executeBindingsOn(toolbar);
        executeBindingsOn(searchNormalToolbar);
    }
    // begin generated callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mPresenter once, so the null check and the call see the same reference
        // even if setPresenter runs in between; a null presenter makes the click a no-op. Example:
        // tapping classifyLayout fires mCallback31 with id 1, reaching case 1 and classifyOnClick.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean ClassifyPresenterJavaLangObjectNull = false;
                // presenter
                com.cyvirel.esunny.mbl.product.presenter.SearchResultPresenter classifyPresenter = mPresenter;
                // presenter != null
                ClassifyPresenterJavaLangObjectNull = (classifyPresenter) != (null);
                // presenter.classifyOnClick()
                if (ClassifyPresenterJavaLangObjectNull) {
                    classifyPresenter.classifyOnClick();
                }
                break;
            }
            // Source id 2 comes from salesLayout through mCallback32.
            case 2: {
                // localize variables for thread safety
                boolean ClassifyPresenterJavaLangObjectNull = false;
                // presenter
                com.cyvirel.esunny.mbl.product.presenter.SearchResultPresenter f_presenter_classifyOnClick_1 = mPresenter;
                // presenter != null
                ClassifyPresenterJavaLangObjectNull = (f_presenter_classifyOnClick_1) != (null);
                // presenter.classifyOnClick()
                if (ClassifyPresenterJavaLangObjectNull) {
                    f_presenter_classifyOnClick_1.classifyOnClick();
                }
                break;
            }
            // Source id 3 comes from priceLayout through mCallback33.
            case 3: {
                // localize variables for thread safety
                boolean ClassifyPresenterJavaLangObjectNull = false;
                // presenter
                com.cyvirel.esunny.mbl.product.presenter.SearchResultPresenter f_presenter_priceOnClick_3 = mPresenter;
                // presenter != null
                ClassifyPresenterJavaLangObjectNull = (f_presenter_priceOnClick_3) != (null);
                // presenter.priceOnClick()
                if (ClassifyPresenterJavaLangObjectNull) {
                    f_presenter_priceOnClick_3.priceOnClick();
                }
                break;
            }
            // Source id 4 comes from choooseLayout through mCallback34.
            case 4: {
                // localize variables for thread safety
                boolean ClassifyPresenterJavaLangObjectNull = false;
                // presenter
                com.cyvirel.esunny.mbl.product.presenter.SearchResultPresenter f_presenter_chooseOnClick_2 = mPresenter;
                // presenter != null
                ClassifyPresenterJavaLangObjectNull = (f_presenter_chooseOnClick_2) != (null);
                // presenter.chooseOnClick()
                if (ClassifyPresenterJavaLangObjectNull) {
                    f_presenter_chooseOnClick_2.chooseOnClick();
                }
                break;
            }
            // Source id 5 comes from classifyContantLayout through mCallback35.
            case 5: {
                // localize variables for thread safety
                boolean ClassifyPresenterJavaLangObjectNull = false;
                // presenter
                com.cyvirel.esunny.mbl.product.presenter.SearchResultPresenter classifyPresenter_classifyLayoutOnClick_19 = mPresenter;
                // presenter != null
                ClassifyPresenterJavaLangObjectNull = (classifyPresenter_classifyLayoutOnClick_19) != (null);
                // presenter.classifyLayoutOnClick()
                if (ClassifyPresenterJavaLangObjectNull) {
                    classifyPresenter_classifyLayoutOnClick_19.classifyLayoutOnClick();
                }
                break;
            }
        }
    }
    // Listeners
    @Nullable
    private final View.OnClickListener mCallback32;
    /**
     * Each listener field is assigned once in the constructor and is non-null from then on; the
     * numeric suffix is one more than 30 plus its source id, for example mCallback31 carries id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback31;
    @Nullable
    private final View.OnClickListener mCallback35;
    @Nullable
    private final View.OnClickListener mCallback33;
    @Nullable
    private final View.OnClickListener mCallback34;
    // end generated callbacks
    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns the
        // binding it creates for it, cast to this type.
        return (ActivitySearchResultBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_search_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the root tag is
        // validated.
        return bind(inflater.inflate(R.layout.activity_search_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchResultBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchResultBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a null tag fails the check cleanly instead of throwing
        // NullPointerException; any mismatch throws with the actual tag in the message.
        if (!"layout/activity_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            // A valid tag leads to a new binding; the constructor then clears the tags and
            // schedules the first bind pass.
            return new ActivitySearchResultBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): searchNormalToolbar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
