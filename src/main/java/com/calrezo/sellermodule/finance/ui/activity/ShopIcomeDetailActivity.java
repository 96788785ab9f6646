/*
 * Shows the shop income details screen: four tab labels above one frame container, each tab tied
 * to a fragment instance created with the activity. Setup adds the all-income fragment. A tab
 * click updates the selected tab, hides the current fragment and adds or shows the target, so a
 * fragment that was already shown keeps its state. mFragment records the visible fragment and is
 * shared by the click path and the index callback. On finish, the activity checks whether the
 * seller main screen is the base of the task and asks JumpUtil to open it if not.
 */
package com.calrezo.sellermodule.finance.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.finance.interfaces.IShopIcomeDetailView;
import com.calrezo.sellermodule.finance.presenter.ShopIcomeDetailPresenter;
import com.calrezo.sellermodule.finance.ui.fragment.AllIncomeFragment;
import com.calrezo.sellermodule.finance.ui.fragment.HasAccountedFragment;
import com.calrezo.sellermodule.finance.ui.fragment.RefunFragment;
import com.calrezo.sellermodule.finance.ui.fragment.WaitAccountedFragment;
import com.calrezo.sellermodule.main.view.ui.activity.SellerMainActivity;

import java.util.List;

/**
 * 店铺收益 资金明细
 */
public class ShopIcomeDetailActivity extends SellerCommonActivity<ShopIcomeDetailPresenter> implements IShopIcomeDetailView, View.OnClickListener{
    private ImageView goback_iv;
    private TextView title_tv,right_tv,tab_all,tab_wait,tab_has,tab_return;
    /**
     * Each tab keeps one fragment instance for the activity's lifetime. switchContent compares
     * these exact references and checks isAdded on them, so replacing a field would leave the old
     * instance in the container.
     */
    private AllIncomeFragment mAllIncomeFragment = new AllIncomeFragment();
    private WaitAccountedFragment mWaitAccountedFragment = new WaitAccountedFragment();
    private HasAccountedFragment mHasAccountedFragment = new HasAccountedFragment();
    private RefunFragment mRefunFragment = new RefunFragment();
    
