/*
 * Declares no fields or methods of its own.
 */
package com.calrezo.sellermodule.goods.model.entity;

public class ClassifyEntity {
}
