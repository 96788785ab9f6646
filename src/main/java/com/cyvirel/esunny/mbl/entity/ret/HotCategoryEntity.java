/*
 * Response model whose data list holds CategoryEntity items.
 */
package com.cyvirel.esunny.mbl.entity.ret;

import com.cyvirel.esunny.mbl.entity.BaseResEntity;

import java.util.ArrayList;

public class HotCategoryEntity extends BaseResEntity {
    public ArrayList<CategoryEntity> data;
}
