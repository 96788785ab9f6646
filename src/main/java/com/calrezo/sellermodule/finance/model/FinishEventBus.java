package com.calrezo.sellermodule.finance.model;

/**
 * 描述: 完成当前界面操作
 */
public class FinishEventBus {
}
