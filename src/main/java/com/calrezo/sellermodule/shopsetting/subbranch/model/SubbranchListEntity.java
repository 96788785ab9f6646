package com.calrezo.sellermodule.shopsetting.subbranch.model;

/**
 * <p>
 * Description：子账号列表数据对象
 */
public class SubbranchListEntity {
}
