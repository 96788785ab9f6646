/*
 * Shows each package of an order detail as one row. The constructor pulls the package list out of
 * a PackageDetailObject, onCreateViewHolder inflates a data-bound row, and onBindViewHolder fills
 * that row. Each bind pushes both the package and the whole detail object into the row binding,
 * and toggles the shop name and salesman rows. It also nests an OrderProductBindingAdapter in a
 * four-column grid for the package's products, and wires clicks that open the dialer,
 * LogisticsInformationActivity or PackageListActivity. One stored Context is used by all rows to
 * start every activity.
 */
package com.cyvirel.esunny.mbl.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.databinding.BindingGoodsDetailItemBinding;
import com.cyvirel.esunny.mbl.order.entity.AreaProductInfoEntity;
import com.cyvirel.esunny.mbl.order.entity.PackageDetailObject;
import com.cyvirel.esunny.mbl.order.view.activity.LogisticsInformationActivity;
import com.cyvirel.esunny.mbl.order.view.activity.PackageListActivity;

import java.util.ArrayList;

public class GoodsDetailBindingAdapter extends RecyclerView.Adapter<GoodsDetailBindingAdapter.BindingHolder> {

    private Context context;
    /**
     * Read once from the detail object in the constructor; getItemCount and onBindViewHolder both
     * index into this same reference.
     */
    private ArrayList<AreaProductInfoEntity> list;
    private PackageDetailObject entity;

    /**
     * The entity must not be null, since getData is called on it at once; it is also kept whole so
     * that each row's binding can be given it.
     */
    public GoodsDetailBindingAdapter(Context context, PackageDetailObject entity) {
        this.entity = entity;
        this.context = context;
        list = entity.getData();
    }

    /**
     * Keeps no view references; rows find their binding again through DataBindingUtil.getBinding
     * on itemView.
     */
    class BindingHolder extends RecyclerView.ViewHolder {

        public BindingHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil attaches the binding to the root view, which is what
        // lets onBindViewHolder recover it with getBinding.
        BindingGoodsDetailItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.binding_goods_detail_item, parent, false);
        return new BindingHolder(itemBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        final AreaProductInfoEntity areaProductInfoEntity = list.get(position);

        if (areaProductInfoEntity != null) {
            if (!TextUtils.isEmpty(areaProductInfoEntity.getGoodClassCount())) {
                // Copies the string count into the int field, e.g. "3" becomes 3; an empty or null
                // string leaves the int as it was, and a non-numeric one makes parseInt throw
                // NumberFormatException.
                areaProductInfoEntity.setClassCount(Integer.parseInt(areaProductInfoEntity.getGoodClassCount()));
            }

            // This lookup works only because the root was inflated by DataBindingUtil in
            // onCreateViewHolder.
            final BindingGoodsDetailItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
            // 设置包裹列表
            binding.setPackageInfo(areaProductInfoEntity);
            // 设置包单列表
            binding.setEntity(entity);

            //显示或隐藏手店名称
            if (!TextUtils.isEmpty(areaProductInfoEntity.getShopname())) {
                binding.tvOrderDetailShopName.setVisibility(View.VISIBLE);
                binding.tvOrderDetailShopName.setText(areaProductInfoEntity.getShopname());
            } else {
                binding.tvOrderDetailShopName.setVisibility(View.GONE);
            }

            //显示或隐藏业务员电话
            if (!TextUtils.isEmpty(areaProductInfoEntity.getSalesName()) && !TextUtils.isEmpty(areaProductInfoEntity.getSalesmanphone())) {
                binding.rlOrderDetailSales.setVisibility(View.VISIBLE);
                // The salesman row needs both a name and a phone; they are joined with two spaces,
                // so name A and phone 123 give "A  123".
                String phoneAndName = areaProductInfoEntity.getSalesName() + "  " + areaProductInfoEntity.getSalesmanphone();
                binding.tvOrderDetailSalesNamePhone.setText(phoneAndName);
            } else {
                binding.rlOrderDetailSales.setVisibility(View.GONE);
            }

            //打开dialer
            binding.tvOrderDetailSalesNamePhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The phone is read again when the tap happens, so if it is empty by then the
                    // tap does nothing.
                    if (!TextUtils.isEmpty(areaProductInfoEntity.getSalesmanphone())) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call.
                        Intent intentTel = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + areaProductInfoEntity.getSalesmanphone()));
                        if (context != null) {
                            context.startActivity(intentTel);
                        }
                    }

                }
            });
            // A new inner adapter and layout manager are made on every bind, so a recycled row
            // never keeps the previous package's products.
            OrderProductBindingAdapter orderProductBindingAdapter = new OrderProductBindingAdapter(areaProductInfoEntity.getData());
            // Four columns, with vertical scrolling turned off so the nested grid does not take
            // scroll gestures from the outer list.
            binding.packageIconRecyclerView.setLayoutManager(new GridLayoutManager(context, 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            binding.packageIconRecyclerView.setAdapter(orderProductBindingAdapter);

            binding.checkExpressLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both this click and the package row click send the package's id under the
                    // extra key order_id.
                    context.startActivity(new Intent(context, LogisticsInformationActivity.class)
                            .putExtra("order_id", areaProductInfoEntity.getId()));
                }
            });
            binding.packageItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, PackageListActivity.class)
                            .putExtra("order_id", areaProductInfoEntity.getId()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the detail object's data list must be non-null.
        return list.size();
    }
}
