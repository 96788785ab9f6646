/*
 * Mutable holder for one row of the supplier list: icon address, name, category, moq and
 * quotaMinus strings plus a list of sell messages, set through plain setters and read by
 * SupplierListAdapter when it binds a row. Every field starts as null, and the adapter hides the
 * moq line when moq is null and the whole message area when sellMsgs is null.
 */
package com.calrezo.cloudshopmodule.supplierHome;

import java.util.List;

public class SupplierListItemModel {

    private String icon;

    private String name;

    private String category;

    private String moq;

    private String quotaMinus;

    /**
     * The list reference is stored and returned as given, so later changes by the caller show up
     * here.
     */
    private List<String> sellMsgs;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMoq() {
        return moq;
    }

    public void setMoq(String moq) {
        this.moq = moq;
    }

    public String getQuotaMinus() {
        return quotaMinus;
    }

    public void setQuotaMinus(String quotaMinus) {
        this.quotaMinus = quotaMinus;
    }

    public List<String> getSellMsgs() {
        return sellMsgs;
    }


    public void setSellMsgs(List<String> sellMsgs) {
        this.sellMsgs = sellMsgs;
    }

    /**
     * Text for logging; null fields print as the word null.
     */
    @Override
    public String toString() {
        return "SupplierListItemModel{" +
                "icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", category='" + category + '\'' +
                ", moq='" + moq + '\'' +
                ", quotaMinus='" + quotaMinus + '\'' +
                ", sellMsgs=" + sellMsgs +
                '}';
    }
}
