/*
 * Lists log entries in a RecyclerView, each row a title of formatted time plus tag above a hidden
 * message line. A row tap passes the row's position, the adapter's visibility flag and the message
 * view to one listener, which decides whether to show the text; the adapter itself never changes
 * the flag.
 */
package com.cyvirel.baseframework.common.console.xuanfulog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.console.db.LogToDB;

import java.util.List;

/**
 * 调试日志列表：每行显示时间与tag，点击行回调IItemClickVisibility(由页面决定是否显示日志内容)
 */
public class XuanFuDBAdapter extends RecyclerView.Adapter<XuanFuDBAdapter.Holder> {

    /**
     * Receives the current position, the flag set by setVisibility and the row's message TextView
     * to show or hide.
     */
    public interface IItemClickVisibility {
        void itemClick(int position, boolean isVisibility, TextView textView);
    }

    private Context context;
    private List<LogToDB.LogPoint> data;
    private boolean visibility;
    private IItemClickVisibility iItemClickVisibility;

    public XuanFuDBAdapter(Context context, List<LogToDB.LogPoint> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<LogToDB.LogPoint> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag for the next click callback; rows already on screen are not rebound.
     */
    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    public boolean isVisibility() {
        return visibility;
    }

    public void setiItemClickVisibility(IItemClickVisibility iItemClickVisibility) {
        this.iItemClickVisibility = iItemClickVisibility;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(20, 12, 20, 12);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        LogToDB.LogPoint point = data.get(position);
        // Month-day and 24-hour time, then two spaces and the tag.
        holder.title.setText(DateFormat.format("MM-dd HH:mm:ss", point.time) + "  " + point.tag);
        holder.msg.setText(point.msg);
        // Reset on every bind because rows are recycled; otherwise a message a listener expanded
        // would stay visible for a different entry.
        holder.msg.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iItemClickVisibility != null) {
                    // getAdapterPosition is read at tap time, so the position is still correct
                    // after inserts or removals that did not rebind this row.
                    iItemClickVisibility.itemClick(holder.getAdapterPosition(), visibility, holder.msg);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Rows are built in code: a vertical LinearLayout holding the title and message TextViews.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView title;
        TextView msg;

        Holder(LinearLayout row) {
            super(row);
            title = new TextView(row.getContext());
            msg = new TextView(row.getContext());
            row.addView(title);
            row.addView(msg);
        }
    }
}
