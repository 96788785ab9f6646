/*
 * Holds a city menu as groups keyed by a first letter, where each group lists its cities and each
 * city carries a name and an id.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.model.entity;

import java.util.List;

public class CityMenuEntity {

    public List<CityGroup> cityMenu;//城市分组(首字母)

    //城市分组(首字母)
    public static class CityGroup {
        public String cityFirst;//城市首字母
        public List<CityEntity> cityList;//城市实体

    }

    //城市实体
    public static class CityEntity {
        public String cityName;
        public String cityId;
    }
}
