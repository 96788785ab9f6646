package com.cyvirel.epay.provider;

/**
 * 支付参数提供者（标记接口），一个对象可同时实现多个渠道的参数接口
 */
public interface IPayProvider {
}
