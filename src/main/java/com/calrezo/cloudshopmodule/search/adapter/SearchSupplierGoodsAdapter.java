/*
 * Lists the goods found by a search in a RecyclerView, with a footer row added once the last page
 * is reached. setDataList swaps the list and the last-page flag together. getItemCount then counts
 * one extra position, getItemViewType marks positions past the data as footers, and
 * onCreateViewHolder inflates the footer layout for them. Each goods row shows the logo, name and
 * price, and for a single price also the sales count. A tap routes to CommodityDetailsActivity
 * with the goods and spec ids.
 */
package com.calrezo.cloudshopmodule.search.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.model.entity.GoodsInfoEntity;
import com.calrezo.cloudshopmodule.commodity.view.ui.CommodityDetailsActivity;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;

import java.util.ArrayList;
import java.util.List;

public class SearchSupplierGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GoodsInfoEntity> mList = new ArrayList<>();
    private Context context;
    public static final int NORMAL_TYPE = 0;//正常view
    /**
     * Footer view type, used for any position past the end of the data.
     */
    public static final int FOOTER_TYPE = 1;
    /**
     * When true, getItemCount adds a footer position.
     */
    private boolean isLastPage = false;//默认不是最后一页

    public SearchSupplierGoodsAdapter(Context context, List<GoodsInfoEntity> datas) {
        this.mList = datas;
        this.context = context;
    }

    /**
     * Redraws every row; no item-level change notifications are sent.
     */
    public void setDataList(boolean endFlag, List<GoodsInfoEntity> dataList) {
        isLastPage = endFlag;
        mList = dataList;
        notifyDataSetChanged();
    }

    public List<GoodsInfoEntity> getDataList() {
        return mList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == NORMAL_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_supplier_goods, parent, false);
            holder = new SearchSupplierGoodsViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_footer, parent, false);
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The first check keeps position 0 a normal row when there is data. With an empty list and
        // the footer shown, position 0 falls to the footer branch because 0 > -1.
        if (position == 0 && mList.size() > 0) {
            return NORMAL_TYPE;
        } else if (position > mList.size() - 1) {
            return FOOTER_TYPE;
        } else {
            return NORMAL_TYPE;
        }
    }

    /**
     * Counts only the data, not the footer; the list must be non-null when this is called.
     */
    public boolean isEmptyData() {
        boolean flag = false;
        if (mList.size() <= 0) {
            flag = true;
        }else{
            flag = false;
        }
        return flag;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        // Footer holders fall through without binding; only goods rows are filled in.
        if (mHolder instanceof SearchSupplierGoodsViewHolder) {
            final GoodsInfoEntity model = mList.get(position);
            final SearchSupplierGoodsViewHolder holder = (SearchSupplierGoodsViewHolder) mHolder;
            Glide.with(context).load(model.getLogoUrl()).centerCrop().crossFade().into(holder.iv_goods_img);
            holder.tv_goods_name.setText(model.getGoodsName());
            // A price containing "~", such as "10~20", is treated as a range, and only the price
            // is shown. Any other price also shows the sales count.
            if (model.getGoodsPrice().contains("~")) {
                // Visibility is set in both branches because a recycled holder keeps the state of
                // the row it showed before.
                holder.tv_goods_sales_volume.setVisibility(View.GONE);
                holder.tv_goods_price.setText(context.getResources().getString(R.string.search_goods_rmb, model.getGoodsPrice()));
            } else {
                holder.tv_goods_price.setText(context.getResources().getString(R.string.search_goods_rmb, model.getGoodsPrice()));
                holder.tv_goods_sales_volume.setVisibility(View.VISIBLE);
                holder.tv_goods_sales_volume.setText(context.getResources().getString(R.string.search_goods_volume, model.getSaleNum()));
            }
            holder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The goods and spec ids are passed to the details page under the keys
                    // "goods_id" and "spec_id".
                    bundle.putString("goods_id", model.getGoodsId());
                    bundle.putString("spec_id", model.getSpecId());
                    // The alias names the target activity by class name, and the builder already
                    // carries the cloud shop scheme.
                    PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                            .alias(CommodityDetailsActivity.class.getName())
                            .paramBundle(bundle)
                            .build();
                    RootComponentJumping.INSTANCES.onJump(context, pageRouterRequest);
                }
            });

        } else if (mHolder instanceof FooterViewHolder) {

        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // With 3 goods and isLastPage true, the count is 4 and position 3 is the footer; a null
        // list gives 0.
        if (isLastPage) {
            size = mList != null ? mList.size() + 1 : 0;
        } else {
            size = mList != null ? mList.size() : 0;
        }
        return size;
    }


    /**
     * Caches the row's views; rl_content receives the row's click listener.
     */
    public class SearchSupplierGoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods_img;
        TextView tv_goods_name;
        TextView tv_goods_sales_volume;
        TextView tv_goods_price;
        View rl_content;

        public SearchSupplierGoodsViewHolder(View itemView) {
            super(itemView);
            rl_content = itemView.findViewById(R.id.rl_content);
            iv_goods_img = (ImageView) itemView.findViewById(R.id.iv_goods_img);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_goods_price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tv_goods_sales_volume = (TextView) itemView.findViewById(R.id.tv_goods_sales_volume);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

}
