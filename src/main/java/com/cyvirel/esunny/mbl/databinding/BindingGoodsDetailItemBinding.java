/*
 * Binds one package row to two model objects: a PackageDetailObject that decides whether the title
 * strip shows, and an AreaProductInfoEntity that supplies the order code, total quantity, tracking
 * text and class count. Setters and observable callbacks only set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes a snapshot of those bits, clears them, and recomputes just
 * the views whose mask overlaps the snapshot. Bits 1 and 4 belong to the entity, bits 2, 8, 16, 32
 * and 64 belong to the package info, and bit 128 means refresh everything.
 */
package com.cyvirel.esunny.mbl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.order.entity.AreaProductInfoEntity;
import com.cyvirel.esunny.mbl.order.entity.PackageDetailObject;

/**
 * Holds the views of the binding_goods_detail_item layout. Create instances through inflate or
 * bind, which check the root tag before the constructor maps the views.
 */
public class BindingGoodsDetailItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout checkExpressLayout;
    @NonNull
    public final TextView checkExpressState;
    @NonNull
    public final TextView goodsCount;
    @NonNull
    public final ImageView ivOrderDetailShopIcon;
    @Nullable
    private PackageDetailObject mEntity;
    /**
     * Bitmask of pending work, read and written under synchronized(this). It starts at -1 (all
     * bits) until invalidateAll narrows it to 128.
     */
    private long mDirtyFlags;
    @Nullable
    private AreaProductInfoEntity mPackageInfo;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout morePackageLayout;
    @NonNull
    public final TextView ordercode;
    @NonNull
    public final RecyclerView packageIconRecyclerView;
    @NonNull
    public final RelativeLayout packageItemLayout;
    @NonNull
    public final RelativeLayout packageItemTitleLayout;
    @NonNull
    public final TextView packageNum;
    @NonNull
    public final RelativeLayout rlOrderDetailSales;
    @NonNull
    public final RelativeLayout rlOrderDetailShop;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvOrderDetailSales;
    @NonNull
    public final TextView tvOrderDetailSalesNamePhone;
    @NonNull
    public final TextView tvOrderDetailShopName;

    public BindingGoodsDetailItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: updateRegistration uses local id 0 for the
        // entity and 1 for the package info.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Walks the 18-view tree. Views tagged from the layout land at their tag index (0 to 6),
        // and the rest are placed by id through sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, BindingGoodsDetailItemBinding.sIncludes, BindingGoodsDetailItemBinding.sViewsWithIds);
        this.checkExpressLayout = (RelativeLayout) bindings[5];
        // Expression-bound views have their layout tag cleared once mapped. Views found only by
        // id, such as the icon in slot 8, are not touched.
        this.checkExpressLayout.setTag((Object) null);
        this.checkExpressState = (TextView) bindings[6];
        this.checkExpressState.setTag((Object) null);
        this.goodsCount = (TextView) bindings[2];
        this.goodsCount.setTag((Object) null);
        this.ivOrderDetailShopIcon = (ImageView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.morePackageLayout = (RelativeLayout) bindings[4];
        this.morePackageLayout.setTag((Object) null);
        this.ordercode = (TextView) bindings[3];
        this.ordercode.setTag((Object) null);
        this.packageIconRecyclerView = (RecyclerView) bindings[13];
        this.packageItemLayout = (RelativeLayout) bindings[14];
        this.packageItemTitleLayout = (RelativeLayout) bindings[1];
        this.packageItemTitleLayout.setTag((Object) null);
        this.packageNum = (TextView) bindings[12];
        this.rlOrderDetailSales = (RelativeLayout) bindings[15];
        this.rlOrderDetailShop = (RelativeLayout) bindings[7];
        this.tv1 = (TextView) bindings[10];
        this.tv2 = (TextView) bindings[11];
        this.tvOrderDetailSales = (TextView) bindings[16];
        this.tvOrderDetailSalesNamePhone = (TextView) bindings[17];
        this.tvOrderDetailShopName = (TextView) bindings[9];
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        this.setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if no setter has run.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 128 is the catch-all bit. Every mask in executeBindings (133, 138, 146, 162, 194,
            // 250) includes it, so every bound view is rebound.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Routes a generic variable id to its typed setter. It returns false for ids this layout does
     * not declare, and a wrong-typed object for a known id throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (45 == variableId) {
            this.setEntity((PackageDetailObject) variable);
        } else if (109 == variableId) {
            this.setPackageInfo((AreaProductInfoEntity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setEntity(@Nullable PackageDetailObject Entity) {
        // Moves observable slot 0 onto the new entity so its property changes arrive through
        // onFieldChange. Passing null just drops the old listener.
        this.updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(45);
        // Bit 1 sits only in mask 133, so only the title strip's visibility is recomputed.
        super.requestRebind();
    }

    @Nullable
    public PackageDetailObject getEntity() {
        return this.mEntity;
    }

    public void setPackageInfo(@Nullable AreaProductInfoEntity PackageInfo) {
        // Bit 2 sits in masks 138, 146, 162 and 194, so all four package-info outputs refresh.
        this.updateRegistration(1, PackageInfo);
        this.mPackageInfo = PackageInfo;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Nullable
    public AreaProductInfoEntity getPackageInfo() {
        return this.mPackageInfo;
    }

    /**
     * Dispatches by registration slot. Returning true tells the base class a rebind is needed; any
     * other slot returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeEntity((PackageDetailObject) object, fieldId);
            case 1:
                return this.onChangePackageInfo((AreaProductInfoEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEntity(PackageDetailObject Entity, int fieldId) {
        // fieldId 0 is the all-properties notification and reuses the setter's bit. Property 65
        // gets bit 4, which is also in mask 133 and so touches only the title strip.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangePackageInfo(AreaProductInfoEntity PackageInfo, int fieldId) {
        // Each property id maps to its own bit: 198 to 8 (quantity, mask 138), 104 to 16 (order
        // code, mask 146), 23 to 32 (class count, mask 162), 200 to 64 (tracking, mask 194).
        // Unknown ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 198) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 104) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else if (fieldId == 200) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under the lock. A setter that runs while views are being
        // written sets fresh bits and gets another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int packageItemTitleLayoutVisibility = 0;
        boolean entityIsArea = false;
        int checkExpressLayoutVisibility = 0;
        String packageInfoTotalQuantity = null;
        String packageInfoOrdercode = null;
        int morePackageLayoutVisibility = 0;
        int packageInfoClassCount = 0;
        // The variables are read without the lock; a change arriving mid-pass is picked up next
        // time through the bits it sets.
        PackageDetailObject Entity = this.mEntity;
        AreaProductInfoEntity PackageInfo = this.mPackageInfo;
        String packageInfoTracksInfo = null;
        // 133 = 128 + 4 + 1, meaning a full refresh, entity property 65, or a new entity.
        if ((133L & dirtyFlags) != 0L) {
            if (Entity != null) {
                entityIsArea = Entity.getIsArea();
            }

            if ((133L & dirtyFlags) != 0L) {
                if (entityIsArea) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }

            // With a null entity, entityIsArea stays false, so the strip is GONE (8); true makes
            // it VISIBLE (0).
            packageItemTitleLayoutVisibility = entityIsArea ? 0 : 8;
        }

        // 250 = 128 + 64 + 32 + 16 + 8 + 2, the union of all package-info masks, so this block is
        // skipped when only entity bits are set.
        if ((250L & dirtyFlags) != 0L) {
            if ((194L & dirtyFlags) != 0L) {
                if (PackageInfo != null) {
                    packageInfoTracksInfo = PackageInfo.getTracksInfo();
                }

                // Null or empty tracking text, which includes a null PackageInfo, hides the
                // express row (8) while its text is set to null.
                boolean tracksInfoEmpty = TextUtils.isEmpty(packageInfoTracksInfo);
                if ((194L & dirtyFlags) != 0L) {
                    if (tracksInfoEmpty) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                checkExpressLayoutVisibility = tracksInfoEmpty ? 8 : 0;
            }

            if ((146L & dirtyFlags) != 0L && PackageInfo != null) {
                packageInfoOrdercode = PackageInfo.getOrdercode();
            }

            if ((138L & dirtyFlags) != 0L && PackageInfo != null) {
                packageInfoTotalQuantity = PackageInfo.getTotalQuantity();
            }

            if ((162L & dirtyFlags) != 0L) {
                if (PackageInfo != null) {
                    packageInfoClassCount = PackageInfo.getClassCount();
                }

                // Example: a class count of 5 gives VISIBLE (0). A count of 4, or 0 from a null
                // PackageInfo, gives INVISIBLE (4), which keeps the row's space, unlike GONE.
                boolean moreThanFourClasses = packageInfoClassCount > 4;
                if ((162L & dirtyFlags) != 0L) {
                    if (moreThanFourClasses) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                morePackageLayoutVisibility = moreThanFourClasses ? 0 : 4;
            }
        }

        // View writes come after every value is computed and reuse the same masks, so a view is
        // touched only when one of its inputs changed.
        if ((194L & dirtyFlags) != 0L) {
            this.checkExpressLayout.setVisibility(checkExpressLayoutVisibility);
            TextViewBindingAdapter.setText(this.checkExpressState, packageInfoTracksInfo);
        }

        if ((138L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.goodsCount, packageInfoTotalQuantity);
        }

        if ((162L & dirtyFlags) != 0L) {
            this.morePackageLayout.setVisibility(morePackageLayoutVisibility);
        }

        if ((146L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.ordercode, packageInfoOrdercode);
        }

        if ((133L & dirtyFlags) != 0L) {
            this.packageItemTitleLayout.setVisibility(packageItemTitleLayoutVisibility);
        }

    }

    @NonNull
    public static BindingGoodsDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BindingGoodsDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BindingGoodsDetailItemBinding>inflate(inflater, com.calrezo.seller2.R.layout.binding_goods_detail_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BindingGoodsDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BindingGoodsDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then validates the result
        // through bind.
        return bind(inflater.inflate(com.calrezo.seller2.R.layout.binding_goods_detail_item, null, false), bindingComponent);
    }

    @NonNull
    public static BindingGoodsDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BindingGoodsDetailItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view throws RuntimeException
        // instead of failing later on bad casts.
        if (!"layout/binding_goods_detail_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new BindingGoodsDetailItemBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Slots 7 to 17 follow the 7 tagged slots (0 to 6), filling the 18-entry array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_order_detail_shop, 7);
        sViewsWithIds.put(R.id.iv_order_detail_shop_icon, 8);
        sViewsWithIds.put(R.id.tv_order_detail_shop_name, 9);
        sViewsWithIds.put(R.id.tv1, 10);
        sViewsWithIds.put(R.id.tv2, 11);
        sViewsWithIds.put(R.id.package_num, 12);
        sViewsWithIds.put(R.id.package_icon_recyclerView, 13);
        sViewsWithIds.put(R.id.package_item_layout, 14);
        sViewsWithIds.put(R.id.rl_order_detail_sales, 15);
        sViewsWithIds.put(R.id.tv_order_detail_sales, 16);
        sViewsWithIds.put(R.id.tv_order_detail_sales_name_phone, 17);
    }
}
