/*
 * Walks shop registration against StubServer: requesting an SMS code, setting a password, putting
 * the novice package on sale and reaching the main screen. It then goes through the checks the
 * register screen makes before and after code requests. Codes are read from the server state
 * rather than typed as constants. The server's sms entry is edited to push a phone to the send
 * count that brings in the image captcha.
 */
package com.calrezo.sellermodule.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.calrezo.sellermodule.AppTest;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.Screens;
import com.calrezo.sellermodule.login.view.ui.RegisterShopActivity;
import com.calrezo.sellermodule.login.view.ui.SetPwdActivity;
import com.calrezo.sellermodule.main.view.ui.activity.SellerMainActivity;
import com.calrezo.sellermodule.start.view.ui.FirshPutawayActivity;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.StubServer;

public class RegisterTest extends AppTest {

    /**
     * A phone not yet registered in the server state, so code requests and registration for it
     * succeed.
     */
    private static final String PHONE = "13700137000";

    /** SMS code → password → shop registered → novice package put on sale → main screen. */
    @Test
    public void registerPutawayAndOpenMain() {
        RegisterShopActivity reg = open(RegisterShopActivity.class);
        type(reg, R.id.phoneCET, PHONE);
        Screens.tap(reg.findViewById(R.id.getCode));
        // Requesting a code first shows a confirm dialog naming the phone. After confirming, the
        // button counts down and stays disabled.
        confirm(dialog(app.getString(R.string.code_will_send_to, PHONE)));
        await(() -> ((TextView) reg.findViewById(R.id.getCode)).getText().toString().endsWith("秒后重新获取"));
        assertFalse(reg.findViewById(R.id.getCode).isEnabled());
        // On this screen the code goes into R.id.pwdCET; its value is the code the server
        // generated for this phone.
        type(reg, R.id.pwdCET, StubServer.smsCode(PHONE));
        type(reg, R.id.inveter_phoneCET, "13900139000");
        Screens.tap(reg.findViewById(R.id.registerBT));

        SetPwdActivity setPwd = next(SetPwdActivity.class);
        type(setPwd, R.id.pwdCET, "shop2024");
        type(setPwd, R.id.pwdAgainCET, "shop2024");
        Screens.tap(setPwd.findViewById(R.id.finishAndLoginBT));
        toast(app.getString(R.string.register_success));
        FirshPutawayActivity putaway = next(FirshPutawayActivity.class);
        assertEquals(PHONE, SharePreferenceUtils.getString(app, "login_phone"));
        // The server's user record for the phone keeps the inviter's number, and its shopId leads
        // to the shop record checked at the end.
        JsonObject user = stub("users", "phone", PHONE);
        assertEquals("13900139000", user.get("invitePhone").getAsString());

        // Waits until the five novice goods are loaded before putting them on sale. Afterwards the
        // shop's goods array must hold seven entries.
        await(() -> ((android.support.v7.widget.RecyclerView) putaway.findViewById(R.id.first_putaway_recyclerview)).getAdapter().getItemCount() == 5);
        Screens.tap(putaway.findViewById(R.id.first_putaway_tv));
        confirm(dialog("上架成功"));
        next(SellerMainActivity.class);
        assertEquals(7, stub("shops", "shopId", user.get("shopId").getAsString()).getAsJsonArray("goods").size());
    }

    /** Phone, code and inviter checks; after 3 codes the image captcha must pass first. */
    @Test
    public void registerChecks() {
        RegisterShopActivity reg = open(RegisterShopActivity.class);
        // Each step trips one check in turn: bad format, an already registered phone, a missing
        // code, then a code typed without one being requested. Each answers with a dialog.
        type(reg, R.id.phoneCET, "23500135000");
        Screens.tap(reg.findViewById(R.id.getCode));
        dialog(app.getString(R.string.wrong_phone_format));
        type(reg, R.id.phoneCET, "13800138000");
        Screens.tap(reg.findViewById(R.id.getCode));
        dialog(app.getString(R.string.account_have_already_register));
        type(reg, R.id.phoneCET, "13500135000");
        Screens.tap(reg.findViewById(R.id.registerBT));
        dialog(app.getString(R.string.please_input_code));
        type(reg, R.id.pwdCET, "123456");
        Screens.tap(reg.findViewById(R.id.registerBT));
        dialog(app.getString(R.string.please_get_code));

        StubServer.smsCode("13500135000"); // makes its entry: 3 codes sent already
        // Setting sent to 3 makes the next request show the image captcha after the confirm
        // dialog.
        StubServer.state().getAsJsonObject("sms").getAsJsonObject("13500135000").addProperty("sent", 3);
        Screens.tap(reg.findViewById(R.id.getCode));
        confirm(dialog(app.getString(R.string.code_will_send_to, "13500135000")));
        Dialog captcha = dialog(app.getString(R.string.start_confirm));
        // The image code exists only after the captcha has asked the server for it, so the test
        // waits before typing it. Once the code is accepted, the SMS code appears and the captcha
        // closes.
        await(() -> StubServer.imgCode("13500135000") != null);
        ((TextView) captcha.findViewById(R.id.et_sms_verity_code)).setText(StubServer.imgCode("13500135000"));
        Screens.tap(captcha.findViewById(R.id.tv_sms_confirm));
        await(() -> StubServer.smsCode("13500135000") != null && !captcha.isShowing());
        type(reg, R.id.pwdCET, StubServer.smsCode("13500135000"));
        type(reg, R.id.inveter_phoneCET, "13600136000");
        Screens.tap(reg.findViewById(R.id.registerBT));
        // The inviter 13600136000 is not registered, so registration stops at the inviter check.
        dialog(app.getString(R.string.inveter_phone_have_not_register));
    }
}
