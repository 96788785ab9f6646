/*
 * Shows the products of an order being committed, one row each, with name, code, derived unit
 * price, quantity with unit, subtotal, image and a global-purchase tag. Each row also holds a
 * nested RecyclerView that lists that product's gifts through its own SalesPromotionListAdapter,
 * kept on the row's ViewHolder and refilled on each bind.
 */
package com.cyvirel.esunny.mbl.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.core.cache.ImageDownloader;
import com.cyvirel.esunny.mbl.core.lib.volley.toolbox.NetworkImageView;
import com.cyvirel.esunny.mbl.entity.OrderDetailEntity;
import com.cyvirel.esunny.mbl.util.AppUtil;

import java.util.ArrayList;

public class OrderCommitListAdapter extends BaseAdapter {
    private ArrayList<OrderDetailEntity.OrderProduct> mListData;
    private LayoutInflater mInflater;
    private Context mContext;
    private ImageDownloader mImageLoader;
    private SalesPromotionListAdapter salesPromitionAdapter;

    public OrderCommitListAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mImageLoader = ImageDownloader.getInstance();
    }

    /**
     * 订单总额
     */
    public void setTotalAmount() {

    }

    /**
     * 设置数据
     */
    public void setListData(ArrayList<OrderDetailEntity.OrderProduct> listData) {
        // Kept by reference. A null list gives zero rows.
        this.mListData = listData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListData != null ? mListData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list. Otherwise the position must be in range.
        return mListData != null && !mListData.isEmpty() ? mListData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.layout_order_commit_product_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderDetailEntity.OrderProduct entity = (OrderDetailEntity.OrderProduct) getItem(position);
        holder.name.setText(entity.pname);
        holder.tv_prod_id.setText("商品编码：" + entity.partno);
        // The unit price is derived as amount divided by qty. For example, amount "30" and qty "4"
        // give 7.5 before formatting.
        double price = AppUtil.parseDouble(entity.amount) / AppUtil.parseDouble(entity.qty);
        holder.tv_price.setText("¥" + AppUtil.formatNumber(price) + "/" + entity.unit);
        // Quantity and unit are joined without a space, for example x4箱.
        holder.tv_amount.setText("x" + entity.qty + entity.unit);
        holder.tv_total_money.setText("小计：" + AppUtil.formatNumber(entity.amount));
        holder.image.setImageUrl(entity.imgurl, mImageLoader.getImageLoader());
        holder.image.setDefaultImageResId(R.drawable.icon_photo_def);

        // Only the exact string "1" shows the tag. TextUtils.equals treats a null isGlobal as not
        // equal.
        if (TextUtils.equals(entity.isGlobal, "1")) {
            holder.mGroablTag.setVisibility(View.VISIBLE);
        } else {
            holder.mGroablTag.setVisibility(View.GONE);
        }

        // This tests the adapter's whole list, which always holds at least this row while a row is
        // being bound, so the gift list is made visible here.
        if (mListData != null && mListData.size() > 0) {
            holder.mSalesPromotionList.setVisibility(View.VISIBLE);
            // Each row keeps its own gift adapter. Each bind loads this row's gifts
            // into it and attaches it to this row's RecyclerView.
            if (null == holder.salesPromitionAdapter) {
                holder.salesPromitionAdapter = new SalesPromotionListAdapter(mContext, mListData.get(position).gifts);
            } else {
                holder.salesPromitionAdapter.setList(mListData.get(position).gifts);
            }
            // A new LinearLayoutManager is set on every bind, replacing the one a recycled row
            // already had.
            holder.mSalesPromotionList.setLayoutManager(new LinearLayoutManager(mContext));
            holder.mSalesPromotionList.setAdapter(holder.salesPromitionAdapter);
        } else {
            holder.mSalesPromotionList.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * salesPromitionAdapter starts null and is created on the row's first bind.
     */
    private class ViewHolder {
        TextView name;
        TextView tv_prod_id;
        TextView tv_price;  //价格
        TextView tv_amount;//数量
        private ImageView mGroablTag;  //是否全球购商品
        TextView tv_total_money;
        NetworkImageView image;//图片
        RecyclerView mSalesPromotionList; //促销列表
        SalesPromotionListAdapter salesPromitionAdapter;

        public ViewHolder(View itemView) {
            name = (TextView) itemView.findViewById(R.id.tv_opro_name);
            tv_prod_id = (TextView) itemView.findViewById(R.id.tv_prod_id);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_amount = (TextView) itemView.findViewById(R.id.tv_amount);
            mGroablTag = (ImageView) itemView.findViewById(R.id.tag_zhigong);
            tv_total_money = (TextView) itemView.findViewById(R.id.tv_total_money);
            image = (NetworkImageView) itemView.findViewById(R.id.iv_opro_photo);
            mSalesPromotionList = (RecyclerView) itemView.findViewById(R.id.salesPromotionList);
        }
    }
}
