/*
 * Adapts a list of spec entries for a list widget. Each row shows the entry's property values,
 * each quoted and followed by a space, and its price after a fixed label. getCount and getItem
 * read the list given to the constructor, and getView builds every row from scratch.
 */
package com.calrezo.sellermodule.distributiongoods.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.distributiongoods.model.entity.PropValuesEntity;
import com.calrezo.sellermodule.distributiongoods.model.entity.StartGoodsSpecEntity;

import java.util.ArrayList;
import java.util.List;

public class DialogListAdapter extends BaseAdapter {


    List<StartGoodsSpecEntity> specList=new ArrayList<>();
    private LayoutInflater layoutInflater;

    public DialogListAdapter(Context context,List<StartGoodsSpecEntity> specList){
        // Keeps the caller's list instead of copying it, so later changes to that list show once
        // notifyDataSetChanged is called; a null list makes getCount throw.
        this.specList=specList;
        layoutInflater=LayoutInflater.from(context);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return specList.size();
    }

    @Override
    public Object getItem(int position) {
        return specList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so rows are never
        // reused; with a null parent the layout's root params are not applied.
        View view=layoutInflater.inflate(R.layout.distribution_goods_dialog_item,null);
        TextView name= ((TextView) view.findViewById(R.id.name));
        TextView sellPrice= ((TextView) view.findViewById(R.id.sell_price));


        StartGoodsSpecEntity startGoodsSpecEntity=specList.get(position);
        // A null entry still returns a row, showing the layout's default text.
        if (startGoodsSpecEntity == null) {
            return view;
        }
        StringBuffer stringBuffer = new StringBuffer();
        List<PropValuesEntity> PropValuesEntities = startGoodsSpecEntity.getPropValues();
        if(PropValuesEntities!=null && !PropValuesEntities.isEmpty()) {
            // Values Red and XL give the text "Red" "XL" with a trailing space; null value objects
            // are skipped.
            for (PropValuesEntity PropValuesEntity : PropValuesEntities) {
                if (PropValuesEntity != null)
                    stringBuffer.append("\"" + PropValuesEntity.getVal() + "\" ");
            }
        }
        name.setText(stringBuffer.toString());
        sellPrice.setText("售价:¥"+startGoodsSpecEntity.getPrice());
        return  view;
    }
}
