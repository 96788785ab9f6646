/*
 * Lets a listener receive an object whose change must be shown on the current page's view.
 */
package com.calrezo.seller2.commodity.listener;

/**
 * 推送过去当前页面属性改变的接口
 *
 */
public interface ISamePageUpdate {
    void updateView(Object obj);
}
