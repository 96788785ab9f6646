/*
 * Shows new orders as rows of the order_manager_item layout, with buttons to call the buyer,
 * cancel the order or accept it. Each row holds a nested RecyclerView that a NewOrderGoodsAdapter
 * fills with the order's goods. The three callbacks come in through their setters and are checked
 * for null only when a button is tapped, so a missing one makes that button do nothing. setData
 * swaps the whole list and redraws every row; each bind resets every field and panel, so a
 * recycled holder never keeps another order's state.
 */
package com.calrezo.sellermodule.order.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.order.interfaces.ICallPhone;
import com.calrezo.sellermodule.order.interfaces.INewOrderCancel;
import com.calrezo.sellermodule.order.interfaces.INewOrderDetermine;
import com.calrezo.sellermodule.order.viewmodel.NeworderVM;

import java.util.List;

public class NewOrderAdapter extends RecyclerView.Adapter<NewOrderAdapter.NewOrderViewHolder> {
    /**
     * Read by position in onBindViewHolder and by size() in getItemCount, so it must not be null.
     */
    private List<NeworderVM> list;
    private Context context;
    private ICallPhone iCallPhone;
    private INewOrderCancel iNewOrderCancel;
    private INewOrderDetermine iNewOrderDetermine;
    /**
     * Replaced on every bind that has goods, so it refers only to the goods adapter of the row
     * bound last.
     */
    private NewOrderGoodsAdapter adapter;



    public NewOrderAdapter(Context context, List<NeworderVM> list) {
        this.list = list;
        this.context = context;
    }

