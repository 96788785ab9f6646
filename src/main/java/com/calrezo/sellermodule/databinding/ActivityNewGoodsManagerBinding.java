/*
 * Binds the goods-manager screen's view tree to typed final fields. The tree has a drawer root
 * holding a goods-type radio group, a paging goods list, a bottom bar with two text actions, and a
 * classify drawer with its own list and buttons. Callers get an instance from an inflate or bind
 * factory, and the constructor walks the tree once and casts each slot into its field. The binding
 * declares no variables, so its dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package com.calrezo.sellermodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.manager.view.widget.CommonViewPager;

public class ActivityNewGoodsManagerBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
   * root, so these numbers run from 1 to 16 and must match the indexes cast in the constructor.
   * Some ids come from com.calrezo.seller2.R rather than this module's R.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rg_goods_type, 1);
    sViewsWithIds.put(R.id.rb_recommend, 2);
    sViewsWithIds.put(R.id.rb_owner, 3);
    sViewsWithIds.put(R.id.rb_share_goods, 4);
    sViewsWithIds.put(com.calrezo.seller2.R.id.line, 5);
    sViewsWithIds.put(R.id.vp_goods_list, 6);
    sViewsWithIds.put(R.id.bottom_line, 7);
    sViewsWithIds.put(R.id.bottom_layout, 8);
    sViewsWithIds.put(R.id.tv_batch_opt, 9);
    sViewsWithIds.put(R.id.tv_classify_manager, 10);
    sViewsWithIds.put(com.calrezo.seller2.R.id.classify_drawer_layout, 11);
    sViewsWithIds.put(com.calrezo.seller2.R.id.cancel, 12);
    sViewsWithIds.put(R.id.title, 13);
    sViewsWithIds.put(com.calrezo.seller2.R.id.ok, 14);
    sViewsWithIds.put(com.calrezo.seller2.R.id.layout_creat_classify, 15);
    sViewsWithIds.put(com.calrezo.seller2.R.id.classify_list, 16);
  }
  // views
  public final android.widget.LinearLayout bottomLayout;
  public final android.view.View bottomLine;
  public final android.widget.TextView cancel;
  public final android.widget.LinearLayout classifyDrawerLayout;
  public final android.widget.ListView classifyList;
  public final android.support.v4.widget.DrawerLayout drawerLayout;
  public final android.widget.LinearLayout layoutCreatClassify;
  public final android.view.View line;
  public final android.widget.TextView ok;
  public final android.widget.RadioButton rbOwner;
  public final android.widget.RadioButton rbRecommend;
  public final android.widget.RadioButton rbShareGoods;
  public final android.widget.RadioGroup rgGoodsType;
  public final android.widget.TextView title;
  public final android.widget.TextView tvBatchOpt;
  public final android.widget.TextView tvClassifyManager;
  public final CommonViewPager vpGoodsList;

  public ActivityNewGoodsManagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The slot count of 17 has to cover the highest index, 16, in the id table.
    final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
    this.bottomLayout = (android.widget.LinearLayout) bindings[8];
    this.bottomLine = (android.view.View) bindings[7];
    this.cancel = (android.widget.TextView) bindings[12];
    this.classifyDrawerLayout = (android.widget.LinearLayout) bindings[11];
    this.classifyList = (android.widget.ListView) bindings[16];
    // Slot 0 is the root, here the drawer layout, and its tag is cleared once it has been read.
    this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
    this.drawerLayout.setTag(null);
    this.layoutCreatClassify = (android.widget.LinearLayout) bindings[15];
    this.line = (android.view.View) bindings[5];
    this.ok = (android.widget.TextView) bindings[14];
    this.rbOwner = (android.widget.RadioButton) bindings[3];
    this.rbRecommend = (android.widget.RadioButton) bindings[2];
    this.rbShareGoods = (android.widget.RadioButton) bindings[4];
    this.rgGoodsType = (android.widget.RadioGroup) bindings[1];
    this.title = (android.widget.TextView) bindings[13];
    this.tvBatchOpt = (android.widget.TextView) bindings[9];
    this.tvClassifyManager = (android.widget.TextView) bindings[10];
    this.vpGoodsList = (CommonViewPager) bindings[6];
    // Stores this binding on the root view so that the binding can be found again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this binding uses, because no variable has a bit of its own.
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityNewGoodsManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityNewGoodsManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityNewGoodsManagerBinding>inflate(inflater, com.calrezo.seller2.R.layout.activity_new_goods_manager, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityNewGoodsManagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityNewGoodsManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then goes through bind, so the tag check runs
    // on the new root.
    return bind(inflater.inflate(com.calrezo.seller2.R.layout.activity_new_goods_manager, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityNewGoodsManagerBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityNewGoodsManagerBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must carry the tag layout/activity_new_goods_manager_0. A view from another layout,
    // or one with a null tag, throws before any cast is tried.
    if (!"layout/activity_new_goods_manager_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityNewGoodsManagerBinding(bindingComponent, view);
  }
  /**
   * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 0x1. Field
   * initializers run after super and before the constructor body.
   */
  private long mDirtyFlags = -1;
}
