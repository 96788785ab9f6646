/*
 * Lists settlement goods statuses in a RecyclerView, one row per GoodsStatusListEntity from the
 * list given to the constructor. Each row shows the goods logo, name, spec, quantity and a status
 * label chosen from the status code.
 */
package com.calrezo.cloudshopmodule.shopcart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.shopcart.model.entity.SettleEntity;

import java.util.List;

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.ItemViewHolder> {

    private List<SettleEntity.GoodsStatusListEntity> items;

    public DialogAdapter(List<SettleEntity.GoodsStatusListEntity> CheckedItems) {
            // Keeps the caller's list reference, so later changes to that list appear only after
            // the adapter is notified.
            items = CheckedItems;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_shopcart_list, parent, false);
        return new ItemViewHolder(parent , view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.upData(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {


        /**
         * Taken from the parent so that resource strings and Glide requests use the list's
         * context.
         */
        private final Context context;
        private ImageView mIcon;
        private TextView mName;
        private TextView mSpecification;
        private TextView mCount;
        private TextView mState;




        public ItemViewHolder(ViewGroup parent, View view) {
            super(view);
            context = parent.getContext();
            initView(view);
        }

        private void initView(View view) {
            mIcon = (ImageView) view.findViewById(R.id.item_dialog_goods_icon);//商品图片
            mName = (TextView) view.findViewById(R.id.item_dialog_goods_name);//商品名
            mSpecification = (TextView) view.findViewById(R.id.item_dialog_goods_specification);//规格
            mCount = (TextView) view.findViewById(R.id.item_dialog_goods_count);//数量
            mState = (TextView) view.findViewById(R.id.item_dialog_goods_state);//状态
        }

        /**
         * Sets every view on each bind, because holders are reused for other positions; for
         * example, a quantity of 3 shows as X3, and the spec JSON follows a 规格: prefix.
         */
        public void upData(SettleEntity.GoodsStatusListEntity data) {
            //去网络加载图片
            Glide.with(context).load(data.getGoodsLogo()).into(mIcon);
            mName.setText(data.getGoodsName());
            mSpecification.setText("规格:" + data.getGoodsSpecJson());
            mCount.setText("X" + data.getGoodsQuantity());
            // Status "2" maps to the sold-out text and "3" to the no-goods text. Any other status
            // clears the text in this call.
            if (data.getStatus().equals("2")) {
                mState.setText(context.getResources().getString(R.string.shopcart_list_state_sold_out));
            }else if (data.getStatus().equals("3")) {
                mState.setText(context.getResources().getString(R.string.shopcart_list_state_no_gooods));
            } else {
                // The clearing matters because holders are recycled: a holder that last showed a
                // sold-out row would otherwise keep that label.
                mState.setText("");
            }
        }
    }
}
