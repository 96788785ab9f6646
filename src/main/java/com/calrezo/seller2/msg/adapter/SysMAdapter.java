/*
 * System message list; it has the same rows and binding as MsgAdapter, with nothing overridden.
 */
package com.calrezo.seller2.msg.adapter;

import android.content.Context;

import com.calrezo.seller2.msg.model.SysMsgModel;

import java.util.List;

/**
 * 系统消息列表
 */
public class SysMAdapter extends MsgAdapter {

    public SysMAdapter(Context context, List<SysMsgModel> list) {
        super(context, list);
    }
}
