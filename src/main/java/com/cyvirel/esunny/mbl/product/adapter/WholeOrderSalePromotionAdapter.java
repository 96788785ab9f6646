/*
 * Shows WholeOrderSalePromotionModel rows in a RecyclerView, inflating each row through data
 * binding and handing the model to the binding as its entity. The adapter is also the click
 * listener for the root layout of every row. Each bind stores the row position as a view tag, and
 * onClick reads that tag back. The clicked model's pno value then selects one of three screens to
 * start.
 */
package com.cyvirel.esunny.mbl.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.core.net.AppAssembly;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.databinding.ItemFragmentWholeordersalepromotionBinding;
import com.cyvirel.esunny.mbl.product.model.WholeOrderSalePromotionModel;
import com.cyvirel.esunny.mbl.product.view.activity.AssembleSalePromotionActivity;
import com.cyvirel.esunny.mbl.product.view.activity.SearchResultActivity;
import com.cyvirel.esunny.mbl.product.view.activity.WebWholeOrderSalePromotionActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WholeOrderSalePromotionAdapter extends RecyclerView.Adapter<WholeOrderSalePromotionAdapter.Holder> implements View.OnClickListener {

    /**
     * Used both to inflate rows and to start whichever screen a click selects.
     */
    private Context mContext;

    /**
     * Held by reference, not copied. getItemCount treats null as an empty list, but binding and
     * clicks index it directly.
     */
    private List<WholeOrderSalePromotionModel> mList;

    public WholeOrderSalePromotionAdapter(Context context, List<WholeOrderSalePromotionModel> list) {
        mContext = context;
        mList = list;
    }

    @Override public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the new row unattached, since RecyclerView adds it to the parent
        // itself.
        ItemFragmentWholeordersalepromotionBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(mContext), R.layout.item_fragment_wholeordersalepromotion,
                        parent, false);
        return new Holder(binding);
    }

    @Override public void onBindViewHolder(Holder holder, int position) {
        // The row layout's own id is used as the tag key. The position is rewritten on every bind
        // because holders are recycled across positions, and onClick reads this tag to find the
        // model.
        holder.mBinding.rlItemWholeordersalepromotion.setTag(R.id.rl_item_wholeordersalepromotion,
                position);
        holder.bindData(mList.get(position));
    }

    @Override public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override public void onClick(View v) {
        // Reads back the position stored by the latest onBindViewHolder for this row.
        int position = (int) v.getTag(R.id.rl_item_wholeordersalepromotion);
        // A pno of "1" opens AssembleSalePromotionActivity, passing the promotion number,
        // department number and pno as extras.
        if ("1".equals(mList.get(position).getPno())) {
            Intent intent = new Intent(mContext, AssembleSalePromotionActivity.class);
            intent.putExtra(AssembleSalePromotionActivity.PROMOTIONNO,
                    mList.get(position).getPromotionNo());
            intent.putExtra(AssembleSalePromotionActivity.DEPTNO,
                    mList.get(position).getDeptno());
            intent.putExtra(AssembleSalePromotionActivity.PNO, mList.get(position).getPno());
            mContext.startActivity(intent);
        } else if ("2".equals(mList.get(position).getPno())) {
            Intent intent = new Intent(mContext, SearchResultActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("shopNo", mList.get(position).getShopNo());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else {
            // Any other pno, null included, opens the web promotion page. The four values travel
            // together as one map, with title filled from the shop code, alongside the EC domain
            // and the stored cookie.
            Map<String, String> paramMaps = new HashMap<>();
            paramMaps.put("promotionNo", mList.get(position).getPromotionNo());
            paramMaps.put("pno", mList.get(position).getPno());
            paramMaps.put("deptno", mList.get(position).getDeptno());
            paramMaps.put("title", mList.get(position).getShopCode());
            Bundle bundle = new Bundle();
            String domain = AppAssembly.getECUrl();
            bundle.putString("domain", domain);
            bundle.putString("cookie", ConfigDao.getInstance().getCookie());
            // The cast holds because the map is a HashMap, which implements Serializable; the Map
            // type alone does not.
            bundle.putSerializable("paramMap", (Serializable) paramMaps);
            mContext.startActivity(
                    new Intent(mContext, WebWholeOrderSalePromotionActivity.class).putExtras(
                            bundle));
        }
    }

    public class Holder extends RecyclerView.ViewHolder {

        public ItemFragmentWholeordersalepromotionBinding mBinding;

        /**
         * A holder built this way registers the adapter as its row's click listener once, so each
         * bind only has to refresh the tag and the entity.
         */
        public Holder(ViewDataBinding binding) {
            this(binding.getRoot());
            mBinding = (ItemFragmentWholeordersalepromotionBinding) binding;
            mBinding.rlItemWholeordersalepromotion.setOnClickListener(
                    WholeOrderSalePromotionAdapter.this);
        }

        /**
         * Leaves mBinding null. bindData and onBindViewHolder need a holder made by the binding
         * constructor.
         */
        public Holder(View itemView) {
            super(itemView);
        }

        public void bindData(WholeOrderSalePromotionModel data) {
            mBinding.setEntity(data);
        }
    }
}
