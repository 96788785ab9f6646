/*
 * Fills a row of six hot-category tiles, each with a name and icon, plus a more link, and opens
 * the commodity list or category page through the project router when one is tapped. updata stores
 * the list, runs bindTile for each tile index to show the tile and fill its name and icon, then
 * hides the tiles the list cannot fill. The tile click handlers read the stored list by fixed
 * index 0 to 5. Once updata has run, hidden tiles get no clicks, so each visible tile's index is
 * inside the list. A tile tap sends that category's subject id; the more link sends category id
 * "0".
 */
package com.calrezo.cloudshopmodule.main.adapter.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.presenter.CommodityListFramgentPresenter;
import com.calrezo.cloudshopmodule.commodity.view.ui.CommodityCategoryActivity;
import com.calrezo.cloudshopmodule.commodity.view.ui.CommodityListActivity;
import com.calrezo.cloudshopmodule.main.model.entity.HotGoodsCategsEntity;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;

import java.util.List;

public class MainCategoryViewHolder extends RecyclerView.ViewHolder {
    /**
     * Taken from the parent view; used for Glide loads and router jumps.
     */
    private Context context;
    private RelativeLayout mMoreRlayout;
    private RelativeLayout mDrinksRlayout;
    private TextView mDrinksName;
    private ImageView mDrinksIcon;
    private TextView mDrinksDesc;
    private RelativeLayout mStoreRlayout;
    private TextView mStoreName;
    private ImageView mStoreIcon;
    private TextView mStoreDesc;
    private RelativeLayout mFoodRlayout;
    private TextView mFoodName;
    private ImageView mFoodIcon;
    private TextView mFoodDesc;
    private RelativeLayout mBabyRlayout;
    private TextView mBabyName;
    private ImageView mBabyIcon;
    private TextView mBabyDesc;
    private RelativeLayout mCleaningRlayout;
    private TextView mCleaningName;
    private ImageView mCleaningIcon;
    private TextView mCleaningDesc;
    private RelativeLayout mAllRlayout;
    private TextView mAllName;
    private ImageView mAllIcon;
    private TextView mAllDesc;
    /**
     * Last list passed to updata; bindTile and the click handlers index into it.
     */
    private List<HotGoodsCategsEntity> mData;

    /**
     * Listeners are attached once here; updata only changes the stored list and the views.
     */
    public MainCategoryViewHolder(ViewGroup parent, View itemView) {
        super(itemView);
        context = parent.getContext();
        initView(itemView);
        addEvent();
    }

    public void updata(List<HotGoodsCategsEntity> data) {//更新数据
        mData = data;
        // Every tile is shown again and filled from its index when the list holds it; shorter
        // lists then hide the trailing tiles. A null list fails in bindTile, so callers must pass
        // a non-null list.
        bindTile(0, mDrinksRlayout, mDrinksName, mDrinksIcon);
        bindTile(1, mStoreRlayout, mStoreName, mStoreIcon);
        bindTile(2, mFoodRlayout, mFoodName, mFoodIcon);
        bindTile(3, mBabyRlayout, mBabyName, mBabyIcon);
        bindTile(4, mCleaningRlayout, mCleaningName, mCleaningIcon);
        bindTile(5, mAllRlayout, mAllName, mAllIcon);
        // Hides every tile from index data.size() onward. Example: three categories leave tiles 0
        // to 2 filled and hide tiles 3 to 5. Any size outside 1 to 6, zero or above six, falls to
        // the last branch and hides all six.
        if (data.size() == 6){
            // bindTile has filled all six tiles.
        }else if (data.size() == 5){
            mAllRlayout.setVisibility(View.GONE);
        }else if (data.size() == 4){
            mCleaningRlayout.setVisibility(View.GONE);
            mAllRlayout.setVisibility(View.GONE);
        }else if (data.size() == 3){
            mBabyRlayout.setVisibility(View.GONE);
            mCleaningRlayout.setVisibility(View.GONE);
            mAllRlayout.setVisibility(View.GONE);
        }else if (data.size() == 2){
            mFoodRlayout.setVisibility(View.GONE);
            mBabyRlayout.setVisibility(View.GONE);
            mCleaningRlayout.setVisibility(View.GONE);
            mAllRlayout.setVisibility(View.GONE);
        }else if (data.size() == 1){
            mStoreRlayout.setVisibility(View.GONE);
            mFoodRlayout.setVisibility(View.GONE);
            mBabyRlayout.setVisibility(View.GONE);
            mCleaningRlayout.setVisibility(View.GONE);
            mAllRlayout.setVisibility(View.GONE);
        }else {
            mDrinksRlayout.setVisibility(View.GONE);
            mStoreRlayout.setVisibility(View.GONE);
            mFoodRlayout.setVisibility(View.GONE);
            mBabyRlayout.setVisibility(View.GONE);
            mCleaningRlayout.setVisibility(View.GONE);
            mAllRlayout.setVisibility(View.GONE);
        }
    }

    /**
     * Showing the tile first undoes a GONE left by an earlier, shorter list when the holder is
     * reused. An index past the list's end leaves the old name and icon in place, and updata then
     * hides that tile.
     */
    private void bindTile(int index, RelativeLayout layout, TextView name, ImageView icon) {
        layout.setVisibility(View.VISIBLE);
        if (index < mData.size()) {
            name.setText(mData.get(index).getSubjectName());
            Glide.with(context).load(mData.get(index).getLogoUrlS()).into(icon);
        }
    }

