/*
 * Binds a list of goods into rows that show an image, a name and two prices. setData supplies the
 * list later; it replaces the reference and redraws every row. Until then the adapter reports zero
 * items. Images load through Glide using the constructor's context.
 */
package com.calrezo.sellermodule.start.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.start.model.entities.PutawayGoodsEntity;

import java.util.List;

public class FirstPutawayRecycAdapter extends RecyclerView.Adapter<FirstPutawayRecycAdapter.FirstViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, and null until setData is called.
     */
    private List<PutawayGoodsEntity> goodsEntityList;


    public FirstPutawayRecycAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PutawayGoodsEntity> goodsEntityList) {

        this.goodsEntityList = goodsEntityList;
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged();

    }

    @Override
    public FirstViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.first_putaway_recyclerview_item_layout, parent, false);

        return new FirstViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FirstViewHolder holder, int position) {

        PutawayGoodsEntity putawayGoodsEntity = goodsEntityList.get(position);

        String url = putawayGoodsEntity.getUrl();

        // Only a non-empty URL is handed to Glide. An empty or null URL clears the image instead.
        if (!TextUtils.isEmpty(url)) {

            Glide.with(context).load(url).into(holder.ivIcon);

        } else {

            // Holders are recycled. Without this call, a row with no URL would keep the picture
            // last loaded into the same holder.
            Glide.with(context).load((String) null).into(holder.ivIcon);

        }

        holder.tvName.setText(putawayGoodsEntity.getName());
        // Values are appended to the currency sign as returned. For example, a price of 19.9 shows
        // as "售价¥19.9".
        holder.tvDrawPrice.setText("¥" + putawayGoodsEntity.getDrawPrice());
        holder.tvSellPrice.setText("售价¥" + putawayGoodsEntity.getPrice());

    }

    @Override
    public int getItemCount() {
        // A null list, before setData or after setting null, means an empty list rather than an
        // exception.
        return goodsEntityList == null ? 0 : goodsEntityList.size();
    }

    /**
     * Looks up the four row views once per holder, so binding does not search the view tree again.
     */
    public class FirstViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivIcon;
        private TextView tvName, tvDrawPrice, tvSellPrice;

        public FirstViewHolder(View itemView) {
            super(itemView);

            ivIcon = (ImageView) itemView.findViewById(R.id.putaway_item_icon_iv);
            tvName = (TextView) itemView.findViewById(R.id.putaway_item_name_tv);
            tvDrawPrice = (TextView) itemView.findViewById(R.id.putaway_item_drawprice_tv);
            tvSellPrice = (TextView) itemView.findViewById(R.id.putaway_item_sellprice_tv);

        }
    }
}
