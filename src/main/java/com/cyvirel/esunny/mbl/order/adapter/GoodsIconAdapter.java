/*
 * Loads one product image per cell for the goods of an order-list item. setData copies the given
 * goods into the adapter's own list, and onBindViewHolder passes each element to
 * GoodsIconViewHolder.bindData. The holder then loads that element's image URL into the row's
 * ImageView with Glide, using the context given to the adapter.
 */
package com.cyvirel.esunny.mbl.order.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.databinding.ItemOrderListGoodsIconBinding;
import com.cyvirel.esunny.mbl.order.entity.OrderListAllEntity;
import com.cyvirel.esunny.mbl.order.interfaces.IItemOrderFragmentHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有订单Item的商品icon
 */

public class GoodsIconAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private IItemOrderFragmentHandler mListener;
    /**
     * Stays null until the first setData; getItemCount treats null as zero items.
     */
    private List<OrderListAllEntity.DataBean.GoodsListBean> goodsList;

    public GoodsIconAdapter(Context context, IItemOrderFragmentHandler listener) {
        mContext = context;
        mListener = listener;
    }

    public void setData(List<OrderListAllEntity.DataBean.GoodsListBean> goodsList) {
        notifyDataSetChanged();

        // The list is created on first use and then reused: later calls clear and refill it, so
        // the caller's list is copied and later changes to it are not seen here.
        if (this.goodsList == null) {
            this.goodsList = new ArrayList<>();
            this.goodsList.addAll(goodsList);
        } else {
            this.goodsList.clear();
            this.goodsList.addAll(goodsList);
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemOrderListGoodsIconBinding itemBinding = ((ItemOrderListGoodsIconBinding)
                DataBindingUtil.inflate(inflater, R.layout.item_order_list_goods_icon, parent, false));
        // The adapter's context, not the parent's, goes to the holder, and Glide is bound to it.
        return new GoodsIconViewHolder(mContext, itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 绑定数据
        ((GoodsIconViewHolder) holder).bindData(goodsList.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.getAdapter();
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }


    public static class GoodsIconViewHolder extends RecyclerView.ViewHolder {

        private Context context;

        private ItemOrderListGoodsIconBinding mBinding;

        public GoodsIconViewHolder(Context context, ItemOrderListGoodsIconBinding itemBinding) {
            super(itemBinding.getRoot());
            this.context = context;
            mBinding = itemBinding;
        }

        public void bindData(OrderListAllEntity.DataBean.GoodsListBean entity) {
            // Only the element's image URL is used; Glide's request follows the stored context's
            // lifecycle.
            Glide.with(context).load(entity.getImgurl()).into(mBinding.ivOrderListGoodsIcon);
        }

    }


}
