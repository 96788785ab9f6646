/*
 * Plain holder for a store's details as strings: address and address prefix, id, code, name, type,
 * logo, QR code, sign and page URLs. Each field has a getter and a setter with no logic, so
 * nothing is checked or converted.
 */
package com.calrezo.seller2.shop.model;

public class ShopModel {
    /**storeaddr 商铺地址*/
    private String storeaddr;
    /**商铺编码*/
    private String storeid;
    /**商铺logo*/
    private String storelogourl;
    /**商铺名称*/
    private String storename;
    /**商铺二维码*/
    private String dbarurl;
    /**商铺类型*/
    private String storetype;
    /**
     * Has a getter and setter like the other fields, with no comment of its own.
     */
    private String storesignurl;
    /**商铺地址前缀*/
    private String storeaddrpre;
    /**商铺URL*/
    private String storeurl;
    /**商铺标码*/
    private String storeCode;

    /**
     * Accessors only read or write their field; no defaults are applied, so a field that was never
     * set returns null.
     */
    public String getStoreaddrpre() {
        return storeaddrpre;
    }

    public void setStoreaddrpre(String storeaddrpre) {
        this.storeaddrpre = storeaddrpre;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getStorelogourl() {
        return storelogourl;
    }

    public void setStorelogourl(String storelogourl) {
        this.storelogourl = storelogourl;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getDbarurl() {
        return dbarurl;
    }

    public void setDbarurl(String dbarurl) {
        this.dbarurl = dbarurl;
    }

    public String getStoretype() {
        return storetype;
    }

    public void setStoretype(String storetype) {
        this.storetype = storetype;
    }

    public String getStoresignurl() {
        return storesignurl;
    }

    public void setStoresignurl(String storesignurl) {
        this.storesignurl = storesignurl;
    }

    public String getStoreaddr() {
        return storeaddr;
    }

    public void setStoreaddr(String storeaddr) {
        this.storeaddr = storeaddr;
    }

    public String getStoreurl() {
        return storeurl;
    }

    public void setStoreurl(String storeurl) {
        this.storeurl = storeurl;
    }

    /**
     * Unlike the other fields, this one has its setter placed before its getter; they behave the
     * same way.
     */
    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreCode() {
        return storeCode;
    }
}
