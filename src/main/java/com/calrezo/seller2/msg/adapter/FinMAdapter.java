/*
 * Financial message list; it reuses MsgAdapter's row layout and binding unchanged.
 */
package com.calrezo.seller2.msg.adapter;

import android.content.Context;

import com.calrezo.seller2.msg.model.SysMsgModel;

import java.util.List;

/**
 * 财务消息列表
 */
public class FinMAdapter extends MsgAdapter {

    public FinMAdapter(Context context, List<SysMsgModel> list) {
        super(context, list);
    }
}
