/*
 * Builds the home-page header section for hot categories: a grid of category tiles and a "more"
 * row holding an all-categories entry. reqCategoryListData asks the controller for hot categories,
 * passing sPageSize as the size argument. Its callback shows or hides the grid and the more row
 * together and fills the inner adapter. Tapping a tile or the all-categories view calls into the
 * hosting MainActivity, so the context must be a MainActivity.
 */
package com.cyvirel.esunny.mbl.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.ProductController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.ret.CategoryEntity;
import com.cyvirel.esunny.mbl.entity.ret.HotCategoryEntity;
import com.cyvirel.esunny.mbl.ui.activity.MainActivity;
import com.cyvirel.esunny.mbl.ui.activity.product.SearchProductListActivity;
import com.cyvirel.esunny.mbl.ui.custom.adapter.CommonAdapter;
import com.cyvirel.esunny.mbl.ui.custom.adapter.ViewHolder;

public class MainCategoryListLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Page size sent to reqHotCategory, kept as a String because that is the form the controller
     * method takes it in.
     */
    public static final String sPageSize = "6";
    private GridView mGridView;
    private Adapter  mAdapter;
    /**
     * The more row is always shown or hidden together with the grid in the request callback, so
     * after a reply the two share one visibility.
     */
    private RelativeLayout mRlMore;

    public MainCategoryListLayout(Context context) {
        super(context);
        initView(context);
    }

    public MainCategoryListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainCategoryListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View root = mInflater.inflate(R.layout.layout_home_header_category, null);
        mRlMore = (RelativeLayout) root.findViewById(R.id.rl_main_category_more);
        mGridView = (CompatGridView) root.findViewById(R.id.gv_category);
        mAdapter = new Adapter();
        mGridView.setAdapter(mAdapter);
        // Only the all-categories view uses this class's onClick; tiles get their own listeners in
        // Adapter.convert.
        root.findViewById(R.id.tv_all_category).setOnClickListener(this);
        addView(root);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_all_category) {
            ((MainActivity) getContext()).setTab(2);
        }
    }

    /**
     * 请求分类列表数据
     *
     * @param controller
     */
    public void reqCategoryListData(ProductController controller) {
        // A null result hides both views, and so does a HotCategoryEntity whose data is null or
        // empty; any other non-null result is cast to HotCategoryEntity.
        controller.reqHotCategory(sPageSize, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data == null) {
                    mRlMore.setVisibility(View.GONE);
                    mGridView.setVisibility(View.GONE);
                } else {
                    HotCategoryEntity entity = (HotCategoryEntity) data;
                    if (entity.data == null || entity.data.isEmpty()) {
                        mRlMore.setVisibility(View.GONE);
                        mGridView.setVisibility(View.GONE);
                    } else {
                        // Visibility is set before the data is handed over. For example, a reply
                        // with four categories shows the more row and a four-tile grid.
                        mRlMore.setVisibility(View.VISIBLE);
                        mGridView.setVisibility(View.VISIBLE);
                        mAdapter.setListData(entity.data);
                    }
                }
            }
        });
    }

    /**
     * Binds one CategoryEntity per tile: the picture URL goes to the image with icon_photo_def as
     * placeholder, and the category name becomes the text.
     */
    class Adapter extends CommonAdapter<CategoryEntity> {

        public Adapter() {
            super(getContext(), R.layout.layout_home_category_grid_item);
        }

        @Override
        public void convert(ViewHolder holder, final CategoryEntity item) {
            holder.setImageUrl(R.id.iv_main_category_item_network_imageview, item.picurl, R.drawable.icon_photo_def);
            holder.setText(R.id.tv_main_category_item_name, item.category_name);
            // The listener is replaced on each bind, so a tile opens the category last bound to
            // it.
            holder.getConvertView().setOnClickListener(new OnClickListener() {

                // Opens the product search list for the category's ccid with list mode 100 and the
                // category name as the title. It starts through MainActivity.startAnimActivity
                // rather than plain startActivity.
                @Override
                public void onClick(View v) {
                    ((MainActivity) getContext()).startAnimActivity(
                            new Intent(mContext, SearchProductListActivity.class)
                                    .putExtra("category_id", item.ccid)
                                    .putExtra("extra_2_product_list", 100)
                                    .putExtra("product_list_title", item.category_name));
                }

            });
        }
    }
}
