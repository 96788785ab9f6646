/*
 * Shows shop order search results in order_hascompleted_item rows, and casts each
 * OrderItemSearchVm to OrderShopItemSearchVm when its row is bound. A row shows the order time,
 * receiver details and serial number, then either the total amount or a cancelled label, chosen by
 * order status. Tapping the row passes the order SN to IGoOrderDetail, if one is set. setList
 * replaces the list for a first page or appends a later page, then redraws all rows.
 */
package com.calrezo.sellermodule.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirel.baseframework.common.utils.StringUtils;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.order.interfaces.IGoOrderDetail;
import com.calrezo.sellermodule.order.interfaces.IOrderAdapter;
import com.calrezo.sellermodule.order.viewmodel.OrderItemSearchVm;
import com.calrezo.sellermodule.order.viewmodel.OrderShopItemSearchVm;

import java.util.List;

public class ShopOrdersSearchResultAdapter extends RecyclerView.Adapter<ShopOrdersSearchResultAdapter.ViewHolder> implements IOrderAdapter{
    private Context context;
    /**
     * Every element must be an OrderShopItemSearchVm, because onBindViewHolder casts to it.
     */
    private List<OrderItemSearchVm> list;
    private IGoOrderDetail goOrderDetail;

    /**
     * For a first page the field takes the given list by reference. For later pages addAll grows
     * that same object, so the caller's list changes. No diffing is done: the whole list is
     * redrawn.
     */
    @Override
    public void setList(List<OrderItemSearchVm> mDataList, boolean isFirstPage) {
        if(isFirstPage){
            list = mDataList;
        }else {
            list.addAll(mDataList);
        }
        notifyDataSetChanged();
    }

    public ShopOrdersSearchResultAdapter(final Context context, List<OrderItemSearchVm> list, IGoOrderDetail goOrderDetail) {
        this.context = context;
        this.list = list;
        this.goOrderDetail = goOrderDetail;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_order_time, tv_order_name, tv_order_phone, tv_order_address;
        private TextView tv_order_income,tv_order_allMoney,tv_order_orderNum;
        private View layout_has_complete;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_order_time = (TextView) itemView.findViewById(R.id.tv_order_time);
            tv_order_name = (TextView) itemView.findViewById(R.id.tv_order_name);
            tv_order_phone = (TextView) itemView.findViewById(R.id.tv_order_phone);
            tv_order_address = (TextView) itemView.findViewById(R.id.tv_order_address);
            tv_order_income = (TextView) itemView.findViewById(R.id.tv_order_income);
            tv_order_allMoney = (TextView) itemView.findViewById(R.id.tv_order_allMoney);
            tv_order_orderNum = (TextView) itemView.findViewById(R.id.tv_order_orderNum);
            // The view id is layout_hascomplete, without the underscore in the field name; this is
            // the view that takes row clicks.
            layout_has_complete = itemView.findViewById(R.id.layout_hascomplete);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.order_hascompleted_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderShopItemSearchVm vm = (OrderShopItemSearchVm) list.get(position);

        // Shows the month and day without a year, with the 月 and 日 markers taken as literal text
        // by the pattern.
        String times = StringUtils.getFormatDate(vm.getOrderTime(), "MM月dd日  HH:mm:ss");
        holder.tv_order_time.setText(times);

        holder.tv_order_name.setText(vm.getReceiverName());
        holder.tv_order_phone.setText(vm.getReceiverMobile());
        holder.tv_order_address.setText(vm.getReceiverAddress());

        holder.tv_order_orderNum.setText(vm.getSerialNumber());
        // Only status "40" shows money: the income label appears and the amount is drawn at 21sp
        // as "¥ " plus the total. Any other status, null included, since TextUtils.equals accepts
        // null, hides the income label but keeps its space and shows the order_cancel string at
        // 15sp. Both branches set visibility, size and text, so nothing carries over from a
        // recycled row.
        if (TextUtils.equals(vm.getOrderStatus(), "40")){
            holder.tv_order_income.setVisibility(View.VISIBLE);
            holder.tv_order_allMoney.setTextSize(21);
            holder.tv_order_allMoney.setText("¥ " + vm.getTotalAmount());
        }else {
            holder.tv_order_income.setVisibility(View.INVISIBLE);
            holder.tv_order_allMoney.setTextSize(15);
            holder.tv_order_allMoney.setText(R.string.order_cancel);
        }

        // A new listener is made on each bind, so the SN sent is the one for the order now bound.
        holder.layout_has_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goOrderDetail != null){
                    goOrderDetail.goToOrderDetails(vm.getOrderSN());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
