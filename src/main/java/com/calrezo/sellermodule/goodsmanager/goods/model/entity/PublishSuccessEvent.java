/*
 * Empty type with no fields or methods, so only its class identifies it.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

public class PublishSuccessEvent {

}
