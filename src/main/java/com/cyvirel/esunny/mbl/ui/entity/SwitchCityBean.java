/*
 * Pairs a single CityBean with a status string in public fields.
 */
package com.cyvirel.esunny.mbl.ui.entity;

public class SwitchCityBean {

    public CityBean city;
    public String status;

}
