/*
 * Shows each classification tag of the filter menu as one row with the tag name and its goods
 * count. A tap on the row becomes a filter request on the hosting activity. The DataAdapter base
 * builds each row from getLayout's item layout and the IDs in getFindViewByIDs, and renderData
 * fills the row for one position.
 */
package com.calrezo.sellermodule.goodsmanager.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.GoodsManagerActivity2;

public class GoodsClassifyListMenuAdapter extends DataAdapter<GoodsClassifyViewModel> {

    private int type = -1;

    public GoodsClassifyListMenuAdapter(Context context, boolean isCircle) {
        super(context, isCircle);
    }

    public GoodsClassifyListMenuAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public void renderData(int position, DataViewHolder view_holder) {
        final GoodsClassifyViewModel goodsClassifyViewModel = this.getItemT(position);
        if (goodsClassifyViewModel != null) {
            TextView menuItemName = view_holder.getView(TextView.class, R.id.menu_item_name);
            String goodsNum = goodsClassifyViewModel.getGoodsNum();
            // The label is the name, a space, and the count in parentheses; tag "Shoes" with count
            // "12" gives "Shoes (12)". A null count is joined in as the text "null".
            menuItemName.setText(goodsClassifyViewModel.getTagName() + " (" + goodsNum + ")");
            // The click handler casts the context to GoodsManagerActivity2, so this adapter needs
            // that activity as its context. The whole tag model is passed on, not just its name.
            view_holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((GoodsManagerActivity2) context).onFilterClassify(goodsClassifyViewModel);
                }
            });
        }
    }

    @Override
    public int[] getFindViewByIDs() {
        return new int[]{R.id.menu_item_name};
    }

    @Override
    public View getLayout(int position, DataViewHolder view_holder, ViewGroup parent) {
        return this.getResourceView(R.layout.goods_classify_list_menu_item);
    }
}
