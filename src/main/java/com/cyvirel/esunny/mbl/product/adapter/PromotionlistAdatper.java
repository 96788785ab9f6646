/*
 * Shows promotions as plain text rows, each with the promotion name and its privilege type, using
 * the shared text item layout. Rows are bound straight from the list given to the constructor, and
 * taps are not handled.
 */
package com.cyvirel.esunny.mbl.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.newentity.PromotionEntity;

import java.util.ArrayList;

public class PromotionlistAdatper extends RecyclerView.Adapter<PromotionlistAdatper.PromotionlistHolder> {
    private ArrayList<PromotionEntity> promotionlist;
    private Context context;

    public PromotionlistAdatper(Context context, ArrayList<PromotionEntity> promotionlist) {
        this.context = context;
        this.promotionlist = promotionlist;
    }

    @Override
    public PromotionlistHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_layout, parent, false);
        return new PromotionlistHolder(view);
    }

    @Override
    public void onBindViewHolder(PromotionlistHolder holder, int position) {
        // The name goes into contant and the privilege type into type, exactly as the getters
        // return them.
        holder.contant.setText(promotionlist.get(position).getPromotionName());
        holder.type.setText(promotionlist.get(position).getPrivilegeType());

    }

    @Override
    public int getItemCount() {
        // The count is taken straight from the list, so the list passed in must be non-null.
        return promotionlist.size();
    }

    /**
     * Looks up the two TextViews once per inflated row, so binding does not search the view tree
     * again.
     */
    class PromotionlistHolder extends RecyclerView.ViewHolder {
        TextView contant;
        TextView type;

        public PromotionlistHolder(View itemView) {
            super(itemView);
            contant = (TextView) itemView.findViewById(R.id.contant);
            type = (TextView) itemView.findViewById(R.id.type);
        }
    }
}
