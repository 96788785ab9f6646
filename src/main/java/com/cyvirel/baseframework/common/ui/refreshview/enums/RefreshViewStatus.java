/*
 * Mutually exclusive states of the refresh view: idle, refreshing, loading more.
 */
package com.cyvirel.baseframework.common.ui.refreshview.enums;

/**
 * 刷新控件当前状态：空闲、下拉刷新中、加载更多中
 */
public enum RefreshViewStatus {
    STATUS_NORMAL,
    STATUS_REFRESHING,
    STATUS_LOADING
}
