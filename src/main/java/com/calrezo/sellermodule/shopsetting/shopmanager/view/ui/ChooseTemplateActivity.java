/*
 * Shows shop templates as a swipeable pager of logo pages with a commit button, and leaves every
 * decision to ChooseTemplatePresenter. The template list is requested in onCreate, and the
 * presenter answers through showTemplate, smoothScroll and showInUse. Each page selection goes
 * back to the presenter, which decides whether the button reads in use and is disabled or offers
 * to use that template. A click commits the page currently shown. Loading is shown through one
 * progress bar that is created on first use.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.commonframework.common.base.vm.ToolBarViewModel;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.shopmanager.presenter.ChooseTemplatePresenter;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces.IChooseTemplateView;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopTemplateViewObject;

import java.util.List;

@RequiresPresenter(ChooseTemplatePresenter.class)
public class ChooseTemplateActivity extends BaseCommonActivity<ChooseTemplatePresenter> implements IChooseTemplateView, ViewPager.OnPageChangeListener {


    private ViewPager viewpager;
    private TextView commitTv;
    private int position = -1;
    private NetProgressBar netProgressBar;
    private RelativeLayout container;
    private List<ShopTemplateViewObject> templateList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_template;
    }

    @Override
    public void initView() {
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        commitTv = (TextView) findViewById(R.id.commit_tv);
        // ZoomOutPageTransformer sets each page's scale, offset and alpha as the pager scrolls.
        viewpager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewpager.addOnPageChangeListener(this);
        container = (RelativeLayout) findViewById(R.id.container);
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        super.setTooBarVm(mToolBarBaseViewModel);
        ToolBarViewModel center = mToolBarBaseViewModel.getToolBarCenterViewModel();
        center.setContentResId(R.string.shop_template_title);
    }

    @Override
    public void addEvents() {
        super.addEvents();
        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commits the page now in view; the presenter maps this index into its own
                // template list.
                getPresenter().commitTemplateList(viewpager.getCurrentItem());

            }
        });
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touches on the surrounding layout are handed to the pager, so swipes anywhere in
                // the container, not just on the pager itself, change pages.
                return viewpager.dispatchTouchEvent(motionEvent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the fetch; the pages arrive later through the presenter's EventBus handler.
        getPresenter().getTemplateList();
    }

    @Override
    public void showToast(String msg) {
        MyToast.show(this, msg);
    }

    @Override
    public void showTemplate(final List<ShopTemplateViewObject> shopTemplateViewObjectList) {
        templateList = shopTemplateViewObjectList;
        // A null list gives a pager with no pages instead of failing.
        final int size = shopTemplateViewObjectList == null ? 0 : shopTemplateViewObjectList.size();
        final int listSize = size;
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return PagerFragment.newInstance(shopTemplateViewObjectList.get(position).getLogoUrl());
            }

            @Override
            public int getCount() {
                return listSize;
            }
        });
        // Keeping every page alive avoids rebuilding logo fragments while swiping; ViewPager
        // raises values below one to its default.
        viewpager.setOffscreenPageLimit(size);
    }


    @Override
    public void smoothScroll(int index) {
        position = index;
        viewpager.setCurrentItem(index, true);
    }

    @Override
    public void showInUse(boolean b, String text) {
        commitTv.setEnabled(b);
        commitTv.setText(text);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Lets the presenter compare the newly selected page with the template in use.
        getPresenter().changeTemplate(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void showLoading() {
        // The progress bar is built once and reused for later requests.
        if (netProgressBar == null) {
            netProgressBar = new NetProgressBar(this);
        }
        netProgressBar.show();
    }

    @Override
    public void hideLoading() {
        if (netProgressBar != null) {
            netProgressBar.dismiss();
        }
    }

    /**
     * Shrinks and fades pages as they leave the centre. At position 0.1 the scale is 0.9 and the
     * alpha is 0.6 + (0.05 / 0.15) * 0.4 ≈ 0.73. From 0.15 outward both stay at their minimums,
     * 0.85 and 0.6.
     */
    public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.6f;

        @Override
        public void transformPage(View view, float position) {

            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]

                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));

                // The margins are the space freed by shrinking: a 1000 by 1500 page at scale 0.9
                // frees 50 horizontally and 75 vertically on each side.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;

                // Pages left of centre move right and pages right of centre move left, pulling
                // them inward; with the numbers above, a right-hand page shifts by -50 + 37.5 =
                // -12.5.
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                // Scale the page down (between MIN_SCALE and 1)
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

                // Fade the page relative to its size.
                view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

}
