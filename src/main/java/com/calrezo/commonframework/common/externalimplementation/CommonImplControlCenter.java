/*
 * Process-wide registry of push-message forward builders keyed by alias. Modules register builders
 * here, and callers look them up through the returned map.
 */
package com.calrezo.commonframework.common.externalimplementation;

import com.calrezo.commonframework.common.externalimplementation.interfaces.IPushMsgForwardBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 外部实现的注册中心
 */
public enum CommonImplControlCenter {
    INSTANCE;

    /**
     * The getter returns this live HashMap itself, so changes made through it change the registry.
     */
    private final Map<String, IPushMsgForwardBuilder> pushMsgForwardBuilderMap = new HashMap<>();

    /**
     * 以 builder 的 alias 为键注册，同名覆盖
     */
    public void setPushMsgForwardBuilder(IPushMsgForwardBuilder builder) {
        // The alias is read from the builder itself, so a null builder throws here.
        pushMsgForwardBuilderMap.put(builder.getAlias(), builder);
    }

    public Map<String, IPushMsgForwardBuilder> getPushMsgForwardBuilderMap() {
        return pushMsgForwardBuilderMap;
    }
}
