/*
 * Response with a list of brands, each holding a name, two ids, a logo, sort letters and a mark
 * flag, all as strings.
 */
package com.cyvirel.esunny.mbl.entity;

import java.util.ArrayList;

public class ResBrandEntity extends BaseResEntity {
    private static final long serialVersionUID = -384082431047407527L;

    public ArrayList<BrandEntity> data;

    public class BrandEntity {
        public String name;
        public String brandid;
        public String bbrandid;
        public String sortLetters;
        public String logo;
        public String isinusermark;
    }

}
