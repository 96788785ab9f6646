/*
 * Supplies rows for a ListView of order products. Each row is inflated from item_giftline and
 * keeps its views in a ViewHolder stored as the view's tag. setListData swaps the backing list and
 * triggers a refresh. getView then reads the entry at the position, fills its text, network image
 * and tag icons, and, when the product carries gifts, attaches a GiftAdapter to a nested
 * MyListView. Tapping a row opens the product detail page for that product's dpid.
 */
package com.cyvirel.esunny.mbl.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.core.cache.ImageDownloader;
import com.cyvirel.esunny.mbl.core.lib.volley.toolbox.NetworkImageView;
import com.cyvirel.esunny.mbl.entity.OrderDetailEntity;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.cyvirel.esunny.mbl.ui.activity.product.h5_product.view.activity.WebProductDetailActivity;
import com.cyvirel.esunny.mbl.ui.custom.mine.MyListView;
import com.cyvirel.esunny.mbl.util.AppUtil;
import com.cyvirel.esunny.mbl.util.StringUtil;

import java.util.ArrayList;

public class OrderProductListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * This is a shared instance, asked on every bind for the image loader that NetworkImageView
     * needs.
     */
    private ImageDownloader mImageLoader;
    /**
     * Reassigned whenever a row with gifts is bound, so it holds only the adapter of the latest
     * such row.
     */
    private GiftAdapter allGigtAdapter;
    private ArrayList<OrderDetailEntity.OrderProduct> mListData;
    private SalesPromotionListAdapter mAdapter;

    public OrderProductListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mImageLoader = ImageDownloader.getInstance();
    }

    /**
     * The list reference is kept as given. Later changes to it appear only after another
     * notifyDataSetChanged.
     */
    public void setListData(ArrayList<OrderDetailEntity.OrderProduct> data) {
        this.mListData = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView stays empty until setListData is
        // called.
        return mListData != null ? mListData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when the list is null or empty; otherwise returns the entry at the
        // position.
        return mListData != null && !mListData.isEmpty() ? mListData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, and hasStableIds is not overridden, so ids are not stable
        // across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated without a parent, and its ViewHolder is stored as the tag.
        // Recycled rows reuse it and skip the findViewById lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_giftline, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final OrderDetailEntity.OrderProduct entity = (OrderDetailEntity.OrderProduct) getItem(position);

        holder.name.setText(entity.pname);
        holder.npartno.setText(entity.pid);
        holder.partno.setText(entity.partno);
        // Price and unit are joined by a slash, so price 9.9 with unit box reads "9.9/box".
        holder.mProductPrice.setText(entity.price + "/" + entity.unit);
        holder.mProductPrice1.setText(entity.amount);
        holder.count.setText(AppUtil.append("X" + entity.qty,
                " " + StringUtil.emptyIfNull(entity.unit)));
        holder.image.setImageUrl(entity.imgurl,
                mImageLoader.getImageLoader());
        holder.image.setDefaultImageResId(R.drawable.icon_photo_def);

        // Every visibility below is set in both branches, because a recycled row may come from a
        // different product.
        if (TextUtils.equals(entity.isGlobal, "1")) {
            holder.mGlobal.setVisibility(View.VISIBLE);
        } else {
            holder.mGlobal.setVisibility(View.GONE);
        }

        // An empty or null isgift shows the row as a non-gift product.
        if (TextUtils.equals(entity.isgift, "1")) {
            holder.mGiftTag.setVisibility(View.VISIBLE);
            holder.giftLayout1.setVisibility(View.GONE);
            holder.giftLayout2.setVisibility(View.VISIBLE);
            // The gift quantity uses the same "X" plus quantity plus unit format as the count
            // line.
            holder.tvOproNumGift.setText(AppUtil.append("X" + entity.qty,
                    " " + StringUtil.emptyIfNull(entity.unit)));
        } else {
            holder.mGiftTag.setVisibility(View.GONE);
            holder.giftLayout2.setVisibility(View.GONE);
            holder.giftLayout1.setVisibility(View.VISIBLE);
        }

        // A null gifts list is replaced on the entity itself, so binding changes the data object.
        if(mListData.get(position).gifts == null){
            mListData.get(position).gifts = new ArrayList<>();
        }

        if (mListData.get(position).gifts != null &&  mListData.get(position).gifts.size()>0){
            holder.salesPromotionListLayout.setVisibility(View.VISIBLE);
            // A new GiftAdapter is built from this product's gifts on each bind, so the nested
            // list always matches the product now shown.
            allGigtAdapter = new GiftAdapter(mContext,mListData.get(position).gifts);
            holder.mOneGiftList.setAdapter(allGigtAdapter);
        }else {
            // Hidden when there are no gifts, so a recycled row does not keep showing a previous
            // product's gift list.
            holder.salesPromotionListLayout.setVisibility(View.GONE);
        }

        // The listener captures this bind's entity. Rebinding the view replaces it, so the tap
        // always opens the product shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("dpid", entity.dpid);
                JumpUtils.jump(mContext, WebProductDetailActivity.class.getName(), bundle);
            }
        });
        return convertView;
    }

    /**
     * Caches the child views of item_giftline, which are looked up once when the row is inflated.
     */
    private class ViewHolder {
        TextView name, npartno, partno, count, tvOproNumGift,mProductPrice,mProductPrice1;
        private ImageView mGlobal,mGiftTag;
        private MyListView mOneGiftList;
        RelativeLayout salesPromotionListLayout;
        NetworkImageView image;
        private LinearLayout  giftLayout1;
        private RelativeLayout giftLayout2;

        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.tv_opro_name);
            npartno = (TextView) view.findViewById(R.id.tv_opro_npartno);
            partno = (TextView) view.findViewById(R.id.tv_opro_partno);
            count = (TextView) view.findViewById(R.id.tv_opro_num);
            mProductPrice = (TextView) view.findViewById(R.id.product_price);
            mProductPrice1 = (TextView) view.findViewById(R.id.tv_opro_num1);
            tvOproNumGift = (TextView) view.findViewById(R.id.tv_opro_num_gift);
            mGiftTag = (ImageView) view.findViewById(R.id.gift_tag);
            mGlobal = (ImageView) view.findViewById(R.id.tag_zhigong);
            image = (NetworkImageView) view.findViewById(R.id.iv_opro_photo);
            mOneGiftList = (MyListView) view.findViewById(R.id.lv_OneGift_list);
            salesPromotionListLayout = (RelativeLayout) view.findViewById(R.id.giftGroudRelayout);
            giftLayout1 = (LinearLayout) view.findViewById(R.id.gift_layout1);
            giftLayout2 = (RelativeLayout) view.findViewById(R.id.gift_layout2);
        }
    }
}
