/*
 * Supplies the finance tab's details to MsgListFragment: its layout, message type 2, how fetched
 * message models become FinVM rows through OperationBack, and how a row shows title, content and
 * send time.
 */
package com.calrezo.sellermodule.msg.ui.fragment;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.msg.model.MBusinessContentModel;
import com.calrezo.sellermodule.msg.model.MSysMsgModel;
import com.calrezo.sellermodule.msg.viewmodel.OperationBack;
import com.calrezo.sellermodule.msg.viewmodel.FinVM;
import com.classic.adapter.BaseAdapterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 财务消息（msgtype 2）的列表页签。
 */
public class FinFragment extends MsgListFragment<FinVM> {

    @Override
    protected int getViewId() {
        return R.layout.fragment_msg_fin;
    }

    @Override
    protected int getMsgType() {
        return 2;
    }

    @Override
    protected List<FinVM> toItems(List<MSysMsgModel> list) {
        List<FinVM> finList = new ArrayList<>();
        // Selector 0 makes OperationBack fill finList. The other two lists are touched only for
        // other selectors, so null is passed for them.
        OperationBack.callBack(0, list, finList, null, null);
        return finList;
    }

    @Override
    protected void onUpdate(BaseAdapterHelper helper, FinVM item) {
        // The setText calls can be chained because each one returns the helper.
        helper.setText(R.id.tv_msg_title, item.getMsgTitle()).setText(R.id.tv_msg_content, item.getMsgContent())
                .setText(R.id.tv_msg_time, item.getSendTime());
    }

    @Override
    protected MBusinessContentModel getBusinessContentModel(FinVM item) {
        return item.getBusinessContentModel();
    }
}
