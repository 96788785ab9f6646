/*
 * Shows a list of AddressModel as rows of name text, each row a full-width TextView built in code.
 * ChooseAddressUtil_1 subclasses it and recolours each row after calling getView here.
 */
package com.cyvirel.baseframework.address;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 地区名称列表
 */
public class AddressAdapter extends BaseAdapter {

    private List<AddressModel> list;

    public AddressAdapter(List<AddressModel> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public AddressModel getItem(int position) {
        // No bounds check: getCount keeps positions within the list size, and a null list yields
        // none.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(parent.getContext());
            int pad = (int) (parent.getResources().getDisplayMetrics().density * 14);
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            // AbsListView.LayoutParams is the type a ListView expects on its rows; MATCH_PARENT
            // makes the text and padding span the row's width.
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        tv.setText(getItem(position).getName());
        return tv;
    }
}
