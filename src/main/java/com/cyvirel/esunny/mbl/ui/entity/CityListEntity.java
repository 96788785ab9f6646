/*
 * Serializable holder for a status string and a list of CityBean entries; the list starts empty,
 * never null, at construction.
 */
package com.cyvirel.esunny.mbl.ui.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CityListEntity implements Serializable {

    private static final long serialVersionUID = 1050527990110238427L;

    public String status;

    public ArrayList<CityBean> data = new   ArrayList<CityBean>();

}
