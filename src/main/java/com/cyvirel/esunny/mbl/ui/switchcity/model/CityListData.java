/*
 * Serializable city menu: a list of groups, each pairing a heading string with the CityBean
 * entries listed under it. The adapter below shows each group as a header row and its cities as
 * child rows.
 */
package com.cyvirel.esunny.mbl.ui.switchcity.model;

import com.cyvirel.esunny.mbl.ui.entity.CityBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索口城市列表
 */
public class CityListData implements Serializable {
    private static final long serialVersionUID = 1050527990110238427L;

    private ArrayList<CityListBean> cityMenu = new ArrayList<>();


    public ArrayList<CityListBean> getCityMenu(){
        return cityMenu;
    }

    public void setCityMenu(ArrayList<CityListBean> data){
        this.cityMenu = data;
    }

    /**
     * CityListBean is an inner, non-static class, so each instance holds a reference to its
     * enclosing CityListData.
     */
    public class CityListBean implements Serializable {
        public String cityFirst;
        public List<CityBean> cityList;

    }
}
