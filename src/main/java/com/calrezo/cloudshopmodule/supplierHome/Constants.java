/*
 * Integer codes and key strings for the supplier pages; SUPPLIER_HOME derives from SUPPLIER,
 * giving 4001.
 */
package com.calrezo.cloudshopmodule.supplierHome;

/**
 * 存放供应商用到的常量
 */
public class Constants {

    public static final int SUPPLIER = 4000;

    public static final int SUPPLIER_HOME = SUPPLIER + 1;

    public class Key {

        public static final String SUPPLIERID = "supplierid";

    }

    public class Path {

    }

}
