/*
 * Response model whose data field holds one OrderPayBenyuanEntity.
 */
package com.cyvirel.esunny.mbl.entity.ret;

import com.cyvirel.esunny.mbl.entity.BaseResEntity;

public class BenYuanEntity extends BaseResEntity {
    
    public OrderPayBenyuanEntity data;

}
