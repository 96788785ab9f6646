/*
 * Extends the GSYVideoPlayer standard player so that SwichVideoUtil can read the URL and title and
 * write them back, together with a play state.
 */
package com.cyvirel.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 商品详情/预览页的视频播放器
 */
public class GoodsDetailVideoPlayer extends StandardGSYVideoPlayer {

    public GoodsDetailVideoPlayer(Context context) {
        super(context);
    }

    public GoodsDetailVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 接着共享的播放状态继续播放（状态由 SwichVideoUtil.clonePlayState 复制而来）
     */
    public void setSurfaceToPlay() {
        // Calls startPlayLogic only while the state is CURRENT_STATE_NORMAL; a state copied in by
        // copyState leaves a player in any other state untouched.
        if (mCurrentState == CURRENT_STATE_NORMAL) {
            startPlayLogic();
        }
    }

    String getUrl() {
        return mUrl;
    }

    String getTitle() {
        return mTitle;
    }

    /**
     * Sets the fields and the title text directly; nothing is started or stopped here.
     */
    void copyState(String url, String title, int state) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        mCurrentState = state;
    }
}
