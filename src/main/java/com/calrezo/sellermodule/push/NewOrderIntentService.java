package com.calrezo.sellermodule.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.calrezo.commonframework.handler.model.ReceiveNativeNotificationParam;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 接收新订单的订单号，收到对应订单的广播后停止提示音播放
 */
public class NewOrderIntentService extends IntentService {

    public static final String ORDER_KEY = "orderNumber";
    private Context context;
    private String orderNumber;

    public NewOrderIntentService(){
        super("NewOrderIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The subscription lasts as long as the service, which stays until the tone for the stored
        // order is stopped; onDestroy then unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Handled here, not on the IntentService worker, which stops the service as soon as the number
     * is stored, so the later broadcast would find no subscriber.
     */
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        onHandleIntent(intent);
        return START_NOT_STICKY;
    }

    /**
     * 处理服务
     * @param intent 通过intent接受传过来的信息
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        context = getApplicationContext();
        // Each new intent replaces the stored order number, so only the latest one is compared.
        orderNumber = intent.getStringExtra(ORDER_KEY);
    }

    /**
     * 通过EventBus进行订阅接受消息
     * @param receiveNativeNotificationParam
     */
    @Subscribe
    public void onEvent(ReceiveNativeNotificationParam receiveNativeNotificationParam){
        if(receiveNativeNotificationParam.getNotificationPostObserverParams() != null){
            String notificationName = receiveNativeNotificationParam.getNotificationPostObserverParams().getName();
            if(!TextUtils.isEmpty(notificationName)){
                // Only this notification name counts. The tone stops only when the userInfo
                // orderNo and the stored number are both non-empty and equal.
                if(TextUtils.equals(notificationName,"kEASCNotificationOrderCycleBroadcast")){
                    //走广播推送过来的逻辑，通过广播的userInfo判断对应的订单号
                    String item = receiveNativeNotificationParam.getNotificationPostObserverParams().getUserInfo();
                    if(!TextUtils.isEmpty(item)){
                        UserInfoEntity userInfoEntity = JsonUtils.parseJson(item,UserInfoEntity.class);
                        String orderNo = userInfoEntity.getOrderNo();
                        if(!TextUtils.isEmpty(orderNo) && !TextUtils.isEmpty(orderNumber)){
                            if(TextUtils.equals(orderNumber,orderNo)){
                                //如果订单号相同，停止播放提示音
                                MediaPlayerUtils.stopThread();
                                stopSelf();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
