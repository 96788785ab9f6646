/*
 * Splash screen that decides where the app starts. On create it registers push and EventBus,
 * records the start time and, when both a token and a user id are stored, sends a signed re-login
 * request; with either missing it heads for EnterActivity. The HTTP callbacks store the returned
 * credentials and choose the main screen, the shop-type chooser or the entry screen. sendMsg
 * routes that choice through mainHandler so the splash stays up at least DELAY_TIME ms, and the
 * splash finishes once the next activity starts.
 */
package com.calrezo.seller2.start;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.ShareSDK;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Sell2Application;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.ExitEvent;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.utils.SharePreferenceUtils;
import com.calrezo.seller2.common.utils.StringUtils;
import com.calrezo.seller2.common.utils.VolleyErrorUtil;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.fragment.IndexFragment;
import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.http.HttpConnectionCallBack;
import com.calrezo.seller2.personal.fragment.ChooseYWDFragment;
import com.calrezo.seller2.personal.model.LoginData;
import com.calrezo.seller2.push.untils.PushUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public class StartActivity extends BaseActivity implements HttpConnectionCallBack {
    private Handler mainHandler;
    /**
     * Message codes handled by mainHandler, each mapping to one target activity.
     */
    public final static int ENTER = 0x1002;
    public final static int SHOP_TYPE = 0x1003;
    public final static int AUTO_LOGIN = 0x1001;

    /**
     * Reference point for sendMsg's minimum-display check.
     */
    private long startTime;
    /**
     * Minimum splash time in milliseconds.
     */
    private final long DELAY_TIME = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);

        PushUtils.getIntance().registerPush(this);

        init();
        // Must be set before autoLogin, which can call sendMsg at once when no credentials are
        // stored.
        startTime = System.currentTimeMillis();
        autoLogin();
    }

    @Override
    protected void initSystemBar(Activity activity) {
        // The translucent status flag only exists from KitKat on, so older versions skip it and
        // only get the tint.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(activity, true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.transform);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setTranslucentStatus(Activity activity, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // OR sets only the translucent-status bit and AND with its complement clears only it,
        // leaving every other window flag as it was.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // Changes to the copied attributes take effect only once set back on the window.
        win.setAttributes(winParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重置未读消息数量
        SharePreferenceUtils.setValue(this, "unread_num", 0);
    }

    private void init() {
        ShareSDK.initSDK(this);
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // Created on the UI thread, so screen changes run there whether sendMsg is called at once
        // or delayed. Unknown codes build no intent and do nothing, and nothing is opened once the
        // splash is finishing (back pressed or an exit event).
        mainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Intent intent = null;
                switch (msg.what) {
                    case AUTO_LOGIN:
                        intent = new Intent(StartActivity.this, MainActivity.class);
                        intent.putExtra("key.class", IndexFragment.class.getName());
                        break;
                    case ENTER:
                        intent = new Intent(StartActivity.this, EnterActivity.class);
                        break;
                    case SHOP_TYPE:
                        intent = new Intent(StartActivity.this, ChooseShopTypeActivity.class);
                        intent.putExtra("key.class", ChooseYWDFragment.class.getName());
                        break;
                }
                if (intent != null && !isFinishing()) {
                    startActivity(intent);
                    finish();
                }
            }
        };
    }

    private void autoLogin() {
        // The token is copied to Sell2Application.token before the check, even when it is empty.
        String token = SharePreferenceUtils.getString(Sell2Application.getInstance(), "token");
        String ud = SharePreferenceUtils.getString(Sell2Application.getInstance(), "ud");
        Sell2Application.token = token;
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(ud)) {
            HttpRequestModel model = new HttpRequestModel();
            model.setRequestTag(3008);
            HttpConnection connection = new HttpConnection(this, model);
            HashMap<String, String> params = new HashMap<>();
            //获取当前时间戳
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String tt = dateFormat.format(new Date());

            String key = getKey(ud, token, tt);
            // vtoken is the key string's bytes in the default charset, Base64-encoded without line
            // breaks.
            String vtoken = Base64.encodeToString(key.getBytes(), Base64.NO_WRAP);
            params.put("vtoken", vtoken);
            params.put("tt", tt);
            // No progress dialog over the splash while re-login runs.
            model.setShowProgress(false);
            connection.request(this, 3008, 1, "https://", "/portal/user/rlogin.do", params);
        } else {
            sendMsg(ENTER);
        }
    }

    private String getKey(String ud, String token, String tt) {
        // Hashes the token, the timestamp, and tt+ud+token separately, then hashes ud followed by
        // the three hashes; changing any input or the order changes vtoken.
        String key1 = StringUtils.MD5(token);
        String key2 = StringUtils.MD5(tt);
        String key3 = StringUtils.MD5((tt + ud + token));
        return StringUtils.MD5(ud + key1 + key2 + key3);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        int state = headerModel.getState();
        // A non-zero state falls back to the entry screen and keeps the stored credentials as they
        // were.
        if (state != 0) {
            sendMsg(ENTER);
        } else {
            LoginData data = JsonUtils.parseJson(obj.toString(), LoginData.class);
            String token = obj.optString("token");
            Sell2Application.token = token;
            String ud = obj.optString("ud");
            String phone = obj.optString("phone");
            // Replaces the stored credentials with the ones the server returned.
            SharePreferenceUtils.setValue(Sell2Application.getInstance(), "token", token);
            SharePreferenceUtils.setValue(Sell2Application.getInstance(), "ud", ud);
            SharePreferenceUtils.setValue(Sell2Application.getInstance(), "login_phone", phone);
            int hasStore = data.getHasStore();
            // hasStore 0 opens the shop-type chooser and 1 the main screen; any other value sends
            // no message and the splash stays shown.
            if (hasStore == 0) {
                sendMsg(SHOP_TYPE);
            } else if (hasStore == 1) {
                sendMsg(AUTO_LOGIN);
            }
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        // Shows the error, then falls back to the entry screen.
        VolleyErrorUtil.showError(this, error);
        sendMsg(ENTER);
    }

    private void sendMsg(int type) {
        // E.g. a reply after 600 ms is delayed 900 ms more; a reply after 2000 ms is sent at once.
        long time = System.currentTimeMillis() - startTime;
        if (time > DELAY_TIME) {
            mainHandler.sendEmptyMessage(type);
        } else {
            mainHandler.sendEmptyMessageDelayed(type, DELAY_TIME - time);
        }
    }

    /**
     * Finishing here also makes mainHandler's isFinishing check skip any queued navigation.
     */
    public void onEvent(ExitEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
