/*
 * Builds a recommended-goods section for the home screen that runs in one of two modes, chosen by
 * the isNationwide styled attribute, which defaults to true. The mode decides what the title row's
 * action does: open the nationwide product list or open the city picker. It also decides whether
 * each product cell shows the nationwide badge. The caller fetches products through
 * reqRecommendGoodsData or reqAreaRecommendGoodsData, whose callbacks either fill the inner
 * adapter or hide the grid. Tapping a cell opens the product detail page by its dpid. The host
 * context must be a MainActivity, because initView casts it and later calls read its mConfigDao.
 */
package com.cyvirel.esunny.mbl.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.RecommendGoodsController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.ResProductEntity;
import com.cyvirel.esunny.mbl.product.view.activity.SearchFacadeActivity;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.cyvirel.esunny.mbl.ui.activity.MainActivity;
import com.cyvirel.esunny.mbl.ui.activity.product.h5_product.view.activity.WebProductDetailActivity;
import com.cyvirel.esunny.mbl.ui.custom.adapter.CommonAdapter;
import com.cyvirel.esunny.mbl.ui.custom.adapter.ViewHolder;
import com.cyvirel.esunny.mbl.ui.switchcity.SwitchCityActivity2;

import java.util.ArrayList;

public class MainRecommendGoodsLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Set only in the constructors and read later by both onClick and Adapter.convert, so one
     * instance keeps a single mode for its lifetime.
     */
    private boolean mIsNationwide;
    private GridView mGridView;
    private Adapter mAdapter;

    private TextView mTvRecommendTitle;
    private TextView mTvLocationName;
    private TextView mTvRecommendMore;
    private ImageView mIvLocation;
    private MainActivity mMainActivity;
    private RecommendGoodsController mController;
    private RelativeLayout mRlMore;

    /**
     * mIsNationwide is read from attrs and falls back to true when the attribute is absent. The
     * TypedArray is recycled as soon as the value is read, before initView runs.
     */
    public MainRecommendGoodsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainRecommendGoodsLayout);
        mIsNationwide = typedArray.getBoolean(R.styleable.MainRecommendGoodsLayout_isNationwide, true);
        typedArray.recycle();
        initView(context);
    }

    public MainRecommendGoodsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainRecommendGoodsLayout);
        mIsNationwide = typedArray.getBoolean(R.styleable.MainRecommendGoodsLayout_isNationwide, true);
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        // Throws ClassCastException unless this view is created with a MainActivity as its
        // context.
        mMainActivity = (MainActivity) getContext();
        // Each instance owns its own RecommendGoodsController, used by both request methods.
        mController = new RecommendGoodsController();
        LayoutInflater mInflater = LayoutInflater.from(context);
        View root = mInflater.inflate(R.layout.recommend_goods_item, null);
        mRlMore = (RelativeLayout) root.findViewById(R.id.rl_recommend_goods_title);
        mTvRecommendTitle = (TextView) root.findViewById(R.id.tv_recommend_goods_title);
        mTvRecommendMore = (TextView) root.findViewById(R.id.tv_recommend_goods_more);
        mTvLocationName = (TextView) root.findViewById(R.id.tv_current_location);
        mIvLocation = (ImageView) root.findViewById(R.id.iv_location);
        mGridView = (CompatGridView) root.findViewById(R.id.gv_recommend_goods);
        mAdapter = new Adapter();
        mGridView.setAdapter(mAdapter);
        root.findViewById(R.id.tv_recommend_goods_more).setOnClickListener(this);
        // The tapped item is taken from the adapter by position and cast to ProductEntity. Only
        // its dpid is forwarded, in a Bundle under the key dpid, to JumpUtils.jump with the detail
        // activity's class name.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ResProductEntity.ProductEntity entity = (ResProductEntity.ProductEntity) mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("dpid", entity.dpid);
                JumpUtils.jump(mMainActivity, WebProductDetailActivity.class.getName(), bundle);
            }
        });
        addView(root);
    }

    /**
     * 设置 推荐标题
     *
     * @param title
     */
    public void setRecommendTitle(String title) {
        mTvRecommendTitle.setText(title);
        // The area name is read from the stored login info on each call, so calling again after a
        // city change shows the current area.
        mTvLocationName.setText(mMainActivity.mConfigDao.getLoginInfo().areaName);
        // The more action's label is set to the switchover string whatever the value of
        // mIsNationwide.
        mTvRecommendMore.setText(getResources().getString(R.string.switchover));
        mTvLocationName.setVisibility(VISIBLE);
        mIvLocation.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_recommend_goods_more) {
            // Nationwide mode opens the search list with list mode 10, a fixed title and flag "1".
            // Otherwise the city picker opens preselected with the current area's id and name from
            // the login info.
            if (mIsNationwide) {
                mMainActivity.startActivity(new Intent(getContext(), SearchFacadeActivity.class)
                                             .putExtra("extra_2_product_list", 10)
                                             .putExtra("product_list_title", "\u5168\u56fd\u5546\u54c1\u5217\u8868")
                                             .putExtra("flag", "1"));
            } else {
                Intent intent = new Intent(getContext(), SwitchCityActivity2.class);
                intent.putExtra("selected_city_id", mMainActivity.mConfigDao.getLoginInfo().areaId);
                intent.putExtra("selected_city", mMainActivity.mConfigDao.getLoginInfo().areaName);
                // The chosen city comes back to MainActivity's onActivityResult under request code
                // RETURN_SELECTED_CITY, which must match there.
                mMainActivity.startActivityForResult(intent, SwitchCityActivity2.RETURN_SELECTED_CITY);
            }
        }
    }

    /**
     * 请求 全国推荐品
     */
    public void reqRecommendGoodsData() {

        // Data that is null or not a ResProductEntity hides the grid, and so does a
        // ResProductEntity whose data list is null or empty.
        mController.reqNationwideGoodsList(new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data == null || !(data instanceof ResProductEntity)) {
                    mGridView.setVisibility(GONE);
                } else {
                    ResProductEntity entity = (ResProductEntity) data;
                    ArrayList<ResProductEntity.ProductEntity> productList = entity.data;
                    if (productList == null || productList.isEmpty()) {

                        mGridView.setVisibility(GONE);


                    } else {
                        // Only this nationwide path requests focus, both normally and in touch
                        // mode, before showing the grid and filling the adapter.
                        mGridView.requestFocus();
                        mGridView.requestFocusFromTouch();
                        mGridView.setVisibility(VISIBLE);
                        mAdapter.setListData(productList);
                    }
                }
            }
        });
    }

    /**
     * 请求地区推荐品
     */
    public void reqAreaRecommendGoodsData() {
        // Same handling as reqRecommendGoodsData except that no focus is requested. For example, a
        // reply with two products shows a two-cell grid.
        mController.reqAreaGoodsList(new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data == null || !(data instanceof ResProductEntity)) {
                    mGridView.setVisibility(GONE);
                } else {
                    ResProductEntity entity = (ResProductEntity) data;
                    ArrayList<ResProductEntity.ProductEntity> productList = entity.data;
                    if (productList == null || productList.isEmpty()) {

                        mGridView.setVisibility(GONE);
                    } else {
                        mGridView.setVisibility(VISIBLE);
                        mAdapter.setListData(productList);
                    }
                }
            }
        });

    }

    /**
     * Binds one ProductEntity per cell. Every visibility touched here is set in both branches, so
     * a cell only ever shows state taken from the item currently bound to it.
     */
    class Adapter extends CommonAdapter<ResProductEntity.ProductEntity> {

        public Adapter() {
            super(getContext(), R.layout.item_goods_detail);
        }

        @Override
        public void convert(ViewHolder holder, final ResProductEntity.ProductEntity item) {
            holder.setText(R.id.tv_second_line, item.prodname);
            holder.setImageUrl(R.id.iv_goods_img, item.imgurl, R.drawable.icon_photo_def);
            TextView authView = (TextView) holder.getView(R.id.tv_auth_can_see);
            // TextUtils.equals treats null as unequal to "0", so a missing isZeroInventory hides
            // the replenishment layout.
            if (TextUtils.equals(item.isZeroInventory, "0")) {
                holder.setVisibility(R.id.replenishment_layout1, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.replenishment_layout1, View.GONE);
            }
            // A price is shown only when priceCanBuy is exactly "1", using the first unit when
            // both its price and unit are non-empty. For example, price "12" and unit "box" put
            // "12" after a fixed prefix in the price text and fill the unit line from
            // R.string.price_unit with "box". Otherwise a fixed placeholder text replaces the
            // price and the unit line is hidden.
            if (TextUtils.equals(item.priceCanBuy, "1")) {
                if (item.units != null && item.units.size() > 0) {
                    if (!TextUtils.isEmpty(item.units.get(0).price) && !TextUtils.isEmpty(item.units.get(0).unit)) {
                        holder.getView(R.id.tv_price_unit).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_goods_new_price, "\u00A5" + item.units.get(0).price);
                        holder.setText(R.id.tv_price_unit, getResources().getString(R.string.price_unit, item.units.get(0).unit));
                    } else {
                        holder.setText(R.id.tv_goods_new_price,"暂无报价");
                        holder.getView(R.id.tv_price_unit).setVisibility(View.GONE);
                    }
                } else {
                    holder.setText(R.id.tv_goods_new_price,"暂无报价");
                    holder.getView(R.id.tv_price_unit).setVisibility(View.GONE);
                }
                authView.setVisibility(View.GONE);
            } else {
                holder.setText(R.id.tv_goods_new_price, "\u00A5?");
                authView.setVisibility(View.VISIBLE);
                // The auth view gets its listener only in this branch; the other branch hides the
                // view instead.
                authView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpUtils.jumpPages(mMainActivity);
                    }
                });
                authView.setText(item.pricePlaceHolder);
                holder.getView(R.id.tv_price_unit).setVisibility(View.GONE);
            }

            // The badge follows the layout's mode, not the item, so every cell of one instance
            // shows the same badge state.
            if (mIsNationwide) {

                holder.getView(R.id.iv_nationwide_goods).setVisibility(View.VISIBLE);

            } else {

                holder.getView(R.id.iv_nationwide_goods).setVisibility(View.GONE);
            }

        }
    }
}
