/*
 * Shows a one-time, step-by-step guide overlay of drawable images on top of an activity. The
 * overlay is added straight to the activity's WindowManager. show checks and sets a
 * SharedPreferences flag, then init builds the overlay and update draws the current page. The
 * overlay holds a full-screen image, a close button and a "next" button that moves for each page.
 * Tapping next advances index until the last page and then calls dismiss, and close calls dismiss
 * at once. The margins for the next button come from offset, which is scaled from a 1080x1920
 * layout.
 */
package com.calrezo.sellermodule.main.view.util;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.calrezo.sellermodule.R;

public class GuideUtil {
    private Activity activity;
    private WindowManager windowManager;
    private RelativeLayout parent;
    private ImageView resource;
    private ImageView next;
    private RelativeLayout.LayoutParams nextLp;
    private int[] res;
    /**
     * Holds x,y pairs, one pair per page: the left and top margins of the next button. It has six
     * entries, so it covers three pages.
     */
    private int[] offset;
    private int index = 0;
    private boolean isShow = false;
    private int screenW;
    private int screenH;
    private int statusH;

    public GuideUtil(@NonNull Activity activity) {
        this.activity = activity;
        screenW = Platform.getScreenWidth(activity);
        screenH = Platform.getScreenHeight(activity);

        // Looks up the platform's status bar height resource so that the top margins can be
        // measured from below the status bar.
        int topId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusH = activity.getResources().getDimensionPixelSize(topId);
        // Each value is scaled from the 1080x1920 layout. For example, on a 1080x1920 screen with
        // a 60px status bar, the first pair is (333, 1600 - 60 = 1540).
        offset = new int[]{
                (int) (screenW * 333f / 1080f),
                (int) (screenH * 1600f / 1920f) - statusH,
                (int) (screenW * 400f / 1080f),
                (int) (screenH * 1600f / 1920f) - statusH,
                (int) (screenW * 437f / 1080f),
                (int) (screenH * 950f / 1920f) - statusH
        };
    }

    public void show(@DrawableRes int[] res, String FLAG) {
        // Empty image arrays and null or empty keys are ignored silently, and no preference is
        // touched.
        if (res.length <= 0 || FLAG == null || FLAG.length() <= 0) return;
        // The flag is written before anything is shown, so a given key shows its guide only once,
        // even if the user closes it on the first page.
        boolean flag = SharePreferenceUtils.getBoolean(activity, FLAG);
        if (!flag) {
            SharePreferenceUtils.setValue(activity, FLAG, true);
            // Removes a guide that is already on screen before its views and index are replaced.
            if (isShow) dismiss();
            this.res = res;
            isShow = true;
            init();
            update();
        }
    }

    private void init() {
        // Each show starts from page 0 with new views, so the final-button image set by update
        // does not carry over.
        index = 0;
        windowManager = activity.getWindowManager();
        WindowManager.LayoutParams wmLayoutParams = new WindowManager.LayoutParams();
        wmLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        wmLayoutParams.format = PixelFormat.RGB_565;
        wmLayoutParams.gravity = Gravity.START|Gravity.TOP;
        wmLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;


        parent = new RelativeLayout(activity);
        parent.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));

        resource = new ImageView(activity);
        resource.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        resource.setScaleType(ImageView.ScaleType.FIT_XY);
        // A top padding of -statusH pulls the image up under the status bar. The bottom padding
        // trims the height to 16:9: for 1080x2160 it is 2160 - 1920 = 240, and for 1080x1920 it is
        // 0.
        resource.setPadding(0, -statusH, 0, screenH - screenW * 1920 / 1080);
        parent.addView(resource);

        ImageView close = new ImageView(activity);
        int closeW = Platform.dip2px(activity, 25);
        RelativeLayout.LayoutParams closeLp = new RelativeLayout.LayoutParams(closeW, closeW);
        closeLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeLp.setMargins(0, closeW / 2, closeW / 2, 0);
        close.setLayoutParams(closeLp);
        close.setImageResource(R.drawable.guide_guanbi);
        parent.addView(close);

        next = new ImageView(activity);
        int nextW = Platform.dip2px(activity, 93.6f);
        int nextH = Platform.dip2px(activity, 33.6f);
        nextLp = new RelativeLayout.LayoutParams(nextW, nextH);
        next.setLayoutParams(nextLp);
        next.setImageResource(R.drawable.next);
        parent.addView(next);

        // The overlay is a separate MATCH_PARENT application window, so it covers the activity
        // until removeView is called in dismiss.
        windowManager.addView(parent, wmLayoutParams);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res==null||res.length<1)return;
                index++;
                // Once the last page has been passed, the click closes the overlay instead of
                // drawing a page past the end of res.
                if (index > res.length - 1) {
                    dismiss();
                } else {
                    update();
                }

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void update() {
        resource.setImageResource(res[index]);
        // On the last page the next button swaps to its finishing image. The next tap then
        // dismisses through the index check in the click listener.
        if (index == res.length - 1) {
            next.setImageResource(R.drawable.guide_zhidaole);
        }
        // Margins are measured from the parent's top-left. requestLayout makes the changed
        // LayoutParams take effect.
        nextLp.setMargins(offset[index * 2], offset[index * 2 + 1], 0, 0);
        next.requestLayout();
    }

    public boolean isShowing() {
        return isShow;
    }

    public void dismiss() {
        // Needs a show that reached init first, because windowManager and parent are assigned only
        // there.
        windowManager.removeView(parent);
        isShow = false;
    }

}
