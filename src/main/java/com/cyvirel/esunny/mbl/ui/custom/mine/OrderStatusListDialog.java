/*
 * Shows a read-only dialog listing order statuses, each with its date. The list lives in the outer
 * field mListData, which the inner adapter reads directly. setListData swaps that reference and
 * tells the adapter to redraw. Building the adapter in the constructor sets mListData to an empty
 * list, so the dialog shows no rows until data is set.
 */
package com.cyvirel.esunny.mbl.ui.custom.mine;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.entity.OrderDetailEntity;

import java.util.ArrayList;

public class OrderStatusListDialog {

    private ListView mListView;
    private SpinnerCommSingleChoiceAdapter mAdapter;
    /**
     * Shared by the outer class and the inner adapter; setListData replaces it, and the adapter
     * constructor resets it to an empty list.
     */
    private ArrayList<OrderDetailEntity.OrderStatus> mListData;
    private Dialog mDialog;
    private Context mContext;

    public OrderStatusListDialog(Context context, String listTitle) {
        mContext = context;
        mDialog = new Dialog(context, R.style.dialog_common);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.layout_order_status_dialog, null);
        TextView title = (TextView) contentView.findViewById(R.id.tv_title);
        title.setText(listTitle);
        mListView = (ListView) contentView.findViewById(R.id.lv_single_list);
        // Must run before setListData; running it later would replace data already set with an
        // empty list.
        mAdapter = new SpinnerCommSingleChoiceAdapter();
        mListView.setAdapter(mAdapter);
        mDialog.setContentView(contentView);
        mDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Keeps the caller's list itself, so later changes to it show after the next notify; passing
     * null gives a count of 0.
     */
    public void setListData(ArrayList<OrderDetailEntity.OrderStatus> l) {
        mListData = l;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns null for a null or empty list; on a non-empty list, a position outside 0..size-1
     * throws IndexOutOfBoundsException from ArrayList.get.
     */
    public Object getItem(int position) {
        return mAdapter.getItem(position);
    }

    public void show() {
        if (mDialog != null) mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }

    /**
     * Caches the row's two text views and is stored as the row's tag, so recycled rows skip
     * findViewById.
     */
    static final class ViewHolder {
        TextView content;
        TextView time;

        public ViewHolder(View view) {
            content = (TextView) view.findViewById(R.id.tv_list_content);
            time = (TextView) view.findViewById(R.id.tv_order_time);
        }
    }

    /**
     * Non-static, so it reads the outer mListData and mContext instead of holding its own copies.
     */
    public class SpinnerCommSingleChoiceAdapter extends BaseAdapter {

        public SpinnerCommSingleChoiceAdapter() {
            mListData = new ArrayList<>();
        }

        public ArrayList<OrderDetailEntity.OrderStatus> getListData() {
            return mListData;
        }

        @Override
        public int getCount() {
            return mListData != null ? mListData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return (mListData != null && !mListData.isEmpty()) ? mListData.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflates a fresh row only when the ListView has none to recycle; a recycled row
                // already carries its holder as its tag.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_order_status_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            OrderDetailEntity.OrderStatus entity = (OrderDetailEntity.OrderStatus) getItem(position);
            holder.content.setText(entity.orderstatusvalue);
            holder.time.setText(entity.statusdate);
            return convertView;
        }
    }

}
