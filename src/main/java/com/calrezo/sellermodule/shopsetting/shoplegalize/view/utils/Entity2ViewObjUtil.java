/*
 * Flattens a grouped city menu into a single list for a sectioned list view. Each group adds one
 * header item of type 0, followed by one item of type 1 for each of its cities. A null entity or a
 * null menu gives an empty list.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.utils;

import com.calrezo.sellermodule.shopsetting.shoplegalize.model.CityMenuEntity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.viewobj.CityViewObj;

import java.util.ArrayList;
import java.util.List;

/**
 * <ul>
 * <li>描述：将数据实体类转换为视图的ViewObj</li>
 */
public class Entity2ViewObjUtil {
    public static List<CityViewObj> convertCityViewObj(CityMenuEntity cityMenuEntity) {
        List<CityViewObj> list = new ArrayList<>();
        if (cityMenuEntity == null) {
            return list;
        }
        List<CityMenuEntity.CityGroup> cityGroupLists = cityMenuEntity.cityMenu;
        if (cityGroupLists == null) {
            return list;
        }
        for (int i = 0, size = cityGroupLists.size(); i < size; i++) {
            CityMenuEntity.CityGroup cityGroup = cityGroupLists.get(i);
            // A header takes the group's cityFirst as both name and typeName and has an empty id.
            // For example, group "A" with two cities yields three items.
            list.add(new CityViewObj(0, cityGroup.cityFirst, "", cityGroup.cityFirst));
            List<CityMenuEntity.CityEntity> cityEntityList = cityGroup.cityList;
            // A group with a null cityList still gets its header, and null city entries are
            // skipped.
            if (cityEntityList != null) {
                for (int j = 0, loop = cityEntityList.size(); j < loop; j++) {
                    CityMenuEntity.CityEntity en = cityEntityList.get(j);
                    if (en != null) {
                        // Each city item carries its group's cityFirst as typeName, which links it
                        // back to its header.
                        list.add(new CityViewObj(1, en.cityName, en.cityId, cityGroup.cityFirst));
                    }
                }
            }
        }
        return list;
    }
}
