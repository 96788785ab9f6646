/*
 * Wraps a list of pay channel items. The list is null unless filled, since no setter or
 * constructor sets it.
 */
package com.calrezo.cloudshopmodule.pay.model.viewmodel;

import java.util.List;

/**
 * 支付方式列表.
 */
public class PayTypeListViewModel {

    private List<PayTypeItemViewModel> channelList;

    public List<PayTypeItemViewModel> getChannelList() {
        return channelList;
    }
}
