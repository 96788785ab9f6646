/*
 * Base activity that hosts BaseFragments in the container with id R.id.content. forwardFragment
 * adds a fragment on top, by default on the back stack. backFragment pops one entry, or finishes
 * the activity when the stack is empty, and backFragmentByClass pops down to a chosen fragment and
 * can hand it a result. Back presses go to the registered HandledFragment first. From onCreate
 * until onDestroy, each instance is recorded both in a static list used by killAll and in
 * AppBaseManager; other helpers start ContentActivity or MainActivity with a fragment class name
 * under "key.class".
 */
package com.calrezo.seller2.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.calrezo.seller2.R;
import com.calrezo.seller2.start.MainActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 基类：在 R.id.content 中切换 BaseFragment（前进入栈、后退出栈），返回键先交给当前 Fragment。
 */
public abstract class BaseActivity extends FragmentActivity implements HandledFragmentInterface {

    /**
     * Static, so it spans every BaseActivity in the process; killAll finishes whatever it holds.
     */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private HandledFragment mHandledFragment;
    private boolean mIntegrateStatusBar = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that a theme set by a subclass applies before the window
        // is built.
        setCutomTheme();
        super.onCreate(savedInstanceState);
        ACTIVITIES.add(this);
        com.calrezo.seller2.application.AppBaseManager.getAppManager().addActivity(this);
        // Read during onCreate, so setIntegrateStatusBar only takes effect when called before
        // super.onCreate.
        if (mIntegrateStatusBar) {
            initSystemBar(this);
        }
    }

    @Override
    protected void onDestroy() {
        ACTIVITIES.remove(this);
        com.calrezo.seller2.application.AppBaseManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 在 super.onCreate 之前调用：是否着色状态栏
     */
    public void setIntegrateStatusBar(boolean integrate) {
        mIntegrateStatusBar = integrate;
    }

    protected void initSystemBar(Activity activity) {
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.bright_red);
    }

    /**
     * 子类在此设置主题（super.onCreate 之前）
     */
    protected void setCutomTheme() {
    }

    @Override
    public void setHandledFragment(HandledFragment handledFragment) {
        mHandledFragment = handledFragment;
    }

    public void forwardFragment(BaseFragment to) {
        forwardFragment(to, true, null);
    }

    public void forwardFragment(BaseFragment to, Bundle arguments) {
        forwardFragment(to, true, arguments);
    }

    public void forwardFragment(BaseFragment to, boolean isBackStack, Bundle arguments) {
        if (to == null) {
            return;
        }
        // Null arguments become an empty Bundle, so fragments started here never see null from
        // getArguments.
        to.setArguments(arguments == null ? new Bundle() : arguments);
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // Uses add rather than replace, so the fragment underneath stays added and its view
        // remains in the container.
        trans.add(R.id.content, to);
        if (isBackStack) {
            trans.addToBackStack(null);
        }
        // Lets the transaction run even after state has been saved, at the cost of losing it if
        // the activity is later restored.
        trans.commitAllowingStateLoss();
    }

    /**
     * 返回上一个 Fragment，没有可返回的则关闭页面
     */
    public void backFragment() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            // The pop is applied synchronously, so the previous fragment is on top when this
            // returns.
            fm.popBackStackImmediate();
        } else {
            finish();
        }
    }

    public void backFragmentByClass(Class<?> clazz) {
        backFragmentByClass(clazz, null);
    }

    /**
     * 一直返回到 clazz 的 Fragment；bundle 不为空时以 onActivityResult 交给它
     */
    public void backFragmentByClass(Class<?> clazz, Bundle bundle) {
        FragmentManager fm = getSupportFragmentManager();
        BaseFragment target = null;
        // When several added fragments share the class, the last one in the fragment manager's
        // list wins.
        for (BaseFragment f : getBaseFragments()) {
            if (f.getClass() == clazz) {
                target = f;
            }
        }
        if (target == null) {
            // With no such fragment, this behaves as a single backFragment.
            backFragment();
            return;
        }
        // Pops one entry at a time until the target is the last added BaseFragment or the back
        // stack is empty.
        while (fm.getBackStackEntryCount() > 0) {
            List<BaseFragment> fragments = getBaseFragments();
            if (fragments.isEmpty() || fragments.get(fragments.size() - 1) == target) {
                break;
            }
            fm.popBackStackImmediate();
        }
        if (bundle != null) {
            // The result goes through the target's own onActivityResult, using the request and
            // result codes stored on the target.
            target.onActivityResult(target.requestCodeForFragment, target.resultCodeForFragment, new Intent().putExtras(bundle));
        }
    }

    /**
     * which = 0 为当前 Fragment，1 为其下面的一个，依此类推；没有则返回 null
     */
    public BaseFragment getLastWhichFragmentFromStack(int which) {
        List<BaseFragment> fragments = getBaseFragments();
        // Example with 3 fragments: which 0 gives index 2 (the top), which 2 gives index 0, and
        // which 3 gives -1 and so returns null.
        int index = fragments.size() - 1 - which;
        return index >= 0 && index < fragments.size() ? fragments.get(index) : null;
    }

    private List<BaseFragment> getBaseFragments() {
        List<BaseFragment> result = new ArrayList<>();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                // Only added BaseFragments count; null or removed entries are skipped.
                if (f instanceof BaseFragment && f.isAdded()) {
                    result.add((BaseFragment) f);
                }
            }
        }
        return result;
    }

    public void startContentFragment(Class<?> fragmentClass) {
        Intent intent = new Intent(this, ContentActivity.class);
        intent.putExtra("key.class", fragmentClass.getName());
        startActivity(intent);
    }

    public void startContentFragment(int requestCode, Class<?> fragmentClass, Bundle bundle) {
        Intent intent = new Intent(this, ContentActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("key.class", fragmentClass.getName());
        startActivityForResult(intent, requestCode);
    }

    /**
     * 回到首页并显示 fragmentClass 对应的选项卡
     */
    public void startMainFragment(Class<?> fragmentClass) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("key.class", fragmentClass.getName());
        // CLEAR_TOP brings an existing MainActivity to the front and closes the activities above
        // it, and then this one finishes as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 关闭本页并让首页切到第 index 个选项卡
     */
    public void backToMain(int index) {
        Intent data = new Intent();
        data.putExtra("key.back.to.main.index", index);
        // The activity that started this one for a result reads the tab index from
        // "key.back.to.main.index".
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 关闭所有页面
     */
    public void killAll() {
        // Iterates over a copy so that removals from ACTIVITIES in onDestroy cannot disturb the
        // loop.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            activity.finish();
        }
        ACTIVITIES.clear();
    }

    @Override
    public void onBackPressed() {
        // The handled fragment returns true to let the default back step run; returning false
        // means it consumed the press.
        if (mHandledFragment == null || mHandledFragment.onBackPressed()) {
            backFragment();
        }
    }
}
