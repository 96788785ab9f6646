/*
 * Response wrapper that carries a status string, a message and the city menu as CityListData.
 */
package com.cyvirel.esunny.mbl.ui.switchcity.model;

import java.io.Serializable;

/**
 * 搜索口城市列表
 */
public class CityListEntity2 implements Serializable {
    private static final long serialVersionUID = 1050527990110238427L;

    public String status;
    public String msg;

    public CityListData data;
}
