/*
 * Copies raw message models into the row view models for one tab. callBack picks its branch by
 * index: 0 fills finList with FinVM, 1 fills tranList with TranVM, and any other value fills
 * msgList with SysVM. Only the chosen branch's list is touched, so the other lists may be null.
 */
package com.calrezo.sellermodule.msg.viewmodel;

import com.calrezo.sellermodule.msg.model.MSysMsgModel;

import java.util.List;

public class OperationBack {
    /**
     * Rows are appended in input order and existing entries stay. An empty list adds nothing,
     * while a null list throws NullPointerException in the for-each.
     */
    public static void callBack(final int index, List<MSysMsgModel> list, List<FinVM> finList, List<TranVM> tranList, List<SysVM> msgList) {
        if (index == 0) {
            //财务消息（FinFragment）
            for (MSysMsgModel sysModel : list) {
                FinVM finVM = new FinVM();
                finVM.setMsgTitle(sysModel.getMsgTitle());
                finVM.setSendTime(sysModel.getSendTime());
                finVM.setMsgContent(sysModel.getMsgContent());
                finVM.setBusinessContentModel(sysModel.getBusinessContentModel());
                finList.add(finVM);
            }
        } else if (index == 1) {
            //交易消息（TranFragment）
            for (MSysMsgModel sysModel : list) {
                TranVM tranVM = new TranVM();
                tranVM.setMsgTitle(sysModel.getMsgTitle());
                tranVM.setSendTime(sysModel.getSendTime());
                tranVM.setMsgContent(sysModel.getMsgContent());
                tranVM.setBusinessContentModel(sysModel.getBusinessContentModel());
                tranList.add(tranVM);
            }

        } else {
            //系统消息
            for (MSysMsgModel sysModel : list) {
                SysVM sysVM = new SysVM();
                // SysVM gets no title here, unlike the FinVM and TranVM branches.
                sysVM.setSendTime(sysModel.getSendTime());
                sysVM.setMsgContent(sysModel.getMsgContent());
                sysVM.setBusinessContentModel(sysModel.getBusinessContentModel());
                msgList.add(sysVM);
            }

        }
    }
}
