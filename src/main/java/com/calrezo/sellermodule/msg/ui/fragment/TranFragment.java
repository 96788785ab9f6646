/*
 * Supplies the trade tab's details to MsgListFragment: its layout, message type 1, how message
 * models become TranVM rows through OperationBack, and how a row shows title, content and send
 * time.
 */
package com.calrezo.sellermodule.msg.ui.fragment;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.msg.model.MBusinessContentModel;
import com.calrezo.sellermodule.msg.model.MSysMsgModel;
import com.calrezo.sellermodule.msg.viewmodel.OperationBack;
import com.calrezo.sellermodule.msg.viewmodel.TranVM;
import com.classic.adapter.BaseAdapterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易消息（msgtype 1）的列表页签。
 */
public class TranFragment extends MsgListFragment<TranVM> {

    @Override
    protected int getViewId() {
        return R.layout.fragment_msg_tran;
    }

    @Override
    protected int getMsgType() {
        return 1;
    }

    @Override
    protected List<TranVM> toItems(List<MSysMsgModel> list) {
        List<TranVM> tranList = new ArrayList<>();
        // The OperationBack selector is not the message type. Trade is msgtype 1 and selector 1,
        // but finance is msgtype 2 and selector 0. Selector 1 fills the fourth argument.
        OperationBack.callBack(1, list, null, tranList, null);
        return tranList;
    }

    @Override
    protected void onUpdate(BaseAdapterHelper helper, TranVM item) {
        helper.setText(R.id.tv_msg_title, item.getMsgTitle()).setText(R.id.tv_msg_content, item.getMsgContent())
                .setText(R.id.tv_msg_time, item.getSendTime());
    }

    @Override
    protected MBusinessContentModel getBusinessContentModel(TranVM item) {
        return item.getBusinessContentModel();
    }
}
