package com.calrezo.commonframework.common.http.model.event;

/**
 * 停止语音播报（EventBus 事件）
 */
public class SpeechStopEvent {
}
