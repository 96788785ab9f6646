/*
 * Lists the units of a searched product through data binding. Each row gets a UnitsTransEntity
 * that pairs the Units with its position. The IUnitsItemCallBack becomes the layout's listener, so
 * the caller handles clicks through the binding with that position at hand. No selection is
 * tracked here.
 */
package com.cyvirel.esunny.mbl.product.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.databinding.UnitsListItemBinding;
import com.cyvirel.esunny.mbl.newentity.Units;
import com.cyvirel.esunny.mbl.product.entity.UnitsTransEntity;
import com.cyvirel.esunny.mbl.product.interfaces.IUnitsItemCallBack;

import java.util.ArrayList;

public class SearchProductUnitsAdapter extends RecyclerView.Adapter<SearchProductUnitsAdapter.UnitHolder> {
    private Context context;
    private ArrayList<Units> list;
    private IUnitsItemCallBack callBack;

    public SearchProductUnitsAdapter(Context context, ArrayList<Units> units, IUnitsItemCallBack callBack) {
        this.context = context;
        this.list = units;
        this.callBack = callBack;
    }

    @Override
    public UnitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        UnitsListItemBinding unitsListItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.units_list_item, parent, false);
        return new UnitHolder(unitsListItemBinding);
    }

    @Override
    public void onBindViewHolder(UnitHolder holder, final int position) {
        // A new wrapper is built on every bind, so its position always matches the adapter
        // position at bind time; the third unit is wrapped with 2.
        holder.setData(new UnitsTransEntity(list.get(position), position));
    }

    @Override
    public int getItemCount() {
        // A null units list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    class UnitHolder extends RecyclerView.ViewHolder {
        private UnitsListItemBinding binding;

        public UnitHolder(UnitsListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void setData(UnitsTransEntity entity) {
            binding.setEntity(entity);
            // With no callback, the listener is not set and the layout gets no click handler from
            // here.
            if (callBack != null)
                binding.setListener(callBack);
        }
    }
}
