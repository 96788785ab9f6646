/*
 * Shows up to eight brand logos and a more link in one list row, and opens a page through the
 * project router when one is tapped. updata stores the brand list and loads or clears each of the
 * eight image slots. The click listeners, set once at construction, read that stored list, so a
 * logo tap before the first updata does nothing. A logo tap sends the brand's name and id to the
 * commodity list page; the more link opens the category page.
 */
package com.calrezo.cloudshopmodule.main.adapter.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.presenter.CommodityListFramgentPresenter;
import com.calrezo.cloudshopmodule.commodity.view.ui.CommodityCategoryActivity;
import com.calrezo.cloudshopmodule.commodity.view.ui.CommodityListActivity;
import com.calrezo.cloudshopmodule.main.model.entity.BrandListEntity;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;

import java.util.List;

public class MainBrandViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private RelativeLayout mMoreRlayout;
    private ImageView mImage1;
    private ImageView mImage2;
    private ImageView mImage3;
    private ImageView mImage4;
    private ImageView mImage5;
    private ImageView mImage6;
    private ImageView mImage7;
    private ImageView mImage8;
    /**
     * Last list passed to updata; the click handlers read it by slot index.
     */
    private List<BrandListEntity> mBrandIcons;

    /**
     * The context comes from the parent view and is reused for Glide loads and router jumps.
     */
    public MainBrandViewHolder(ViewGroup parent, View itemView) {
        super(itemView);
        context = parent.getContext();
        initView(itemView);
        addEvent();
    }

    public void updata(List<BrandListEntity> brandIcons) {
        mBrandIcons = brandIcons;
        // Each slot loads the logo of the entry at its index; a slot past the list's end is
        // cleared, so a reused holder keeps no earlier logo there.
        ImageView[] images = {mImage1, mImage2, mImage3, mImage4, mImage5, mImage6, mImage7, mImage8};
        // Example: with three brands, indexes 0 to 2 load logos and indexes 3 to 7 are cleared; a
        // null list clears all eight.
        for (int i = 0; i < images.length; i++) {
            if (brandIcons != null && i < brandIcons.size()) {
                Glide.with(context).load(brandIcons.get(i).getLogoUrl()).into(images[i]);
            } else {
                Glide.clear(images[i]);
            }
        }
    }

    /**
     * mImage1 through mImage8 map, in order, to list indexes 0 through 7 in updata and in the
     * click handlers.
     */
    private void initView(View view) {//初始化View
        mMoreRlayout = (RelativeLayout) view.findViewById(R.id.item_main_brand_more_rlayout);
        mImage1 = (ImageView) view.findViewById(R.id.item_main_brand_image1);
        mImage2 = (ImageView) view.findViewById(R.id.item_main_brand_image2);
        mImage3 = (ImageView) view.findViewById(R.id.item_main_brand_image3);
        mImage4 = (ImageView) view.findViewById(R.id.item_main_brand_image4);
        mImage5 = (ImageView) view.findViewById(R.id.item_main_brand_image5);
        mImage6 = (ImageView) view.findViewById(R.id.item_main_brand_image6);
        mImage7 = (ImageView) view.findViewById(R.id.item_main_brand_image7);
        mImage8 = (ImageView) view.findViewById(R.id.item_main_brand_image8);
    }

    private void addEvent() {
        // The more link needs no brand data, so it works even before updata.
        mMoreRlayout.setOnClickListener(new View.OnClickListener() {//更多Brand
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The category page is opened with key_tag "12" here; the category row's more link
                // uses "11".
                bundle.putString("key_tag", "12");
                jumpActivity(CommodityCategoryActivity.class, bundle);
            }
        });
        mImage1.setOnClickListener(new View.OnClickListener() {//Brand
            @Override
            public void onClick(View v) {
                // The check confirms the list holds an entry for this slot's fixed index 0–7
                // before the jump reads it.
                if(mBrandIcons != null && mBrandIcons.size() > 0){
                    jumpActivity(0);
                }
            }
        });
        mImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBrandIcons != null && mBrandIcons.size() > 1){
                    jumpActivity(1);
                }
            }
        });
        mImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBrandIcons != null && mBrandIcons.size() > 2){
                    jumpActivity(2);
                }
            }
        });
        mImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBrandIcons != null && mBrandIcons.size() > 3){
                    jumpActivity(3);
                }
            }
        });
        mImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBrandIcons != null && mBrandIcons.size() > 4){
                    jumpActivity(4);
                }
            }
        });
        mImage6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBrandIcons != null && mBrandIcons.size() > 5){
                    jumpActivity(5);
                }
            }
        });
        mImage7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBrandIcons != null && mBrandIcons.size() > 6){
                    jumpActivity(6);
                }
            }
        });
        mImage8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBrandIcons != null && mBrandIcons.size() > 7){
                    jumpActivity(7);
                }
            }
        });
    }

    /**
     * Builds a router request whose alias is the target class's full name and whose params are the
     * bundle, then hands it to the root jumper with this row's context.
     */
    public void jumpActivity(Class c, Bundle bundle) {
        //初始化工程路由
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(c.getName())
                .paramBundle(bundle)
                .build();
        RootComponentJumping.INSTANCES.onJump(context, request);
    }

    /**
     * Does no bounds check itself and relies on the click handlers to pass an index the list
     * holds; a null entry opens nothing.
     */
    public void jumpActivity(int position) {//商品列表页
        BrandListEntity data = mBrandIcons.get(position);
        if(data != null){
            Bundle bundle = new Bundle();
            // String concatenation turns each value into text, so a null name or id arrives as
            // "null".
            bundle.putString("keyword",""+data.getBrandName());
            bundle.putString("brandId",""+data.getBrandId());
            // Logo taps pass entranceTwo as the object array, while category tiles pass
            // entranceOne.
            bundle.putStringArray("object", CommodityListFramgentPresenter.entranceTwo);
            jumpActivity(CommodityListActivity.class, bundle);
        }
    }
}
