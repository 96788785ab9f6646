/*
 * Binds order summaries to list rows showing order code, final amount with a ￥ prefix, status
 * text, payment type name and creation date. Recycled rows are reused through a ViewHolder stored
 * as the view's tag.
 */
package com.cyvirel.esunny.mbl.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.entity.ResOrderEntity;

import java.util.ArrayList;

public class OrderListAdapter extends BaseAdapter {
    private ArrayList<ResOrderEntity.OrderItem> mListData;
    private LayoutInflater mInflater;

    public OrderListAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * 设置数据
     */
    public void setListData(ArrayList<ResOrderEntity.OrderItem> listData) {
        // Kept by reference and redrawn at once. A null list gives zero rows.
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
        // The position doubles as the id, so ids change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.layout_order_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Fields are shown as given, with no formatting. A null finalMoney becomes ￥null through
        // string concatenation.
        ResOrderEntity.OrderItem entity = (ResOrderEntity.OrderItem) getItem(position);
        holder.orderCode.setText(entity.ordercode);
        holder.totalMoney.setText("￥" + entity.finalMoney);
        holder.status.setText(entity.orderstatuskey);
        holder.payname.setText(entity.paytypename);
        holder.time.setText(entity.createdate);

        return convertView;
    }

    /**
     * Caches the five text views, so lookups happen once per inflated row.
     */
    private class ViewHolder {
        TextView orderCode;
        TextView totalMoney;
        TextView status;
        TextView payname;
        TextView time;

        public ViewHolder(View itemView) {
            orderCode = (TextView) itemView.findViewById(R.id.tv_ecorder_ordercode);
            totalMoney = (TextView) itemView.findViewById(R.id.tv_ecorder_totalamount);
            status = (TextView) itemView.findViewById(R.id.tv_ecorder_orderstatuskey);
            payname = (TextView) itemView.findViewById(R.id.tv_eclist_order_paytypename);
            time = (TextView) itemView.findViewById(R.id.tv_eclist_order_time);
        }
    }
}
