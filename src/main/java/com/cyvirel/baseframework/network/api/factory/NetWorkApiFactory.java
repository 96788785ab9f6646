/*
 * Returns a new NetWorkApiBuilder as the network configuration on every call.
 */
package com.cyvirel.baseframework.network.api.factory;

import com.cyvirel.baseframework.network.api.impl.NetWorkApiBuilder;
import com.cyvirel.baseframework.network.api.interfaces.INetWorkAPI;

/**
 * 创建网络模块配置
 */
public class NetWorkApiFactory {

    public static INetWorkAPI createNetWorkApi() {
        return new NetWorkApiBuilder();
    }
}
