/*
 * List adapter for a popup menu of strings, built on DataAdapter. renderData puts each string into
 * `menu_item_name` and reports a tap on the row to an ItemClick listener as its position.
 */
package com.calrezo.sellermodule.goodsmanager.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.sellermodule.R;

public class PopupWindowAdapter extends DataAdapter<String>{

    /**
     * Receives the position of the tapped menu row.
     */
    public interface ItemClick {
        void itemClick(int position);
    }

    private ItemClick itemClick;

    public PopupWindowAdapter(Context context) {
        super(context);
    }

    @Override
    public void renderData(final int position, DataViewHolder vh) {
        String string = getItemT(position);
        // A null item leaves the row unbound and without a click listener.
        if (string != null) {

            TextView name = vh.getView(TextView.class, R.id.menu_item_name);
            name.setText(string);
            // The listener covers the whole row and captures the position it was rendered for.
            vh.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick != null) {
                        itemClick.itemClick(position);
                    }
                }
            });

        }
    }

    @Override
    public int[] getFindViewByIDs() {
        return new int[]{R.id.menu_item_name};
    }

    @Override
    public View getLayout(int position, DataViewHolder vh, ViewGroup parent) {
        return getResourceView(R.layout.goods_classify_list_menu_item);
    }


    /**
     * Until this is set, taps are ignored.
     */
    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }
}
