package com.calrezo.sellermodule.finance.model;

/**
 * 描述: 完成操作EventBus
 */
public class FinishAddBankCardEventBus {
}
