/*
 * Container whose data lists tab entries, each with an id, a type name and code, a picture path
 * and a display flag.
 */
package com.cyvirel.esunny.mbl.entity;

import java.util.List;

public class RecommendTabContainerEntity extends BaseEntity {
    public List<RecommendTabEntity> data;

    public class RecommendTabEntity {
        public String id;
        public String typeName;
        public int typeCode;
        public String picPath;
        /**
         * 0不显示
         */
        public int display;
    }
}
