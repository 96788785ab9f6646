package com.calrezo.sellermodule.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.sellermodule.AppTest;
import com.calrezo.sellermodule.Screens;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.main.view.ui.activity.SellerMainActivity;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Scanner;

/** Seller main/account tests: a signed-in session, clicks by text, started pages. */
public abstract class SellerTest extends AppTest {

    /** A session token from the stand-in's login, as the app's login screen gets it. */
    public static String login(String phone, String pwd) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.mall.example/portal/user/login.do").openConnection();
        c.setDoOutput(true);
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(pwd.getBytes(StandardCharsets.UTF_8))));
        try (OutputStream o = c.getOutputStream()) {
            o.write(("phone=" + phone + "&pwd=" + md5).getBytes(StandardCharsets.UTF_8));
        }
        JsonObject r = JsonParser.parseString(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        return r.get("data") instanceof JsonObject ? r.getAsJsonObject("data").get("token").getAsString() : null;
    }

    /** Signs the seed's shop owner in as a finished login leaves it: token in memory and prefs. */
    protected String signIn(String phone, String pwd) throws Exception {
        String token = login(phone, pwd);
        LocalInfoControlCenter.INSTANCES.setToken(token);
        SharePreferenceUtils.setValue(app, "token", token);
        return token;
    }

    /** Taps (a touch at its centre) the innermost clickable view showing text. */
    static boolean clickText(View v, String text) {
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                if (clickText(((ViewGroup) v).getChildAt(k), text)) return true;
            }
        }
        if (v.hasOnClickListeners() && shows(v, text)) {
            Screens.tap(v);
            return true;
        }
        return false;
    }

    /** The main screen by its route 30108 with the session, as the login hands over to it; waits for the index. */
    protected SellerMainActivity openMain(String phone, String pwd, String shows) throws Exception {
        Bundle b = new Bundle();
        b.putString("token", login(phone, pwd));
        JumpUtil.jump(app, "30108", b);
        SellerMainActivity a = next(SellerMainActivity.class);
        await(() -> shows(a.getWindow().getDecorView(), shows));
        return a;
    }

    protected Intent started() {
        Intent[] i = new Intent[1];
        await(() -> (i[0] = shadowOf(app).getNextStartedActivity()) != null);
        return i[0];
    }

}
