/*
 * Shows goods specs as dialog rows, each with the spec's property values and a sell price. The
 * adapter keeps the list reference passed to its constructor, and getCount, getItem and getView
 * all read that same list. Later changes to the caller's list therefore show up after
 * notifyDataSetChanged.
 */
package com.calrezo.sellermodule.goodsmanager.distributiongoods.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity.PropValuesEntity;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity.StartGoodsSpecEntity;

import java.util.ArrayList;
import java.util.List;

public class DialogListAdapter extends BaseAdapter {
    List<StartGoodsSpecEntity> specList = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public DialogListAdapter(Context context, List<StartGoodsSpecEntity> specList) {
        this.specList = specList;
        layoutInflater = LayoutInflater.from(context);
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
        // A new row is inflated on every call: convertView is never reused, and the null parent
        // means the root's layout params from XML are not applied.
        View item = layoutInflater.inflate(R.layout.distribution_goods_dialog_item, null);
        TextView name = (TextView) item.findViewById(R.id.name);
        TextView sellPrice = (TextView) item.findViewById(R.id.sell_price);
        StartGoodsSpecEntity startGoodsSpecEntity = specList.get(position);
        // A null entry still returns the freshly inflated row, with the texts left at their layout
        // defaults.
        if (null != startGoodsSpecEntity) {

            StringBuffer stringBuffer = new StringBuffer();
            List<PropValuesEntity> propValues = startGoodsSpecEntity.getPropValues();
            // Each non-null value is wrapped in double quotes and followed by a space. For
            // example, values red and XL give "red" "XL" with a trailing space, and a null or
            // empty list gives an empty name.
            if (propValues != null && propValues.isEmpty() == false) {
                for (PropValuesEntity propValuesEntity : propValues) {
                    if (propValuesEntity != null) {
                        stringBuffer.append("\"" + propValuesEntity.getVal() + "\" ");
                    }
                }
            }
            name.setText(stringBuffer.toString());
            // The price is appended with string concatenation, so a null price shows as the text
            // null after the label.
            sellPrice.setText("售价:¥" + startGoodsSpecEntity.getPrice());
        }
        return item;
    }

}
