/*
 * Eager singleton that holds the INetWorkAPI passed to setNetWorkApi (null until then) and reports
 * whether the device currently has a connected network.
 */
package com.cyvirel.baseframework.common.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyvirel.baseframework.network.api.interfaces.INetWorkAPI;

/**
 * 持有全局的网络模块配置
 */
public class NetWorkApiUntil {

    public static final NetWorkApiUntil instance = new NetWorkApiUntil();

    private INetWorkAPI netWorkApi;

    private NetWorkApiUntil() {
    }

    public INetWorkAPI getNetWorkApi() {
        return netWorkApi;
    }

    public void setNetWorkApi(INetWorkAPI netWorkApi) {
        this.netWorkApi = netWorkApi;
    }

    /**
     * 当前是否有可用网络
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network yields null info and false. A network that exists but is still
        // connecting also gives false.
        return info != null && info.isConnected();
    }
}
