package com.calrezo.cloudshopmodule.supplierHome.model;

/**
 * 描述：全部商品的Model
 */
public class AllCommodityModel {

}
