/*
 * Ties the item_goods_manager layout's views to typed public fields so callers can reach them
 * without looking up ids, and binds no data to them. The static id table gives each id-bearing
 * view a slot in the array that mapBindings fills. The constructor casts each slot into its field
 * and then calls invalidateAll, which schedules one rebind. That rebind's executeBindings only
 * clears the dirty flags, because the layout declares no variables or observables. Instances come
 * from the inflate and bind factories, and both paths end in the constructor.
 */
package com.calrezo.sellermodule.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrezo.seller2.R;

public class ItemGoodsManagerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the 24 ids take slots 1 to 24. A view that has an
        // id in the layout but no entry here gets no field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_item, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        // ll_content and ll_opt resolve through com.calrezo.sellermodule.R and the rest through
        // com.calrezo.seller2.R. Both must resolve to the ids used in the layout.
        sViewsWithIds.put(com.calrezo.sellermodule.R.id.ll_content, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.tv_identification, 5);
        sViewsWithIds.put(R.id.iv_ht, 6);
        sViewsWithIds.put(R.id.iv_ms, 7);
        sViewsWithIds.put(R.id.category_tv, 8);
        sViewsWithIds.put(R.id.ll_profit, 9);
        sViewsWithIds.put(R.id.tv_draw_price, 10);
        sViewsWithIds.put(R.id.tv_seller_price, 11);
        sViewsWithIds.put(R.id.tv_seller_real_price, 12);
        sViewsWithIds.put(R.id.tv_seller_add_price, 13);
        sViewsWithIds.put(R.id.tv_ms_price_origin, 14);
        sViewsWithIds.put(R.id.tv_ms_price, 15);
        sViewsWithIds.put(R.id.price, 16);
        sViewsWithIds.put(R.id.tv_units, 17);
        sViewsWithIds.put(R.id.layout_stock_volume, 18);
        sViewsWithIds.put(R.id.stock, 19);
        sViewsWithIds.put(R.id.volume, 20);
        sViewsWithIds.put(com.calrezo.sellermodule.R.id.ll_opt, 21);
        sViewsWithIds.put(R.id.tv_recommend, 22);
        sViewsWithIds.put(R.id.op, 23);
        sViewsWithIds.put(R.id.tv_more, 24);
    }
    // views
    @NonNull
    public final android.widget.TextView categoryTv;
    @NonNull
    public final android.widget.ImageView ivHt;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.ImageView ivMs;
    @NonNull
    public final android.widget.LinearLayout layoutItem;
    @NonNull
    public final android.widget.LinearLayout layoutStockVolume;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llOpt;
    @NonNull
    public final android.widget.LinearLayout llProfit;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.ImageView op;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.TextView stock;
    @NonNull
    public final android.widget.TextView tvDrawPrice;
    @NonNull
    public final android.widget.TextView tvIdentification;
    @NonNull
    public final android.widget.ImageView tvMore;
    @NonNull
    public final android.widget.TextView tvMsPrice;
    @NonNull
    public final android.widget.TextView tvMsPriceOrigin;
    @NonNull
    public final android.widget.TextView tvRecommend;
    @NonNull
    public final android.widget.TextView tvSellerAddPrice;
    @NonNull
    public final android.widget.TextView tvSellerPrice;
    @NonNull
    public final android.widget.TextView tvSellerRealPrice;
    @NonNull
    public final android.widget.TextView tvUnits;
    @NonNull
    public final android.widget.TextView volume;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 0 passed to super means no observable objects are registered. This is why onFieldChange
     * can simply return false.
     */
    public ItemGoodsManagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 25 is the 24 mapped ids plus root slot 0. Adding an entry to sViewsWithIds without
        // raising this count would index past the array when that slot is read.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.categoryTv = (android.widget.TextView) bindings[8];
        this.ivHt = (android.widget.ImageView) bindings[6];
        this.ivIcon = (android.widget.ImageView) bindings[2];
        this.ivMs = (android.widget.ImageView) bindings[7];
        this.layoutItem = (android.widget.LinearLayout) bindings[1];
        this.layoutStockVolume = (android.widget.LinearLayout) bindings[18];
        this.llContent = (android.widget.LinearLayout) bindings[3];
        this.llOpt = (android.widget.LinearLayout) bindings[21];
        this.llProfit = (android.widget.LinearLayout) bindings[9];
        // The root fills slot 0. Clearing its plain tag removes the layout marker string that bind
        // checked, once that marker has been used.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[4];
        this.op = (android.widget.ImageView) bindings[23];
        this.price = (android.widget.TextView) bindings[16];
        this.stock = (android.widget.TextView) bindings[19];
        this.tvDrawPrice = (android.widget.TextView) bindings[10];
        this.tvIdentification = (android.widget.TextView) bindings[5];
        this.tvMore = (android.widget.ImageView) bindings[24];
        this.tvMsPrice = (android.widget.TextView) bindings[15];
        this.tvMsPriceOrigin = (android.widget.TextView) bindings[14];
        this.tvRecommend = (android.widget.TextView) bindings[22];
        this.tvSellerAddPrice = (android.widget.TextView) bindings[13];
        this.tvSellerPrice = (android.widget.TextView) bindings[11];
        this.tvSellerRealPrice = (android.widget.TextView) bindings[12];
        this.tvUnits = (android.widget.TextView) bindings[17];
        this.volume = (android.widget.TextView) bindings[20];
        // Attaches this binding to the root so the view can later be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value before the
            // first rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the id and value are ignored and true is returned for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was registered with super, so no change events are expected here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, so a later invalidateAll sees a clean state.
        // No view is changed here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemGoodsManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so custom binding adapters configured there still apply.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodsManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemGoodsManagerBinding>inflate(inflater, R.layout.item_goods_manager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGoodsManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodsManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach. Layout params that depend on a parent are
        // therefore not resolved.
        return bind(inflater.inflate(R.layout.item_goods_manager, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGoodsManagerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodsManagerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one with no tag, fails here with a
        // RuntimeException. The message carries the tag that was found, which may be null.
        if (!"layout/item_goods_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsManagerBinding(bindingComponent, view);
    }
}
