/*
 * Adapts a list to a RecyclerView by inflating one data-binding layout per row and filling each
 * row's binding with a shared click handler and its own list item. The layout id, handler and list
 * are fixed at construction. The list is kept by reference, so changes the caller makes to it show
 * only after the caller notifies the adapter.
 */
package com.cyvirel.baseframework.common.bindingdata.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyvirel.baseframework.BR;
import com.cyvirel.baseframework.common.bindingdata.BaseClickListener;

import java.util.List;

/**
 * RecyclerView adapter for a data-binding item layout: each item binding gets the click handler
 * as eventHandler and its list item as viewModel.
 */
public class BindingAdapter<T> extends RecyclerView.Adapter<BindingAdapter.BindingHolder> {

    private int layoutId;
    private BaseClickListener handler;
    private List<T> data;

    public BindingAdapter(@LayoutRes int layoutId, BaseClickListener handler, List<T> data) {
        this.layoutId = layoutId;
        this.handler = handler;
        this.data = data;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        // Setting both variables and then calling executePendingBindings updates a recycled row's
        // views at once, instead of at the next scheduled binding pass.
        holder.binding.setVariable(BR.eventHandler, handler);
        holder.binding.setVariable(BR.viewModel, data.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
