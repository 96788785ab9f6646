/*
 * Generic list response whose element type the caller chooses through T.
 */
package com.cyvirel.esunny.mbl.entity;

import java.util.ArrayList;

/**
 * 列表返回：status/errorMsg 加 data 列表
 */
public class RetEntity<T> extends BaseResEntity {

    private static final long serialVersionUID = 1L;

    public ArrayList<T> data;
}
