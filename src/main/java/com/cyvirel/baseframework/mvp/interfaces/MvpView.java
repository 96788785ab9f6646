package com.cyvirel.baseframework.mvp.interfaces;

/**
 * MVP 的 View 标记接口
 */
public interface MvpView {
}
