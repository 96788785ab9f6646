/*
 * Response model whose data list holds SimilarEntity items, each carrying dpid, prodname, imgurl
 * and prodid as strings.
 */
package com.cyvirel.esunny.mbl.entity;

import java.util.ArrayList;

//同品牌比较&&同类品牌
public class ResSimilarBrandEntity extends BaseResEntity {

    private static final long serialVersionUID = -1042902586922972728L;

    /**
     * Null until filled, since no list is created here.
     */
    public ArrayList<SimilarEntity> data;

    public class SimilarEntity extends BaseEntity {
        public String dpid;
        public String prodname;
        public String imgurl;
        public String prodid;
    }
}
