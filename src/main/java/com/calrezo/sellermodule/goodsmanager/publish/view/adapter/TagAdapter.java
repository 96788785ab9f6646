/*
 * Supplies tags to a list view, showing each tag's name in an item_goods_tag row.
 */
package com.calrezo.sellermodule.goodsmanager.publish.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.publish.view.viewobj.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品分类列表
 */
public class TagAdapter extends BaseAdapter {

    private Context context;
    private List<Tag> data = new ArrayList<>();

    public TagAdapter(Context context, List<Tag> data) {
        this.context = context;
        setData(data);
    }

    public void setData(List<Tag> data) {
        // A null list becomes an empty one, so getCount and getView never see null. A non-null
        // list is kept by reference, so later edits to it need another notifyDataSetChanged.
        this.data = data == null ? new ArrayList<Tag>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is passed in. The name is set on every
        // call, because a recycled row still shows the previous tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_tag, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_tag_name);
        name.setText(data.get(position).getTagName());
        return convertView;
    }
}
