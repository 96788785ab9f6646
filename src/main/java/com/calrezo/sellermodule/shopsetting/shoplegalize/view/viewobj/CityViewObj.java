/*
 * Holds one row of the flattened city list, where type 0 is a group header and type 1 is a city
 * belonging to group typeName.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.viewobj;

/**
 * <ul>
 * <li>描述：城市菜单类型</li>
 */
public class CityViewObj {

    public int type =0;
    public String name;
    public String id;
    public String typeName;

    public CityViewObj(int type, String name, String id,String typeName) {
        this.type = type;
        this.name = name;
        this.id = id;
        this.typeName = typeName;
    }
}
