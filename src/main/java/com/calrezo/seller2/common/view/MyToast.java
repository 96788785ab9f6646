package com.calrezo.seller2.common.view;

/**
 * 提示（沿用框架的 MyToast）
 */
public class MyToast extends com.cyvirel.baseframework.common.view.MyToast {
}
