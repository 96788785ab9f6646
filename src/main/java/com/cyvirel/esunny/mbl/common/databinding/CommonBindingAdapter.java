/*
 * RecyclerView adapter that inflates one layout per row through DataBinding. It binds each item,
 * plus an optional shared click listener, to the layout's entity and listener variables. setData
 * replaces the contents and addData appends; both create the list if none exists and redraw every
 * row with notifyDataSetChanged.
 */
package com.cyvirel.esunny.mbl.common.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyvirel.esunny.mbl.BR;
import com.cyvirel.esunny.mbl.common.base.BaseClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 databind实现的   RecyclerView.Adapter
 */

public class CommonBindingAdapter<T> extends RecyclerView.Adapter<CommonBindingAdapter.BindingHolder<T>> {

    private int layoutId ;
    private BaseClickListener clickListener ;

    //这里可以使用 抽象出来的 基本类  注意使用 接口等也是可以的
    private List<T> list;


    public CommonBindingAdapter(int layoutId, List<T> list) {
        this.layoutId = layoutId;
        // The list is stored as given, not copied, so later changes by the caller show in the
        // adapter after a notify.
        this.list = list;
    }

    public CommonBindingAdapter(int layoutId, BaseClickListener clickListener, List<T> list) {
        this.layoutId = layoutId;
        this.list = list;
        this.clickListener = clickListener;
    }

    /**
     * This constructor leaves list null, so getItemCount reports 0 until setData or addData
     * supplies items.
     */
    public CommonBindingAdapter(int layoutId,  BaseClickListener clickListener) {
        this.layoutId = layoutId;
        this.clickListener = clickListener;
    }

    public void setData(List<T> dataLists) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Copying first keeps the data intact when dataLists is the adapter's own list, for
        // example one taken from getData(), which clear() would otherwise empty.
        List<T> copy = new ArrayList<>(dataLists);
        list.clear();
        list.addAll(copy);
        notifyDataSetChanged();
    }

    public void addData(List<T> dataLists) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(dataLists);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return list;
    }

    @Override
    public BindingHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewDataBinding dataBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BindingHolder<>(dataBinding, clickListener);
    }

    @Override
    public void onBindViewHolder(BindingHolder<T> holder, int position) {
        holder.bindData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class BindingHolder<T> extends RecyclerView.ViewHolder {


        private ViewDataBinding binding;
        // 只用来  设置需要 点击的按钮
        private BaseClickListener clickListener;

        public BindingHolder(ViewDataBinding binding , BaseClickListener clickListener) {
            super(binding.getRoot());
            this.binding = binding ;
            this.clickListener = clickListener ;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void bindData(T item) {

            // The row layout must declare variables named entity and listener. The listener is set
            // only when one was given, so otherwise that variable stays unset.
            binding.setVariable(BR.entity, item);

            if (clickListener != null) {
                binding.setVariable(BR.listener, clickListener);
            }

        }
    }
}
