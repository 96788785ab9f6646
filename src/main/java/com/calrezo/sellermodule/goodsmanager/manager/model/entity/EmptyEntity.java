/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.calrezo.sellermodule.goodsmanager.manager.model.entity;

public class EmptyEntity {
}
