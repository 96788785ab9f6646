/*
 * Supplies a CouldUseInfo whenever the caller asks for one.
 */
package com.calrezo.commonframework.handler.interfaces;

import com.calrezo.commonframework.handler.model.CouldUseInfo;

/**
 * appinfoHandler 取用户信息的策略，由页面提供
 */
public interface IGetUseInfoStrategy {
    CouldUseInfo getUseInfo();
}
