/*
 * Lists brands as rows with an alphabet header shown above the first brand of each letter. The
 * section of a row is the character code of the first letter of its uppercased first word. getView
 * compares the row's position with the first position holding that section and shows the header
 * only on a match. The adapter does no sorting, so a letter that appears in two separate runs gets
 * a header only on its first run.
 */
package com.calrezo.cloudshopmodule.commodity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.model.entity.BrandSchemaEntity;

import java.util.ArrayList;
import java.util.List;

public class BrandSortAdapter extends BaseAdapter implements SectionIndexer {
    private List<BrandSchemaEntity> brandList = new ArrayList<>();
    private Context mContext;

    public BrandSortAdapter(List<BrandSchemaEntity> brandList, Context context) {
        this.brandList = brandList;
        this.mContext = context;
    }

    /**
     * Replaces the list reference itself and redraws; a null list shows as zero rows.
     */
    public void setBrandList(List<BrandSchemaEntity> brandList) {
        this.brandList = brandList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return brandList == null ? 0 : brandList.size();
    }

    @Override
    public Object getItem(int position) {
        return brandList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BrandViewHolder brandViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.brand_list_item, null);
            brandViewHolder = new BrandViewHolder(convertView);
            convertView.setTag(brandViewHolder);
        } else {
            brandViewHolder = (BrandViewHolder) convertView.getTag();
        }

        BrandSchemaEntity brandSchemaEntity = brandList.get(position);
        int section = getSectionForPosition(position);
        // For firstWord values "apple", "Avon", "bose", positions 0 and 1 share section 65 ('A'),
        // whose first position is 0, so only rows 0 and 2 show a header.
        if (position == getPositionForSection(section)) {
            brandViewHolder.catalogTv.setVisibility(View.VISIBLE);
            brandViewHolder.catalogTv.setText(brandSchemaEntity.getFirstWord());
        } else {
            brandViewHolder.catalogTv.setVisibility(View.GONE);
        }

        brandViewHolder.brandNameTv.setText(brandSchemaEntity.getBrandName());
        return convertView;
    }


    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan from the top, so each call costs up to the full list length; returns -1 when
        // no row starts with that character.
        for (int i = 0; i < getCount(); i++) {
            String sortLetters = brandList.get(i).getFirstWord();
            char firstChar = sortLetters.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        BrandSchemaEntity brandSchemaEntity = brandList.get(position);
        // getFirstWord must be non-empty, since charAt(0) throws on an empty string; the returned
        // char widens to its int code.
        return brandSchemaEntity.getFirstWord().toUpperCase().charAt(0);
    }

    class BrandViewHolder {
        TextView catalogTv;
        TextView brandNameTv;

        public BrandViewHolder(View view) {
            catalogTv = (TextView) view.findViewById(R.id.brand_list_item_catalog_tv);
            brandNameTv = (TextView) view.findViewById(R.id.brand_list_item_brand_name_tv);
        }
    }
}
