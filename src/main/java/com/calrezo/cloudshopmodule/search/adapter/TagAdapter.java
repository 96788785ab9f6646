/*
 * Shows category beans as clickable text rows and colours the row whose id matches the stored
 * selection blue and all others grey. A click stores that row's category id as the new selection,
 * then forwards the view, bean and position to the TagItemClick callback. The adapter never
 * redraws itself after a click, so rows only recolour once the callback owner calls
 * notifyDataSetChanged. setData swaps the whole list and redraws every row.
 */
package com.calrezo.cloudshopmodule.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.model.entity.CommodityListEntity;
import com.calrezo.cloudshopmodule.search.view.interfaces.TagItemClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag
 */

public class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor argument, so the empty list only serves until the constructor
     * assigns it.
     */
    private List<CommodityListEntity.FiltersBean.CategsBean> list = new ArrayList<>();
    private Context context;
    private TagItemClick tagItemClick;

    public String getCateSelectedId() {
        return cateSelectedId;
    }

    /**
     * Null until the first click; TextUtils.equals treats two nulls as equal, so only a bean with
     * a null id would match before any click.
     */
    private String cateSelectedId;
    /**
     * Both colours are resolved once in the constructor so binding a row does no resource lookup.
     */
    private final int seller_066B89_blue;
    private final int seller_626262_grey;

    public TagAdapter(Context context, List<CommodityListEntity.FiltersBean.CategsBean> list, TagItemClick tagItemClick) {
        seller_066B89_blue = context.getResources().getColor(R.color.Seller_066B89);
        seller_626262_grey = context.getResources().getColor(R.color.Seller_626262);
        this.list = list;
        this.context = context;
        this.tagItemClick = tagItemClick;
    }


    public void setData(List<CommodityListEntity.FiltersBean.CategsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row is not attached to the RecyclerView at inflation
        // time.
        return new ShopTypeHolder(LayoutInflater.from(context).inflate(R.layout.item_common_category_popwindow, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ShopTypeHolder mShopTypeHolder = (ShopTypeHolder) holder;
        final CommodityListEntity.FiltersBean.CategsBean model = list.get(position);
        // The colour is set on every bind because recycled holders keep the colour of the row they
        // showed before.
        if (TextUtils.equals(cateSelectedId, model.getCategId())) {
            mShopTypeHolder.tv.setTextColor(seller_066B89_blue);
        } else {
            mShopTypeHolder.tv.setTextColor(seller_626262_grey);
        }
        mShopTypeHolder.tv.setText(model.getCategName());
        mShopTypeHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before the callback runs, so a notifyDataSetChanged
                // inside the callback already sees the new id.
                cateSelectedId = model.getCategId();
                // position is the final bind-time value captured by this listener, not a fresh
                // lookup at click time.
                tagItemClick.onItemClick(v, model, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ShopTypeHolder extends RecyclerView.ViewHolder {

        private TextView tv;

        public ShopTypeHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

}
