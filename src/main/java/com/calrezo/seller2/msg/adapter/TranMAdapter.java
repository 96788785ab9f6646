/*
 * Trade message list; it uses MsgAdapter's layout and binding as they are.
 */
package com.calrezo.seller2.msg.adapter;

import android.content.Context;

import com.calrezo.seller2.msg.model.SysMsgModel;

import java.util.List;

/**
 * 交易消息列表
 */
public class TranMAdapter extends MsgAdapter {

    public TranMAdapter(Context context, List<SysMsgModel> list) {
        super(context, list);
    }
}
