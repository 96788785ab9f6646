/*
 * Keeps one player's URL, title and state in static fields. savePlayState must run before
 * clonePlayState, or the target gets a null URL, a null title and state 0.
 */
package com.cyvirel.video;

/**
 * 在两个播放器之间共享播放状态（详情页小窗与全屏预览）
 */
public class SwichVideoUtil {

    private static String sUrl;
    private static String sTitle;
    private static int sState;

    public static void savePlayState(GoodsDetailVideoPlayer player) {
        sUrl = player.getUrl();
        sTitle = player.getTitle();
        sState = player.getCurrentState();
    }

    public static void clonePlayState(GoodsDetailVideoPlayer player) {
        player.copyState(sUrl, sTitle, sState);
    }
}
