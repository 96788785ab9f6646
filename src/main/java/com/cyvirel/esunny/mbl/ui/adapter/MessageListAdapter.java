/*
 * Lists announcements, each row showing a title and the publish-time text from the entity.
 */
package com.cyvirel.esunny.mbl.ui.adapter;

import android.content.Context;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.newentity.MessageEntity;
import com.cyvirel.esunny.mbl.ui.custom.adapter.CommonAdapter;
import com.cyvirel.esunny.mbl.ui.custom.adapter.ViewHolder;

/**
 * 公告列表
 */
public class MessageListAdapter extends CommonAdapter<MessageEntity> {

    public MessageListAdapter(Context context) {
        super(context, R.layout.item_message_list);
    }

    @Override
    public void convert(ViewHolder holder, MessageEntity item) {
        // Both values are shown as the entity returns them; no formatting is done here.
        holder.setText(R.id.tv_message_title, item.getTitle());
        holder.setText(R.id.tv_message_times, item.getPutawayTimeStr());
    }
}
