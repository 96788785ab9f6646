/*
 * Feeds the goods list into a RecyclerView with one extra trailing slot after the last product.
 * When isLast is set, that slot is a footer view type with its own layout; otherwise it is bound
 * as a normal row and hidden. Product rows show logo, name, supplier, sales count and price. The
 * cart icon passes the item to the presenter's standardPopupWindow, and the row body passes its
 * goods and spec ids to jumpCommodityDetailActivity when the goods id is non-empty.
 */
package com.calrezo.cloudshopmodule.commodity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.model.entity.GoodsInfoEntity;
import com.calrezo.cloudshopmodule.commodity.presenter.CommodityListFramgentPresenter;

import java.util.ArrayList;
import java.util.List;

public class CommodityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_LAST = 1;
    public static int TYPE_FOOTEL = 2;
    private List<GoodsInfoEntity> goodsList = new ArrayList<GoodsInfoEntity>();
    private CommodityListFramgentPresenter commodityListFramgentPresenter;
    /**
     * Fixed at construction; decides whether the trailing slot renders as a footer or as an
     * invisible normal row.
     */
    private boolean isLast;

    public CommodityListAdapter(Context context, List<GoodsInfoEntity> goodsList, CommodityListFramgentPresenter commodityListFramgentPresenter, boolean isLast) {
        this.context = context;
        this.goodsList = goodsList;
        this.commodityListFramgentPresenter = commodityListFramgentPresenter;
        this.isLast = isLast;
    }

    /**
     * A null list makes the count zero, so neither products nor the trailing slot are shown.
     */
    public void setGoodsList(List<GoodsInfoEntity> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (isLast) {
            // With 5 goods the count is 6 and only position 5 returns TYPE_FOOTEL; positions 0 to
            // 4 stay TYPE_NORMAL.
            if (goodsList != null && position == goodsList.size()) {
                return TYPE_FOOTEL;
            }
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // Any type other than the footer gets the product layout, including the hidden trailing
        // normal row.
        if (viewType == TYPE_FOOTEL) {
            view = LayoutInflater.from(context).inflate(R.layout.commodity_list_folter_item, parent, false);
            holder = new FolterViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.commodity_list_listview_item, parent, false);
            holder = new ListViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Footer holders get no binding, so the footer shows whatever its layout defines.
        if (getItemViewType(position) != TYPE_FOOTEL) {
            // When isLast is false, the trailing position is a normal row with no data. It is
            // hidden and returning here avoids an out-of-range goodsList.get.
            if (position == goodsList.size()) {
                holder.itemView.setVisibility(View.INVISIBLE);
                return;
            }
            // Reset because a recycled holder may have been the hidden trailing row.
            holder.itemView.setVisibility(View.VISIBLE);

            final GoodsInfoEntity goodsListBean = goodsList.get(position);

            // Glide loads the logo asynchronously and shows the placeholder drawable when loading
            // fails.
            Glide.with(context).load(goodsListBean.getLogoUrl()).error(R.drawable.common_bg_product_photo).into(((ListViewHolder) holder).iconIv);
            ((ListViewHolder) holder).nameTV.setText(goodsListBean.getGoodsName());
            ((ListViewHolder) holder).componyTv.setText(goodsListBean.getSupplierName());
            ((ListViewHolder) holder).salesTv.setText("销量" + goodsListBean.getSaleNum());
            ((ListViewHolder) holder).priceTv.setText("¥" + goodsListBean.getGoodsPrice());

            ((ListViewHolder) holder).shopCartIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is read from goodsList when the icon is tapped, using the position
                    // captured at bind time, rather than from the bean captured for the row body.
                    GoodsInfoEntity goodsInfoEntity = goodsList.get(position);
                    commodityListFramgentPresenter.standardPopupWindow(goodsInfoEntity);

                }
            });

            ((ListViewHolder) holder).linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String goodsId = goodsListBean.getGoodsId();
                    String specId = goodsListBean.getSpecId();
                    // Skips the jump for a null or empty goods id; specId is passed through as is,
                    // even when empty.
                    if (!TextUtils.isEmpty(goodsId)) {
                        commodityListFramgentPresenter.jumpCommodityDetailActivity(goodsId, specId);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the list size, for the trailing slot; with an empty non-null list
        // the count is 1 and only that slot exists.
        return goodsList == null ? 0 : goodsList.size() + 1;
    }

    class ListViewHolder extends RecyclerView.ViewHolder {
        ImageView iconIv;
        TextView nameTV;
        TextView componyTv;
        TextView salesTv;
        TextView priceTv;
        ImageView shopCartIv;
        View linearLayout;

        public ListViewHolder(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.commodity_list_ll);
            iconIv = (ImageView) itemView.findViewById(R.id.commodity_list_listview_item_logo_iv);
            nameTV = (TextView) itemView.findViewById(R.id.commodity_list_listview_item_name_tv);
            componyTv = (TextView) itemView.findViewById(R.id.commodity_list_listview_item_compony_tv);
            salesTv = (TextView) itemView.findViewById(R.id.commodity_list_listview_item_sales_tv);
            priceTv = (TextView) itemView.findViewById(R.id.commodity_list_listview_item_price_tv);
            shopCartIv = (ImageView) itemView.findViewById(R.id.commodity_list_listview_item_shopcart_iv);
        }
    }

    class FolterViewHolder extends RecyclerView.ViewHolder {
        TextView showTv;

        public FolterViewHolder(View itemView) {
            super(itemView);
            showTv = (TextView) itemView.findViewById(R.id.commodity_list_folter_tv);
        }

    }
}
