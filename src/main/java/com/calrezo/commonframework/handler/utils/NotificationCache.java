/*
 * Process-wide registry for bridge notifications. It holds a set of names that native code
 * handles, and a list of H5 observers. Each observer is a notification name, a js function name
 * and a weakly held WebViewPresenter. addH5Observer registers the singleton with EventBus on first
 * use. After that, ReceiveH5NotificationParam and NotificationPostObserverParams events flow into
 * postToH5, which builds one message and posts a send for each matching live observer on the main
 * thread. Methods that touch the collections synchronize on the enum instance.
 */
package com.calrezo.commonframework.handler.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.jsbridge.presenter.WebViewPresenter;
import com.calrezo.commonframework.handler.model.NotificationPostObserverParams;
import com.calrezo.commonframework.handler.model.ReceiveH5NotificationParam;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 通知中心的缓存：
 * native 关心的通知名（H5 发出这些通知时只交给 native，不再转给其它页面），
 * 以及 H5 页面注册的观察者（native 发出 ReceiveH5NotificationParam / NotificationPostObserverParams 时转给它们）。
 */
public enum NotificationCache {
    INSTANCES;

    /**
     * Guarded by the enum instance's monitor, like h5Observers.
     */
    private final Set<String> nativeNotificationKeys = new HashSet<>();
    private final List<H5Observer> h5Observers = new ArrayList<>();
    /**
     * Every send to a presenter is posted through this main-looper handler, whatever thread
     * postToH5 runs on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public synchronized void addNativeNotificationKey(String name) {
        nativeNotificationKeys.add(name);
    }

    public synchronized boolean isNativeNotificationKey(String name) {
        return nativeNotificationKeys.contains(name);
    }

    /**
     * H5 页面注册观察者；同一页面同一通知只保留一个回调
     */
    public synchronized void addH5Observer(String name, String callBackKey, WebViewPresenter presenter) {
        // EventBus registration waits until the first observer is added, so notification events
        // posted before then are not received here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Replaces an earlier entry for the same presenter and name, e.g. registering "cart" with
        // function a and then b leaves only b.
        removeH5Observer(name, presenter);
        h5Observers.add(new H5Observer(name, callBackKey, presenter));
    }

    public synchronized void removeH5Observer(String name, WebViewPresenter presenter) {
        Iterator<H5Observer> it = h5Observers.iterator();
        while (it.hasNext()) {
            H5Observer observer = it.next();
            WebViewPresenter p = observer.presenter.get();
            // Entries whose presenter has been garbage collected are dropped on every call,
            // whatever name is being removed.
            if (p == null || (p == presenter && TextUtils.equals(observer.name, name))) {
                it.remove();
            }
        }
    }

    /**
     * Both subscribers use the default thread mode and run on the posting thread; postToH5 moves
     * the sends to the main thread itself.
     */
    @Subscribe
    public void onEvent(ReceiveH5NotificationParam param) {
        postToH5(param.getNotificationPostObserverParams(), null);
    }

    @Subscribe
    public void onEvent(NotificationPostObserverParams params) {
        postToH5(params, null);
    }

    /**
     * 把通知发给注册了该通知名的 H5 页面（sender 除外）。
     * userInfo 本身是 {"apiName":..} 消息时原样发送，否则发送
     * {"apiName":"postNotification","params":{"userInfo":{"name":..,...}}}
     */
    public void postToH5(NotificationPostObserverParams params, WebViewPresenter sender) {
        // Notifications without a name reach no one.
        if (params == null || TextUtils.isEmpty(params.getName())) {
            return;
        }
        JSONObject userInfo = null;
        try {
            if (!TextUtils.isEmpty(params.getUserInfo())) {
                // A userInfo that fails to parse as a json object leaves userInfo null, so only
                // the name is sent.
                userInfo = JSON.parseObject(params.getUserInfo());
            }
        } catch (Exception e) {
            // 不是 json 对象时只发送通知名
        }
        final JSONObject message;
        // A userInfo that already has an apiName is treated as a complete message and sent
        // unchanged.
        if (userInfo != null && userInfo.containsKey("apiName")) {
            message = userInfo;
        } else {
            if (userInfo == null) {
                userInfo = new JSONObject();
            }
            // e.g. name "cart" with userInfo {"count":2} sends
            // {"params":{"userInfo":{"count":2,"name":"cart"}},"apiName":"postNotification"}; a
            // name key already in userInfo is kept.
            if (!userInfo.containsKey("name")) {
                userInfo.put("name", params.getName());
            }
            JSONObject data = new JSONObject();
            data.put("userInfo", userInfo);
            message = BridgeHandlerParser.parseParam("postNotification", data);
        }
        // Targets are copied under the lock and sent after it is released, so sends never run
        // while the monitor is held.
        List<H5Observer> targets = new ArrayList<>();
        synchronized (this) {
            for (H5Observer observer : h5Observers) {
                WebViewPresenter p = observer.presenter.get();
                // The sender is skipped so a page does not receive its own notification; the
                // EventBus paths pass null and reach every match.
                if (p != null && p != sender && TextUtils.equals(observer.name, params.getName())) {
                    targets.add(observer);
                }
            }
        }
        for (final H5Observer observer : targets) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the presenter can be collected between posting and
                    // running.
                    WebViewPresenter p = observer.presenter.get();
                    if (p != null) {
                        p.send(message, observer.callBackKey);
                    }
                }
            });
        }
    }

    /**
     * The presenter is held weakly, so an entry does not keep its page reachable; dead entries are
     * pruned by removeH5Observer.
     */
    private static class H5Observer {
        String name;
        String callBackKey;
        WeakReference<WebViewPresenter> presenter;

        H5Observer(String name, String callBackKey, WebViewPresenter presenter) {
            this.name = name;
            this.callBackKey = callBackKey;
            this.presenter = new WeakReference<>(presenter);
        }
    }
}
