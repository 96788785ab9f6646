/*
 * Shows saved search keys as a RecyclerView list of text rows and reports taps to an optional
 * listener. setList replaces the whole list and redraws every row. Each bound row gets its own
 * click listener, which carries that row's model and position.
 */
package com.calrezo.cloudshopmodule.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.common.view.OnItemClickListener;
import com.calrezo.cloudshopmodule.search.provider.model.SearchHistory;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryViewHolder> {
    /**
     * The constructor and setList overwrite this with whatever they are given; getItemCount treats
     * null as an empty list.
     */
    private List<SearchHistory> mList = new ArrayList<>();
    private Context context;
    private OnItemClickListener<SearchHistory> onItemClickListener;

    public SearchHistoryAdapter(Context context, List<SearchHistory> datas) {
        this.context = context;
        this.mList = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setList(List<SearchHistory> dataList) {
        mList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public SearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false);
        return new SearchHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchHistoryViewHolder holder, final int position) {
        // Captured as final, so the click reports this row's model and the position it had when it
        // was bound.
        final SearchHistory model = mList.get(position);
        holder.tv_content.setText(model.getSearchKey());
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(model,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never calls onBindViewHolder for it.
        return mList == null ? 0 : mList.size();
    }


    /**
     * Holds the row's text view, looked up once when the row is created rather than on every bind.
     */
    class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;

        public SearchHistoryViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
