/*
 * Shows promotion products as rows with an image, name, shop, first-unit price and count, and
 * opens the web product detail screen when a row is tapped. onBindViewHolder stores the row's
 * adapter position as a tag on the row root, keyed by the root's own id. The shared onClick reads
 * that tag back, so one listener serves every row. The list is kept by reference, so the caller
 * must notify the adapter after changing it.
 */
package com.cyvirel.esunny.mbl.product.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.databinding.ItemAssemblesalepromotionBinding;
import com.cyvirel.esunny.mbl.product.model.AssembleSalePromotionModel;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.cyvirel.esunny.mbl.ui.activity.product.h5_product.view.activity.WebProductDetailActivity;

import java.util.List;

/**
 * The adapter itself is the click listener that each Holder attaches to its row root.
 */
public class AssembleSalePromotionAdapter extends RecyclerView.Adapter<AssembleSalePromotionAdapter.Holder> implements View.OnClickListener {
    private Context mContext;
    private List<AssembleSalePromotionModel.ProcuctlistBean> mList;

    public AssembleSalePromotionAdapter(Context context, List<AssembleSalePromotionModel.ProcuctlistBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ItemAssemblesalepromotionBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_assemblesalepromotion, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The separator is hidden only under the last row; with 3 items, position 2 gets GONE and
        // positions 0 and 1 stay VISIBLE.
        holder.mBinding.viewAssemblesalepromotionSeparateline.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
        // The tag is rewritten on every bind because holders are recycled, so onClick sees the
        // position the row currently shows.
        holder.mBinding.rlItemAssemblesalepromotionRoot.setTag(R.id.rl_item_assemblesalepromotion_root,position);
        // The image loads as a bitmap without animation, shows the default photo until it arrives,
        // and is disk-cached under DiskCacheStrategy.ALL.
        Glide.with(mContext).load(mList.get(position).getImgurl()).asBitmap().dontAnimate()
                .placeholder(R.drawable.icon_photo_def).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mBinding.ivAssemblesalepromotionIcon);
        // Price and count come from the first unit. If the units list is empty, the exception is
        // printed and price and count are cleared.
        try {
            holder.mBinding.tvAssemblesalepromotionProductname.setText(mList.get(position).getProdname());
            holder.mBinding.tvAssemblesalepromotionShopname.setText(mList.get(position).getShopName());
            holder.mBinding.tvAssemblesalepromotionProductprice.setText(mList.get(position).getUnits().get(0).getPrice());
            // The count reads "x " + titl + the first unit's name; titl "2" with unit "box" gives
            // "x 2box".
            holder.mBinding.tvAssemblesalepromotionCount.setText("x " + mList.get(position).getTitl() +
                    mList.get(position).getUnits().get(0).getUnit());
        } catch (Exception e) {
            e.printStackTrace();
            holder.mBinding.tvAssemblesalepromotionProductprice.setText("");
            holder.mBinding.tvAssemblesalepromotionCount.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder and onClick are never reached for
        // it.
        return mList == null ? 0 : mList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        public ItemAssemblesalepromotionBinding mBinding;

        public Holder(View itemView) {
            super(itemView);
        }

        /**
         * onCreateViewHolder uses this constructor, and it is the only one that sets mBinding and
         * the click listener.
         */
        public Holder(ItemAssemblesalepromotionBinding dataBinding) {
            this(dataBinding.getRoot());
            this.mBinding = dataBinding;
            mBinding.rlItemAssemblesalepromotionRoot.setOnClickListener(AssembleSalePromotionAdapter.this);
        }
    }

    @Override
    public void onClick(View v) {
        // Unboxes the position stored at bind time and uses it to pick the item whose dpid is
        // sent.
        int index= (int) v.getTag(R.id.rl_item_assemblesalepromotion_root);
        Bundle bundle =new Bundle();
        // dpid is passed as a string under the key "dpid" when JumpUtils.jump opens the activity
        // named by class name.
        bundle.putString("dpid",String.valueOf(mList.get(index).getDpid()));
        JumpUtils.jump(mContext, WebProductDetailActivity.class.getName(),bundle);
    }
}
