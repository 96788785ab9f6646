/*
 * Plain data holders for a city menu: a list of groups, each with a first-letter label and its
 * cities (id and name).
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.model;

import java.util.List;

public class CityMenuEntity {

    public List<CityGroup> cityMenu;

    public static class CityGroup {
        public String cityFirst;
        public List<CityEntity> cityList;

    }

    public static class CityEntity {
        public String cityId;
        public String cityName;

    }


}
