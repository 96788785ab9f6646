/*
 * Binds a list of CityViewObj rows to a RecyclerView. Each row's own type field picks its layout:
 * 0 inflates a section header and 1 a city entry with a divider line. The activity reads
 * getItemViewType and getTitle back from the adapter to drive its floating header and index jumps.
 * The list reference given to the constructor or to setDataList is stored as is, so the caller and
 * the adapter share it.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.viewobj.CityViewObj;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null, in which case the adapter reports zero rows and nothing is bound.
     */
    private List<CityViewObj> dataList;
    /**
     * These must match the type values stored in CityViewObj. Any other type gets the city layout
     * in onCreateViewHolder but no binding in onBindViewHolder.
     */
    private static final int TITLE = 0, CONTENT = 1;

    public CityAdapter(List<CityViewObj> dataList) {
        this.dataList = dataList;
    }

    /**
     * Replaces the whole list and rebinds every row, with no item-level change tracking.
     */
    public void setDataList(List<CityViewObj> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View itemView;
        if (viewType == TITLE) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_index, parent, false);
            holder = new IndexVH(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
            holder = new VH(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both branches show the row's name. Title rows use it as the section header label and
        // content rows as the city label.
        switch (getItemViewType(position)) {
            case TITLE:
                ((IndexVH) holder).title.setText(dataList.get(position).name);
                break;
            case CONTENT:
                ((VH) holder).content.setText(dataList.get(position).name);
                // The divider is hidden when the next row starts a new section, so a section has
                // no line under its last city. The last row in the list has its divider hidden as
                // well.
                if (position + 1 < getItemCount()) {
                    ((VH) holder).divider.setVisibility(getItemViewType(position + 1) == TITLE ? View.GONE : View.VISIBLE);
                } else {
                    ((VH) holder).divider.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the data, so the order of rows in the list alone decides
        // where sections start.
        return dataList.get(position).type;
    }

    /**
     * Returns the row's typeName, which the activity shows in its floating header for whichever
     * row is first on screen.
     */
    public String getTitle(int position) {
        return dataList.get(position).typeName;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public static class IndexVH extends RecyclerView.ViewHolder {
        public TextView title;

        public IndexVH(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_item_city_index);
        }
    }

    public static class VH extends RecyclerView.ViewHolder {
        public TextView content;
        public View divider;

        public VH(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.tv_item_city_name);
            divider = itemView.findViewById(R.id.v_item_city_divider);
        }
    }
}
