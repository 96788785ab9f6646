/*
 * Response wrapping the list of products waiting for return; the list is null until filled.
 */
package com.cyvirel.esunny.mbl.entity.ret;

import com.cyvirel.esunny.mbl.entity.BaseResEntity;

import java.util.ArrayList;

/**
 * 待退货商品列表
 */
public class RetWaitProductEntityWapper extends BaseResEntity {
    public ArrayList<RetProductEntity> data;
}
