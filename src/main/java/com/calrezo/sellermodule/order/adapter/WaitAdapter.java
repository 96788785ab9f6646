/*
 * Lists waiting orders from WaitVM items in order_manager_item rows. Each row fills in order and
 * receiver text and nests a WaitGoodsAdapter for the order's goods lines. It then chooses which
 * action buttons and which contact section to show from the button state and the delivery type.
 * Taps go to four optional callbacks (phone, cancel, confirm, determine), which the owner sets
 * through setters. A null callback makes the matching tap do nothing. setData swaps the whole list
 * and redraws.
 */
package com.calrezo.sellermodule.order.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.order.interfaces.ICallPhone;
import com.calrezo.sellermodule.order.interfaces.INewOrderCancel;
import com.calrezo.sellermodule.order.interfaces.INewOrderDetermine;
import com.calrezo.sellermodule.order.interfaces.IWaitOrderDelivery;
import com.calrezo.sellermodule.order.viewmodel.WaitVM;

import java.util.List;

public class WaitAdapter extends RecyclerView.Adapter<WaitAdapter.WaitViewHolder> {
    private Context context;
    /**
     * Held by reference; setData replaces it rather than appending.
     */
    private List<WaitVM> list;
    /**
     * The four callbacks start null and are set only through the setters below. Each listener
     * reads its field when clicked, not when bound, so a setter called after rows are bound still
     * takes effect.
     */
    private ICallPhone iCallPhone;
    private IWaitOrderDelivery iWaitOrderDelivery;
    private INewOrderDetermine iNewOrderDetermine;
    private INewOrderCancel iNewOrderCancel;

