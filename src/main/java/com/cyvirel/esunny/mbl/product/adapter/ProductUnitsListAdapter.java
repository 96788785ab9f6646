/*
 * Lists a product's sale units with their prices as tappable chips and highlights one of them. The
 * highlight starts at the first unit whose name matches the unit passed to the constructor, or at
 * 0 if none matches. Each tap moves the highlight, reports the Units to the itemOnClick callback
 * and rebinds every chip.
 */
package com.cyvirel.esunny.mbl.product.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.newentity.Units;

import java.util.ArrayList;

public class ProductUnitsListAdapter extends RecyclerView.Adapter<ProductUnitsListAdapter.MyHolder> {
    private Context context;
    private ArrayList<Units> list;
    /**
     * Position drawn as highlighted; it stays 0 when no unit name matches.
     */
    private int indexPostiton = 0;
    private itemOnClick callBack;

    public ProductUnitsListAdapter(Context context, ArrayList<Units> units, String unit, itemOnClick callBack) {
        this.context = context;
        this.callBack = callBack;
        this.list = units;
        // The constructor dereferences units, so it must not be null. The scan stops at the first
        // match: with units box, case, box and the unit "box", the highlight is 0.
        // TextUtils.equals treats two nulls as equal, so a null unit matches the first unit with a
        // null name.
        for (int x = 0; x < list.size(); x++) {
            if (TextUtils.equals(list.get(x).getUnit(), unit)) {
                indexPostiton = x;
                break;
            }

        }

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_view_item, parent, false);//加载item项布局文件
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Unit name plus a slash, with getPrate in the price view beside it, e.g. "box/" followed
        // by the price.
        holder.unit.setText(list.get(position).getUnit() + "/");
        holder.price.setText(list.get(position).getPrate());
        // The highlighted chip gets the red background and highlight color; the others get the
        // gray border and muted color, so recycled chips are always redrawn.
        if (indexPostiton == position) {
            holder.unitsLayout.setBackgroundResource(R.drawable.red_bg);
            holder.unit.setTextColor(Color.parseColor("#F23030"));
            holder.price.setTextColor(Color.parseColor("#F23030"));

        } else {
            holder.unitsLayout.setBackgroundResource(R.drawable.gray_ffffff_9b9b9b);
            holder.unit.setTextColor(Color.parseColor("#B2B2B2"));
            holder.price.setTextColor(Color.parseColor("#B2B2B2"));

        }
        holder.unitsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this chip was bound.
                indexPostiton = position;
                callBack.itemOnClick(list.get(position));
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView unit;
        private TextView price;
        private LinearLayout unitsLayout;

        public MyHolder(View itemView) {
            super(itemView);
            unit = (TextView) itemView.findViewById(R.id.unit);
            price = (TextView) itemView.findViewById(R.id.price);
            unitsLayout = (LinearLayout) itemView.findViewById(R.id.units_layout);
        }
    }

    /**
     * Callback that receives the Units of the tapped chip.
     */
    public interface itemOnClick {
        void itemOnClick(Units entity);
    }
}
