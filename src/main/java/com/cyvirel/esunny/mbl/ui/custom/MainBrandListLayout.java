/*
 * Builds a home-page header section that shows recommended brand logos in a grid, plus an entry to
 * the full brand list. Brand data reaches the grid in one of two ways: a controller request
 * through reqRecommedBrand, or a ready list through setGradData. Both hide the grid when there is
 * nothing to show, and otherwise hand the list to the inner adapter. Clicks on the all-brands view
 * or on a logo start other activities.
 */
package com.cyvirel.esunny.mbl.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.ProductController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.RecommendBrandEntity;
import com.cyvirel.esunny.mbl.entity.RetListEntity;
import com.cyvirel.esunny.mbl.ui.activity.BrandListActivity;
import com.cyvirel.esunny.mbl.ui.activity.product.SearchProductListActivity;
import com.cyvirel.esunny.mbl.ui.custom.adapter.CommonAdapter;
import com.cyvirel.esunny.mbl.ui.custom.adapter.ViewHolder;

import java.util.ArrayList;

public class MainBrandListLayout extends LinearLayout implements View.OnClickListener {
    /**
     * mGridView and mAdapter are set once in initView, which every constructor calls, so later
     * methods can use both without null checks.
     */
    private GridView mGridView;
    private Adapter  mAdapter;

    public MainBrandListLayout(Context context) {
        super(context);
        initView(context);
    }

    public MainBrandListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainBrandListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // The header layout is inflated without a parent and added as this layout's child in the
        // last step of initView.
        View root = mInflater.inflate(R.layout.layout_home_header_brand, null);
        mGridView = (GridView) root.findViewById(R.id.gv_brand);
        mAdapter = new Adapter();
        mGridView.setAdapter(mAdapter);
        // Only the all-brands view goes through this class's onClick; logo clicks get their own
        // listener per cell in Adapter.convert.
        root.findViewById(R.id.tv_all_brand_layout).setOnClickListener(this);
        addView(root);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_all_brand_layout) {
            // Starts the brand list with plain startActivity on the view's context, unlike the
            // category header, which goes through MainActivity.
            getContext().startActivity(new Intent(getContext(), BrandListActivity.class));
        }
    }

    /**
     * 请求品牌列表数据
     *
     * @param controller
     */
    public void reqRecommedBrand(ProductController controller) {
        // The controller hands its result to onCallback; a null result counts as a failed request
        // and hides the grid.
        controller.reqRecommednBrand(new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data == null) {
                    mGridView.setVisibility(GONE);
                } else {
                    // Any non-null result is cast unchecked to a brand list. The grid shows only
                    // when status equals "0" and the list holds at least one brand. For example,
                    // status "0" with three brands fills three cells, while status "1" or an empty
                    // list hides the grid.
                    RetListEntity<RecommendBrandEntity> entity = (RetListEntity<RecommendBrandEntity>) data;
                    // The success branch fills the adapter and shows the grid again.
                    if (("0".equals(entity.status)) && entity.data != null && !entity.data.isEmpty()) {
                        mAdapter.setListData(entity.data);
                        mGridView.setVisibility(VISIBLE);
                    } else {
                        mGridView.setVisibility(GONE);

                    }
                }
            }
        });
    }

    /**
     * 设置Gridview数据
     */
    public void setGradData(ArrayList<RecommendBrandEntity> data) {
        // Same visibility rule as the request path but with no status check: a null or empty list
        // hides the grid, and anything else replaces the adapter's list and shows it.
        if (data == null || data.isEmpty() ) {
            mGridView.setVisibility(GONE);
        } else {
            mAdapter.setListData(data);
            mGridView.setVisibility(VISIBLE);
        }
    }

    /**
     * Binds one RecommendBrandEntity per grid cell using the layout_brand_grid_item row layout.
     */
    class Adapter extends CommonAdapter<RecommendBrandEntity> {

        public Adapter() {
            super(getContext(), R.layout.layout_brand_grid_item);
        }

        @Override
        public void convert(ViewHolder holder, final RecommendBrandEntity item) {
            // Loads the logo URL into the cell's image, with icon_photo_def as the placeholder
            // resource.
            holder.setImageUrl(R.id.network_imageview, item.logo, R.drawable.icon_photo_def);
            // The listener is replaced on every bind, so the cell opens the brand last bound to
            // it.
            holder.getConvertView().setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opens the product search list filtered by brand_id, passing list mode 4 and
                    // the brand name as the title.
                    getContext().startActivity(new Intent(getContext(), SearchProductListActivity.class)
                            .putExtra("brand_id", item.brandid)
                            .putExtra("extra_2_product_list", 4)
                            .putExtra("product_list_title",item.name));
                }
            });
        }
    }
}
