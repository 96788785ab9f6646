/*
 * Response model carrying two strings, prepayId and resultCode.
 */
package com.cyvirel.esunny.mbl.entity.order;

import com.cyvirel.esunny.mbl.entity.BaseResEntity;

public class WXPayEntity extends BaseResEntity {
    public String prepayId;
    public String resultCode;
}
