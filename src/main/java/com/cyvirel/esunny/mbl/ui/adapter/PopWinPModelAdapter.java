/*
 * Lists product model options for a popup, one TextView per row, and highlights a single selected
 * position. setListData supplies the options and setSelection records the index. getView paints
 * the selected row white on yellow and every other row gray on black. selectedIndex starts at -1,
 * which matches no position, so nothing is highlighted until setSelection is called.
 */
package com.cyvirel.esunny.mbl.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.entity.ResProductDetailEntity;

import java.util.ArrayList;

public class PopWinPModelAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<ResProductDetailEntity.ProductItem> mListData;
    /**
     * A value of -1 means no selection. Any index outside the list likewise highlights nothing.
     */
    private int selectedIndex = -1;

    public PopWinPModelAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setListData(ArrayList<ResProductDetailEntity.ProductItem> data) {
        this.mListData = data;
        this.notifyDataSetChanged();
    }

    /**
     * With no data there are no rows to repaint, so the refresh is skipped. The stored index still
     * takes effect when setListData later triggers a refresh.
     */
    public void setSelection(int position){
        selectedIndex = position;
        if (mListData != null){
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mListData != null ? mListData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; otherwise returns the entry at the position.
        return mListData != null && !mListData.isEmpty() ? mListData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // The ViewHolder is stored as the tag, so recycled rows reuse the TextView lookup.
            convertView = mInflater.inflate(R.layout.layout_pmodel_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ResProductDetailEntity.ProductItem entity = (ResProductDetailEntity.ProductItem) getItem(position);
        holder.mPmodel.setText(entity.pDetailInfo);
        // Both branches set the text color and the background, because a recycled row may have
        // been the highlighted one.
        if (position == selectedIndex ){
            holder.mPmodel.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.mPmodel.setBackgroundColor(mContext.getResources().getColor(R.color.yellow));
        }else {
            holder.mPmodel.setTextColor(mContext.getResources().getColor(R.color.gray));
            holder.mPmodel.setBackgroundColor(mContext.getResources().getColor(R.color.black));
        }
        return convertView;
    }

    private class ViewHolder {
        TextView mPmodel;

        public ViewHolder(View view) {
            mPmodel = (TextView) view.findViewById(R.id.tv_pmodel);
        }
    }
}
