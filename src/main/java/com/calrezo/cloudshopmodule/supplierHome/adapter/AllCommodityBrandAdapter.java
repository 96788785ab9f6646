/*
 * BaseAdapter for a plain list of category names, one text row each, taken from the CategsBean
 * list given to the constructor.
 */
package com.calrezo.cloudshopmodule.supplierHome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.supplierHome.model.entity.SupplierHomeStoreEntity;

import java.util.ArrayList;
import java.util.List;

public class AllCommodityBrandAdapter extends BaseAdapter {
    private Context context;
    private List<SupplierHomeStoreEntity.SupplierGoodsBean.FiltersBean.CategsBean> categsList = new ArrayList<>();

    /**
     * The given list replaces the empty default and is kept by reference; a null list makes
     * getCount return 0.
     */
    public AllCommodityBrandAdapter(Context context, List<SupplierHomeStoreEntity.SupplierGoodsBean.FiltersBean.CategsBean> categsList) {
        this.context = context;
        this.categsList = categsList;
    }

    @Override
    public int getCount() {
        return categsList == null ? 0 : categsList.size();
    }

    @Override
    public Object getItem(int position) {
        return categsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BrandViewHolder brandViewHolder;
        // Inflates and tags a holder only for a new row; a recycled row gets its holder back from
        // the tag, skipping findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.supplier_brand_list_menu_item, null);
            brandViewHolder = new BrandViewHolder(convertView);
            convertView.setTag(brandViewHolder);
        } else {
            brandViewHolder = (BrandViewHolder) convertView.getTag();
        }
        SupplierHomeStoreEntity.SupplierGoodsBean.FiltersBean.CategsBean categsBean = categsList.get(position);
        // Only the category name is shown; other fields of the bean are not used here.
        brandViewHolder.brandNameTv.setText(categsBean.getCategName());
        return convertView;
    }

    class BrandViewHolder {
        TextView brandNameTv;

        public BrandViewHolder(View itemView) {
            brandNameTv = (TextView) itemView.findViewById(R.id.brand_menu_item_name_tv);
        }
    }
}
