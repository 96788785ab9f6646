/*
 * Feeds a RecyclerView with a supplier's goods and sends taps to the presenter. Items arrive
 * through setGoodsList, which appends, or upData, which replaces the contents and refreshes. Each
 * bound row shows a Glide-loaded logo, name, price and sales count, and a tap passes that row's
 * goods and spec ids to AllCommodityPresenter.jumpCommodityDetailsActivity.
 */
package com.calrezo.cloudshopmodule.supplierHome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.supplierHome.model.entity.SupplierHomeStoreEntity;
import com.calrezo.cloudshopmodule.supplierHome.presenter.AllCommodityPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部商品列表项适配器
 */

public class AllCommodityAdapter extends RecyclerView.Adapter<AllCommodityAdapter.AllViewHolder> {
    private Context context;
    /**
     * Created once and only ever appended to or cleared, so the reference getGoodsList hands out
     * stays the same list the adapter displays.
     */
    private List<SupplierHomeStoreEntity.SupplierGoodsBean.GoodsListBean> goodsList = new ArrayList<>();
    private AllCommodityPresenter allCommodityPresenter;

    public AllCommodityAdapter(Context context, AllCommodityPresenter allCommodityPresenter) {
        this.context = context;
        this.allCommodityPresenter = allCommodityPresenter;
    }

    /**
     * Appends to the items already held and does not notify the RecyclerView, so the new rows
     * appear only after a later notify or upData.
     */
    public void setGoodsList(List<SupplierHomeStoreEntity.SupplierGoodsBean.GoodsListBean> goodsList) {
        this.goodsList.addAll(goodsList);
    }

    /**
     * Both branches leave the list equal to the argument; with ten old items and four new ones,
     * four rows remain and the whole view is redrawn.
     */
    public void upData(List<SupplierHomeStoreEntity.SupplierGoodsBean.GoodsListBean> goodsList) {
        if (this.goodsList.size() == 0) {
            this.goodsList.addAll(goodsList);
        } else {
            this.goodsList.clear();
            this.goodsList.addAll(goodsList);
        }
        notifyDataSetChanged();
    }

    public List<SupplierHomeStoreEntity.SupplierGoodsBean.GoodsListBean> getGoodsList() {
        return goodsList;
    }

    @Override
    public AllViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.supplier_home_all_listview_item, null);
        return new AllViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(AllViewHolder holder, int position) {
        SupplierHomeStoreEntity.SupplierGoodsBean.GoodsListBean goodsListBean = goodsList.get(position);
        // A price containing "~" hides the sales count and sets the price to 12.4, which the
        // one-argument setTextSize reads as sp.
        boolean b = goodsListBean.getGoodsPrice().contains("~");
        if(b){
            holder.salesTv.setVisibility(View.GONE);
            holder.priceTv.setTextSize(12.4f);
        }else{
            holder.salesTv.setVisibility(View.VISIBLE);
            holder.priceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultPriceTextSize);
        }
        Glide.with(context).load(goodsListBean.getLogoUrl()).into(holder.ivIcon);
        holder.nameTv.setText(goodsListBean.getGoodsName());
        holder.priceTv.setText("¥" + goodsListBean.getGoodsPrice());
        holder.salesTv.setText("销量" + goodsListBean.getSaleNum());
        // The ids are copied into finals for the listener, which is replaced on every bind, so a
        // tap always reports the item now shown.
        final String goodsId = goodsListBean.getGoodsId();
        final String specId = goodsListBean.getSpecId();
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allCommodityPresenter.jumpCommodityDetailsActivity(goodsId, specId);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    class AllViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        ImageView ivIcon;
        TextView nameTv;
        TextView priceTv;
        TextView salesTv;
        /**
         * Read from the inflated layout in pixels, which is why it is reapplied with
         * COMPLEX_UNIT_PX.
         */
        float defaultPriceTextSize;

        public AllViewHolder(View itemView) {
            super(itemView);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.all_commodity_list_item_ll);
            ivIcon = (ImageView) itemView.findViewById(R.id.all_commodity_list_item_picture_iv);
            nameTv = (TextView) itemView.findViewById(R.id.all_commodity_list_item_name_tv);
            priceTv = (TextView) itemView.findViewById(R.id.all_commodity_list_item_price_tv);
            defaultPriceTextSize = priceTv.getTextSize();
            salesTv = (TextView) itemView.findViewById(R.id.all_commodity_list_item_sales_tv);
        }
    }
}
