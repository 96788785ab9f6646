/*
 * Shows the sign-in, registration and shop-opening screens as fragments added into R.id.content,
 * and picks the first one from the launch intent's "key.class" extra. isFirst stops the slide
 * animation for that first fragment and is cleared right after it. isOpenShop decides what the
 * back key does. An EventBus ExitEvent finishes the activity; the EventBus registration is made in
 * onCreate and undone in onDestroy.
 */
package com.calrezo.seller2.start;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.base.ExitEvent;
import com.calrezo.seller2.personal.fragment.ChooseYWDFragment;
import com.calrezo.seller2.personal.fragment.LoginFragment;
import com.calrezo.seller2.personal.fragment.RegisterStepOneFragment;

import de.greenrobot.event.EventBus;

/**
 * Description:个人中心Activity，里面设置的Fragment
 * 包括登录、注册、开店
 */
public class PersonCenterActivity extends BaseActivity {

    private boolean isFirst = true;
    private boolean isOpenShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIntegrateStatusBar(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        EventBus.getDefault().register(this);
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Intent data = getIntent();
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String className = bundle.getString("key.class");
                if (!TextUtils.isEmpty(className)) {
                    if (className.equals(LoginFragment.class.getName())) {
                        forwardFragment(new LoginFragment(), false, null);
                    } else if (className.equals(RegisterStepOneFragment.class.getName())) {
                        forwardFragment(new RegisterStepOneFragment(), false, null);
                    } else if (className.equals(ChooseYWDFragment.class.getName())) {
                        isOpenShop = true;
                        forwardFragment(new ChooseYWDFragment());
                    }
                    // Cleared whenever a non-empty class name was given, even one that matched
                    // none of the three, so every later forwardFragment call animates.
                    isFirst = false;
                }
            }
        }

    }

    @Override
    public void forwardFragment(BaseFragment to, boolean isBackStack, Bundle arguments) {
        if (to != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction trans = fm.beginTransaction();
            if (!isFirst) {
                trans.setCustomAnimations(R.anim.slide_out_right, R.anim.slide_in_left, R.anim.slide_in_left, R.anim.slide_in_left);
            }
            // Fragments are added on top rather than replacing the current one, so earlier
            // fragments stay in the container underneath.
            trans.add(R.id.content, to);
            if (isBackStack) {
                trans.addToBackStack(null);
            }
            // Every fragment gets a non-null arguments Bundle, an empty one when none is passed.
            if (arguments == null) {
                to.setArguments(new Bundle());
            } else {
                to.setArguments(arguments);
            }
            if (to.isHidden()) {
                trans.show(to);
            }
            // commitAllowingStateLoss commits even after the activity's state has been saved,
            // accepting that this change may be lost if the state is restored.
            trans.commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        // Outside the open-shop flow, back opens EnterActivity and closes this one with a
        // slide-down transition instead of popping fragments; in the open-shop flow the default
        // back handling applies.
        if (!isOpenShop) {
            startActivity(new Intent(this, EnterActivity.class));
            finish();
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
        } else {
            super.onBackPressed();
        }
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
