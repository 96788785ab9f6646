/*
 * Binds collected goods into a RecyclerView through data binding. Each row shows an image, a
 * title, the shop name, and a price range taken from the item's units. Which controls a row shows
 * depends on the static MyCollectionActivity.model string: normal mode shows the cart icon, and
 * edit mode shows a delete checkbox. Each clickable view is tagged with its position. Clicks and
 * checkbox changes go through two shared listeners to the registered IGoodsCollectionClickInItem.
 */
package com.cyvirel.esunny.mbl.main.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.databinding.ItemGoodscollectionfragmentBinding;
import com.cyvirel.esunny.mbl.main.activity.MyCollectionActivity;
import com.cyvirel.esunny.mbl.main.model.GoodsCollectionModel;
import com.cyvirel.esunny.mbl.main.view.IGoodsCollectionClickInItem;

import java.util.List;

public class GoodsCollectionAdapter extends RecyclerView.Adapter<GoodsCollectionAdapter.GoodsCollectionHolder> {
    private Context mContext;
    private List<GoodsCollectionModel> mList;

    public void setIGoodsCollectionClickInItem(IGoodsCollectionClickInItem IGoodsCollectionClickInItems) {
        this.mIGoodsCollectionClickInItem = IGoodsCollectionClickInItems;
    }

    /**
     * Null until set; both shared listeners check it before forwarding.
     */
    private IGoodsCollectionClickInItem mIGoodsCollectionClickInItem = null;

    /**
     * The list is held by reference, not copied.
     */
    public GoodsCollectionAdapter(Context context, List<GoodsCollectionModel> list) {
        this.mContext = context;
        this.mList = list;

    }