    private FragmentManager fragmentManager;
    /**
     * Starts as the all-income fragment and is passed as the outgoing side of every switch.
     */
    public Fragment mFragment;
    /**
     * Only stored by callBack; the shown code never reads it.
     */
    int index;
    private ShopIcomeDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_shop_icome_detail;
    }

    @Override
    public void initView() {
        hideToolbar();
        goback_iv = (ImageView)findViewById(R.id.goback_iv);
        title_tv = (TextView)findViewById(R.id.title_tv);
        right_tv = (TextView)findViewById(R.id.right_tv);
        tab_all = (TextView)findViewById(R.id.tab_all);
        tab_wait = (TextView)findViewById(R.id.tab_wait);
        tab_has = (TextView)findViewById(R.id.tab_has);
        tab_return = (TextView)findViewById(R.id.tab_return);
        title_tv.setText(R.string.finance_shop_icomedetail);
        right_tv.setText("分销明细");
        goback_iv.setVisibility(View.VISIBLE);
        right_tv.setVisibility(View.GONE);

        fragmentManager = getSupportFragmentManager();
        // Matches the fragment added below, so the first tab switch hides the all-income fragment.
        mFragment = mAllIncomeFragment;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // After recreation the manager can already hold fragments restored into the container.
        // They are different objects from the fields above. Removing them in the same transaction
        // keeps them from sitting under the new all-income fragment, where hide and show would
        // never reach them.
        List<Fragment> restoredFragments = fragmentManager.getFragments();
        if (restoredFragments != null) {
            for (Fragment restored : restoredFragments) {
                if (restored != null && restored.getId() == R.id.finance_frameLayout) {
                    fragmentTransaction.remove(restored);
                }
            }
        }
        // Remove and add commit together, so the container ends with only this fragment.
        fragmentTransaction.add(R.id.finance_frameLayout, mAllIncomeFragment).commit();


    }

    @Override
    public void addEvents() {
        // Matches the fragment added in initView, whose tab views this method needs to have been
        // assigned already.
        tab_all.setSelected(true);
        right_tv.setOnClickListener(this);
        goback_iv.setOnClickListener(this);
        tab_all.setOnClickListener(this);
        tab_wait.setOnClickListener(this);
        tab_has.setOnClickListener(this);
        tab_return.setOnClickListener(this);
    }

    @Override
    public void callBack(int i) {
        index = i;
        // The index passed by the finance overview opens its tab: 0 all, 1 wait, 2 has, 3 return.
        TextView[] tabViews = {tab_all, tab_wait, tab_has, tab_return};
        // Index 0 is not acted on because the screen opens on the all tab, and negative or
        // too-large values are ignored. For example, callBack(2) clicks tab_has, which selects it
        // and switches to the already-accounted fragment.
        if (i > 0 && i < tabViews.length) {
            onClick(tabViews[i]);
        }
    }

    @Override
    public void onClick(View view) {
        // Views are matched by id, and the first match wins; clicks from any other view do
        // nothing.
        if (view.getId() == goback_iv.getId()){
            onBack();
        }else if (view.getId() == right_tv.getId()){
            // right_tv is hidden in initView, so this branch runs only if the view is made
            // visible.
            startActivity(new Intent(this,FinanceManagerActivity.class));
        }else if (view.getId() == tab_all.getId()){
            switchFragment(true,false,false,false,mFragment,mAllIncomeFragment);
        }else if (view.getId() == tab_wait.getId()){
            switchFragment(false,true,false,false,mFragment,mWaitAccountedFragment);
        }else if (view.getId() == tab_has.getId()){
            switchFragment(false,false,true,false,mFragment,mHasAccountedFragment);
        }else if (view.getId() == tab_return.getId()){
            switchFragment(false,false,false,true,mFragment,mRefunFragment);
        }
        
    }


    /**
     * The flags set the selected state of the all, wait, has and return tabs in that order. Each
     * shown caller passes one true, so exactly one tab stays highlighted.
     */
    private void switchFragment(boolean sel1,boolean sel2,boolean sel3,boolean sel4,Fragment from,Fragment to){
        tab_all.setSelected(sel1);
        tab_wait.setSelected(sel2);
        tab_has.setSelected(sel3);
        tab_return.setSelected(sel4);
        switchContent(from,to);
    }

    /**
     * Clicking the active tab does nothing, so the fragment is neither hidden nor added twice.
     * Otherwise the current fragment is hidden, not removed, and the target is added on first use
     * and shown after that. mFragment is updated before the commit, which runs asynchronously.
     */
    private void switchContent(Fragment from, Fragment to) {
        if (mFragment != to) {
            mFragment = to;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!to.isAdded()) { 
                transaction.hide(from).add(R.id.finance_frameLayout, to).commit(); 
            } else {
                transaction.hide(from).show(to).commit(); 
            }
        }
    }

    /**
     * 返回
     */
    public void onBack() {
        finish();
    }

    @Override
    public void finish() {
        // Every exit through finish, including the back arrow via onBack, runs the main-screen
        // check first.
        isExsitMianActivity();
        super.finish();
    }


    /**
     * 首先判断主Activity是否存在， 如果不存在 则重新启动
     */
    private void isExsitMianActivity() {
        // Only the first task in each list is examined, and its base activity class is compared
        // with SellerMainActivity. On M and later the app's own tasks are read; earlier versions
        // read up to 100 running tasks.
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<ActivityManager.AppTask> appTaskList = activityManager.getAppTasks();
            if (appTaskList != null && appTaskList.size() > 0) {
                ActivityManager.AppTask task = appTaskList.get(0);
                ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();
                if (!TextUtils.equals(taskInfo.baseActivity.getClassName(), SellerMainActivity.class.getName())) {
                    JumpUtil.jump(this, -1, SellerMainActivity.class.getName(), new Bundle());
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> appTaskList = activityManager.getRunningTasks(100);
            if (appTaskList != null && appTaskList.size() > 0) {
                ActivityManager.RunningTaskInfo task = appTaskList.get(0);
                String basName = task.baseActivity.getClassName();
                if (!TextUtils.equals(basName, SellerMainActivity.class.getName())) {
                    JumpUtil.jump(this, -1, SellerMainActivity.class.getName(), new Bundle());
                }
            }
        }
    }

}
