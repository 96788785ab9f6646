package com.calrezo.sellermodule.finance.ui.activity;

import static com.calrezo.sellermodule.Screens.click;
import static com.calrezo.sellermodule.Screens.next;
import static com.calrezo.sellermodule.Screens.open;
import static com.calrezo.sellermodule.Screens.shows;
import static com.calrezo.sellermodule.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calrezo.seller2.R;
import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.Screens;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.ui.ShopManagerActivity;
import com.cyvirel.baseframework.common.passwordkey.view.GridPasswordView;
import com.cyvirel.baseframework.common.utils.StringUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;

/** Finance (E1–E10): the overview as the main screen's income header opens it, and the screens it leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FinanceJobsTest {

    private Application app;
    private Activity overview;

    @Before
    public void setUp() throws Exception {
        app = Screens.signIn();
        shows(open(ShopManagerActivity.class, new Intent()), "已认证"); // caches the audit status the overview gates on
        overview = open(FinanceManagerActivity.class, new Intent());
        shows(overview, "¥3520.50");
        assertTrue(((ViewGroup) overview.findViewById(R.id.layout_account)).getChildAt(0).getWidth() > 0); // the row title 提现账户 has room
    }

    private static JsonObject fin() {
        return StubServer.state().getAsJsonObject("finance").getAsJsonObject("shops").getAsJsonObject("5001");
    }

    private Activity tap(int id, String waitFor) throws Exception {
        overview.findViewById(id).performClick();
        TestApp.await(() -> true);
        Activity a = next(app);
        shows(a, waitFor);
        return a;
    }

    @Test
    public void withdrawChecksAmountAndPasswordThenBalanceDropsAndRecordShows() throws Exception {
        ExtractMoneyActivity w = (ExtractMoneyActivity) tap(R.id.bt_extract, "示例工商银行");
        EditText amount = (EditText) w.findViewById(R.id.et_money);
        amount.setText("5000");
        w.findViewById(R.id.bt_confirm).performClick();
        toast("亲，您的可提现余额不足!");
        amount.setText("100");
        w.findViewById(R.id.bt_confirm).performClick();
        w.requestNetwork.requestNetwork("100", "000000");
        toast("支付密码错误");
        w.requestNetwork.requestNetwork("100", "123456");
        toast("提现申请已提交，预计1-2个工作日到账");
        assertEquals("3420.50", fin().getAsJsonObject("balance").get("willDraw").getAsString());
        shows(tap(R.id.layout_record, "-100.00"), "-100.00");
        shows(tap(R.id.layout_left, "订单收入 DD20261216001"), "订单收入 DD20261216001");
    }

    @Test
    public void unbindWithWrongPasswordOffersRetryOrForgot() throws Exception {
        Activity cards = tap(R.id.layout_account, "示例工商银行");
        click(cards, "解绑");
        UnBindBankCardActivity unbind = next(app);
        unbind.onChanged("000000");
        shows(unbind, "[支付密码错误][重试][忘记密码]");
        unbind.onChanged("123456");
        TestApp.await(unbind::isFinishing);
        assertEquals(0, fin().getAsJsonArray("cards").size());
    }

    @Test
    public void addPersonalCardWithSmsCode() throws Exception {
        Activity cards = tap(R.id.layout_account, "示例工商银行");
        assertTrue(cards.findViewById(R.id.layout_addBankCard).getGlobalVisibleRect(new Rect())); // on screen below the card
        click(cards, "+ 添加银行卡");
        Activity one = next(app);
        shows(one, "持卡人");
        ((EditText) one.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) one.findViewById(R.id.et_cadrNum)).setText("6225880123456789");
        one.findViewById(R.id.bt_next).performClick();
        Activity two = await(app);
        ((EditText) two.findViewById(R.id.et_phone)).setText("13800138000");
        two.findViewById(R.id.bt_next).performClick();
        Activity three = await(app);
        EditText code = (EditText) three.findViewById(R.id.et_check_code);
        code.setText("000000");
        three.findViewById(R.id.bt_next).performClick();
        toast("您输入的验证码不正确，请重新输入");
        code.setText(StubServer.smsCode("13800138000"));
        three.findViewById(R.id.bt_next).performClick();
        TestApp.await(() -> fin().getAsJsonArray("cards").size() == 2);
        shows(await(app), "绑定成功");
    }

    private static Activity await(Application app) throws Exception {
        TestApp.await(() -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null);
        return next(app);
    }

    @Test
    public void idInfoCancelAndPaymentPasswordRecovery() throws Exception {
        tap(R.id.layout_name_authentication, "330106199003071236");
        Activity add = open(AddIdCardInfoActivity.class, new Intent().putExtra("name_key", "王小明"));
        add.findViewById(R.id.tv_add_id_card_submit).performClick();
        toast("请填写身份证号");
        ((EditText) add.findViewById(R.id.et_business_id_card)).setText("330106199003071236");
        for (int side : new int[]{R.id.tv_id_card_face, R.id.tv_id_card_bg}) { // each side: 从相册选择 a photo, compressed before upload
            add.findViewById(side).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_legalize_dialog_select_photo).performClick();
            File photo = new File(add.getCacheDir(), side + ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(1600, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("data", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        }
        add.findViewById(R.id.tv_add_id_card_submit).performClick();
        TestApp.await(add::isFinishing);
        String front = fin().getAsJsonObject("idCard").get("front").getAsString();
        assertTrue(front, StubServer.state().getAsJsonArray("uploads").toString().contains("\"fullFilePath\":\"" + front + "\""));

        Activity find = open(FindPaymentPassWordActivity.class, new Intent());
        find.findViewById(R.id.bt_confirm).performClick();
        toast("请输入姓名");
        ((EditText) find.findViewById(R.id.et_finance_name)).setText("王小明");
        ((EditText) find.findViewById(R.id.et_finance_card)).setText("330106199003071236");
        for (int id : new int[]{R.id.new_pwd, R.id.again_pwd}) {
            for (char c : "654321".toCharArray()) {
                ((GridPasswordView) find.findViewById(id)).append(String.valueOf(c));
            }
        }
        find.findViewById(R.id.bt_confirm).performClick();
        TestApp.await(() -> StringUtils.MD5("654321").equalsIgnoreCase(StubServer.state().getAsJsonObject("sellerMain")
                .getAsJsonObject("shops").getAsJsonObject("5001").get("payPwdMd5").getAsString()));
        Activity cancel = open(CancelAuthenticationActivity.class, new Intent());
        cancel.findViewById(R.id.btn_confirm).performClick();
        toast(cancel.getString(R.string.please_input_card_num));
        ((EditText) cancel.findViewById(R.id.et_card_num)).setText("330106199003071236");
        cancel.findViewById(R.id.btn_confirm).performClick();
        toast(cancel.getString(R.string.logout_success));
        assertFalse(fin().has("idCard") && fin().getAsJsonObject("idCard").has("number"));
    }
}
