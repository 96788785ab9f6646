/*
 * Renders a list of service log entries as a vertical timeline, where each row shows a log text,
 * its formatted date, a marker icon and connector views above and below the marker. getView
 * chooses, from the row's position in the list, which marker icon appears and which connectors are
 * visible. show then applies that choice to the row's ViewHolder. The adapter keeps the list it is
 * given, so changes to that list appear after notifyDataSetChanged.
 */
package com.calrezo.seller2.customerservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.utils.StringUtils;
import com.calrezo.seller2.customerservice.model.ServiceLogModel;

import java.util.List;

public class SalesDetailsAdapter extends BaseAdapter {

    /**
     * This is the caller's list itself, not a copy, and getCount and getView read it on every
     * call.
     */
    private List<ServiceLogModel> data;
    private Context context;

    public SalesDetailsAdapter(Context context, List<ServiceLogModel> data) {
        super();
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids only stay the same while the list keeps its order
        // and length.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The child views are inflated and looked up only for a new row; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.cs_detail_item, null);
            holder.log_tv = (TextView) convertView.findViewById(R.id.log_tv);
            holder.date_tv = (TextView) convertView.findViewById(R.id.date_tv);
            holder.image_round = (ImageView) convertView.findViewById(R.id.selected_iv);
            holder.top_view = convertView.findViewById(R.id.top_view);
            holder.bottom_view = convertView.findViewById(R.id.bottom_view);
            holder.line_view = convertView.findViewById(R.id.line_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ServiceLogModel model = data.get(position);

        // line_view is set on every bind because a recycled row may previously have been bound at
        // another position.
        if (position == 0) {
            holder.line_view.setVisibility(View.INVISIBLE);
        } else {
            holder.line_view.setVisibility(View.VISIBLE);
        }
        // 第一条 显示一条 中间 显示两条 最后一条  显示一条
        if (position == 0) {
            // For example, with three entries row 0 calls show(0,1,0), row 1 calls show(1,0,0) and
            // row 2 calls show(1,0,1); a single entry gets show(0,1,1), which hides both
            // connectors.
            if (data.size() == 1) {
                show(holder, 0, 1, 1);
            } else {
                show(holder, 0, 1, 0);
            }
        } else if (position > 0 && position < getCount() - 1) {
            show(holder, 1, 0, 0);
        } else {
            show(holder, 1, 0, 1);
        }
        String time = StringUtils.getFormatDate(model.getLogDate(), "yyyy-MM-dd  HH:mm:ss");
        holder.log_tv.setText(model.getLog());
        holder.date_tv.setText(time);
        return convertView;
    }

    /**
     * A which of 0 selects the selected icon and any other value the gray one. For visibleTop and
     * visibleBottom the logic is inverted: 0 means VISIBLE, and any other value means INVISIBLE,
     * so the view still keeps its space.
     */
    private void show(ViewHolder holder, int which, int visibleTop, int visibleBottom) {
        if (which == 0) {
            holder.image_round.setImageResource(R.drawable.ic_order_selected);
        } else {
            holder.image_round.setImageResource(R.drawable.ic_order_rest_gray);
        }
        if (visibleTop == 0) {
            holder.top_view.setVisibility(View.VISIBLE);
        } else {
            holder.top_view.setVisibility(View.INVISIBLE);
        }
        if (visibleBottom == 0) {
            holder.bottom_view.setVisibility(View.VISIBLE);
        } else {
            holder.bottom_view.setVisibility(View.INVISIBLE);
        }
    }

    class ViewHolder {
        TextView log_tv;
        TextView date_tv;
        ImageView image_round;
        View top_view, bottom_view, line_view;
    }

}
