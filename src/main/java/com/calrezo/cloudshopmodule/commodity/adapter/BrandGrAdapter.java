/*
 * Shows brand filter tags in a grid and lets the user pick several of them. getView binds each
 * BrandsBean name to a recycled tag view and paints it blue or grey depending on whether the name
 * is in the adapter's selection list. A tap adds the name to that list, turns the tag blue and
 * rewrites the passed-in showTv with every selected name joined by commas. The list lives only in
 * this adapter, and nothing here removes entries from it.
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

public class BrandGrAdapter extends BaseAdapter {
    private List<CommodityListEntity.FiltersBean.BrandsBean> brandsBeanList = new ArrayList<CommodityListEntity.FiltersBean.BrandsBean>();
    private Context context;
    private TextView showTv;
    /**
     * Selected brand names in tap order; selection is matched by name, not by brandId, so two
     * brands with the same name share one state.
     */
    private List<String> list = new ArrayList<>();
    private int seller_626262_grey;
    private int  seller_066B89_blue;

    private Drawable drawableGrey;
    private Drawable drawableBlue;

    public BrandGrAdapter(Context context, List<CommodityListEntity.FiltersBean.BrandsBean> brandsBeanList, TextView showTv) {
        this.context = context;
        this.brandsBeanList = brandsBeanList;
        this.showTv = showTv;
        seller_626262_grey = context.getResources().getColor(R.color.Seller_626262);
        seller_066B89_blue = context.getResources().getColor(R.color.Seller_066B89);

        // Both drawables are loaded once and shared by every tag view, so the same Drawable
        // instance is set as the background of many views.
        drawableGrey = context.getResources().getDrawable(R.drawable.tag_textview);
        drawableBlue = context.getResources().getDrawable(R.drawable.blue_tag_textview);
    }

    @Override
    public int getCount() {

        return brandsBeanList == null ? 0 : brandsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return brandsBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BrandsViewHolder brandsViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.commodity_list_grid_item, null);
            brandsViewHolder = new BrandsViewHolder(convertView);
            convertView.setTag(brandsViewHolder);
        } else {
            brandsViewHolder = (BrandsViewHolder) convertView.getTag();
        }
        final CommodityListEntity.FiltersBean.BrandsBean brandsBean = brandsBeanList.get(position);
        final String brandName = brandsBean.getBrandName();
        final String brandId = brandsBean.getBrandId();

        brandsViewHolder.brandNameTv.setText(brandName);
        // Recomputed on each bind so a recycled view never keeps the colours of the row it showed
        // before.
        boolean selected = list.contains(brandName);
        brandsViewHolder.brandNameTv.setTextColor(selected ? seller_066B89_blue : seller_626262_grey);
        brandsViewHolder.brandNameTv.setBackground(selected ? drawableBlue : drawableGrey);

        final BrandsViewHolder finalBrandsViewHolder = brandsViewHolder;
        brandsViewHolder.brandNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalBrandsViewHolder.brandNameTv.setTextColor(seller_066B89_blue);
                finalBrandsViewHolder.brandNameTv.setBackground(drawableBlue);
                // A repeated tap adds the name again, so after tapping A, B, then A, showTv reads
                // "A,B,A,". The loop sets the text on every pass, and the last pass leaves the
                // full string with a trailing comma.
                list.add(brandName);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    showTv.setText(sb.append(list.get(i).toString()+","));
                }

            }
        });
        return convertView;
    }

    class BrandsViewHolder {
        TextView brandNameTv;

        public BrandsViewHolder(View convertView) {
            brandNameTv = (TextView) convertView.findViewById(R.id.commodity_list_categ_grid_item_name_tv);
        }
    }
}
