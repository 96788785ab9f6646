package com.cyvirel.esunny.mbl.ui.entity;

/**
 * One city entry as served in a CityListEntity list or a SwitchCityBean reply.
 */
public class CityBean {

    public String areaId;
    public String areaName;
}
