/*
 * Renders goods property entries as single "name: value" text rows on top of the DataAdapter base,
 * supplying the row layout, the view IDs to look up and the per-row binding.
 */
package com.calrezo.cloudshopmodule.commodity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.model.entity.GoodsProperEntity;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.DataAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.DataViewHolder;

public class GoodsTabProperAdapter extends DataAdapter<GoodsProperEntity>{

    public GoodsTabProperAdapter(Context context) {
        super(context);
    }

    public GoodsTabProperAdapter(Context context, boolean isCircle) {
        super(context, isCircle);
    }


    @Override
    public void renderData(int position, DataViewHolder vh) {
        GoodsProperEntity goodsProper = getItemT(position);
        TextView goodsProperName = vh.getView(TextView.class,R.id.goodsProperName);
        // Text is set when either name or value is non-empty, and a null part is printed by
        // concatenation as "null". If both are null or empty, setText is skipped and the TextView
        // keeps whatever text it already had.
        if(!TextUtils.isEmpty(goodsProper.getName()) || !TextUtils.isEmpty(goodsProper.getVal()) )
            goodsProperName.setText(goodsProper.getName() + ": " + goodsProper.getVal());
    }

    @Override
    public int[] getFindViewByIDs() {
        // renderData fetches goodsProperName from the holder, so that ID has to stay in this
        // array.
        return new int[]{
                R.id.goodsProperName
        };
    }

    @Override
    public View getLayout(int position, DataViewHolder vh, ViewGroup parent) {
        return getResourceView(R.layout.goods_tab_proper_item);
    }
}
