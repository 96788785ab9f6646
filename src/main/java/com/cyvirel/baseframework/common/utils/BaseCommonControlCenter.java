/*
 * Enum singleton through which framework code reads the current token. The business layer must
 * call setBaseLocalInfoBuilder first; until then the getter returns null.
 */
package com.cyvirel.baseframework.common.utils;

/**
 * 框架取得本地用户信息（token 等）的入口，由业务层设置
 */
public enum BaseCommonControlCenter {

    INSTANCES;

    private IBaseLocalInfoBuilder baseLocalInfoBuilder;

    public IBaseLocalInfoBuilder getBaseLocalInfoBuilder() {
        return baseLocalInfoBuilder;
    }

    public void setBaseLocalInfoBuilder(IBaseLocalInfoBuilder baseLocalInfoBuilder) {
        this.baseLocalInfoBuilder = baseLocalInfoBuilder;
    }

    public interface IBaseLocalInfoBuilder {
        String getToken();
    }
}
