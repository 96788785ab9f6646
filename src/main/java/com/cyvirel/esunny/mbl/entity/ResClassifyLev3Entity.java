/*
 * Response whose data is a flat list of ClassifyLev3 items, the same type nested under each
 * first-level category.
 */
package com.cyvirel.esunny.mbl.entity;

import java.util.ArrayList;

public class ResClassifyLev3Entity extends BaseResEntity {
    private static final long serialVersionUID = -8987964791329763469L;
    public ArrayList<ClassifyLev3> data;
}