    @Override
    public GoodsCollectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemGoodscollectionfragmentBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_goodscollectionfragment, parent, false);
        // The binding is passed to the holder, which wires the shared listeners once per holder,
        // not on every bind.
        return new GoodsCollectionHolder(inflate.getRoot(), inflate);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(GoodsCollectionHolder holder, int position) {
        // Images load as bitmaps without a fade. A placeholder shows while loading, and every
        // cache strategy is enabled.
        Glide.with(mContext).load(mList.get(position).getImgurl())
                .asBitmap()
                .dontAnimate()
                .placeholder(R.drawable.icon_photo_def)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mDataBinding.ivItemgoodscollectionfragment);
        if (position == 0) {
            holder.mDataBinding.viewItemgoodscollectionfragmentSeparateline.setVisibility(View.GONE);
        } else {
            holder.mDataBinding.viewItemgoodscollectionfragmentSeparateline.setVisibility(View.VISIBLE);
        }
        holder.mDataBinding.tvItemgoodscollectionfragmentTitle.setText(mList.get(position).getProdname());
        // The position is stored under the view's own id as a tag key, so the click receiver can
        // find which item was tapped.
        holder.mDataBinding.ivGoodscollectionShopcart.setTag(R.id.iv_goodscollection_shopcart, position);
        holder.mDataBinding.tvItemgoodscollectionfragmentShop.setText(mList.get(position).getShopName());
        holder.mDataBinding.rlItemgoodscollectionfragmentDetail.setTag(R.id.rl_itemgoodscollectionfragment_detail, position);
        //处理编辑框和普通时的按钮显示于否
        if ("model_nor_edit".equals(MyCollectionActivity.model)) {
            // Any other mode value matches neither branch, so a recycled row keeps the visibility
            // it had from its last bind.
            doInNorEditModel(holder);
        } else if ("model_edit".equals(MyCollectionActivity.model)) {
            doInEditModel(holder, position);
        }
        //设置价格等信息
        if (mList.get(position).getUnits() != null && mList.get(position).getUnits().size() != 0) {
            try {
                // The first unit gives the low end of the range and the last unit gives the high
                // end. For example, units (10, box) and (25, case) give "¥10/box～25/case"; a
                // single unit gives "¥10/box".
                String price = mList.get(position).getUnits().get(0).getPrice() + "/" + mList.get(position).getUnits().get(0).getUnit();
                if (mList.get(position).getUnits().size() == 1) {
                    price = "¥" + price;
                } else {
                    String maxprice = mList.get(position).getUnits().get(mList.get(position).getUnits().size() - 1).getPrice()
                            + "/" + mList.get(position).getUnits().get(mList.get(position).getUnits().size() - 1).getUnit();
                    price = "¥" + price + "～" + maxprice;
                }
                holder.mDataBinding.tvItemgoodscollectionfragmentPrice.setText(price);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.mDataBinding.tvItemgoodscollectionfragmentPrice.setVisibility(View.VISIBLE);
        } else {
            holder.mDataBinding.tvItemgoodscollectionfragmentPrice.setVisibility(View.GONE);
            holder.mDataBinding.ivGoodscollectionShopcart.setVisibility(View.GONE);
        }
    }

    /**
     * 在编辑模式中
     */
    private void doInEditModel(GoodsCollectionHolder holder, int position) {
        holder.mDataBinding.ivGoodscollectionShopcart.setVisibility(View.GONE);
        holder.mDataBinding.cbItemgoodscollectionfragmentDelete.setVisibility(View.VISIBLE);
        holder.mDataBinding.rlItemgoodscollectionfragmentDelete.setVisibility(View.VISIBLE);
        holder.mDataBinding.cbItemgoodscollectionfragmentDelete.setTag(R.id.cb_itemgoodscollectionfragment_delete, position);
        // The listener is detached before the stored state is restored. Otherwise setChecked on a
        // recycled row would report a change the user never made.
        holder.mDataBinding.cbItemgoodscollectionfragmentDelete.setOnCheckedChangeListener(null);
        holder.mDataBinding.cbItemgoodscollectionfragmentDelete.setChecked(mList.get(position).isDeleted());
        holder.mDataBinding.cbItemgoodscollectionfragmentDelete.setOnCheckedChangeListener(mCheckedChangeListener);
    }

    /**
     * 在普通模式中
     */
    private void doInNorEditModel(GoodsCollectionHolder holder) {
        holder.mDataBinding.ivGoodscollectionShopcart.setVisibility(View.VISIBLE);
        holder.mDataBinding.rlItemgoodscollectionfragmentDelete.setVisibility(View.GONE);
        holder.mDataBinding.cbItemgoodscollectionfragmentDelete.setVisibility(View.GONE);
    }

    /**
     * Forwards the checkbox and its new state. The checkbox carries its position as a tag, so the
     * receiver can find the item.
     */
    private final CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mIGoodsCollectionClickInItem != null) {
                mIGoodsCollectionClickInItem.onDeleteCheckBoxChanged(buttonView, isChecked);
            }
        }
    };
    /**
     * item的点击事件
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mIGoodsCollectionClickInItem != null) {
                mIGoodsCollectionClickInItem.onItemButtonClick(v);
            }
        }
    };

    /**
     * This holder is not static because it attaches the adapter's listener fields.
     */
    public class GoodsCollectionHolder extends RecyclerView.ViewHolder {
        public ItemGoodscollectionfragmentBinding mDataBinding;

        public GoodsCollectionHolder(View itemView, ItemGoodscollectionfragmentBinding viewDataBinding) {
            this(itemView);
            mDataBinding = viewDataBinding;
            mDataBinding.ivGoodscollectionShopcart.setOnClickListener(mOnClickListener);
            mDataBinding.cbItemgoodscollectionfragmentDelete.setOnCheckedChangeListener(mCheckedChangeListener);
            mDataBinding.rlItemgoodscollectionfragmentDetail.setOnClickListener(mOnClickListener);
        }

        public GoodsCollectionHolder(View itemView) {
            super(itemView);
        }
    }
}