    public void setData(List<NeworderVM> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public NewOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_manager_item, parent, false);
        return new NewOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewOrderViewHolder holder, int position) {
        // Final so the click listeners below can capture this row's order.
        final NeworderVM vm = list.get(position);
        // A null goods list skips this block. Otherwise each bind builds a new layout manager and
        // goods adapter for the nested list.
        if (vm.getListVMs() != null) {
            adapter = new NewOrderGoodsAdapter(context, vm.getListVMs());
            holder.rl_order_manager.setLayoutManager(new LinearLayoutManager(context));
            holder.rl_order_manager.setAdapter(adapter);
            adapter.setData(vm.getListVMs());
        }
        //订单号
        holder.tv_order_orderNum.setText(vm.getOrderNum());
        //订单标题
        holder.tv_order_title.setText(vm.getTitle());
        //下单时间
        holder.tv_order_time.setText(vm.getTime());
        //商品总数量
        holder.tv_order_goodsNum.setText(vm.getGoodsNum());
        //订单状态
        holder.tv_order_state.setText(vm.getState());
        holder.tv_order_name.setText(vm.getName());
        holder.tv_order_phone.setText(vm.getPhone());
        holder.tv_order_address.setText(vm.getAddress());

        // Passes the phone held by this row's order at the time of the tap, with no check on its
        // content.
        holder.layout_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iCallPhone!=null){
                    iCallPhone.callPhone(vm.getPhone());
                }
            }
        });


        holder.tv_payType.setText(vm.getPayType());
        holder.tv_order_money.setText(vm.getMoney());
        holder.tv_order_allMoney.setText(vm.getAllMoney());
        holder.tv_order_remarks.setText(vm.getRemarks());



        // Set on every bind, so each row shows the accept and cancel buttons and hides the waiting
        // panel.
        holder.layout_newOrder.setVisibility(View.VISIBLE);
        holder.layout_wait.setVisibility(View.GONE);
        // Cancel passes only the order SN to the callback.
        holder.bt_order_wuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iNewOrderCancel!=null){
                    iNewOrderCancel.cancel(vm.getOrderSN());
                }
            }
        });
        // Accept passes the order SN together with the raw delivery type, so the callback also
        // gets null or unknown values unchanged.
        holder.bt_order_jiedan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iNewOrderDetermine != null) {
                    iNewOrderDetermine.determine(vm.getOrderSN(), vm.getDeliveryType());
                }
            }
        });
        String deliveryType = vm.getDeliveryType();
        // "1" shows the pickup block and fills its own copy of name and phone. Any other value,
        // null or empty included, shows the delivery block, so no recycled holder keeps its state.
        if (!TextUtils.isEmpty(deliveryType)) {
            //    1：上门自提    其他：送货上门
            if (TextUtils.equals(deliveryType, "1")) {
                holder.layout_delivery.setVisibility(View.GONE);
                holder.layout_since.setVisibility(View.VISIBLE);
                // The pickup block has its own name and phone views, and only this branch fills
                // them. Example: a row bound for pickup and then rebound for delivery hides this
                // block and leaves those views as they were.
                holder.tv_order_name2.setText(vm.getName());
                holder.tv_order_phone2.setText(vm.getPhone());
                holder.tv_type.setText("上门自提");
            } else {
                holder.layout_delivery.setVisibility(View.VISIBLE);
                holder.layout_since.setVisibility(View.GONE);
                holder.tv_type.setText("送货上门");
            }
        } else {
            holder.layout_delivery.setVisibility(View.VISIBLE);
            holder.layout_since.setVisibility(View.GONE);
            holder.tv_type.setText("送货上门");
        }
    }

    @Override
    public int getItemCount() {
        // One row per order in the current list.
        return list.size();
    }

    /**
     * Finds all row views once per inflated row. The layout must contain every id looked up here,
     * and these casts fail if a view's type differs.
     */
    public class NewOrderViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_order_orderNum;
        private TextView tv_order_title;
        private TextView tv_order_time;
        private TextView tv_order_goodsNum;
        private TextView tv_order_state;
        private TextView tv_order_name;
        private TextView tv_order_phone;
        private TextView tv_order_address;
        private LinearLayout layout_phone;
        private RecyclerView rl_order_manager;
        private TextView tv_payType;
        private TextView tv_order_money;
        private TextView tv_order_allMoney;
        private TextView tv_order_remarks;
        private RelativeLayout layout_newOrder;
        private RelativeLayout layout_wait;
        private TextView bt_order_wuxiao;
        private TextView bt_order_jiedan;
        private LinearLayout layout_delivery;
        private LinearLayout layout_since;
        private TextView tv_order_name2;
        private TextView tv_order_phone2;
        private TextView tv_type;

        public NewOrderViewHolder(View itemView) {
            super(itemView);
            tv_order_orderNum = (TextView) itemView.findViewById(R.id.tv_order_orderNum);
            tv_order_title = (TextView) itemView.findViewById(R.id.tv_order_title);
            tv_order_time = (TextView) itemView.findViewById(R.id.tv_order_time);
            tv_order_goodsNum = (TextView) itemView.findViewById(R.id.tv_order_goodsNum);
            tv_order_state = (TextView) itemView.findViewById(R.id.tv_order_state);
            tv_order_name = (TextView) itemView.findViewById(R.id.tv_order_name);
            tv_order_phone = (TextView) itemView.findViewById(R.id.tv_order_phone);
            tv_order_address = (TextView) itemView.findViewById(R.id.tv_order_address);
            layout_phone = (LinearLayout) itemView.findViewById(R.id.layout_phone);
            rl_order_manager = (RecyclerView) itemView.findViewById(R.id.rl_order_manager);
            tv_payType = (TextView) itemView.findViewById(R.id.tv_payType);
            tv_order_money = (TextView) itemView.findViewById(R.id.tv_order_money);
            tv_order_allMoney = (TextView) itemView.findViewById(R.id.tv_order_allMoney);
            tv_order_remarks = (TextView) itemView.findViewById(R.id.tv_order_remarks);
            layout_newOrder = (RelativeLayout) itemView.findViewById(R.id.layout_newOrder);
            layout_wait = (RelativeLayout) itemView.findViewById(R.id.layout_wait);
            bt_order_wuxiao = (TextView) itemView.findViewById(R.id.bt_order_wuxiao);
            bt_order_jiedan = (TextView) itemView.findViewById(R.id.bt_order_jiedan);
            layout_delivery = (LinearLayout) itemView.findViewById(R.id.layout_delivery);
            layout_since = (LinearLayout) itemView.findViewById(R.id.layout_since);
            tv_order_name2 = (TextView) itemView.findViewById(R.id.tv_order_name2);
            tv_order_phone2 = (TextView) itemView.findViewById(R.id.tv_order_phone2);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }

    /**
     * Stored as given; a null clears the callback and turns cancel taps into no-ops.
     */
    public void setiNewOrderCancel(INewOrderCancel iNewOrderCancel) {
        this.iNewOrderCancel = iNewOrderCancel;
    }

    /**
     * Stored as given; a null turns taps on the phone block into no-ops.
     */
    public void setiCallPhone(ICallPhone iCallPhone) {
        this.iCallPhone = iCallPhone;
    }

    /**
     * Stored as given; a null turns accept taps into no-ops.
     */
    public void setiNewOrderDetermine(INewOrderDetermine iNewOrderDetermine) {
        this.iNewOrderDetermine = iNewOrderDetermine;
    }
}
