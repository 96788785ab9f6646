// Stand-in for the open-source GSYVideoPlayer: not served by any registry; a plain player view that keeps its state and decodes nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * startPlayLogic moves to PLAYING (no frame is ever shown, so it never completes); a click
 * pauses or resumes when touch is on, reporting onClickStop / onClickResume.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    protected VideoAllCallBack mVideoAllCallBack;
    protected boolean mIsTouchWiget = true;
    protected final FrameLayout mThumbImageViewLayout;
    protected final TextView mTitleTextView;
    protected final ImageView mBackButton;
    protected final LinearLayout mBottomContainer;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitleTextView = new TextView(context);
        mBackButton = new ImageView(context);
        LinearLayout top = new LinearLayout(context);
        top.addView(mBackButton);
        top.addView(mTitleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mBottomContainer = new LinearLayout(context);
        LayoutParams bottom = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottom.gravity = android.view.Gravity.BOTTOM;
        addView(mBottomContainer, bottom);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsTouchWiget || mVideoAllCallBack == null) return;
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    onVideoPause();
                    mVideoAllCallBack.onClickStop(mUrl, mTitle, StandardGSYVideoPlayer.this);
                } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                    onVideoResume();
                    mVideoAllCallBack.onClickResume(mUrl, mTitle, StandardGSYVideoPlayer.this);
                } else {
                    mVideoAllCallBack.onClickBlank(mUrl, mTitle, StandardGSYVideoPlayer.this);
                }
            }
        });
    }

    /**
     * cacheWithPlay is ignored and the result is always true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        if (view != null) mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ViewGroup getLayoutBottom() {
        return mBottomContainer;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /**
     * onPrepared fires synchronously inside this call, before it returns, while GSYVideoPlayer
     * calls it only after the media player has prepared the stream.
     */
    public void startPlayLogic() {
        if (mUrl == null || mUrl.length() == 0) {
            mCurrentState = CURRENT_STATE_ERROR;
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
            return;
        }
        mCurrentState = CURRENT_STATE_PLAYING;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) mCurrentState = CURRENT_STATE_PAUSE;
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) mCurrentState = CURRENT_STATE_PLAYING;
    }

    /**
     * Only resets the state; there is no media player to free, unlike GSYVideoPlayer's release.
     */
    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
    }
}
