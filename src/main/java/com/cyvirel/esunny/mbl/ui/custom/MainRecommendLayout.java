/*
 * Shows a header strip of five recommendation entries and opens a product list for whichever one
 * is tapped. The layout is inflated once in every constructor, and this view registers itself as
 * the click listener of the five entries. On a click, the entry's tag is used as the product type,
 * and the title is looked up from that tag. Both are passed to SearchProductListActivity, which is
 * started through the hosting BaseActivity.
 */
package com.cyvirel.esunny.mbl.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.ProductController;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.activity.product.SearchProductListActivity;

public class MainRecommendLayout extends LinearLayout implements View.OnClickListener {

    public MainRecommendLayout(Context context) {
        super(context);
        initView(context);
    }

    public MainRecommendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainRecommendLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // With a null parent, the layout_* attributes on the inflated root are dropped, so addView
        // gives it this LinearLayout's default layout params.
        View root = mInflater.inflate(R.layout.layout_home_header_recommend, null);
        root.findViewById(R.id.tv_all_recommend).setOnClickListener(this);
        root.findViewById(R.id.tv_new_product).setOnClickListener(this);
        root.findViewById(R.id.tv_sale_product).setOnClickListener(this);
        root.findViewById(R.id.tv_recommend_for).setOnClickListener(this);
        root.findViewById(R.id.tv_product_import).setOnClickListener(this);
        addView(root);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_all_recommend
                || id == R.id.tv_new_product
                || id == R.id.tv_sale_product
                || id == R.id.tv_recommend_for
                || id == R.id.tv_product_import) {
            // Each entry must carry a String tag; any other tag type throws ClassCastException
            // here, while a missing tag passes null on as the type.
            String tag = (String) view.getTag();
            String title = ProductController.ProductType.getTypeName(tag);
            // The view's context must be a BaseActivity itself, not a wrapper around one, or this
            // cast throws ClassCastException.
            BaseActivity act = (BaseActivity) getContext();
            act.startAnimActivity(new Intent(act, SearchProductListActivity.class)
                    .putExtra("extra_2_product_list", 6)
                    .putExtra("extra_product_ptype", tag)
                    .putExtra("product_list_title", title));
        }
    }
}
