/*
 * New-version guide. A full-screen pager shows four fixed images, and a button fades in while the
 * user swipes onto the last page. Tapping the button does something only on the last page: it
 * opens the home screen and finishes the guide. The window is made edge-to-edge inside
 * getLayoutId, before the layout id is returned. Swipe-back is disabled.
 */
package com.calrezo.sellermodule.start.view.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.widget.SwipeBackLayout;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.webcloude.WebCloudHomeActivity;

/**
 * 新版本引导闪屏
 */
public class SplashActivity extends SellerCommonActivity implements View.OnClickListener {

    private TextView mToAD;

    private ViewPager viewPager;

    /**
     * Page images in display order. The array length sets the page count and every last-page
     * check, so adding an image moves the fade and the exit to the new last page.
     */
    public static final int[] res = {
            R.drawable.guide_image_1, R.drawable.guide_image_2,
            R.drawable.guide_image_3, R.drawable.guide_image_4,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
    }

    @Override
    public int getLayoutId() {
        // 全屏显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Translucent bars must be cleared and bar backgrounds drawn by the app for the
            // transparent colours below to take effect. This is limited to API 21+, where
            // setStatusBarColor and setNavigationBarColor exist.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // These flags let the content lay out behind the status and navigation bars.
            window.getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        super.initView();
        mToAD = (TextView) findViewById(R.id.splash_btn);
        viewPager = (ViewPager) findViewById(R.id.item_main_scrollview_pager);
        SplashPagerAdapter mPagerAdapter = new SplashPagerAdapter();
        viewPager.setAdapter(mPagerAdapter);
        // The cast requires the button's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mToAD.getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The larger bottom margin matches the API 21+ branch in getLayoutId, where content is
            // laid out under the navigation bar.
            lp.setMargins(0, 0, 0, Platform.dip2px(this, 64));
        } else {
            lp.setMargins(0, 0, 0, Platform.dip2px(this, 52));
        }
        mToAD.setLayoutParams(lp);
    }

    @Override
    public void addEvents() {
        super.addEvents();
        mToAD.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only a swipe between the second-to-last and last pages (indexes 2 and 3) changes
                // the alpha. Offsets from 0.5 to 1 map to alpha 0 to 1; for example, 0.75 gives
                // 0.5. Below half, the button stays hidden.
                if (position == res.length - 2) {
                    if (positionOffset > 0.5f) {
                        // Capping the offset keeps the computed alpha at most 1.
                        if (positionOffset > 1.0f) {
                            positionOffset = 1.0f;
                        }
                        mToAD.setAlpha(positionOffset * 2 - 1);
                    } else {
                        mToAD.setAlpha(0);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Once the last page is settled, scroll callbacks report position 3, not 2, so the
                // alpha could stop short of 1, for example at 0.98. Setting it here makes the
                // button fully opaque.
                if (position == res.length - 1) {
                    mToAD.setAlpha(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Alpha only hides the button and it stays clickable, so this check stops taps on earlier
        // pages from leaving the guide.
        if (viewPager.getCurrentItem() == res.length - 1) {
            Intent intent = new Intent(this, WebCloudHomeActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void configSwipeBackLayout(SwipeBackLayout swipeBackLayout) {
        // 禁用左滑退出
        swipeBackLayout.setEnableSwipe(false);
    }

    /**
     * Inflates each page on demand and removes it when the pager destroys it.
     */
    public class SplashPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = getLayoutInflater().inflate(R.layout.tab_splash_banner_image_item, container, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            imageView.setImageResource(res[position]);
            // The view is added to the container and returned as the page key, so the identity
            // check in isViewFromObject matches it.
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return res.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Undoes the addView from instantiateItem.
            container.removeView((View) object);
        }
    }
}
