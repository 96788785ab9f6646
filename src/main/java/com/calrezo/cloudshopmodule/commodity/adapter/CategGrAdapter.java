/*
 * Shows category tags in a grid with at most one selected at a time. selectedPosition records the
 * chosen row and decides the blue or grey look whenever a row is bound. nextTv points at the tag
 * view currently painted blue, so a tap can grey it immediately without a full redraw. A tap then
 * paints its own tag blue, stores its position and copies the category name into the passed-in
 * showTv.
 */
package com.calrezo.cloudshopmodule.commodity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.model.entity.CommodityListEntity;

import java.util.ArrayList;
import java.util.List;

public class CategGrAdapter extends BaseAdapter {
    private List<CommodityListEntity.FiltersBean.CategsBean> categsBeanList = new ArrayList<CommodityListEntity.FiltersBean.CategsBean>();
    private Context context;
    private TextView showTv,nextTv;
    /**
     * -1 means nothing is selected, since no row position can equal it, so every tag starts grey.
     */
    private int selectedPosition = -1;

    private int seller_626262_grey;
    private int  seller_066B89_blue;

    private Drawable drawableGrey;
    private Drawable drawableBlue;

    /**
     * nextTv starts as null and is set by taps and by binding the selected tag.
     */
    public CategGrAdapter(Context context, List<CommodityListEntity.FiltersBean.CategsBean> categsBeanList, TextView showTv) {
        this.context = context;
        this.categsBeanList = categsBeanList;
        this.showTv = showTv;
        seller_626262_grey = context.getResources().getColor(R.color.Seller_626262);
        seller_066B89_blue = context.getResources().getColor(R.color.Seller_066B89);

        drawableGrey = context.getResources().getDrawable(R.drawable.tag_textview);
        drawableBlue = context.getResources().getDrawable(R.drawable.blue_tag_textview);
    }

    @Override
    public int getCount() {
        return categsBeanList == null ? 0 : categsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return categsBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CateViewHolder cateViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.commodity_list_grid_item, null);
            cateViewHolder = new CateViewHolder(convertView);
            convertView.setTag(cateViewHolder);
        } else {
            cateViewHolder = (CateViewHolder) convertView.getTag();
        }
        final CommodityListEntity.FiltersBean.CategsBean categsBean = categsBeanList.get(position);
        final String cateId = categsBean.getCategId();

        cateViewHolder.cateNameTv.setText(categsBean.getCategName());
        final boolean selected = position == selectedPosition;
        cateViewHolder.cateNameTv.setTextColor(selected ? seller_066B89_blue : seller_626262_grey);
        cateViewHolder.cateNameTv.setBackground(selected ? drawableBlue : drawableGrey);
        // Views are recycled, so the view that held the selected tag may now show another row.
        // Clearing nextTv in that case stops a later tap from greying an unrelated row, and
        // rebinding the selected row points nextTv at its new view.
        if (selected) {
            nextTv = cateViewHolder.cateNameTv;
        } else if (nextTv == cateViewHolder.cateNameTv) {
            nextTv = null;
        }
        // Copied into finals so the anonymous listener captures this row's position and holder as
        // they are at bind time.
        final int finalPosition = position;
        final CateViewHolder finalCateViewHolder = cateViewHolder;
        cateViewHolder.cateNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Greys the previous tag first; tapping the already selected tag greys and then
                // re-blues the same view, so it stays selected.
                if (nextTv!=null){
                    nextTv.setTextColor(seller_626262_grey);
                    nextTv.setBackground(drawableGrey);
                }
                finalCateViewHolder.cateNameTv.setTextColor(seller_066B89_blue);
                finalCateViewHolder.cateNameTv.setBackground(drawableBlue);
                nextTv = finalCateViewHolder.cateNameTv;
                // Stored so the highlight survives scrolling: the next bind of this position
                // repaints it blue.
                selectedPosition = finalPosition;
                showTv.setText(categsBean.getCategName());
            }
        });
        return convertView;
    }

    class CateViewHolder {
        TextView cateNameTv;

        public CateViewHolder(View convertView) {
            cateNameTv = (TextView) convertView.findViewById(R.id.commodity_list_categ_grid_item_name_tv);
        }
    }

}
