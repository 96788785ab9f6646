/*
 * Compound view with a video tab and a photo tab, each a label with an underline, inflated from
 * view_tabs_switch. changeTabs restyles the two tabs so that the selected one is white and
 * underlined while the other is grey with its line hidden.
 */
package com.cyvirel.photo.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.photo.R;

public class TabsSwitchView extends LinearLayout {

    private TextView tvTabsVideo;
    private View vTabsVideoLine;
    private TextView tvTabsPhoto;
    private View vTabsPhotoLine;
    /**
     * Starts true, so calling changeTabs(true) before any changeTabs(false) does nothing and the
     * layout's own initial styling stays.
     */
    private boolean isShowVideoTab = true;

    public TabsSwitchView(Context context) {
        super(context);
        // Inflating into this view must come before initView, whose lookups would otherwise return
        // null.
        View.inflate(context, R.layout.view_tabs_switch, this);
        initView();
    }

    public TabsSwitchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_tabs_switch, this);
        initView();
    }

    private void initView() {
        tvTabsVideo = (TextView) findViewById(R.id.tv_tabs_video);
        vTabsVideoLine = findViewById(R.id.v_tabs_video_line);
        tvTabsPhoto = (TextView) findViewById(R.id.tv_tabs_photo);
        vTabsPhotoLine = findViewById(R.id.v_tabs_photo_line);
    }

    /**
     * 切换显示的选项卡
     *
     * @param showVideoTab true: 视频，false: 图库
     */
    public void changeTabs(boolean showVideoTab) {

        // Skips restyling when the requested tab is already the current one.
        if (showVideoTab == isShowVideoTab) {
            return;
        }

        isShowVideoTab = showVideoTab;
        if (showVideoTab) {
            tvTabsVideo.setTextColor(Color.WHITE);
            vTabsVideoLine.setVisibility(VISIBLE);
            tvTabsPhoto.setTextColor(Color.parseColor("#9b9b9b"));
            vTabsPhotoLine.setVisibility(GONE);
        } else {
            tvTabsVideo.setTextColor(Color.parseColor("#9b9b9b"));
            vTabsVideoLine.setVisibility(GONE);
            tvTabsPhoto.setTextColor(Color.WHITE);
            vTabsPhotoLine.setVisibility(VISIBLE);
        }
    }
}
