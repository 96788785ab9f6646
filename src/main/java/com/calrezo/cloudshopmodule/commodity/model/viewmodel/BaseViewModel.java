package com.calrezo.cloudshopmodule.commodity.model.viewmodel;

/**
 * ViewModel基类
 */

public class BaseViewModel {

    /**
     * 显示数据
     */
    protected int showData;
    /**
     * 网络错误
     */
    protected int showNetWorkError;
}
