/*
 * Adapts a brand list grouped by letter: each row shows a name, a logo and a favourite label, and
 * a letter header appears on the first row of each letter group. A section is the char code of an
 * entry's sortLetters first character, and getView shows the header only when the row's position
 * equals getPositionForSection for that code, which assumes each letter group is contiguous.
 * updateBrandAdd and updateBrandDel change the matching entity's favourite flag and redraw. Clicks
 * on the favourite label go to a listener inner class of BrandListActivity, so the context must be
 * that activity.
 */
package com.cyvirel.esunny.mbl.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.core.cache.ImageDownloader;
import com.cyvirel.esunny.mbl.core.lib.volley.toolbox.NetworkImageView;
import com.cyvirel.esunny.mbl.entity.ResBrandEntity;
import com.cyvirel.esunny.mbl.ui.activity.BrandListActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 品牌列表适配器
 */
public class BrandListAdapter extends BaseAdapter implements SectionIndexer {
    private LayoutInflater mInflater;
    private ArrayList<ResBrandEntity.BrandEntity> mListData;
    private Context mContext;
    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show on the next
     * redraw.
     */
    public void setListData(ArrayList<ResBrandEntity.BrandEntity> d) {
        mListData = d;
        this.notifyDataSetChanged();
    }

    public BrandListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * 更新收藏完成后，把第一个包含该brandid的列表项的收藏按钮设置为已收藏
     * @param brandid
     * @param bbrandid
     */
    public void updateBrandAdd(String brandid, String bbrandid){
        if (mListData != null){
            Iterator<ResBrandEntity.BrandEntity> iterator = mListData.iterator();
            while (iterator.hasNext()){
                ResBrandEntity.BrandEntity be = iterator.next();
                // Only the first entity with this brandid is updated, and brandid must be non-null
                // on every entity checked before it.
                if (be.brandid.equals(brandid)){
                    // "1" shows the row as favourited; storing bbrandid lets updateBrandDel find
                    // this row later.
                    be.isinusermark = "1";
                    be.bbrandid = bbrandid;
                    this.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * 更新取消收藏之后，把第一个包含该bbrandid的列表项的收藏按钮设置为普通
     * @param bbrandid
     */
    public void updateBrandDel(String bbrandid){
        if (mListData != null){
            Iterator<ResBrandEntity.BrandEntity> iterator = mListData.iterator();
            while (iterator.hasNext()){
                ResBrandEntity.BrandEntity be = iterator.next();
                // Calling equals on the argument lets entities with a null bbrandid be passed
                // over; the argument itself must be non-null.
                if (bbrandid.equals(be.bbrandid)){
                    be.isinusermark = "0";
                    this.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    // ListView的数据数量
    @Override
    public int getCount() {
        return mListData != null ? mListData.size() : 0;
    }

    // 获取指定位置的数据
    @Override
    public Object getItem(int position) {
        // Returns null on an empty list; getCount is 0 then, so no row asks for it.
        return (mListData != null && !mListData.isEmpty())
                ? mListData.get(position) : null;
    }

    // 数据id
    @Override
    public long getItemId(int position) {
        return position;
    }

    // 获得每个ListView的View
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // 通过ViewHolder来获取布局中对应的ListView的view
        if(convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_brand_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 设置数据
        final ResBrandEntity.BrandEntity entity = (ResBrandEntity.BrandEntity) getItem(position);

        holder.name.setText(entity.name);
        holder.logo.setDefaultImageResId(R.drawable.icon_photo_def);
        holder.logo.setImageUrl(entity.logo, ImageDownloader.getInstance().getImageLoader());

        holder.tvCollect.setVisibility(View.VISIBLE);
        // Only the exact value "0" shows the collect style; any other value, null included, shows
        // the favourited style.
        if(TextUtils.equals(entity.isinusermark, "0")) {   //普通品牌
            holder.tvCollect.setText("收藏");
            holder.tvCollect.setTextColor(Color.parseColor("#FFF23030"));
            holder.tvCollect.setBackgroundResource(R.drawable.shape_brandcollection_collect);
        }else {                                           //已收藏品牌
            holder.tvCollect.setText("已收藏");
            holder.tvCollect.setTextColor(Color.parseColor("#ffffff"));
            holder.tvCollect.setBackgroundColor(Color.parseColor("#B2B2B2"));
        }
        // A new listener is bound to this row's entity on every bind, so recycled rows act on
        // their current brand.
        holder.tvCollect.setOnClickListener(((BrandListActivity)mContext).new OnBrandLikeClickListener(entity));

        // E.g. sortLetters "B" gives section 66.
        int section = getSectionForPosition(position);
        //如果当前位置==该分类首次出现的位置，则显示分类字母
        if (position == getPositionForSection(section)) {
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText(entity.sortLetters);
        } else {
            holder.letter.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * 根据ListView的当前位置获取其sortLetters首字母的char值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw char code of the first letter, or -1 when there is no data.
        return (mListData != null && !mListData.isEmpty())
                ? mListData.get(position).sortLetters.charAt(0): -1;
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan for the first index whose upper-cased first letter equals the section, e.g.
        // for "A","B","B" and section 66 it returns 1, so row 2 hides its header.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mListData.get(i).sortLetters;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }
    @Override
    public Object[] getSections() {
        // No section objects are supplied.
        return null;
    }

    /**
     * Caches the row's child views on the recycled view so getView skips findViewById.
     */
    private class ViewHolder{
        TextView letter;
        TextView name;
        NetworkImageView logo;
        TextView tvCollect;

        public ViewHolder (View view){
            letter = (TextView) view.findViewById(R.id.catalog);
            name = (TextView) view.findViewById(R.id.tv_brand_name);
            logo = (NetworkImageView) view.findViewById(R.id.iv_brand_icon);
            tvCollect = (TextView) view.findViewById(R.id.tv_brand_collect);
        }
    }
}
