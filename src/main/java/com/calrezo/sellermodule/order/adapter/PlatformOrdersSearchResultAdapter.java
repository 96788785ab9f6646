/*
 * Shows platform order search results as a RecyclerView list, and casts each OrderItemSearchVm to
 * OrderPlatformItemSearchVm when its row is bound. Each row shows up to three goods thumbnails
 * loaded with Glide, the formatted order time, the order serial, a goods count and two amounts.
 * Tapping a row passes the order SN to the IGoPlatformOrderDetail callback. setList, from
 * IOrderAdapter, either replaces the backing list for a first page or appends a later page to it,
 * then redraws every row.
 */
package com.calrezo.sellermodule.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.utils.StringUtils;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.order.interfaces.IGoPlatformOrderDetail;
import com.calrezo.sellermodule.order.interfaces.IOrderAdapter;
import com.calrezo.sellermodule.order.viewmodel.OrderItemSearchVm;
import com.calrezo.sellermodule.order.viewmodel.OrderPlatformItemSearchVm;

import java.util.List;

public class PlatformOrdersSearchResultAdapter extends RecyclerView.Adapter<PlatformOrdersSearchResultAdapter.ViewHolder>  implements IOrderAdapter{
    private Context context;
    /**
     * Declared with the base type, but onBindViewHolder casts every element to
     * OrderPlatformItemSearchVm, so the list may hold only that subtype or binding throws
     * ClassCastException.
     */
    private List<OrderItemSearchVm> list;
    /**
     * May be null; the row click handler checks it first, so with no callback a tap does nothing.
     */
    private IGoPlatformOrderDetail goPlatformOrderDetail;

    /**
     * The list is stored by reference, so later pages appended in setList go into this same list
     * object.
     */
    public PlatformOrdersSearchResultAdapter(final Context context, List<OrderItemSearchVm> list, IGoPlatformOrderDetail iGoPlatformOrderDetail) {
        this.context = context;
        this.list = list;
        this.goPlatformOrderDetail = iGoPlatformOrderDetail;
    }



    /**
     * Looks up each child view of item_search_order_platform once per inflated row, so binding a
     * recycled row only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private View ll_item;
        private ImageView iv_goods_image1,iv_goods_image2,iv_goods_image3;
        private TextView tv_order_time, tv_order_sn;
        private TextView tv_order_goods_count;
        private TextView tv_order_fees, tv_order_shipping_fees;

        public ViewHolder(View itemView) {
            super(itemView);

            ll_item = itemView.findViewById(R.id.ll_item);

            iv_goods_image1 = (ImageView) itemView.findViewById(R.id.iv_goods_image1);
            iv_goods_image2= (ImageView) itemView.findViewById(R.id.iv_goods_image2);
            iv_goods_image3 = (ImageView) itemView.findViewById(R.id.iv_goods_image3);

            tv_order_time = (TextView)itemView.findViewById(R.id.tv_order_time);
            tv_order_sn = (TextView)itemView.findViewById(R.id.tv_order_sn);
            tv_order_goods_count = (TextView)itemView.findViewById(R.id.tv_order_goods_count);
            tv_order_fees = (TextView)itemView.findViewById(R.id.tv_order_fees);
            tv_order_shipping_fees = (TextView)itemView.findViewById(R.id.tv_order_shipping_fees);
        }
    }

    @Override
    public PlatformOrdersSearchResultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_order_platform, parent, false));
    }

    @Override
    public void onBindViewHolder(PlatformOrdersSearchResultAdapter.ViewHolder holder, int position) {
        // A new listener is attached on every bind and captures this position's vm, so a recycled
        // holder opens the order it now shows, not an earlier one.
        final OrderPlatformItemSearchVm vm = (OrderPlatformItemSearchVm) list.get(position);

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goPlatformOrderDetail != null){
                    goPlatformOrderDetail.goToPlatformOrderDetails(vm.getOrderSN());
                }
            }
        });

        // Each image slot is set both ways: shown and loaded when an image exists at that index,
        // INVISIBLE otherwise, which keeps its space and hides a stale picture from a recycled
        // row. With two images, slots 1 and 2 load indices 0 and 1 and slot 3 is hidden.
        if (vm.getGoodsImages().size() > 0){
            holder.iv_goods_image1.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(vm.getGoodsImages().get(0))
                    .centerCrop()
                    .placeholder(R.drawable.account_kiting_logo_jianshe)
                    .crossFade()
                    .into(holder.iv_goods_image1);
        }else {
            holder.iv_goods_image1.setVisibility(View.INVISIBLE);
        }

        if (vm.getGoodsImages().size() > 1){
            holder.iv_goods_image2.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(vm.getGoodsImages().get(1))
                    .centerCrop()
                    .placeholder(R.drawable.account_kiting_logo_jianshe)
                    .crossFade()
                    .into(holder.iv_goods_image2);
        }else {
            holder.iv_goods_image2.setVisibility(View.INVISIBLE);
        }

        if (vm.getGoodsImages().size() > 2){
            holder.iv_goods_image3.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(vm.getGoodsImages().get(2))
                    .centerCrop()
                    .placeholder(R.drawable.account_kiting_logo_jianshe)
                    .crossFade()
                    .into(holder.iv_goods_image3);
        }else {
            holder.iv_goods_image3.setVisibility(View.INVISIBLE);
        }

        // The pattern puts two spaces between the date and the time.
        String times = StringUtils.getFormatDate(vm.getOrderTime(), "yyyy-MM-dd  HH:mm:ss");
        holder.tv_order_time.setText(times);

        // Each text line fills the placeholder of a string resource with the order value.
        holder.tv_order_sn.setText(String.format(context.getString(R.string.order_search_item_tip1), vm.getOrderSN()));

        // The count shown is the size of the image list. With five images it reads 5, but only the
        // first three appear.
        String size = String.valueOf(vm.getGoodsImages().size());
        holder.tv_order_goods_count.setText(String.format(context.getString(R.string.order_search_item_tip2), size));

        holder.tv_order_fees.setText(String.format(context.getString(R.string.order_search_item_tip3), vm.getTotalAmount()));

        holder.tv_order_shipping_fees.setText(String.format(context.getString(R.string.order_search_item_tip4), vm.getDeliveryFee()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Uses the raw List type, so any element type is accepted here, but binding still needs
     * OrderPlatformItemSearchVm. A first page swaps the reference. A later page calls addAll on
     * the current list, which is the list handed in with the last first page, and so changes the
     * caller's list. Every row is redrawn either way.
     */
    @Override
    public void setList(List mDataList,boolean isFirstPage) {
        if(isFirstPage){
            list = mDataList;
        }else{
            list.addAll(mDataList);
        }
        notifyDataSetChanged();
    }
}
