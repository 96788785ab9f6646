package com.cyvirel.esunny.mbl.main.entity;

import com.cyvirel.esunny.mbl.common.base.transformer.Response;

/**
 * mobileBuyerSelectDept.do 返回（只用状态）
 */
public class NewDeptSelectEntity extends Response<Object> {
}
