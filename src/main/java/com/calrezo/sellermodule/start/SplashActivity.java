/*
 * Shows a one-way pager of splash images and a button that appears only on the last image. A press
 * on that button sends the user on according to the saved login token. With no token it opens
 * EnterActivity. With a token it sends a router request for MainActivity that carries a tab
 * parameter. In both cases the splash screen then finishes. The config info passed in the intent
 * is read in onCreate and kept in a field.
 */
package com.calrezo.sellermodule.start;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.main.view.ui.activity.MainActivity;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;
import com.calrezo.sellermodule.start.model.entities.ConfigInfoEntity;
import com.calrezo.sellermodule.start.view.widget.AutoScrollViewPager;

public class SplashActivity extends BaseCommonActivity implements View.OnClickListener {

    /**
     * The array order is the page order. Its length sets both the adapter count and which page
     * counts as last.
     */
    public static final int[] res = {R.drawable.start_bg_01_j, R.drawable.start_bg_02_j, R.drawable.start_bg_03_j, R.drawable.start_bg_04_j, R.drawable.start_bg_05_j};
    private Button mToAD;
    private AutoScrollViewPager mAutoScrollViewPager;
    private SplashPagerAdapter mPagerAdapter;
    private ConfigInfoEntity mConfigInfo;

    private ViewPager viewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbar().setVisibility(View.GONE);
        // getParcelableExtra returns null when the "config_info" extra is missing, so mConfigInfo
        // may be null.
        mConfigInfo = getIntent().getParcelableExtra("config_info");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        super.initView();
        mToAD = (Button) findViewById(R.id.splash_btn);

        mAutoScrollViewPager = (AutoScrollViewPager) findViewById(R.id.item_main_scrollview_pager);
        mPagerAdapter = new SplashPagerAdapter();
        // Makes the pager focusable and gives it focus at once.
        mAutoScrollViewPager.setFocusable(true);
        mAutoScrollViewPager.setFocusableInTouchMode(true);
        mAutoScrollViewPager.requestFocus();
        // A touch stops the automatic scrolling. With cycling off, paging stops at the last image
        // instead of wrapping back to the first.
        mAutoScrollViewPager.setStopScrollWhenTouch(true);
        mAutoScrollViewPager.setCycle(false);
        mAutoScrollViewPager.setBorderAnimation(false);
        mAutoScrollViewPager.setAdapter(mPagerAdapter);
    }

    @Override
    public void addEvents() {
        super.addEvents();
        mToAD.setOnClickListener(this);
        mAutoScrollViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With five images the last index is 5 - 1 = 4. On that page the button is shown,
                // and on pages 0 to 3 it is hidden.
                if (position == res.length - 1) {
                    mToAD.setVisibility(View.VISIBLE);
                } else {
                    mToAD.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only a null token counts as logged out. Any stored string, even an empty one, takes the
        // MainActivity path.
        String token = SharePreferenceUtils.getString(this, "token");
        if (token == null) {
            Intent intent = new Intent(this, EnterActivity.class);
            startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            // The tab value is passed to MainActivity under the key "jump_main_tab" through the
            // router bundle.
            bundle.putString("jump_main_tab", "30108");
            PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                    .alias(MainActivity.class.getName())
                    .paramBundle(bundle)
                    .build();
            RootComponentJumping.INSTANCES.onJump(this, pageRouterRequest);
            onBackPressed();
        }
        // finish runs on both branches, so the splash screen does not stay in the back stack.
        finish();

    }

    /**
     * This is an inner, non-static class so it can call the activity's getLayoutInflater. Pages
     * come straight from res, one inflated view per index.
     */
    public class SplashPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is inflated with no parent and then added to the container by hand. The
            // returned view is itself the page key.
            View view = getLayoutInflater().inflate(R.layout.tab_splash_banner_image_item, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            imageView.setImageResource(res[position]);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return res.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the key, so identity is the match.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This removes the same view that instantiateItem added and returned.
            container.removeView((View) object);

        }

    }


}
