/*
 * Feeds a list of category entries to a list view, one text row per entry showing its category
 * name. setDatas swaps in a new list and triggers a redraw, and getCount treats a null list as
 * empty.
 */
package com.calrezo.cloudshopmodule.commodity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.model.entity.ClassifyEntity;
import com.calrezo.cloudshopmodule.commodity.presenter.ClassifyPresenter;

import java.util.ArrayList;
import java.util.List;

public class CommodityClassifyAdapter extends BaseAdapter {

    private Context context;
    private List<ClassifyEntity.ListBean> datas = new ArrayList<>();
    private ClassifyPresenter classifyPresenter;
    private boolean isSelected;


    public CommodityClassifyAdapter(List<ClassifyEntity.ListBean> goodsClassifyEntities, Context context, ClassifyPresenter classifyPresenter) {
        this.datas = goodsClassifyEntities;
        this.context = context;
        this.classifyPresenter = classifyPresenter;
    }

    /**
     * Holds the caller's list reference directly, so later changes to that list show after the
     * next notifyDataSetChanged.
     */
    public void setDatas(List<ClassifyEntity.ListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LeftViewHolder leftViewHolder;

        // Reuses the recycled row and its cached holder, so findViewById runs only when a row is
        // first created.
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false lets the row take its layout
            // params from the parent without adding it twice; the list adds the returned view
            // itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.commodity_category_left_list_item, parent, false);
            leftViewHolder = new LeftViewHolder(convertView);
            convertView.setTag(leftViewHolder);
        } else {
            leftViewHolder = (LeftViewHolder) convertView.getTag();
        }

        ClassifyEntity.ListBean listBean = datas.get(position);

        leftViewHolder.leftNameTv.setText(listBean.getCategName());

        return convertView;
    }

    class LeftViewHolder {
        TextView leftNameTv;

        public LeftViewHolder(View convertView) {
            leftNameTv = (TextView) convertView.findViewById(R.id.commodity_category_left_list_item_name_tv);
        }
    }
}
