/*
 * Shows tiered prices in a RecyclerView, one item per LadderPriceEntity with its price and tier
 * description, and highlights one chosen position. Callers push the list through setData and the
 * highlight through setSelectPoistion, and each triggers a full rebind. onBindViewHolder then
 * colors the selected item, greys the rest and hides the right-hand view on the last item.
 */
package com.calrezo.cloudshopmodule.commodity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.model.entity.LadderPriceEntity;

import java.util.List;

public class LadderPriceAdapter extends RecyclerView.Adapter<LadderPriceAdapter.VH> {
    private Context context;
    private List<LadderPriceEntity> data;
    /**
     * -1 matches no bound position, so nothing is highlighted until a selection is set.
     */
    private int selectPoistion = -1;

    public LadderPriceAdapter(Context context) {
        this.context = context;
    }
    public void setData(List<LadderPriceEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Any int is accepted; an index outside the list just leaves every item grey. A full refresh
     * repaints both the old and the new selection.
     */
    public void setSelectPoistion(int poistion){
        selectPoistion = poistion;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ladder_price_item, parent, false);
        return new VH(view);
    }


    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Binding only happens when getItemCount is above zero, which requires data to have been
        // set.
        LadderPriceEntity entity = data.get(position);
        holder.price.setText(entity.getPrice());
        holder.count.setText(entity.getLadderDesc());
        // Both branches set visibility because holders are recycled. INVISIBLE hides the last
        // item's right view but keeps its layout space, unlike GONE.
        if(position == data.size()-1){
            holder.rightView.setVisibility(View.INVISIBLE);
        }else {
            holder.rightView.setVisibility(View.VISIBLE);
        }
        // All three text colors are set in both branches, so a recycled holder that was once
        // selected is repainted grey. The ints are ARGB with full alpha.
        if(position == selectPoistion) {
            holder.price.setTextColor(0xff066b89);
            holder.count.setTextColor(0xff066b89);
            holder.dollar.setTextColor(0xff066b89);
        } else {
            holder.price.setTextColor(0xff9b9b9b);
            holder.count.setTextColor(0xff9b9b9b);
            holder.dollar.setTextColor(0xff9b9b9b);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return data == null ? 0 : data.size();
    }

    public class VH extends RecyclerView.ViewHolder {

        TextView price;
        TextView count;
        TextView dollar;
        View rightView;

        public VH(View itemView) {
            super(itemView);
            price = (TextView) itemView.findViewById(R.id.ladder_price_tv);
            count = (TextView) itemView.findViewById(R.id.count_tv);
            rightView = itemView.findViewById(R.id.right_view);
            dollar = (TextView) itemView.findViewById(R.id.dollar_tv);
        }
    }
}
