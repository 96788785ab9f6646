/*
 * Binds an order's gift entries to RecyclerView rows, and each row shows the gift name and, when
 * given, its quantity. The constructor sets the list, and setList only replaces that reference, so
 * the rows change once the adapter is next notified. A null list gives zero rows.
 */
package com.cyvirel.esunny.mbl.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.entity.OrderDetailEntity;

import java.util.ArrayList;

public class SalesPromotionListAdapter extends RecyclerView.Adapter<SalesPromotionListAdapter.MyViewHolder> {
    private ArrayList<OrderDetailEntity.GiftEntity> giftline;
    private final Context context;

    public SalesPromotionListAdapter(Context context, ArrayList<OrderDetailEntity.GiftEntity> giftline) {
        this.context = context;
        this.giftline = giftline;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row to the parent
        // itself. It uses the context passed to the constructor.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder,final int position) {
        // getItemCount already returns 0 for a null or empty list, so this guard only matters if
        // the list changes between counting and binding.
        if (giftline!=null&&giftline.size()>0) {
            myViewHolder.tvGiftContant.setText(giftline.get(position).pname);
            // The count text shows num when it is non-empty, e.g. num "3" shows "X3", and is cleared otherwise.
            if (!TextUtils.isEmpty(giftline.get(position).num)){
                myViewHolder.tvGiftCount.setText("X"+giftline.get(position).num);
            } else {
                myViewHolder.tvGiftCount.setText("");
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return giftline == null ? 0 : giftline.size();
    }

    public void setList(ArrayList<OrderDetailEntity.GiftEntity> giftline){
        this.giftline = giftline;
    }

    /**
     * Looks up the two text views once per inflated row, so rebinding a recycled row skips
     * findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvGiftContant;
        private TextView tvGiftCount;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvGiftContant = (TextView) itemView.findViewById(R.id.giftcontant);
            tvGiftCount = (TextView) itemView.findViewById(R.id.giftCount);
        }
    }
}
