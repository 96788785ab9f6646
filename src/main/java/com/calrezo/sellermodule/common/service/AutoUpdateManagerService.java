/*
 * Started service that runs an app update check when it starts, and again whenever an EventBus
 * network event reports a connection. It registers for events in onCreate and unregisters in
 * onDestroy. onDestroy also clears the shared check state, so a later instance can check again.
 * The AutoUpdateManager is created on the first check and then reused.
 */
package com.calrezo.sellermodule.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.cyvirel.baseframework.network.event.NetworkStatusUpdate;
import com.calrezo.commonframework.common.updateManager.AutoUpdateManager;
import com.calrezo.commonframework.common.updateManager.AutoUpdateManagerUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AutoUpdateManagerService extends Service {
    private AutoUpdateManager autoUpdateManager;

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        check();
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so the check runs again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        autoUpdateManager = null;
        AutoUpdateManagerUtil.INSTANCES.resetCheckUpdateProcess();
        EventBus.getDefault().unregister(this);

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only when started.
        return null;
    }

    @Subscribe
    public void onEvent(NetworkStatusUpdate model) {
        if (model.isConnected()) {
            check();
        }
    }

    private void check() {

        if (autoUpdateManager == null) {
            autoUpdateManager = new AutoUpdateManager(true);
        }

        // checkUpdate is skipped while AutoUpdateManagerUtil reports the update as already
        // checked, so repeated start commands and reconnect events do not repeat it.
        if (!AutoUpdateManagerUtil.INSTANCES.isCheckedUpdate()) {
            autoUpdateManager.checkUpdate();
        }
    }
}
