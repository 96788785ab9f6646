package com.calrezo.seller2.push.pushInterface;

import android.content.Context;
import android.content.Intent;

/**
 * 消息推送接口
 */
public interface IPushSdk {

    /**
     * 获取当前SDK类型
     *
     * @return
     */
    String getPushType();

    /**
     * 获取当前Client ID
     *
     * @param context
     * @return
     */
    String getRegistrationId(Context context);

    /**
     * 注册绑定设备
     *
     * @param context
     */
    void registerPush(Context context);

    /**
     * 解绑定设备
     *
     * @param context
     */
    void unregisterPush(Context context);

    /**
     * 订阅主题
     *
     * @param context
     * @param topices
     * @param sdkType
     */
    void subscribe(Context context, String[] topices, String sdkType);

    /**
     * 取消订阅主题
     *
     * @param context
     * @param topices
     * @param sdkType
     */
    void unsubscribe(Context context, String[] topices, String sdkType);

    /**
     * 注册别名
     *
     * @param context
     * @param alias
     * @param sdkType
     * @return
     */
    boolean setAlias(Context context, String alias, String sdkType);

    /**
     * 解绑别名
     *
     * @param context
     * @param alias
     * @param sdkType
     * @return
     */
    boolean unsetAlias(Context context, String alias, String sdkType);

    /**
     * 设置通知接收时间
     * 推送SDK
     *
     * @param context
     * @param startHour
     * @param startMin
     * @param endHour
     * @param endMin
     * @param sdkType
     */
    void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin, String sdkType);

    /**
     * 暂停推送
     * 推送SDK
     *
     * @param context
     * @param sdkType
     */
    void pausePush(Context context, String sdkType);

    /**
     * 恢复推送
     * 推送SDK
     *
     * @param context
     * @param sdkType
     */
    void resumePush(Context context, String sdkType);


    /**
     * 处理推送过来的消息
     *
     * @param context 上下文context
     * @param intent  推送过来的intent
     */
    void handleMessage(Context context, Intent intent);

}
