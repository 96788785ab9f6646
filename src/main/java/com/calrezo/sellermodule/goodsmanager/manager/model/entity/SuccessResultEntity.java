/*
 * Exposes one int success flag; it has no setter, so it stays 0 unless something sets it by
 * reflection.
 */
package com.calrezo.sellermodule.goodsmanager.manager.model.entity;
/**
 * 操作成功的返回数据
 */
public class SuccessResultEntity {
    private int isSuccess;

    public int getIsSuccess() {
        return isSuccess;
    }
}
