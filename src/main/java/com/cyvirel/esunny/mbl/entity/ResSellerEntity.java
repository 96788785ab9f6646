/*
 * Response model that extends BaseResEntity with a data list of SellerEntity records, each holding
 * adminId, mtel and adminName as plain strings.
 */
package com.cyvirel.esunny.mbl.entity;

import java.util.ArrayList;

public class ResSellerEntity extends BaseResEntity {

    private static final long serialVersionUID = -3396150143876874689L;

    public ArrayList<SellerEntity> data;

    public class SellerEntity extends BaseEntity {
        private static final long serialVersionUID = 1608955945221505150L;
        public String adminId;
        public String mtel;
        public String adminName;
    }
}
