/*
 * Shows a selectable category list. Each entity carries an isChoose flag, and the index field
 * remembers the row last chosen. A tap clears the old flag, sets the new one, reports the entity
 * through the callback and rebinds all rows, so the text colors follow the flags. setData and
 * getData keep a second list apart from the one that rows are bound from.
 */
package com.cyvirel.esunny.mbl.product.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.databinding.ItemCategorySelectBindingLayoutBinding;
import com.cyvirel.esunny.mbl.order.entity.CategoryListEntity;
import com.cyvirel.esunny.mbl.product.interfaces.IClassifyListItemInterface;

import java.util.ArrayList;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.CategoryListAdapterHolder> {

    private ArrayList<CategoryListEntity> list;
    private Context context;
    /**
     * Position of the currently chosen row. It starts at 0, moves when a flagged entity is bound
     * or a row is tapped, and can be set through setIndex.
     */
    private int index = 0;
    private IClassifyListItemInterface callBack;
    private ArrayList<CategoryListEntity> data;

    public CategoryListAdapter(Context context, ArrayList<CategoryListEntity> list, IClassifyListItemInterface callBack) {
        this.list = list;
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public CategoryListAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(context);
        ItemCategorySelectBindingLayoutBinding itemView = DataBindingUtil.inflate(from, R.layout.item_category_select_binding_layout, parent, false);
        return new CategoryListAdapterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryListAdapterHolder holder, final int position) {
        holder.setData(list.get(position));

        // Binding a flagged row moves index to it, so a choice already set in the data before
        // display is picked up once that row is bound.
        if (list.get(position).getIsChoose()) {
            index = position;
        }
        holder.binding.categoryItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time; if the list has shrunk since then, the tap is
                // ignored instead of indexing past the end.
                if (position > list.size() - 1) {
                    return;
                }
                // The old flag is cleared before the new one is set, so tapping the already chosen
                // row leaves it chosen.
                list.get(index).setIsChoose(false);
                list.get(position).setIsChoose(true);
                index = position;
                callBack.itemOnClick(list.get(position));
                // A full refresh repaints both the old and the new row with their colors.
                notifyDataSetChanged();

            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class CategoryListAdapterHolder extends RecyclerView.ViewHolder {
        private ItemCategorySelectBindingLayoutBinding binding;

        public CategoryListAdapterHolder(ItemCategorySelectBindingLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(CategoryListEntity entity) {
            binding.setEntity(entity);
            // The chosen entry gets the highlight text color and every other entry gets the normal
            // color, so a recycled row never keeps a stale color.
            if (entity.getIsChoose()) {
                binding.tvPopName.setTextColor(Color.parseColor("#F23030"));
            } else {
                binding.tvPopName.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    /**
     * Stores the list and refreshes, but rows are still bound from list.
     */
    public void setData(ArrayList<CategoryListEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ArrayList<CategoryListEntity> getData() {
        return data;
    }
}
