/*
 * Response holding the top level of a category tree, where each entry has an id, a name and an
 * sdata list of ClassifyLev3 items.
 */
package com.cyvirel.esunny.mbl.entity;

import java.util.ArrayList;

public class ResClassifyEntity extends BaseResEntity {
    private static final long serialVersionUID = 5840056974030472878L;
    public ArrayList<ClassifyLev1> data;
    public class ClassifyLev1{
        public String id;
        public String name;
        public ArrayList<ClassifyLev3> sdata;
    }

}
