/*
 * Shows the goods lines of a single order, one order_manager_goods_item row per entry, with name,
 * quantity, amount and an optional spec name. NewOrderAdapter creates one of these for each order
 * row it binds, and the rows appear in its nested list. setData swaps the list and redraws all of
 * its rows.
 */
package com.calrezo.sellermodule.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.order.viewmodel.NewoderGoodsListVM;

import java.util.List;

public class NewOrderGoodsAdapter extends RecyclerView.Adapter<NewOrderGoodsAdapter.NewOderGoodsViewHolder> {
    private List<NewoderGoodsListVM> list;
    private Context context;

    public NewOrderGoodsAdapter(Context context, List<NewoderGoodsListVM> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the reference as given and redraws every row, so it must be called again if the list
     * changes.
     */
    public void setData(List<NewoderGoodsListVM> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public NewOderGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_manager_goods_item, parent, false);
        return new NewOderGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewOderGoodsViewHolder holder, int position) {
        NewoderGoodsListVM vm = list.get(position);
        holder.tv_order_goods_name.setText(vm.getGoodsName());
        holder.tv_order_goods_num.setText(vm.getGoodsNum());
        holder.tv_order_goods_money.setText(vm.getGoodsMoney());
        // Null or empty spec names hide the view with GONE, so the view takes no space. Example:
        // "" hides it and "500g" shows it. The text is set in both cases, so a recycled row never
        // keeps the previous spec.
        holder.tv_specName.setVisibility(!TextUtils.isEmpty(vm.getSpecName()) ? View.VISIBLE : View.GONE);
        holder.tv_specName.setText(vm.getSpecName());
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since this calls size() on it.
        return list.size();
    }

    /**
     * Finds the four text views once per inflated row, so binding only sets their text and
     * visibility.
     */
    public class NewOderGoodsViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_order_goods_name;
        private TextView tv_order_goods_num;
        private TextView tv_order_goods_money;
        private TextView tv_specName;

        public NewOderGoodsViewHolder(View itemView) {
            super(itemView);
            tv_order_goods_name = (TextView) itemView.findViewById(R.id.tv_order_goods_name);
            tv_order_goods_num = (TextView) itemView.findViewById(R.id.tv_order_goods_num);
            tv_order_goods_money = (TextView) itemView.findViewById(R.id.tv_order_goods_money);
            tv_specName = (TextView) itemView.findViewById(R.id.tv_specName);
        }


    }
}
