package com.cyvirel.esunny.mbl.selectaddress.module;

import com.cyvirel.esunny.mbl.common.base.transformer.Response;

/**
 * mobileCreateAddress.do 返回（只用状态）
 */
public class SelectAddresEntity extends Response<Object> {
}
