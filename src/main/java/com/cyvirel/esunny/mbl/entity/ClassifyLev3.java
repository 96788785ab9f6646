/*
 * Flat third-level category item; the three-argument constructor sets id, name and the isHeader
 * flag and leaves picUrl null.
 */
package com.cyvirel.esunny.mbl.entity;

public class ClassifyLev3 {
    public String id;
    public String name;
    public String picUrl;
    public boolean isHeader;


    public ClassifyLev3() {
    }

    public ClassifyLev3(String id, String name, boolean isHeader) {
        this.id = id;
        this.name = name;
        this.isHeader = isHeader;
    }
}
