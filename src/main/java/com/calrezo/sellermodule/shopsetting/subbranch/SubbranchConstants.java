package com.calrezo.sellermodule.shopsetting.subbranch;

/**
 * <p>
 * Description：商家子分店相关若干常量
 */
public class SubbranchConstants {
}
