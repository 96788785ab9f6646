/*
 * Shows the shop's ad settings as a RecyclerView list in which each AdListViewObj's type picks the
 * row layout: 0 header, 1 divider, 2 banner slot, 3 floor slot. Slot rows take their height from
 * viewWidth and read title and picture from the ShopAdverEntity in the item's data. Their taps go
 * to the ItemClickListener the host sets: a row tap reports the banner index or the ad id, and the
 * delete icon first asks for confirmation in a DeleteDialog. setData replaces the whole list and
 * redraws every row.
 */
package com.calrezo.sellermodule.shopsetting.ad.view.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.ad.model.entity.ShopAdverEntity;
import com.calrezo.sellermodule.shopsetting.ad.view.viewobj.AdListViewObj;
import com.calrezo.sellermodule.shopsetting.common.dialog.DeleteDialog;

import java.util.List;

public class AdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AdListViewObj> adListViewObjList;
    /**
     * Width in pixels from which slot heights are derived. For example, 1080 gives banner rows 337
     * and floor rows 270.
     */
    private int viewWidth;

    public AdListAdapter(Context context, List<AdListViewObj> adListViewObjList, int viewWidth) {
        this.context = context;
        this.adListViewObjList = adListViewObjList;
        this.viewWidth = viewWidth;
    }

    public void setData(List<AdListViewObj> adListViewObjList) {
        this.adListViewObjList = adListViewObjList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's own type. A null list or a position past the end gives -1, which
        // matches none of the layouts in onCreateViewHolder.
        if (adListViewObjList != null && position < adListViewObjList.size()) {
            return adListViewObjList.get(position).getType();
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Types 0 and 1 are static rows with nothing to bind, so they use the plain ViewVH.
        switch (viewType) {
            case 0:
                holder = new ViewVH(getItemView(parent, R.layout.item_shop_ad_head));
                break;
            case 1:
                holder = new ViewVH(getItemView(parent, R.layout.item_shop_ad_divider));
                break;
            case 2:
                holder = new VH(getItemView(parent, R.layout.include_shop_ad));
                ViewGroup.LayoutParams bannerLp = ((VH) holder).rlAddAd.getLayoutParams();
                // Banner slots are 5/16 of the width: 1080 * 5 = 5400, and 5400 / 16 = 337,
                // because integer division drops the .5.
                bannerLp.height = viewWidth * 5 / 16;
                ((VH) holder).rlAddAd.setLayoutParams(bannerLp);
                break;
            case 3:
                holder = new VH(getItemView(parent, R.layout.include_shop_ad));
                ViewGroup.LayoutParams floorLp = ((VH) holder).rlAddAd.getLayoutParams();
                // Floor slots are a quarter of the width, so 1080 gives 270.
                floorLp.height = viewWidth / 4;
                ((VH) holder).rlAddAd.setLayoutParams(floorLp);
                ((VH) holder).tvBgAdTip.setText("添加楼层广告");
                break;
        }
        return holder;
    }

    private View getItemView(ViewGroup parent, @LayoutRes int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            // The type is read again from the list, not from the holder, so it reflects the
            // current data.
            int type = getItemViewType(position);
            if (type == 2 || type == 3) {
                final VH vh = (VH) holder;
                final ShopAdverEntity finalEntity;
                ShopAdverEntity entity_ = null;
                // If the data is null or not a ShopAdverEntity, the row is shown empty and its
                // click listeners are removed.
                try {
                    entity_ = (ShopAdverEntity) adListViewObjList.get(position).getData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (type == 2) {
                    // The number in the label is position minus one, so a banner at position 2 is
                    // labelled 1; onBannerClick receives the same index.
                    vh.tvAdTitleLabel.setText(String.format("广告%s", position - 1));
                } else {
                    vh.tvAdTitleLabel.setText(R.string.shop_ad_setting_item_floor_title);
                }
                // Holders are recycled, so an empty slot must clear the text, picture and handlers
                // left by whichever row used this holder before.
                if (entity_ == null) {
                    vh.tvAdTitle.setText(null);
                    vh.ivAdSrc.setVisibility(View.GONE);
                    vh.ivAdSrcDelete.setVisibility(View.GONE);
                    vh.itemView.setOnClickListener(null);
                    vh.ivAdSrcDelete.setOnClickListener(null);
                }
                if (entity_ != null) {
                    // Both copies hold the same reference and exist only so the anonymous
                    // listeners below can capture a final variable.
                    final ShopAdverEntity entity = entity_;
                    finalEntity = entity_;
                    if (!TextUtils.isEmpty(entity.getAdverTitle())) {
                        vh.tvAdTitle.setText(String.format("（%s）", entity.getAdverTitle()));
                    } else {
                        vh.tvAdTitle.setText(null);
                    }
                    // The picture and delete icon appear only when the ad has an id. The title is
                    // still shown when the id is empty.
                    if (TextUtils.isEmpty(entity.getAdverId())) {
                        vh.ivAdSrc.setVisibility(View.GONE);
                        vh.ivAdSrcDelete.setVisibility(View.GONE);
                    } else {
                        vh.ivAdSrc.setVisibility(View.VISIBLE);
                        vh.ivAdSrcDelete.setVisibility(View.VISIBLE);
                        Glide.with(context).load(entity.getAdverPicUrl()).into(vh.ivAdSrc);
                    }
                    if (type == 2) {
                        vh.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (itemClickListener != null) {
                                    itemClickListener.onBannerClick(position - 1, finalEntity.getAdverId());
                                }
                            }
                        });
                    } else {
                        vh.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (itemClickListener != null) {
                                    itemClickListener.onFloorClick(finalEntity.getAdverId());
                                }
                            }
                        });
                    }
                    vh.ivAdSrcDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no listener set, the tap does nothing. After confirmation the
                            // adapter only reports the id; it does not remove the row itself.
                            if (itemClickListener != null) {
                                DeleteDialog deleteDialog = new DeleteDialog(context, "确定删除该条广告吗？");
                                deleteDialog.setConfirmListener(new DeleteDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        itemClickListener.onDeleteClick(finalEntity.getAdverId());
                                    }
                                });
                                deleteDialog.show();
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return adListViewObjList == null ? 0 : adListViewObjList.size();
    }

    /**
     * Set by the host. While it is null, row taps and delete taps are ignored.
     */
    private ItemClickListener itemClickListener;
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callbacks to the host. Each one carries the adverId of the tapped entity; onBannerClick also
     * passes the label index.
     */
    public interface ItemClickListener {
        void onDeleteClick(String id);
        void onBannerClick(int position, String id);
        void onFloorClick(String id);
    }

    /**
     * Holder for header and divider rows, which bind nothing.
     */
    private class ViewVH extends RecyclerView.ViewHolder {

        public ViewVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Caches the views of include_shop_ad, which banner and floor rows share. Banner and floor
     * rows differ only in height, tip text and title label.
     */
    private class VH extends RecyclerView.ViewHolder {

        TextView tvBgAdTip;
        TextView tvAdTitleLabel;
        TextView tvAdTitle;
        RelativeLayout rlAddAd;
        ImageView ivAdSrc;
        ImageView ivAdSrcDelete;

        public VH(View itemView) {
            super(itemView);
            tvBgAdTip = (TextView) itemView.findViewById(R.id.tv_bg_ad_tip);
            tvAdTitleLabel = (TextView) itemView.findViewById(R.id.tv_ad_title_label);
            tvAdTitle = (TextView) itemView.findViewById(R.id.tv_ad_title);
            rlAddAd = (RelativeLayout) itemView.findViewById(R.id.rl_add_ad);
            ivAdSrc = (ImageView) itemView.findViewById(R.id.iv_ad_src);
            ivAdSrcDelete = (ImageView) itemView.findViewById(R.id.iv_ad_src_delete);
        }
    }
}
