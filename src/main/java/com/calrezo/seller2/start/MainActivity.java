/*
 * Runs the seller's main screen as a three-tab FragmentTabHost. Tab position i pairs
 * TAB_FRAGMENT[i] with icon TAB_IDS[i] and label TAB_CONTENT_IDS[i], so the three arrays must stay
 * the same length and in matching order. initView builds the tabs, asks getTabItemView for each
 * indicator and records it in tvs, so the tab-change listener can swap the highlighted label. The
 * starting tab comes from the launch intent's "key.class" extra, and a returning activity can
 * switch tabs with the "key.back.to.main.index" extra. An EventBus ExitEvent closes the screen,
 * and the back key needs two presses within two seconds to exit.
 */
package com.calrezo.seller2.start;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.ExitEvent;
import com.calrezo.seller2.common.constant.Constants;
import com.calrezo.seller2.common.updateManager.AutoUpdateManager;
import com.calrezo.seller2.common.utils.SharePreferenceUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.fragment.CategoryFragment;
import com.calrezo.seller2.fragment.ExhibitFragment;
import com.calrezo.seller2.fragment.IndexFragment;
import com.calrezo.seller2.fragment.PersonalFragment;
import com.calrezo.seller2.push.untils.PushUtils;
import com.calrezo.seller2.widget.FragmentTabHost;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description: 商家版主界面，利用了TabHost+Fragment的组合实现，
 * 以及{@link BaseActivity}对Fragment的基本封装-
 */
public class MainActivity extends BaseActivity {

    /* 主界面中所有的Fragment类数组 */
    public static final Class<?>[] TAB_FRAGMENT = new Class[]{
            IndexFragment.class,
            CategoryFragment.class,
            PersonalFragment.class
    };
    /* 主界面上TabHost-Widget的ICON资源ID数组 */
    public static final int[] TAB_IDS = new int[]{
            R.drawable.tab_home,
            R.drawable.tab_shelves,
            R.drawable.tab_mine
    };
    /* 主界面上TabHost-Widget的文字内容 */
    public static final int[] TAB_CONTENT_IDS = new int[]{
            R.string.txt_home,
            R.string.exhibition,
            R.string.title_mine
    };
    /**
     * One indicator TextView per tab, indexed like TAB_FRAGMENT; its fixed size of 3 must match
     * the tab count or initView runs past the end of the array.
     */
    public TextView[] tvs = new TextView[3];
    /**
     * The indicator currently drawn in white; getTabItemView seeds it with tab 0, so the change
     * listener always has a previous label to turn grey.
     */
    private TextView currentTv;
    /* TabHost整个容器控件 */
    public static FragmentTabHost mTabHost;
    /* 用户按返回键的次数计数 */
    public volatile int mOnClickedCancelCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hele_main);
        PushUtils.getIntance().registerPush(getApplicationContext());

        initView();
        // Pairs with the unregister in onDestroy; onEvent(ExitEvent) is only delivered between the
        // two calls.
        EventBus.getDefault().register(this);
        AutoUpdateManager autoUpdateManager = new AutoUpdateManager(this, true);
        autoUpdateManager.checkUpdate();
    }


    @Override
    protected void onResume() {
        super.onResume();
        SharePreferenceUtils.setValue(this, "unread_num", 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // Bundle.getInt returns 0 when the key is absent, so a result whose extras lack
                // this key switches to the first tab.
                int backToMainPageIndex = bundle.getInt("key.back.to.main.index");
                // Only indices 0 to 2 are accepted, one per tab; for example, -1 or 5 leaves the
                // current tab unchanged.
                if (backToMainPageIndex >= 0 && backToMainPageIndex < 3) {
                    mTabHost.setCurrentTab(backToMainPageIndex);
                }
            }
        }
    }

    /**
     * 初始化View与Tabhost
     */
    private void initView() {
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab, because it ties the host to the support
        // FragmentManager and to the R.id.realtabcontent container that holds the tab fragments.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        for (int i = 0; i < TAB_FRAGMENT.length; i++) {
            TabHost.TabSpec tabSpec;
            TextView view = (TextView) getTabItemView(i);
            tvs[i] = view;
            // The tab id is the index as a string ("0", "1", "2"), which onTabChanged turns back
            // into an index into tvs with Integer.parseInt.
            tabSpec = mTabHost.newTabSpec("" + i).setIndicator(view);

            mTabHost.addTab(tabSpec, TAB_FRAGMENT[i], null);

        }

        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                if (!TextUtils.isEmpty(tabId) && !TextUtils.isEmpty(tabId)){
                    mTabHost.setCurrentTab(Integer.parseInt(tabId));
                    // Greys the previous label and whitens the new one; for example, moving from
                    // tab 0 to tab 2 turns tvs[0] grey and tvs[2] white.
                    if (tvs[Integer.parseInt(tabId)] != null && currentTv != null) {
                        currentTv.setTextColor(getResources().getColor(R.color.tab_txt_grey));
                        currentTv = tvs[Integer.parseInt(tabId)];
                        currentTv.setTextColor(Color.WHITE);
                    }
                }
            }
        });

        // Stays on the first tab when there are no extras or when "key.class" matches none of the
        // three names compared below.
        int firstFragment = 0;
        Intent data = getIntent();
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String className = bundle.getString("key.class");
                if (!TextUtils.isEmpty(className)) {
                    // The match is a plain comparison of fully qualified class names:
                    // ExhibitFragment selects position 1 and Constants.PersonalCenter selects
                    // position 2.
                    if (className.equals(IndexFragment.class.getName())) {
                        firstFragment = 0;
                    } else if (className.equals(ExhibitFragment.class.getName())) {
                        firstFragment = 1;
                    } else if (className.equals(Constants.PersonalCenter.class.getName())) {
                        firstFragment = 2;
                    }
                }
            }
        }
        mTabHost.setCurrentTab(firstFragment);

    }

    /**
     * 获取Tab的View对象
     */
    private View getTabItemView(int index) {
        // Each indicator is one third of the screen width and 53 dp tall, so the three tabs fill
        // one row; on a 1080 px wide screen each one is 360 px wide.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Platform.getScreenWidth(this) / 3, Platform.dip2px(this, 53.0F));
        params.gravity = Gravity.CENTER;
        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.tab_txt_grey));
        textView.setPadding(0, Platform.dip2px(this, 6.0F), 0, 0);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setText(TAB_CONTENT_IDS[index]);
        Drawable drawable = getResources().getDrawable(TAB_IDS[index]);
        textView.setCompoundDrawables(null, drawable, null, null);
        // This call sets the icon's bounds to its intrinsic size and places it above the text,
        // which setCompoundDrawables on the line before does not do by itself.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setTextSize(11.0F);
        if (index == 0) {
            currentTv = textView;
            currentTv.setTextColor(Color.WHITE);
        }
        return textView;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用父类实现，不保存状态
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 判断是否双击退出
        boolean consumed = false;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // The first press shows a hint and arms a 2000 ms timer that resets the count to 0; a
            // second press before the timer fires finishes the activity.
            if (mOnClickedCancelCount == 0) {
                MyToast.show(this, "再按一次退出程序...");
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mOnClickedCancelCount = 0;
                        // Cancelling after this single run ends the Timer's background thread.
                        timer.cancel();
                    }
                }, 2000L);
                // The first press leaves consumed false; only the second press returns true.
                ++mOnClickedCancelCount;
            } else {
                finish();
                consumed = true;
            }
        } else {
            // Keys other than back go to the default handling.
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    public void onEvent(ExitEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
