/*
 * Drives the ad splash screen with a countdown whose length comes from the ConfigInfoEntity passed
 * in the launching intent. Each tick reports the whole seconds left to the view. Attaching the
 * view reads the entity and starts the timer once. When the timer ends, onFinish calls
 * jumpActivity: with no stored token it opens the entry screen, otherwise the main screen, and in
 * both cases it finishes the ad screen. onDestroy cancels the timer so it cannot fire afterwards.
 */
package com.calrezo.sellermodule.start.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.sellermodule.main.view.ui.activity.MainActivity;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;
import com.calrezo.sellermodule.start.model.entities.ConfigInfoEntity;
import com.calrezo.sellermodule.start.view.interfaces.ADRefreshTimeView;
import com.calrezo.sellermodule.start.view.ui.EnterActivity;

/**
 * <p>
 * Description：AdActivity的Presenter
 */
public class AdPresenter extends Presenter<ADRefreshTimeView> {

    /**
     * Default countdown length in milliseconds, used when the entity is missing or its waitingTime
     * is empty.
     */
    private static final String WAITING_TIME = "4000";
    private static final String TOKEN = "token";
    private ADRefreshTimeView mView;
    private Context mContext;
    private ConfigInfoEntity configInfoEntity;

    private MyCountdownTimer countdowntimer;
    /**
     * Seconds left at the last tick; stays -1 until the first tick arrives.
     */
    private int mTime = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onAttachView(ADRefreshTimeView view) {
        super.onAttachView(view);
        mView = view;
        mContext = getContext();
        if (mContext != null) {
            // The context is cast to Activity to read the intent extra, so it must be an Activity
            // at this point.
            Activity activity = (Activity) mContext;

            configInfoEntity = (ConfigInfoEntity) activity.getIntent().getParcelableExtra("config_info");
        }
        // The null check stops a second attach from starting another timer while one already
        // exists.
        if (countdowntimer == null) {
            startTimer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (countdowntimer != null) {
            countdowntimer.cancel();
        }
    }

    //开始计时器
    private void startTimer() {
        String waitingTime = configInfoEntity != null && !TextUtils.isEmpty(configInfoEntity.getWaitingTime())
                ? configInfoEntity.getWaitingTime() : WAITING_TIME;
        // A non-numeric waitingTime makes Long.parseLong throw NumberFormatException.
        long time = Long.parseLong(waitingTime);
        // The timer ticks every 1000 ms for the configured waiting time (WAITING_TIME ms when none
        // is given), then onFinish calls jumpActivity.
        countdowntimer = new MyCountdownTimer(time, 1000);
        countdowntimer.start();
    }

    //获取广告配置信息
    private void buildConfigInfo(Bundle bundle) {
        configInfoEntity = bundle.getParcelable("config_info");
        if (configInfoEntity == null) {
            configInfoEntity = new ConfigInfoEntity();
            configInfoEntity.setLoginUrl("");
            configInfoEntity.setUnLoginUrl("");
            configInfoEntity.setWaitingTime(WAITING_TIME);
        }
    }

    /**
     * 跳转到指定activity
     */
    public void jumpActivity() {
        String token = SharePreferenceUtils.getString(mContext, TOKEN);
        // Only a null token leads to the entry screen; any stored value, even an empty one, goes
        // to the main screen with the jump_main_tab extra.
        if (token == null) {
            Intent intent = new Intent(mContext, EnterActivity.class);
            mContext.startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("jump_main_tab", "30108");
            PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                    .alias(MainActivity.class.getName())
                    .paramBundle(bundle)
                    .build();
            RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
        }
        // The ad screen is finished on both paths, so pressing back does not return to it.
        getView().finish();
    }

    /**
     * 倒计时，时间为广告等待时间的配置数据
     */
    protected class MyCountdownTimer extends CountDownTimer {

        public MyCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast binds before the division, so the millisecond count becomes an int first;
            // for example, 3999 ms left gives 3.
            mTime = (int) millisUntilFinished / 1000;
            mView.refreshTime(mTime);
        }

        @Override
        public void onFinish() {
            jumpActivity();
        }
    }
}
