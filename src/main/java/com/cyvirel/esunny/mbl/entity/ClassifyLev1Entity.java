/*
 * Three-level category tree: a first-level entry lists second-level entries in data, and each of
 * those lists third-level entries, which carry a picture URL, in sdata.
 */
package com.cyvirel.esunny.mbl.entity;

import java.util.ArrayList;

public class ClassifyLev1Entity extends BaseResEntity {
    public String id;
    public String name;
    public ArrayList<ClassifyLev2Entity> data;

    class ClassifyLev2Entity extends BaseResEntity {
        public String id;
        public String name;
        public ArrayList<ClassifyLev3Entity> sdata;
    }

    class ClassifyLev3Entity extends BaseResEntity {
        public String id;
        public String name;
        public String picUrl;
    }
}
