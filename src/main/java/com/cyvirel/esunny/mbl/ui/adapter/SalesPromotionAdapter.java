/*
 * Shows a cart entry's gift promotions in a RecyclerView, one item_salespromotion row per gift,
 * each with the gift's name and an "X"-prefixed count. The list can come from the constructor or
 * later from setSalesPromotionList, which redraws every row. A null list yields zero items.
 */
package com.cyvirel.esunny.mbl.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.entity.ResCartEntity;

import java.util.ArrayList;

public class SalesPromotionAdapter extends RecyclerView.Adapter<SalesPromotionAdapter.SalesPromotionAdapterHolder> {

    private ArrayList<ResCartEntity.CartEntity.Gifts> salesPromotionList;
    private Context context;

    public SalesPromotionAdapter( Context context,ArrayList<ResCartEntity.CartEntity.Gifts> salesPromotionList) {
          this.context = context;
          this.salesPromotionList = salesPromotionList;
    }

    @Override
    public SalesPromotionAdapterHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        return new SalesPromotionAdapterHolder(LayoutInflater.from(context).inflate(R.layout.item_salespromotion, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SalesPromotionAdapterHolder salesPromotionAdapterHolder, int position) {
         // A count of 3 reads "X3" in the giftCount view.
         if (salesPromotionList != null && salesPromotionList.size()>0){
             salesPromotionAdapterHolder.contant.setText(salesPromotionList.get(position).name);
             salesPromotionAdapterHolder.giftCount.setText("X"+salesPromotionList.get(position).count);
          }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is not called until a list is set.
        return salesPromotionList == null ? 0 : salesPromotionList.size();
    }

    /**
     * Replaces the list and redraws every row, since there is no item-level change to report.
     */
    public void setSalesPromotionList(ArrayList<ResCartEntity.CartEntity.Gifts> salesPromotionList) {
        this.salesPromotionList = salesPromotionList;
        notifyDataSetChanged();
    }

    public class SalesPromotionAdapterHolder extends RecyclerView.ViewHolder {
        TextView tag,contant,giftCount;
        RelativeLayout giftLayout;

        /**
         * Looks up the row's views once per holder; RecyclerView reuses the holder across binds.
         */
        public SalesPromotionAdapterHolder(View itemView) {
            super(itemView);

            tag = (TextView) itemView.findViewById(R.id.tag);
            contant = (TextView) itemView.findViewById(R.id.contant);
            giftCount = (TextView) itemView.findViewById(R.id.giftCount);
            giftLayout = (RelativeLayout) itemView.findViewById(R.id.gift_Layout);
        }
    }
}
