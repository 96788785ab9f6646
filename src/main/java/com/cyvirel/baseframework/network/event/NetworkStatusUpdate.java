/*
 * Immutable event carrying one connectivity flag, fixed at construction and read through
 * isConnected.
 */
package com.cyvirel.baseframework.network.event;

/**
 * 网络状态变化事件（EventBus）
 */
public class NetworkStatusUpdate {

    private final boolean connected;

    public NetworkStatusUpdate(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
