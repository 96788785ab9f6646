/*
 * Shows refund reasons as a list with one caption per row, taking items from the list held by the
 * base adapter.
 */
package com.calrezo.cloudshopmodule.customerservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.customerservice.model.RefundModel;

import java.util.List;

/**
 * 退款原因列表 (弹出框).
 */
public class RefundAdapter extends ReturnBaseAdapter<RefundModel> {

    /**
     * Used only to get a LayoutInflater for new rows.
     */
    private Context context;

    public RefundAdapter(Context context, List<RefundModel> data) {
        super(data);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is offered; a recycled row just has its
        // caption text replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_refund_reason, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_refund_reason)).setText(getItem(position).getCaption());
        return convertView;
    }
}
