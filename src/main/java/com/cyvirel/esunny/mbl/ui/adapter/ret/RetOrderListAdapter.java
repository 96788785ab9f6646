/*
 * Shows return orders in a ListView, one row per order with its code, total amount, status text
 * and creation time. setListData replaces the list and notifies the view at once. getView reuses
 * recycled rows through a ViewHolder kept in the view's tag. Status text comes from
 * OrderDetailEntity.OrderStatusValue.getStatus, so status codes are mapped there and not here.
 */
package com.cyvirel.esunny.mbl.ui.adapter.ret;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.entity.OrderDetailEntity;
import com.cyvirel.esunny.mbl.entity.ret.RetDealOrderEntityWapper;
import com.cyvirel.esunny.mbl.util.AppUtil;

import java.util.ArrayList;

public class RetOrderListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private ArrayList<RetDealOrderEntityWapper.RetOrderEntity> mListData;

    public RetOrderListAdapter(Context ctx) {
        mInflater = LayoutInflater.from(ctx);
    }

    public void setListData(ArrayList<RetDealOrderEntityWapper.RetOrderEntity> data) {
        mListData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mListData != null ? mListData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list. A position outside the list throws from
        // ArrayList.get.
        return mListData != null && !mListData.isEmpty() ? mListData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not follow an order when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is no recycled view to reuse. The holder goes into the
        // tag so later binds skip the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_ret_order_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RetDealOrderEntityWapper.RetOrderEntity entity = (RetDealOrderEntityWapper.RetOrderEntity) getItem(position);
        holder.orderCode.setText(entity.inno);
        // An empty or null totalamount shows the fixed text "￥ 0". Any other value is joined to
        // the symbol by AppUtil.append.
        holder.totalMoney.setText(TextUtils.isEmpty(entity.totalamount) ? "￥ 0" : AppUtil.append("￥", entity.totalamount));
        holder.status.setText(OrderDetailEntity.OrderStatusValue.getStatus(entity.ysorderstatus));
        holder.time.setText(entity.createtime);

        return convertView;
    }

    /**
     * Holds the four text views of one row layout.
     */
    private class ViewHolder {
        TextView orderCode;
        TextView totalMoney;
        TextView status;
        TextView time;

        public ViewHolder(View view) {
            orderCode = (TextView) view.findViewById(R.id.tv_ecorder_ordercode);
            totalMoney = (TextView) view.findViewById(R.id.tv_ecorder_totalamount);
            status = (TextView) view.findViewById(R.id.tv_ecorder_orderstatuskey);
            time = (TextView) view.findViewById(R.id.tv_eclist_order_time);
        }
    }
}
