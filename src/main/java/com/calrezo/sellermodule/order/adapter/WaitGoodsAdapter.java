/*
 * Lists the goods lines of one waiting order inside a WaitAdapter row, binding name, quantity,
 * amount and an optional spec name from each WaitGoodsListVM into order_manager_goods_item rows.
 * The list is held by reference and has no setter; WaitAdapter builds a new instance each time it
 * binds an order.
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
import com.calrezo.sellermodule.order.viewmodel.WaitGoodsListVM;

import java.util.List;

public class WaitGoodsAdapter extends RecyclerView.Adapter<WaitGoodsAdapter.NewOderGoodsViewHolder> {
    private Context context;
    private List<WaitGoodsListVM> list;

    public WaitGoodsAdapter(Context context, List<WaitGoodsListVM> list) {
        this.context = context;
        this.list = list;
    }

    public class NewOderGoodsViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_order_goods_name, tv_order_goods_num, tv_order_goods_money, tv_specName;

        public NewOderGoodsViewHolder(View itemView) {
            super(itemView);
            tv_order_goods_name = (TextView) itemView.findViewById(R.id.tv_order_goods_name);
            tv_order_goods_num = (TextView) itemView.findViewById(R.id.tv_order_goods_num);
            tv_order_goods_money = (TextView) itemView.findViewById(R.id.tv_order_goods_money);
            tv_specName = (TextView) itemView.findViewById(R.id.tv_specName);
        }
    }

    @Override
    public NewOderGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewOderGoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.order_manager_goods_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NewOderGoodsViewHolder holder, int position) {
        WaitGoodsListVM vm = list.get(position);

        holder.tv_order_goods_name.setText(vm.getGoodsName());
        // The quantity and amount are set straight as text, so the view model supplies them
        // already formatted.
        holder.tv_order_goods_num.setText(vm.getGoodsNum());
        holder.tv_order_goods_money.setText(vm.getGoodsMoney());

        // A null or empty spec name makes the spec view GONE, which collapses its space.
        // Visibility is set on every bind, so a recycled row with no spec never shows the previous
        // item's spec. The text is set even when the view is hidden.
        holder.tv_specName.setVisibility(!TextUtils.isEmpty(vm.getSpecName()) ? View.VISIBLE : View.GONE);
        holder.tv_specName.setText(vm.getSpecName());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed in at construction; changes to that list show only
        // after the parent row rebinds and builds a new adapter.
        return list.size();
    }
}
