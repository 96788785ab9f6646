/*
 * Feeds a ListView with gift lines, one row per GiftEntity, showing its name and, when a number is
 * present, its quantity with unit.
 */
package com.cyvirel.esunny.mbl.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.entity.OrderDetailEntity.GiftEntity;

import java.util.ArrayList;

public class GiftAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<GiftEntity> giftline;
    private LayoutInflater mInflater;

    public GiftAdapter(Context context, ArrayList<GiftEntity> giftline) {
        this.context = context;
        this.giftline = giftline;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return giftline != null ? giftline.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so callers cannot get an entity back through the
        // adapter.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Rows are inflated once, and their two text views are kept in a ViewHolder tag for reuse
        // when views are recycled.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_order_item, null);
            holder = new ViewHolder();
            holder.tvGiftContant = (TextView) convertView.findViewById(R.id.giftcontant);
            holder.tvGiftCount = (TextView) convertView.findViewById(R.id.giftCount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvGiftContant.setText(giftline.get(i).pname);
        // When num is empty the count text is cleared.
        if (!TextUtils.isEmpty(giftline.get(i).num)) {
            // With num "2" and unit "box" the row reads "X2box"; the unit is appended with no
            // space.
            holder.tvGiftCount.setText("X" + giftline.get(i).num + giftline.get(i).unit);
        } else {
            holder.tvGiftCount.setText("");
        }

        return convertView;
    }

    class ViewHolder {
        public TextView tvGiftContant, tvGiftCount;
    }

    /**
     * Replaces the data without calling notifyDataSetChanged, so the list only redraws once the
     * caller triggers it.
     */
    public void setGiftLine(ArrayList<GiftEntity> giftline)
    {
        this.giftline = giftline;
    }
}
