/*
 * Generic response wrapper whose data list holds items of the type parameter RetList.
 */
package com.cyvirel.esunny.mbl.entity;

import com.cyvirel.esunny.mbl.core.lib.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * list对象的api封装
 *
 * @param <RetList>
 */
public class RetListEntity<RetList> extends BaseResEntity {
    @Expose
    public ArrayList<RetList> data;
}
