/*
 * Base adapter for the message lists: each row shows a SysMsgModel's title, content and time from
 * one shared layout. The list reference is held, not copied, so the caller can change it and then
 * call notifyDataSetChanged to refresh the rows.
 */
package com.calrezo.seller2.msg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.msg.model.SysMsgModel;

import java.util.List;

/**
 * 消息列表：标题、内容、时间
 */
abstract class MsgAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<SysMsgModel> mList;

    MsgAdapter(Context context, List<SysMsgModel> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public SysMsgModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when ListView has no recycled one; attachToRoot is false
            // because the ListView adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.seller2_msg_item, parent, false);
        }
        SysMsgModel model = getItem(position);
        ((TextView) convertView.findViewById(R.id.msg_title)).setText(model.getMsgTitle());
        ((TextView) convertView.findViewById(R.id.msg_content)).setText(model.getMsgContent());
        ((TextView) convertView.findViewById(R.id.msg_time)).setText(model.getCreateTime());
        // The three texts are set on every call, so a recycled row never keeps old content.
        return convertView;
    }
}
