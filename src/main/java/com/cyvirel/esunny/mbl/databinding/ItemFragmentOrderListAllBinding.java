/*
 * Binds one order row of the all-orders list to an OrderAllListVM and sends the row's clicks to an
 * IItemOrderFragmentHandler. The constructor pulls the sixteen views out of the inflated layout
 * and wraps five click source ids in listener objects. It then calls invalidateAll, so the first
 * executeBindings pass both attaches the listeners and copies the model's text fields. Setters
 * record which variable changed in mDirtyFlags and request a rebind. executeBindings reads and
 * clears those flags under the object's lock and only rewrites the views a set flag covers, while
 * clicks come back through _internalCallbackOnClick, which reads the handler and model as they
 * stand at click time.
 */
package com.cyvirel.esunny.mbl.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.order.entity.OrderAllListVM;
import com.cyvirel.esunny.mbl.order.interfaces.IItemOrderFragmentHandler;

/**
 * Implements the click Listener so every wrapped OnClickListener reports back here with its own
 * source id instead of each view holding separate logic.
 */
public class ItemFragmentOrderListAllBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 10 to 15 of the bindings array; these views are looked up by id,
        // while slots 0 to 9 are filled from the views' layout binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_order_list_all_goods1, 10);
        sViewsWithIds.put(R.id.iv_order_list_all_goods2, 11);
        sViewsWithIds.put(R.id.iv_order_list_all_goods3, 12);
        sViewsWithIds.put(R.id.iv_order_list_all_goods4, 13);
        sViewsWithIds.put(R.id.iv_order_list_all_goods5, 14);
        sViewsWithIds.put(R.id.view_line_order_list_goods, 15);
    }
    // views
    @NonNull
    public final ImageView ivOrderListAllGoods1;
    @NonNull
    public final ImageView ivOrderListAllGoods2;
    @NonNull
    public final ImageView ivOrderListAllGoods3;
    @NonNull
    public final ImageView ivOrderListAllGoods4;
    @NonNull
    public final ImageView ivOrderListAllGoods5;
    @NonNull
    public final LinearLayout llOrderListGoods;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final TextView tvOrderAllAgainShopping;
    @NonNull
    public final TextView tvOrderAllCancel;
    @NonNull
    public final TextView tvOrderAllDate;
    @NonNull
    public final TextView tvOrderAllNumber;
    @NonNull
    public final TextView tvOrderAllPay;
    @NonNull
    public final TextView tvOrderAllState;
    @NonNull
    public final TextView tvOrderAllSumMoney;
    @NonNull
    public final View viewLineOrderListGoods;
    // variables
    @Nullable
    private IItemOrderFragmentHandler mItemEventHandler;
    /**
     * Observed through registration slot 0, so changes the model reports reach onFieldChange.
     */
    @Nullable
    private OrderAllListVM mItemModel;
    // dirty flags
    private long mDirtyFlags = -1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * The 1 passed to super is the number of observable registration slots; only slot 0, used by
     * the model, is needed.
     */
    public ItemFragmentOrderListAllBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivOrderListAllGoods1 = (ImageView) bindings[10];
        this.ivOrderListAllGoods2 = (ImageView) bindings[11];
        this.ivOrderListAllGoods3 = (ImageView) bindings[12];
        this.ivOrderListAllGoods4 = (ImageView) bindings[13];
        this.ivOrderListAllGoods5 = (ImageView) bindings[14];
        this.llOrderListGoods = (LinearLayout) bindings[6];
        // Clears the tag mapBindings used to find this view; views 10 to 15 are found by id and
        // are left as they are.
        this.llOrderListGoods.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvOrderAllAgainShopping = (TextView) bindings[8];
        this.tvOrderAllAgainShopping.setTag(null);
        this.tvOrderAllCancel = (TextView) bindings[7];
        this.tvOrderAllCancel.setTag(null);
        this.tvOrderAllDate = (TextView) bindings[4];
        this.tvOrderAllDate.setTag(null);
        this.tvOrderAllNumber = (TextView) bindings[2];
        this.tvOrderAllNumber.setTag(null);
        this.tvOrderAllPay = (TextView) bindings[9];
        this.tvOrderAllPay.setTag(null);
        this.tvOrderAllState = (TextView) bindings[3];
        this.tvOrderAllState.setTag(null);
        this.tvOrderAllSumMoney = (TextView) bindings[5];
        this.tvOrderAllSumMoney.setTag(null);
        this.viewLineOrderListGoods = (View) bindings[15];
        setRootTag(root);
        // listeners
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Source ids: 1 for mboundView1, 2 for llOrderListGoods, 3 for the cancel text, 4 for the
        // again-shopping text, 5 for the pay text, matching the wiring in executeBindings.
        mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the 0x4 flag so the first binding pass attaches the listeners and reads whatever
        // model is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, dropping other pending bits; nothing is lost because
                // 0x4 passes both the 0x4 and the 0x5 tests in executeBindings.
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
        // 81 and 82 are the ids the two setters announce through notifyPropertyChanged; any other
        // id returns false to tell the caller this layout has no such variable.
        if (81 == variableId) {
            setItemEventHandler((IItemOrderFragmentHandler) variable);
        }
        else if (82 == variableId) {
            setItemModel((OrderAllListVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemEventHandler(@Nullable IItemOrderFragmentHandler ItemEventHandler) {
        this.mItemEventHandler = ItemEventHandler;
        synchronized(this) {
            // Flag 0x2 matches neither the 0x4 nor the 0x5 test, so changing only the handler
            // rewrites no view; the click callbacks read mItemEventHandler when they fire, so they
            // still use the new handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Nullable
    public IItemOrderFragmentHandler getItemEventHandler() {
        return mItemEventHandler;
    }

    public void setItemModel(@Nullable OrderAllListVM ItemModel) {
        // Moves the slot 0 observer from the old model to the new one before the field is
        // replaced; passing null only drops the old observer.
        updateRegistration(0, ItemModel);
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Nullable
    public OrderAllListVM getItemModel() {
        return mItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so every other slot falls through and reports no
                // change.
                return onChangeItemModel((OrderAllListVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModel(OrderAllListVM ItemModel, int fieldId) {
        // Only a change reported with field id 0 marks the model dirty; changes reported with any
        // other field id return false and leave the shown values stale until the model is set
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter running during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemEventHandler
        IItemOrderFragmentHandler itemEventHandler = mItemEventHandler;
        // itemModel != null
        boolean itemModelJavaLangObjectNull = false;
        // itemModel
        OrderAllListVM itemModel = mItemModel;
        // itemModel.order_number
        String itemModelOrderNumber = null;
        // itemModel.orderDate
        String itemModelOrderDate = null;
        // itemModel.orderState
        String itemModelOrderState = null;
        // itemModel.order_payMoney
        String itemModelOrderPayMoney = null;
        // itemModel.isComplete
        int itemModelIsComplete = 0;

        itemModelJavaLangObjectNull = (itemModel) != (null);
        // Example: after construction the flags are 0x4, then setItemModel ORs in 0x1 for 0x5;
        // both this block and the listener block run. A later setItemModel alone gives 0x1, so
        // only the texts and visibility are refreshed.
        if ((dirtyFlags & 0x5L) != 0) {
                if (itemModelJavaLangObjectNull) {
                    // read itemModel.order_number
                    itemModelOrderNumber = itemModel.getOrderNumber();
                    // read itemModel.orderDate
                    itemModelOrderDate = itemModel.getOrderDate();
                    // read itemModel.orderState
                    itemModelOrderState = itemModel.getOrderState();
                    // read itemModel.order_payMoney
                    itemModelOrderPayMoney = itemModel.getOrderPayMoney();
                    // read itemModel.isComplete
                    itemModelIsComplete = itemModel.getIsComplete();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on a full rebind because the callback objects are final
            // and never change; the handler they call is read at click time.
            this.llOrderListGoods.setOnClickListener(mCallback11);
            this.mboundView1.setOnClickListener(mCallback10);
            this.tvOrderAllAgainShopping.setOnClickListener(mCallback13);
            this.tvOrderAllCancel.setOnClickListener(mCallback12);
            this.tvOrderAllPay.setOnClickListener(mCallback14);
        }
        // With a null model the texts are set to null and isComplete stays 0, which Android treats
        // as View.VISIBLE, so the again-shopping text shows.
        if ((dirtyFlags & 0x5L) != 0) {
            // isComplete is used directly as the visibility value
            this.tvOrderAllAgainShopping.setVisibility(itemModelIsComplete);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderAllDate, itemModelOrderDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderAllNumber, itemModelOrderNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderAllState, itemModelOrderState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderAllSumMoney, itemModelOrderPayMoney);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Both the header row and the goods row open the order detail; the model is passed
            // even when it is null, and only a missing handler skips the call.
            case 1: {
                // event binding listener handler
                // localize variables for thread safety
                // itemModel
                OrderAllListVM itemModel = mItemModel;
                // itemEventHandler
                IItemOrderFragmentHandler itemEventHandler = mItemEventHandler;
                // itemEventHandler != null
                boolean itemEventHandlerJavaLangObjectNull = false;

                itemEventHandlerJavaLangObjectNull = (itemEventHandler) != (null);
                if (itemEventHandlerJavaLangObjectNull) {
                        itemEventHandler.jumpOrderDetail(itemModel);
                }
                break;
            }
            // Same action as source 1, fired from the goods strip.
            case 2: {
                // event binding listener handler
                // localize variables for thread safety
                // itemModel
                OrderAllListVM itemModel = mItemModel;
                // itemEventHandler != null
                boolean itemEventHandlerJavaLangObjectNull = false;
                // itemEventHandler
                IItemOrderFragmentHandler itemEventHandler = mItemEventHandler;

                itemEventHandlerJavaLangObjectNull = (itemEventHandler) != (null);
                if (itemEventHandlerJavaLangObjectNull) {
                        itemEventHandler.jumpOrderDetail(itemModel);
                }
                break;
            }
            // Cancelling needs the order id, so the click is dropped when either the handler or
            // the model is null.
            case 3: {
                // event binding listener handler
                // localize variables for thread safety
                // itemModel.smpOrderid
                String itemModelSmpOrderid = null;
                // itemModel != null
                boolean itemModelJavaLangObjectNull = false;
                // itemModel
                OrderAllListVM itemModel = mItemModel;
                // itemEventHandler
                IItemOrderFragmentHandler itemEventHandler = mItemEventHandler;
                // itemEventHandler != null
                boolean itemEventHandlerJavaLangObjectNull = false;

                itemEventHandlerJavaLangObjectNull = (itemEventHandler) != (null);
                if (itemEventHandlerJavaLangObjectNull) {

                    itemModelJavaLangObjectNull = (itemModel) != (null);
                    if (itemModelJavaLangObjectNull) {

                        itemModelSmpOrderid = itemModel.getSmpOrderid();

                        itemEventHandler.onClickCancelOrder((itemModelSmpOrderid));
                    }
                }
                break;
            }
            // Same guard as cancel: the reorder call needs both a handler and a model to supply
            // the order id.
            case 4: {
                // event binding listener handler
                // localize variables for thread safety
                // itemEventHandler != null
                boolean itemEventHandlerJavaLangObjectNull = false;
                // itemModel != null
                boolean itemModelJavaLangObjectNull = false;
                // itemModel
                OrderAllListVM itemModel = mItemModel;
                // itemModel.smpOrderid
                String itemModelSmpOrderid = null;
                // itemEventHandler
                IItemOrderFragmentHandler itemEventHandler = mItemEventHandler;

                itemEventHandlerJavaLangObjectNull = (itemEventHandler) != (null);
                if (itemEventHandlerJavaLangObjectNull) {

                    itemModelJavaLangObjectNull = (itemModel) != (null);
                    if (itemModelJavaLangObjectNull) {

                        itemModelSmpOrderid = itemModel.getSmpOrderid();

                        itemEventHandler.onClickOrderAgain((itemModelSmpOrderid));
                    }
                }
                break;
            }
            // Pay receives the whole model, which may be null; only the handler is checked.
            case 5: {
                // event binding listener handler
                // localize variables for thread safety
                // itemEventHandler != null
                boolean itemEventHandlerJavaLangObjectNull = false;
                // itemEventHandler
                IItemOrderFragmentHandler itemEventHandler = mItemEventHandler;
                // itemModel
                OrderAllListVM itemModel = mItemModel;

                itemEventHandlerJavaLangObjectNull = (itemEventHandler) != (null);
                if (itemEventHandlerJavaLangObjectNull) {

                    itemEventHandler.onClickPay(itemModel);

                }
                break;
            }
        }
    }
    @NonNull
    public static ItemFragmentOrderListAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFragmentOrderListAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil pick the binding class from the layout and attach to root when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemFragmentOrderListAllBinding>inflate(inflater, com.calrezo.seller2.R.layout.item_fragment_order_list_all, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFragmentOrderListAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFragmentOrderListAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so layout params from a parent are not
        // applied; bind then checks the root tag.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.item_fragment_order_list_all, null, false), bindingComponent);
    }
    @NonNull
    public static ItemFragmentOrderListAllBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFragmentOrderListAllBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name this layout, so a view from another layout
        // or variant fails fast with its tag in the message.
        if (!"layout/item_fragment_order_list_all_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFragmentOrderListAllBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): itemEventHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
