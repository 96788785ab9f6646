/*
 * Serializable holder for two strings, an area ID and an area name.
 */
package com.cyvirel.esunny.mbl.ui.entity;

public class CityBean implements java.io.Serializable {

    public String areaId;
    public String areaName;
}
