/*
 * Lets the user switch the backend environment from three radio buttons. The choice is stored both
 * in the shared static Sell2Application.ENV and in preferences under "env", and then the app
 * restarts at EnterActivity. When the view is built, the button that matches the current value is
 * checked first. Any change after that saves the new value, shows a toast and relaunches the entry
 * screen.
 */
package com.calrezo.seller2.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Sell2Application;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.utils.SharePreferenceUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.start.EnterActivity;

public class EnvFragment extends BaseFragment {
    private RadioGroup radioGroup;
    private RadioButton test;
    private RadioButton dev;
    private RadioButton pre;
    @Override
    protected int getViewId() {
        return R.layout.fragment_env;
    }

    @Override
    protected void initView(View view) {
        radioGroup = (RadioGroup) bindView(R.id.env_rg);
        test = (RadioButton) bindView(R.id.test_rb);
        dev = (RadioButton) bindView(R.id.dev_rb);
        pre = (RadioButton) bindView(R.id.pre_rb);
        // The values 0, 1 and 3 map to test, dev and pre, and any other value, such as 2, leaves
        // all three buttons unchecked. This runs before the listener below is attached, so the
        // first check does not trigger a save and restart.
        switch (Sell2Application.ENV) {
            case 0:
                test.setChecked(true);
                break;
            case 1:
                dev.setChecked(true);
                break;
            case 3:
                pre.setChecked(true);
                break;
            default:
                break;
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.test_rb:
                        Sell2Application.ENV = 0;
                        break;
                    case R.id.dev_rb:
                        Sell2Application.ENV = 1;
                        break;
                    case R.id.pre_rb:
                        Sell2Application.ENV = 3;
                        break;
                    default:
                        break;
                }
                // This save runs after the switch, so an id that matches no case still saves and
                // restarts with ENV unchanged.
                SharePreferenceUtils.setValue(Sell2Application.getInstance(), "env", Sell2Application.ENV);
                MyToast.show(mOwnerActivity, "环境已切换");
                // After 500 ms on the looper of the current (main) thread, EnterActivity is
                // started and the owning activity is finished, so the entry flow runs again under
                // the new value.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mOwnerActivity.startActivity(new Intent(mOwnerActivity, EnterActivity.class));
                        mOwnerActivity.finish();
                    }
                }, 500);
            }
        });
    }
}