    public WaitAdapter(Context context, List<WaitVM> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Replaces the list outright, with no paging or append, and redraws every row.
     */
    public void setData(List<WaitVM> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class WaitViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_order_orderNum, tv_order_title, tv_order_time, tv_order_goodsNum, tv_order_state,
                tv_order_name, tv_order_phone, tv_order_address;
        private LinearLayout layout_phone;
        private RecyclerView rl_order_manager;
        private TextView tv_payType, tv_order_money, tv_order_allMoney, tv_order_remarks;
        private RelativeLayout layout_newOrder,layout_wait;
        private Button bt_order_cancel;
        private TextView bt_order_confirm;
        private TextView tv_order_name2, tv_order_phone2, tv_type;
        /**
         * Delivery and pickup each have their own section; binding shows exactly one of them based
         * on the delivery type.
         */
        private LinearLayout layout_delivery;//配送
        private LinearLayout layout_since;// 自提
        private TextView bt_order_distribution;

        public WaitViewHolder(View itemView) {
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
            bt_order_cancel = (Button) itemView.findViewById(R.id.bt_order_cancel);
            bt_order_confirm = (TextView) itemView.findViewById(R.id.bt_order_confirm);
            bt_order_distribution = (TextView) itemView.findViewById(R.id.bt_order_distribution);
            layout_delivery = (LinearLayout) itemView.findViewById(R.id.layout_delivery);
            layout_since = (LinearLayout) itemView.findViewById(R.id.layout_since);
            tv_order_name2 = (TextView) itemView.findViewById(R.id.tv_order_name2);
            tv_order_phone2 = (TextView) itemView.findViewById(R.id.tv_order_phone2);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }

    @Override
    public WaitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WaitViewHolder(LayoutInflater.from(context).inflate(R.layout.order_manager_item, parent, false));
    }

    @Override
    public void onBindViewHolder(WaitViewHolder holder, int position) {
        final WaitVM vm = list.get(position);

        holder.tv_order_orderNum.setText(vm.getOrderNum());
        holder.tv_order_title.setText(vm.getTitle());
        holder.tv_order_time.setText(vm.getTime());
        holder.tv_order_goodsNum.setText(vm.getGoodsNum());
        holder.tv_order_state.setText(vm.getState());
        holder.tv_order_name.setText(vm.getName());
        holder.tv_order_phone.setText(vm.getPhone());
        holder.tv_order_address.setText(vm.getAddress());

        // The number dialled is the same value shown in tv_order_phone.
        holder.layout_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iCallPhone != null) {
                    iCallPhone.callPhone(vm.getPhone());
                }
            }
        });

        // A new WaitGoodsAdapter and a new LinearLayoutManager are created on every bind, so the
        // nested list always shows this order's goods, even in a recycled holder.
        WaitGoodsAdapter adapter = new WaitGoodsAdapter(context, vm.getListVMs());
        holder.rl_order_manager.setLayoutManager(new LinearLayoutManager(context));
        holder.rl_order_manager.setAdapter(adapter);

        holder.tv_payType.setText(vm.getPayType());
        holder.tv_order_money.setText(vm.getMoney());
        holder.tv_order_allMoney.setText(vm.getAllMoney());
        holder.tv_order_remarks.setText(vm.getRemarks());

        // This adapter always hides the new-order section and shows the waiting section. Button
        // state "25" shows only the distribution button and "30" shows only the confirm button;
        // any other value hides both, until the delivery-type branch below may show confirm again.
        holder.layout_newOrder.setVisibility(View.GONE);
        holder.layout_wait.setVisibility(View.VISIBLE);
        holder.bt_order_distribution.setVisibility(TextUtils.equals(vm.getButtonState(),"25")  ? View.VISIBLE : View.GONE);
        holder.bt_order_confirm.setVisibility(TextUtils.equals(vm.getButtonState(),"30")  ? View.VISIBLE : View.GONE);

        // Cancel sends only the order SN; whether the button shows is decided by the delivery-type
        // branch below.
        holder.bt_order_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iNewOrderCancel != null) {
                    iNewOrderCancel.cancel(vm.getOrderSN());
                }
            }
        });
        // Confirm and distribution both pass the raw delivery type, which may be null or empty,
        // along with the SN.
        holder.bt_order_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (iWaitOrderDelivery != null) {
                    iWaitOrderDelivery.delivery(vm.getOrderSN(),vm.getDeliveryType());
                }
            }
        });
        holder.bt_order_distribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iNewOrderDetermine != null) {
                    iNewOrderDetermine.determine(vm.getOrderSN(),vm.getDeliveryType());
                }
            }
        });
        // When deliveryType is null or empty, the row is shown the same way as home delivery, so
        // no view keeps the state from this holder's previous bind.
        String deliveryType = vm.getDeliveryType();
        if (!TextUtils.isEmpty(deliveryType)) {
            // Type "1" is self-pickup. Confirm's visibility is computed again here from
            // payTypeStatus and overrides the button-state rule above. "0" hides it; any other
            // value, null included, shows it even when the button state is not "30". Cancel and
            // the delivery section are hidden, and the pickup section repeats the receiver name
            // and phone.
            if (TextUtils.equals(deliveryType, "1")) {

                holder.bt_order_confirm.setVisibility(TextUtils.equals(vm.getPayTypeStatus(),"0")  ? View.GONE : View.VISIBLE);
                holder.bt_order_cancel.setVisibility(View.GONE);
                holder.layout_delivery.setVisibility(View.GONE);

                holder.layout_since.setVisibility(View.VISIBLE);
                holder.tv_order_name2.setText(vm.getName());
                holder.tv_order_phone2.setText(vm.getPhone());

                // Every branch sets both the type label and the confirm text, so a recycled holder
                // never keeps the other mode's wording.
                holder.tv_type.setText("上门自提");
                holder.bt_order_confirm.setText("确认提货");

            }else {
                // Any non-empty type other than "1" is treated as home delivery. Confirm's
                // visibility is left as the button-state rule set it.
                holder.bt_order_cancel.setVisibility(View.VISIBLE);
                holder.layout_delivery.setVisibility(View.VISIBLE);

                holder.layout_since.setVisibility(View.GONE);
                holder.tv_type.setText("送货上门");
                holder.bt_order_confirm.setText("确认已送达");
            }
        } else {
            // Must stay the same as the branch above so that an empty type and a delivery type
            // give identical rows.
            holder.bt_order_cancel.setVisibility(View.VISIBLE);
            holder.layout_delivery.setVisibility(View.VISIBLE);

            holder.layout_since.setVisibility(View.GONE);
            holder.tv_type.setText("送货上门");
            holder.bt_order_confirm.setText("确认已送达");
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setiCallPhone(ICallPhone iCallPhone) {
        this.iCallPhone = iCallPhone;
    }

    public void setiWaitOrderDelivery(IWaitOrderDelivery iWaitOrderDelivery) {
        this.iWaitOrderDelivery = iWaitOrderDelivery;
    }

    public void setiNewOrderDetermine(INewOrderDetermine iNewOrderDetermine) {
        this.iNewOrderDetermine = iNewOrderDetermine;
    }

    public void setiNewOrderCancel(INewOrderCancel iNewOrderCancel) {
        this.iNewOrderCancel = iNewOrderCancel;
    }
}
