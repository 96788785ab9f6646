/*
 * Hosts the category screen inside an AppCompatActivity. On attach it reads the category id and a
 * fragment tag from the launch bundle and lets the view set up its fragments, or shows a toast if
 * the tag is empty. Fragments are then switched by hiding the current one and adding or showing
 * the next, so fragments switched away from stay added to the manager. A search action routes to
 * the search transition page.
 */
package com.calrezo.cloudshopmodule.commodity.presenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.view.intefaces.CommodityCategoryView;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;
import com.calrezo.cloudshopmodule.search.view.ui.SearchTransitionActivity;

/**
 * presenter
 */

public class CommodityCategoryPresenter extends Presenter<CommodityCategoryView> {

    private CommodityCategoryView commodityCategoryView;
    /**
     * 分类
     */
    public static final String CLASSIFY = "11";

    /**
     * 品牌
     */
    public static final String BRAND = "12";

    /**
     * ClassifyFragment——>SELECT_TAG:fragment标记
     */
    public static final String SELECT_TAG = "key_tag";

    private Fragment mCurrentFragment;//当前显示的fragment
    private FragmentManager supportFragmentManager;
    private FragmentTransaction transaction;
    private AppCompatActivity activity;

    @Override
    protected void onAttachView(CommodityCategoryView view) {
        super.onAttachView(view);
        this.commodityCategoryView = view;
        // The view must be an AppCompatActivity, because showFragment uses it to get the fragment
        // manager.
        activity = (AppCompatActivity) view;
        String categoryId = getBundle().getString("category_id");
        String tag = getBundle().getString(SELECT_TAG);

        // Only the tag is checked; a missing category id is still passed on as null.
        if(!TextUtils.isEmpty(tag)) {
            commodityCategoryView.initFragment(categoryId,tag);
        }else{
            MyToast.show(getContext(),"参数不能为空");
        }

    }


    /**
     * 加载fragment
     * @param fragment
     */
    public void showFragment(Fragment fragment) {
        supportFragmentManager = activity.getSupportFragmentManager();
        transaction = supportFragmentManager.beginTransaction();
        // 隐藏当前的fragment，add下一个到Activity中
        if (mCurrentFragment != null) {
            if (mCurrentFragment.isAdded()) {
                transaction.hide(mCurrentFragment);
            }
        }

        // For example, showing A adds it; then B hides A and adds B; then A again hides B and
        // shows A without adding it a second time.
        if (!fragment.isAdded()) {
            transaction.add(com.calrezo.cloudshopmodule.R.id.commodity_category_framlayout, fragment);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();

        // Recorded after the commit so the next call knows which fragment to hide.
        mCurrentFragment = fragment;
    }

    /**
     * 跳转到搜索
     */
    public void jumpSearchActivity() {

        Bundle b = new Bundle();
        b.putString("search_type","-1");
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder
                .INSTANCE.getBuilder().alias(SearchTransitionActivity.class.getName())
                .paramBundle(b)
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);


    }
}
