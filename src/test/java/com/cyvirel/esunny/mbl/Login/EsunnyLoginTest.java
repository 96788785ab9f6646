/*
 * Tests the buyer sign-in that is built on the seller's token, against the mutable JSON state of
 * StubServer. signIn writes a token-to-phone session into that state and stores the token locally.
 * ysLogin adds registering YSLoginCenter and requesting a login through LoginCenter; it is public
 * so that other test classes can reach a signed-in buyer. The tests then drive the login,
 * verification and password screens and check the saved login info, toasts, started intents and
 * server state. Where the shared seed is changed in place, finally blocks undo the change, because
 * later tests in the same JVM read it.
 */
package com.cyvirel.esunny.mbl.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.login.IOAuthFinishListener;
import com.calrezo.commonframework.login.LoginCenter;
import com.calrezo.commonframework.login.OAuthToken;
import com.calrezo.commonframework.login.OnLoginFinishListener;
import com.calrezo.seller2.R;
import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.Screens;
import com.cyvirel.esunny.mbl.Login.interfacce.LoginInterface;
import com.cyvirel.esunny.mbl.controller.LoginController;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.entity.LoginEntity;
import com.cyvirel.esunny.mbl.ui.activity.MainActivity;
import com.cyvirel.esunny.mbl.ui.activity.login.ForgetPwdActivity;
import com.cyvirel.esunny.mbl.ui.activity.login.LoginActivity;
import com.cyvirel.esunny.mbl.ui.activity.login.ResetPwdActivity;
import com.cyvirel.esunny.mbl.ui.activity.login.VerifyActivity;
import com.cyvirel.esunny.mbl.user.YSLoginCenter;
import com.cyvirel.esunny.mbl.util.ToastUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The two ways into the mall with the seller's token: the "ys" login centre and the H5 market. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EsunnyLoginTest {

    /** Signs the seller in (token) and the buyer in through the "ys" login centre. */
    public static void ysLogin(String token) {
        signIn(token);
        LoginCenter.getInstance().register("ys", new YSLoginCenter());
        List<String> calls = new ArrayList<>();
        // The listener records each callback by name, and the wait ends at the first one, whether
        // it is a success or a failure.
        LoginCenter.getInstance().requestComponentWithLogin("ys", TestApp.recorder(OnLoginFinishListener.class, calls));
        TestApp.await(() -> !calls.isEmpty());
    }

    private static String signIn(String token) {
        JsonObject state = StubServer.state();
        // The state may come without a sessions map, so the map is created on first use; signing
        // in again with the same token replaces its phone.
        if (!state.has("sessions")) state.add("sessions", new JsonObject());
        state.getAsJsonObject("sessions").addProperty(token, "13800138000");
        LocalInfoControlCenter.INSTANCES.setToken(token);
        // Returns the token so that a caller can sign in inline, as tokenOpensH5Market does.
        return token;
    }

    @Test
    public void ysLoginCentreStoresBuyer() {
        TestApp.setUp();
        signIn("seller-t1");
        LoginCenter.getInstance().register("ys", new YSLoginCenter());
        List<String> calls = new ArrayList<>();
        LoginCenter.getInstance().requestComponentWithLogin("ys", TestApp.recorder(OnLoginFinishListener.class, calls));
        TestApp.await(() -> !calls.isEmpty());
        // Exactly one callback is allowed, and it must be the success one.
        assertEquals("[onLoginSuccess]", calls.toString());
        LoginEntity buyer = ConfigDao.getInstance().getLoginInfo();
        assertEquals("13800138000", buyer.mtel);
        // The saved buyer carries the seeded department list, and its first entry is checked by
        // name.
        assertEquals("城东配送站", buyer.pdeptList.get(0).dname);

        OAuthToken stale = new OAuthToken();
        stale.setAccessToken("stale");
        calls.clear();
        // A token the server never issued must end in onOAuthFailed and a toast, not in success.
        new YSLoginCenter().login(stale, TestApp.recorder(IOAuthFinishListener.class, calls));
        TestApp.await(() -> !calls.isEmpty());
        assertEquals("[onOAuthFailed]", calls.toString());
        assertEquals("accessToken无效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tokenOpensH5Market() {
        TestApp.setUp();
        TestApp.startRouter();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // The seller token is exchanged for a market access token, and the H5 home activity is
        // started with the plat URL and a parameter map.
        LoginControl.getInstance().getAccessToken(activity, signIn("seller-t2"), "0", TestApp.recorder(LoginInterface.class, calls));
        TestApp.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.calrezo.sellermodule.webcloude.WebCloudHomeActivity", next.getComponent().getClassName());
        assertEquals("https://store-h5.shop.example/#/plat", next.getStringExtra("url"));
        Map<?, ?> params = (Map<?, ?>) next.getSerializableExtra("paramMap");
        // The accessToken handed to the H5 page must be one that the server recorded as issued
        // under ys.accessTokens.
        assertTrue(StubServer.state().getAsJsonObject("ys").getAsJsonObject("accessTokens").has((String) params.get("accessToken")));

        // The success path above recorded no callback, so the only entry expected is the failure,
        // with its code and message.
        LoginControl.getInstance().getAccessToken(activity, "bad", "0", TestApp.recorder(LoginInterface.class, calls));
        TestApp.await(() -> !calls.isEmpty());
        assertEquals("[LoginFaild[1, token无效]]", calls.toString());
    }

    @Test
    public void singleDeptAndContractGoesToMall() {
        TestApp.setUp();
        // The seeded buyer has one department with one contract, so LoginActivity makes the choice
        // itself and goes on to the main screen.
        ysLogin("seller-t3");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApp.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        LoginEntity buyer = ConfigDao.getInstance().getLoginInfo();
        assertEquals(101, buyer.selDept.deptId);
        assertEquals(7001, buyer.selDept.selEabac.cno);
        // The automatic choice is both saved locally (dept 101, contract 7001) and reported to the
        // server as selDeptId.
        assertEquals("101", StubServer.state().getAsJsonObject("ys").getAsJsonObject("buyer").get("selDeptId").getAsString());
    }

    /** A second region that has no customer list yet: the region choice still opens and lists both regions. */
    @Test
    public void regionWithoutCustomersListed() {
        TestApp.setUp();
        JsonObject empty = new JsonObject();
        empty.addProperty("dname", "城西配送站");
        empty.addProperty("deptno", 102);
        empty.addProperty("deptId", 102);
        empty.addProperty("areaName", "宁波");
        // The seed's department list is changed in place, so the added region stays visible to
        // other tests until it is removed in finally.
        JsonArray depts = StubServer.state().getAsJsonObject("ys").getAsJsonObject("buyer").getAsJsonArray("pdeptList");
        depts.add(empty);
        try {
            ysLogin("seller-t12");

            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // Each region is listed as its area name and department name joined by two spaces.
            Screens.shows(login, "杭州  城东配送站");
            Screens.shows(login, "宁波  城西配送站");
            Screens.shows(login, "鲜果");
        } finally {
            depts.remove(empty); // the other tests of this JVM see the seeded single region
        }
    }

    /** ToastUtil shows one toast per 3 s (wall clock). */
    @Test
    public void forgotPasswordChecks() throws InterruptedException {
        TestApp.setUp();
        // Waits out ToastUtil's 3 s window, so that a toast left by an earlier test cannot
        // suppress this one.
        Thread.sleep(3000);
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        forget.findViewById(R.id.rl_title_bar_right).performClick();
        // Runs the tasks queued on the paused main looper, so the validation toast has been shown
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());

        // A second wait is needed, because the first toast opened a new 3 s window.
        Thread.sleep(3000);
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class,
                new Intent().putExtra("forget_pwd_account", "13800138000")).setup().get();
        ((EditText) reset.findViewById(R.id.et_new_pwd)).setText("abc12345");
        ((EditText) reset.findViewById(R.id.et_pwd_conirm)).setText("abc12346");
        assertNull(Screens.find(reset.getWindow().getDecorView(), "店铺账号：设置新密码")); // the seller's block stays hidden
        Screens.tap(reset.findViewById(R.id.btn_reset_pwd));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("密码输入不一致", ShadowToast.getTextOfLatestToast());
    }

    /** Status 89 sends the buyer through the SMS code to a new password; then the account signs in with it. */
    @Test
    public void resetPasswordThroughCode() throws Exception {
        TestApp.setUp();
        // Setting the static last-show time to -1 lets the next toast through without sleeping;
        // the null target works because the field is static.
        Field lastToast = ToastUtil.class.getDeclaredField("sLastShowTime"); // drops toasts within 3 s of the last
        lastToast.setAccessible(true);
        lastToast.set(null, -1L);
        // Set before ysLogin, so the login answers with status 89.
        StubServer.state().getAsJsonObject("ys").getAsJsonObject("buyer").addProperty("loginStatus", "89");
        ysLogin("seller-t8");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Read without waiting: by the end of setup, LoginActivity has already started the
        // verification screen.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(VerifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("密码已过期，请重置密码", ShadowToast.getTextOfLatestToast());

        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, next).setup().get();
        verify.findViewById(R.id.btn_pwd_code).performClick();
        // The code button turns disabled after the request for a code, which is the signal that
        // StubServer now holds a code for the phone.
        TestApp.await(() -> !verify.findViewById(R.id.btn_pwd_code).isEnabled());
        ((EditText) verify.findViewById(R.id.et_password)).setText(StubServer.smsCode("13800138000"));
        verify.findViewById(R.id.rl_title_bar_right).performClick();
        TestApp.await(() -> shadowOf(verify).peekNextStartedActivity() != null);

        // Built from the intent that VerifyActivity started, so it carries the account that
        // VerifyActivity passed on.
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, shadowOf(verify).getNextStartedActivity()).setup().get();
        ((EditText) reset.findViewById(R.id.et_new_pwd)).setText("new654321");
        ((EditText) reset.findViewById(R.id.et_pwd_conirm)).setText("new654321");
        Screens.tap(reset.findViewById(R.id.btn_reset_pwd));
        TestApp.await(() -> shadowOf(reset).peekNextStartedActivity() != null);
        // A successful reset returns to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());

        List<String> status = new ArrayList<>();
        // Logging in again with the new password gives status 0, which shows that the server
        // stored the new password.
        new LoginController().reqLogin("13800138000", "new654321", data -> status.add(((LoginEntity) data).status));
        TestApp.await(() -> !status.isEmpty());
        assertEquals("[0]", status.toString());
    }
}
