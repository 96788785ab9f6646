/*
 * Feeds a ListView from a list of DataItemViewObject, drawing each row as a TextView built in code
 * with no layout file. getView reads each item's data and isSelected, adding a check mark and
 * another colour for selected items; setData swaps the whole list and refreshes.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrezo.sellermodule.shopsetting.shoplegalize.view.viewobj.DataItemViewObject;

import java.util.List;

/**
 * 选择项列表：每行一项文字，选中项高亮并带勾
 */
public class DataItemAdapter extends BaseAdapter {

    private Context context;
    private List<DataItemViewObject> list;

    public DataItemAdapter(Context context, List<DataItemViewObject> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<DataItemViewObject> list) {
        this.list = list;
        // The list redraws only because of this call; editing the old list in place needs its own
        // notifyDataSetChanged.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getItem and getView are never asked for a position.
        return list == null ? 0 : list.size();
    }

    @Override
    public DataItemViewObject getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every convertView handed back comes from this adapter and is a TextView made below, so
        // the cast holds when rows are recycled.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            // 15 dp in pixels, e.g. 30 px per side at density 2.0; setTextSize(15) below is in sp.
            int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(15);
        }
        DataItemViewObject item = getItem(position);
        // Text and colour are set on every bind, so a recycled row that showed a selected item is
        // reset when reused for an unselected one.
        textView.setText(item.isSelected ? item.data + "  ✓" : item.data);
        textView.setTextColor(item.isSelected ? Color.parseColor("#066B89") : Color.parseColor("#333333"));
        return textView;
    }
}
