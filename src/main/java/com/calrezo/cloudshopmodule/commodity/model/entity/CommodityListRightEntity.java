package com.calrezo.cloudshopmodule.commodity.model.entity;

/**
 * @desc 供货商列表下商品列表Entity
 */


public class CommodityListRightEntity {


}
