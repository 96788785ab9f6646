/*
 * Groups constants in one place: five consecutive int codes, 3000 to 3004, on the outer class, and
 * string constants in the nested Key class.
 */
package com.calrezo.cloudshopmodule.commodity;

public class Constants {
    public final static int COMMODITY = 3000;
    public final static int COMMODITY_BRAND = 3001;
    public final static int COMMODITY_CLASSIFY = 3002;
    public final static int COMMODITY_LIST = 3003;
    public final static int COMMODITY_CLASSIFY_TWO = 3004;
    public class Key{
        public static final String BRAND_ID = "brandId";
        public static final String BRAND_KEY = "keyword";
        public static final String CATEGORY_ID = "categoryids";
        public static final String ENTRANCE = "entrance";
        public static final String OBJECT = "object";
        /**
         * The sort codes are strings, not ints, so they are compared and passed as text; each
         * ascending and descending pair takes adjacent values, such as "3" and "4".
         */
        public static final String SALE_VOLUME_ASC = "3";
        public static final String SALE_VOLUME_DES = "4";
        public static final String PRICE_ASC = "7";
        public static final String PRICE_DES = "8";
        public static final String TIME_ASC = "9";
        public static final String TIME_DES = "10";
    }

    public class Path{

    }

}