    /**
     * Tiles are wired in layout order to list indexes 0 (drinks) through 5 (all) in updata and in
     * the click handlers.
     */
    private void initView(View view) {//初始化View
        mMoreRlayout = (RelativeLayout) view.findViewById(R.id.item_main_category_more_rlayout);
        mDrinksRlayout = (RelativeLayout) view.findViewById(R.id.item_main_category_drinks_rlayout);
        mDrinksName = (TextView) view.findViewById(R.id.item_main_category_drinks_name);
        mDrinksIcon = (ImageView) view.findViewById(R.id.item_main_category_drinks_icon);
        mStoreRlayout = (RelativeLayout) view.findViewById(R.id.item_main_category_store_rlayout);
        mStoreName = (TextView) view.findViewById(R.id.item_main_category_store_name);
        mStoreIcon = (ImageView) view.findViewById(R.id.item_main_category_store_icon);
        mFoodRlayout = (RelativeLayout) view.findViewById(R.id.item_main_category_category_food_rlayout);
        mFoodName = (TextView) view.findViewById(R.id.item_main_category_food_name);
        mFoodIcon = (ImageView) view.findViewById(R.id.item_main_category_food_icon);
        mBabyRlayout = (RelativeLayout) view.findViewById(R.id.item_main_category_baby_products_rlayout);
        mBabyName = (TextView) view.findViewById(R.id.item_main_category_baby_products_name);
        mBabyIcon = (ImageView) view.findViewById(R.id.item_main_category_baby_products_icon);
        mCleaningRlayout = (RelativeLayout) view.findViewById(R.id.item_main_category_cleaning_product_rlayout);
        mCleaningName = (TextView) view.findViewById(R.id.item_main_category_cleaning_product_name);
        mCleaningIcon = (ImageView) view.findViewById(R.id.item_main_category_cleaning_product_icon);
        mAllRlayout = (RelativeLayout) view.findViewById(R.id.item_main_category_all_rlayout);
        mAllName = (TextView) view.findViewById(R.id.item_main_category_all_name);
        mAllIcon = (ImageView) view.findViewById(R.id.item_main_category_baby_all_icon);

    }

    private void addEvent() {
        // The more link needs no category data, so it can be tapped before any updata.
        mMoreRlayout.setOnClickListener(new View.OnClickListener() {//更多Category
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes "category_id" "0" and key_tag "11"; the brand row's more link passes
                // key_tag "12" to the same page. The key text matches MainContants.CATEGORY_ID.
                bundle.putString("category_id", "0");
                bundle.putString("key_tag", "11");
                jumpActivity(CommodityCategoryActivity.class, bundle);
            }
        });
        mDrinksRlayout.setOnClickListener(new View.OnClickListener() {//Category_饮品
            @Override
            public void onClick(View v) {
                // get(0) runs without a size check; once updata has run it stays in range, because
                // this tile is hidden whenever the list is empty.
                if(mData.get(0)!=null){
                    jumpActivity(0);
                }
            }
        });
        mStoreRlayout.setOnClickListener(new View.OnClickListener() {//Category
            @Override
            public void onClick(View v) {
                // Same as the drinks tile with index 1; each tile below uses its own fixed index
                // in the same way.
                if(mData.get(1)!=null){
                    jumpActivity(1);
                }
            }
        });
        mFoodRlayout.setOnClickListener(new View.OnClickListener() {//Category
            @Override
            public void onClick(View v) {
                if(mData.get(2)!=null){
                    jumpActivity(2);
                }
            }
        });
        mBabyRlayout.setOnClickListener(new View.OnClickListener() {//Category_母婴产品
            @Override
            public void onClick(View v) {
                if(mData.get(3)!=null){
                    jumpActivity(3);
                }
            }
        });
        mCleaningRlayout.setOnClickListener(new View.OnClickListener() {//Category_清洁用品
            @Override
            public void onClick(View v) {
                if(mData.get(4)!=null){
                    jumpActivity(4);
                }
            }
        });
        mAllRlayout.setOnClickListener(new View.OnClickListener() {//Category
            @Override
            public void onClick(View v) {
                if(mData.get(5)!=null){
                    jumpActivity(5);
                }
            }
        });
    }


    /**
     * Builds a router request with the target class's full name as alias and the bundle as params,
     * and hands it to the root jumper with this row's context.
     */
    public void jumpActivity(Class c, Bundle bundle) {
        //初始化工程路由
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(c.getName())
                .paramBundle(bundle)
                .build();
        RootComponentJumping.INSTANCES.onJump(context, request);
    }

    public void jumpActivity(int position) {//商品列表页
        // Returns early for an index past the list's end or a null entry, so nothing opens for
        // those.
        if (position >= mData.size()) return;
        if (null == mData.get(position)) return;
        HotGoodsCategsEntity data = mData.get(position);
        if (data != null) {
            Bundle bundle = new Bundle();
            // The list page gets entrance "1", the category's subject id as text, and entranceOne
            // as the object array; brand taps pass entranceTwo instead.
            bundle.putString("entrance", "1");
            bundle.putString("categoryids", "" + data.getSubjectId());
            bundle.putStringArray("object", CommodityListFramgentPresenter.entranceOne);
            jumpActivity(CommodityListActivity.class, bundle);
        }
    }
}
