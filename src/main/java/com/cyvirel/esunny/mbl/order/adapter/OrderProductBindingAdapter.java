/*
 * Binds a list of product entries to order_product_item rows through data binding, one row per
 * entry, by setting each entry as the row binding's entity variable.
 */
package com.cyvirel.esunny.mbl.order.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.databinding.OrderProductItemBinding;
import com.cyvirel.esunny.mbl.order.entity.ProductInfoEntity;

import java.util.ArrayList;

public class OrderProductBindingAdapter extends RecyclerView.Adapter<OrderProductBindingAdapter.BindingHolder> {
    private ArrayList<ProductInfoEntity> list;


    /**
     * The list must not be null, since getItemCount reads its size directly; changes made to it
     * later appear only after the adapter is notified.
     */
    public OrderProductBindingAdapter(ArrayList<ProductInfoEntity> list) {
        this.list = list;
    }


    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderProductItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.order_product_item,parent,false);
        return new BindingHolder(binding);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        holder.getBinding().setEntity(list.get(position));
    }

    /**
     * Keeps the generated binding so onBindViewHolder can set the entity without looking up views.
     */
    class BindingHolder extends RecyclerView.ViewHolder{
        private OrderProductItemBinding binding;
        public BindingHolder(OrderProductItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public OrderProductItemBinding getBinding() {
            return binding;
        }
    }
}
