/*
 * RecyclerView adapter listing a product's specs; setModelList swaps in the new list and redraws
 * every row, and each row shows the spec name, the price after "¥", and the stock and sales after
 * their labels.
 */
package com.calrezo.sellermodule.goodsmanager.goods.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsSpecEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 自营商品详情的规格列表：规格名、价格、库存、销量
 */
public class SelfSkuAdapter extends RecyclerView.Adapter<SelfSkuAdapter.SkuHolder> {

    private List<GoodsSpecEntity> modelList = new ArrayList<>();

    public void setModelList(List<GoodsSpecEntity> modelList) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never dereference
        // null; a non-null list is kept by reference, not copied.
        this.modelList = modelList == null ? new ArrayList<GoodsSpecEntity>() : modelList;
        notifyDataSetChanged();
    }

    @Override
    public SkuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the row keep its layout params
        // while RecyclerView does the attaching itself.
        return new SkuHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_self_sku, parent, false));
    }

    @Override
    public void onBindViewHolder(SkuHolder holder, int position) {
        GoodsSpecEntity entity = modelList.get(position);
        holder.name.setText(entity.getSpecName());
        holder.price.setText("¥" + entity.getSpecPrice());
        holder.inventory.setText("库存: " + entity.getSpecInventory());
        holder.saleNum.setText("销量: " + entity.getSpecSaleNum());
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Finds the four TextViews once when the holder is created, so binding only sets text.
     */
    static class SkuHolder extends RecyclerView.ViewHolder {
        TextView name, price, inventory, saleNum;

        SkuHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_sku_name);
            price = (TextView) itemView.findViewById(R.id.tv_sku_price);
            inventory = (TextView) itemView.findViewById(R.id.tv_sku_inventory);
            saleNum = (TextView) itemView.findViewById(R.id.tv_sku_sale_num);
        }
    }
}
