/*
 * Lists a return order's products, and each row shows name, two part numbers, model, quantity with
 * unit and a photo fetched by URL. setListData replaces the list and notifies the view. getView
 * recycles rows through a ViewHolder in the view's tag. All rows share the image loader of the
 * ImageDownloader singleton taken in the constructor.
 */
package com.cyvirel.esunny.mbl.ui.adapter.ret;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.core.cache.ImageDownloader;
import com.cyvirel.esunny.mbl.core.lib.volley.toolbox.NetworkImageView;
import com.cyvirel.esunny.mbl.entity.ret.RetProductEntity;

import java.util.ArrayList;

public class RetOrderProductListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private ArrayList<RetProductEntity> mListData;
    private ImageDownloader mImageLoader;

    public RetOrderProductListAdapter(Context ctx) {
        mInflater = LayoutInflater.from(ctx);
        // Fetched once and reused for every row's image request.
        mImageLoader = ImageDownloader.getInstance();
    }

    public void setListData(ArrayList<RetProductEntity> data) {
        mListData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListData != null ? mListData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list. A position outside the list throws from
        // ArrayList.get.
        return mListData != null && !mListData.isEmpty() ? mListData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The row is inflated and its views looked up only when no recycled view is given.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_ret_order_product_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RetProductEntity entity = (RetProductEntity) getItem(position);
        holder.name.setText(entity.pname);
        holder.npartno.setText(entity.npartno);
        holder.partno.setText(entity.partno);
        holder.mode.setText(entity.pmodel);
        // The unit is appended straight after the number, with no space: qty 3 and punit "pcs"
        // show "3pcs".
        holder.count.setText(String.valueOf(entity.qty) + entity.punit);

        // Setting the URL on every bind makes a recycled row request this row's picture, not the
        // one it showed before.
        holder.image.setImageUrl(entity.picurl, mImageLoader.getImageLoader());
        holder.image.setDefaultImageResId(R.drawable.icon_photo_def);

        return convertView;
    }

    /**
     * Holds the five text views and the network image view of one product row.
     */
    private class ViewHolder {
        TextView name;
        TextView npartno;
        TextView partno;
        TextView mode;
        TextView count;
        NetworkImageView image;

        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.tv_opro_name);
            npartno = (TextView) view.findViewById(R.id.tv_opro_npartno);
            partno = (TextView) view.findViewById(R.id.tv_opro_partno);
            mode = (TextView) view.findViewById(R.id.tv_opro_pmode);
            count = (TextView) view.findViewById(R.id.tv_opro_num);
            image = (NetworkImageView) view.findViewById(R.id.iv_opro_photo);
        }
    }
}
