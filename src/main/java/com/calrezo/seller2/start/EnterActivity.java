/*
 * Welcome screen with login and register buttons over a GIF sized from the screen width. Each
 * button starts PersonCenterActivity with the "key.class" extra naming LoginFragment or
 * RegisterStepOneFragment, then finishes this screen and applies a slide transition. The activity
 * is registered on the default EventBus from onCreate to onDestroy and finishes when an ExitEvent
 * arrives. Pressing back twice within two seconds calls killAll; the first press only shows a hint
 * and starts a timer that resets the press count.
 */
package com.calrezo.seller2.start;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.ExitEvent;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.personal.fragment.LoginFragment;
import com.calrezo.seller2.personal.fragment.RegisterStepOneFragment;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifImageView;

public class EnterActivity extends BaseActivity implements View.OnClickListener{
    private Button mLogin;
    private Button mRegister;
    private GifImageView giv_bird;
    private View ivContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIntegrateStatusBar(false);
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        actionBar.hide();
        setContentView(R.layout.fragment_first_page);
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void setCutomTheme() {
        setTheme(R.style.noAnimationForEnter);
    }

    protected void initView() {
        mLogin = (Button) findViewById(R.id.login_btn);
        mRegister = (Button) findViewById(R.id.register_btn);
        giv_bird = (GifImageView) findViewById(R.id.giv_bird);
        int screenWidth = Platform.getScreenWidth(this);
        // The GIF is a square half the screen width on each side; a 1080px wide screen gives 540
        // by 540.
        giv_bird.getLayoutParams().width = screenWidth / 2;
        giv_bird.getLayoutParams().height = screenWidth / 2;
        giv_bird.setImageResource(R.drawable.gif_start_le);
        giv_bird.setFreezesAnimation(false);
        ivContent = findViewById(R.id.iv_content);

        mLogin.setOnClickListener(this);
        mRegister.setOnClickListener(this);
        // Swaps the login button's background on press and release; returning false lets the click
        // listener still receive the click.
        mLogin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setBackgroundResource(R.drawable.button_first_bcakground);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setBackgroundResource(R.drawable.login_welcome);
                }
                return false;
            }
        });
    }

    /**
     * EventBus calls this by its onEvent name whenever an ExitEvent is posted while the activity
     * is registered.
     */
    public void onEvent(ExitEvent event) {
        finish();
    }

    /**
     * Volatile because the Timer thread resets it while the UI thread reads it in onKeyDown.
     */
    private volatile int mOnClickedCancelCount;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean superReturn = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 两秒内连续按两次返回键退出程序
            if (mOnClickedCancelCount == 0) {
                MyToast.show(this, "再按一次退出程序...");
                // The timer cancels itself after its single run so its thread ends.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mOnClickedCancelCount = 0;
                        timer.cancel();
                    }
                }, 2000);
                mOnClickedCancelCount++;
            } else {
                EnterActivity.this.killAll();
                superReturn = true;
            }
        } else {
            // Keys other than back keep their default handling.
            superReturn = super.onKeyDown(keyCode, event);
        }

        return superReturn;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                Intent intent = new Intent(this, PersonCenterActivity.class);
                intent.putExtra("key.class", LoginFragment.class.getName());
                startActivity(intent);
                finish();
                break;
            case R.id.register_btn:
                Intent intent2 = new Intent(this, PersonCenterActivity.class);
                intent2.putExtra("key.class", RegisterStepOneFragment.class.getName());
                startActivity(intent2);
                finish();
        }
        // Called after startActivity and finish, so the slide applies to the switch to
        // PersonCenterActivity.
        super.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer delivers ExitEvent to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
