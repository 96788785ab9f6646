/*
 * Shows supplier categories from a commodity list filter as tappable text rows, coloring the
 * selected one blue and the others grey. A tap stores that category's name as the selection and
 * forwards the view, model and position to the TagItemClick given to the constructor. The adapter
 * does not redraw itself after a tap. The new colors appear only when rows are bound again, for
 * example after setData calls notifyDataSetChanged.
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

public class SupplierCarteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CommodityListEntity.FiltersBean.SupplierCategsBean> list = new ArrayList<>();
    private Context context;
    /**
     * Both colors are resolved once in the constructor rather than on every bind.
     */
    private final int seller_066B89_blue;
    private final int seller_626262_grey;
    private TagItemClick tagItemClick;
    /**
     * The selection is kept by category name, so every row whose name matches is colored blue.
     */
    private String cateSelectedName;

    public SupplierCarteAdapter(Context context,List<CommodityListEntity.FiltersBean.SupplierCategsBean> list,TagItemClick tagItemClick) {
        seller_066B89_blue = context.getResources().getColor(R.color.Seller_066B89);
        seller_626262_grey = context.getResources().getColor(R.color.Seller_626262);
        this.list = list;
        this.context = context;
        this.tagItemClick = tagItemClick;
    }

    public void setData(List<CommodityListEntity.FiltersBean.SupplierCategsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent view, so the RecyclerView supplies default layout params for
        // the row.
        return new ShopTypeHolder(LayoutInflater.from(context).inflate(R.layout.item_common_category_popwindow, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ShopTypeHolder mShopTypeHolder = (ShopTypeHolder) holder;
        final CommodityListEntity.FiltersBean.SupplierCategsBean model = list.get(position);
        // Compared by name on each bind, so recycled rows always get the right color.
        if(TextUtils.equals(cateSelectedName,model.getCategName())){
            mShopTypeHolder.tv.setTextColor(seller_066B89_blue);
        }else{
            mShopTypeHolder.tv.setTextColor(seller_626262_grey);
        }
        mShopTypeHolder.tv.setText(model.getCategName());
        mShopTypeHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the field changes here; with no notify call, the colors update on the next
                // bind.
                cateSelectedName = model.getCategName();
                tagItemClick.onItemClick(v,model,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Assumes a non-null list; the constructor and setData store whatever they are given.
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
