/*
 * Shows finished orders as rows of the order_hascompleted_item layout. setData swaps in a new list
 * and redraws every row, onCreateViewHolder inflates a row whose views the holder finds once, and
 * onBindViewHolder fills them from the view model at that position. A tap on a row passes the
 * order's SN to the IGoOrderDetail set through setiGoOrderDetail. The listener reads that field
 * when the tap happens, so the callback can be set before or after the rows are bound.
 */
package com.calrezo.sellermodule.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.order.interfaces.IGoOrderDetail;
import com.calrezo.sellermodule.order.viewmodel.HasCompleteVM;

import java.util.List;

public class HasCompleteAdapter extends RecyclerView.Adapter<HasCompleteAdapter.HasCompleteViewHolder>{
    private Context context;
    /**
     * Rows read this list by position, and getItemCount calls size() on it, so it must never be
     * null.
     */
    private List<HasCompleteVM> list;
    /**
     * Stays null until setiGoOrderDetail is called; until then taps on a row do nothing.
     */
    private IGoOrderDetail iGoOrderDetail;

    public HasCompleteAdapter(Context context, List<HasCompleteVM> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the given list reference as it is and redraws all rows, so the caller should not
     * change that list later without calling this again.
     */
    public void setData(List<HasCompleteVM> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public HasCompleteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView and leaves adding the row to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.order_hascompleted_item, parent, false);
        return new HasCompleteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HasCompleteViewHolder holder, int position) {
        // Final so the click listener below can capture this row's order.
        final HasCompleteVM vm = list.get(position);
        holder.tv_order_orderNum.setText(vm.getOrderNum());
        holder.tv_order_time.setText(vm.getTime());
        holder.tv_order_name.setText(vm.getName());
        holder.tv_order_phone.setText(vm.getPhone());
        holder.tv_order_address.setText(vm.getAddress());
        // TextUtils.equals is null-safe, so a null status takes the else branch. Example: status
        // "40" shows the income label and the amount at 21sp; status null or "10" hides the label
        // and shows the cancel string at 15sp. INVISIBLE keeps the label's space so the row layout
        // does not shift.
        if(TextUtils.equals(vm.getOrderStatus(),"40")){
            holder.tv_order_income.setVisibility(View.VISIBLE);
            holder.tv_order_allMoney.setTextSize(21);
            holder.tv_order_allMoney.setText(vm.getAllMoney());
        }else{
            holder.tv_order_income.setVisibility(View.INVISIBLE);
            holder.tv_order_allMoney.setTextSize(15);
            holder.tv_order_allMoney.setText(R.string.order_cancel);
        }

        // Each bind sets a new listener over the old one, so a recycled row opens only the order
        // it now shows.
        holder.layout_hascomplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iGoOrderDetail!=null){
                    iGoOrderDetail.goToOrderDetails(vm.getOrderSN());
                }

            }
        });
        // "1" and "0" show a label and any other value, null or empty included, hides it.
        String deliveryType = vm.getDeliveryType();
        if (!TextUtils.isEmpty(deliveryType)) {
            //    1：上门自提  0：送货上门
            if (TextUtils.equals(deliveryType, "1")) {
                holder.tv_type.setVisibility(View.VISIBLE);
                holder.tv_type.setText("上门自提");
            } else if (TextUtils.equals(deliveryType, "0")) {
                holder.tv_type.setVisibility(View.VISIBLE);
                holder.tv_type.setText("送货上门");
            } else {
                holder.tv_type.setVisibility(View.GONE);
            }
        } else {
            holder.tv_type.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows no rows.
        return list.size();
    }

    public void setiGoOrderDetail(IGoOrderDetail iGoOrderDetail) {
        this.iGoOrderDetail = iGoOrderDetail;
    }

    /**
     * Looks up the row's views once per inflated row, so binding only sets text, size and
     * visibility.
     */
    public class HasCompleteViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_order_orderNum;
        private TextView tv_order_time;
        private TextView tv_order_name;
        private TextView tv_order_phone;
        private TextView tv_order_address;
        private TextView tv_order_income;
        private TextView tv_order_allMoney;
        private LinearLayout layout_hascomplete;
        private TextView tv_type;

        public HasCompleteViewHolder(View itemView) {
            super(itemView);
            tv_order_orderNum = (TextView) itemView.findViewById(R.id.tv_order_orderNum);
            tv_order_time = (TextView) itemView.findViewById(R.id.tv_order_time);
            tv_order_name = (TextView) itemView.findViewById(R.id.tv_order_name);
            tv_order_phone = (TextView) itemView.findViewById(R.id.tv_order_phone);
            tv_order_address = (TextView) itemView.findViewById(R.id.tv_order_address);
            tv_order_income = (TextView) itemView.findViewById(R.id.tv_order_income);
            tv_order_allMoney = (TextView) itemView.findViewById(R.id.tv_order_allMoney);
            layout_hascomplete = (LinearLayout) itemView.findViewById(R.id.layout_hascomplete);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
        }

    }
}
