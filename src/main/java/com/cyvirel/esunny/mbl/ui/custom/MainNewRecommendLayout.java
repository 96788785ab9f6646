/*
 * Builds a home-page header with four fixed entry tiles, each opening the product search screen
 * for one product type. The type is not coded here. onClick reads it from the tapped view's tag
 * and resolves the title from it through ProductController.ProductType.getTypeName, so the layout
 * must give every tile a String tag.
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
import com.cyvirel.esunny.mbl.product.view.activity.SearchFacadeActivity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;

public class MainNewRecommendLayout extends LinearLayout implements View.OnClickListener {
    public MainNewRecommendLayout(Context context) {
        super(context);
        initView(context);
    }

    public MainNewRecommendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainNewRecommendLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflated against this view with attachToRoot false, so the root's layout parameters are
        // built for this parent; it is then attached by addView.
        View root = mInflater
                .inflate(R.layout.layout_home_header_new_recommend, this, false);
        root.findViewById(R.id.ll_goods_into_market).setOnClickListener(this);
        root.findViewById(R.id.ll_goods_hot).setOnClickListener(this);
        root.findViewById(R.id.ll_import_goods).setOnClickListener(this);
        root.findViewById(R.id.ll_for_you_recommend).setOnClickListener(this);
        addView(root);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // All four tiles share one branch and differ only in their tag; a click on any other id
        // does nothing.
        if (viewId == R.id.ll_goods_into_market || viewId == R.id.ll_goods_hot
                || viewId == R.id.ll_import_goods || viewId == R.id.ll_for_you_recommend) {
            String tag = (String) view.getTag();
            String title = ProductController.ProductType.getTypeName(tag);
            // The context must be a BaseActivity, whose startAnimActivity starts the screen. List
            // mode 6 is the same value MainNewRecommendLayout2 sends with its type code.
            BaseActivity act = (BaseActivity) getContext();
            act.startAnimActivity(new Intent(act, SearchFacadeActivity.class)
                                          .putExtra("extra_2_product_list", 6)
                                          .putExtra("extra_product_ptype", tag)
                                          .putExtra("product_list_title", title));
        }
    }

}
