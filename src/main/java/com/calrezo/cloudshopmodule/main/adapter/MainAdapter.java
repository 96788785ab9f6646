/*
 * Feeds the home screen list: fixed header, category and brand rows, then one row per recommended
 * supplier, then a footer, all read from one MainModel. setModelList and upShopList swap the model
 * and refresh every row. getItemViewType picks each row's type from its position and, for the
 * footer, writes the static footer type that onCreateViewHolder then compares against.
 * onBindViewHolder dispatches again by position and casts the holder, so both methods must agree
 * on the row layout. A model must be set before the list asks for its count, since getItemCount
 * reads it without a null check.
 */
package com.calrezo.cloudshopmodule.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.main.adapter.viewholder.MainBrandViewHolder;
import com.calrezo.cloudshopmodule.main.adapter.viewholder.MainCategoryViewHolder;
import com.calrezo.cloudshopmodule.main.adapter.viewholder.MainFooterViewHolder;
import com.calrezo.cloudshopmodule.main.adapter.viewholder.MainHeaderViewHolder;
import com.calrezo.cloudshopmodule.main.adapter.viewholder.MainNormalViewHolder;
import com.calrezo.cloudshopmodule.main.model.MainModel;
import com.calrezo.cloudshopmodule.main.view.activity.MainCloudActivity;

public class MainAdapter extends RecyclerView.Adapter {
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CATEGORY = 1;
    public static final int ITEM_TYPE_BRAND = 2;
    public static final int ITEM_TYPE_NORMAL = 3;
    /**
     * Not final: getItemViewType overwrites it with the current item count, and it starts at -1.
     */
    public static int ITEM_TYPE_FOOTER = -1;
    private MainCloudActivity activity;
    private MainModel mModel;

    public MainAdapter(MainCloudActivity activity) {
        this.activity = activity;
    }

    public MainModel getModel() {
        return mModel;
    }

    /**
     * Replaces the model and redraws every row with notifyDataSetChanged, without per-item
     * updates.
     */
    public void setModelList(MainModel models) {
        this.mModel = models;
        notifyDataSetChanged();
    }

    /**
     * Both branches end with mModel holding the new model, so this behaves like setModelList.
     */
    public void upShopList(MainModel model) {
        if (mModel == null) {
            mModel = model;
        } else {
            mModel = null;
            mModel = model;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Three fixed rows plus the footer give 4, and each supplier adds one row. Example: two
        // suppliers give 2 + 4 = 6 rows, with suppliers at positions 3 and 4 and the footer at 5.
        return null == mModel.getRecommSuppliers() ? 4 : mModel.getRecommSuppliers().size() + 4;
    }

    /**
     * 判断是哪一个界面
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        if (position == 0) {//返回是headerView
            type = ITEM_TYPE_HEADER;
        } else if (position == 1) {//返回是categoryView
            type = ITEM_TYPE_CATEGORY;
        } else if (position == 2) {
            type = ITEM_TYPE_BRAND;
        } else if (null != mModel.getRecommSuppliers() && position == mModel.getRecommSuppliers().size() + 3) {
            // The footer's view type is set to the item count, size + 4, whenever that position
            // is queried, so it never equals another row type. onCreateViewHolder reads this
            // static value, and it is shared by every adapter instance.
            ITEM_TYPE_FOOTER = mModel.getRecommSuppliers().size() + 4;
            type = ITEM_TYPE_FOOTER;
        } else if (null == mModel.getRecommSuppliers() || mModel.getRecommSuppliers().size() == 0) {
            // With no suppliers the footer sits at position 3 and its type is the item count, 4,
            // so that position gets the footer layout.
            ITEM_TYPE_FOOTER = 4;
            type = ITEM_TYPE_FOOTER;
        } else {
            type = ITEM_TYPE_NORMAL;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == ITEM_TYPE_HEADER) {//返回HeaderView
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_header, parent, false);
            vh = new MainHeaderViewHolder(activity, parent, headerView);
        } else if (viewType == ITEM_TYPE_CATEGORY) {//返回categoryView
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_category, parent, false);
            vh = new MainCategoryViewHolder(parent, view);
        } else if (viewType == ITEM_TYPE_BRAND) {//返回brandView
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_brand, parent, false);
            vh = new MainBrandViewHolder(parent, view);
        } else if (viewType == ITEM_TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_footer_2, parent, false);
            vh = new MainFooterViewHolder(parent, view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_normal, parent, false);
            // Normal rows receive the model the adapter held when the holder was created.
            vh = new MainNormalViewHolder(parent, view, mModel);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast relies on getItemViewType having produced the matching holder for the same
        // position. The footer test comes before the position 3 test, so with no suppliers the
        // last row, position 3, binds as the footer.
        if (position == 0) {//绑定Header
            ((MainHeaderViewHolder) holder).updata(mModel.getAdList());
        } else if (position == 1) {//绑定Category
            ((MainCategoryViewHolder) holder).updata(mModel.getHotGoodsCategs());
        } else if (position == 2) {//绑定Brand
            ((MainBrandViewHolder) holder).updata(mModel.getBrandList());
        } else if (position == getItemCount() - 1) {//绑定Footer
            ((MainFooterViewHolder) holder).updata();
        } else if (position == 3) {
            // Position 3 as a supplier row is the only row that also receives the supplier ad;
            // get(position - 3) reads index 0 there.
            if (null == mModel.getRecommSuppliers() || mModel.getRecommSuppliers().size() == 0) {//无推荐供应商
                ((MainNormalViewHolder) holder).updata(null, mModel.getSupplierAd(), true);
            } else {//有推荐供应商
                ((MainNormalViewHolder) holder).updata(mModel.getRecommSuppliers().get(position - 3), mModel.getSupplierAd(), false);
            }
        } else {
            // Later supplier rows pass null for the ad. Position 4 reads index 1, position 5 reads
            // index 2, and so on.
            if (null == mModel.getRecommSuppliers() || mModel.getRecommSuppliers().size() == 0) {//无推荐供应商
                ((MainNormalViewHolder) holder).updata(null, null, true);
            } else {//有推荐供应商
                ((MainNormalViewHolder) holder).updata(mModel.getRecommSuppliers().get(position - 3), null, false);
            }
        }
    }
}
