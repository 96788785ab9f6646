/*
 * Supplies the system tab's details to MsgListFragment: its layout, message type 3, how message
 * models become SysVM rows through OperationBack, and a row view that has no title.
 */
package com.calrezo.sellermodule.msg.ui.fragment;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.msg.model.MBusinessContentModel;
import com.calrezo.sellermodule.msg.model.MSysMsgModel;
import com.calrezo.sellermodule.msg.viewmodel.OperationBack;
import com.calrezo.sellermodule.msg.viewmodel.SysVM;
import com.classic.adapter.BaseAdapterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息（msgtype 3）的列表页签。
 */
public class SysFragment extends MsgListFragment<SysVM> {

    @Override
    protected int getViewId() {
        return R.layout.fragment_msg_sys;
    }

    @Override
    protected int getMsgType() {
        return 3;
    }

    @Override
    protected List<SysVM> toItems(List<MSysMsgModel> list) {
        List<SysVM> sysList = new ArrayList<>();
        // Selector 2, or any value other than 0 or 1, fills the last list argument, which is
        // sysList here. The other lists may therefore be null.
        OperationBack.callBack(2, list, null, null, sysList);
        return sysList;
    }

    @Override
    protected void onUpdate(BaseAdapterHelper helper, SysVM item) {
        // The title view is hidden and only content and time are shown, because OperationBack
        // never sets a title on SysVM.
        helper.setVisible(R.id.tv_msg_title, false).setText(R.id.tv_msg_content, item.getMsgContent())
                .setText(R.id.tv_msg_time, item.getSendTime());
    }

    @Override
    protected MBusinessContentModel getBusinessContentModel(SysVM item) {
        return item.getBusinessContentModel();
    }
}
