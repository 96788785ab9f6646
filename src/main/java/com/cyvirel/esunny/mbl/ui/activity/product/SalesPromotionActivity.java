/*
 * Shows the gifts of one promotion group as a two-column grid, together with the promotion's name
 * and start and end dates. onCreate sets the layout, builds the empty grid in initUI, then starts
 * the request in initData. That order matters, because the request callback writes into the views
 * and adapter that initUI creates.
 */
package com.cyvirel.esunny.mbl.ui.activity.product;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.ProductController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.DiscountSearchDetailEntity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.adapter.SalesPromotionGoodGroupAdapter;
import com.cyvirel.esunny.mbl.ui.custom.GridSpacingItemDecoration;

import java.util.ArrayList;

/**
 * 查看赠品
 */
public class SalesPromotionActivity extends BaseActivity {

    private ProductController mProductController;
    private SalesPromotionGoodGroupAdapter adapter;

    private String promotionNo;
    private String promotionCode;
    private DiscountSearchDetailEntity mProduct;

    @Override
    public int getLayoutId() {
        return 0;
    }

    RecyclerView mSalesPromotionRecyclerView;

    TextView mSalesPromotionStartTime;

    TextView mSalesPromotionEndTime;

    TextView mSalesPromotionTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_promotion);
        initUI();

        initData();
    }

    private void initUI(){

        initTitleBarForLeft("组合惠赠");
        mSalesPromotionRecyclerView = (RecyclerView) findViewById(R.id.sales_promotion_RecyclerView);
        mSalesPromotionStartTime = (TextView) findViewById(R.id.sales_promotion_startTime);
        mSalesPromotionEndTime = (TextView) findViewById(R.id.sales_promotion_endTime);
        mSalesPromotionTitle = (TextView) findViewById(R.id.sales_promotion_title);
        // The adapter starts with an empty list, so the grid can be attached and drawn before the
        // response arrives.
        adapter = new SalesPromotionGoodGroupAdapter(this,new ArrayList<>());
        mSalesPromotionRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The first argument, 2, has to match the GridLayoutManager's span count above.
        mSalesPromotionRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 50, false));
        mSalesPromotionRecyclerView.setAdapter(adapter);
    }

    private void initData(){
        // Both extras come from the launching Intent and are passed to the request unchanged, even
        // if either one is absent.
        promotionNo = getIntent().getStringExtra("promotionNo");
        promotionCode =getIntent().getStringExtra("promotionCode");
        mProductController = new ProductController();
        showLoadingDialog(null);
        mProductController.reqMobileGoodsGroup(promotionNo, promotionCode,
                new SimpleCallback() {
                    @Override
                    public void onCallback(Object item) {
                        hideLoadingDialog();
                        // A null result is the only failure signal this callback checks, and it
                        // leads to an error dialog.
                        if (item == null) {
                            showDialog("网络或服务器异常");
                        } else {
                            mProduct = (DiscountSearchDetailEntity) item;
                            mSalesPromotionTitle.setText(mProduct.promotionName);
                            mSalesPromotionStartTime.setText(mProduct.startDate);
                            mSalesPromotionEndTime.setText(mProduct.endDate);
                            // Only the gifts of the first condition are shown. When conditions is
                            // null or empty, the grid stays empty while the title and dates are
                            // still filled in.
                            if (mProduct.conditions!=null && !mProduct.conditions.isEmpty()) {
                                adapter.setDataList(mProduct.conditions.get(0).gifts);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

}
