/*
 * Robolectric tests of the finance screens, run against the stub server. setUp signs in through
 * Screens and opens the shop manager so the audit status is cached. It then opens the finance
 * overview and waits for the balance. Most tests open a screen through row, which taps an overview
 * row by touch, builds the activity that tap started and waits for a text. The tests then check
 * the UI (toasts, texts, view rectangles) and the server state under finance.shops.5001 that fin
 * reads. Payment passwords are typed through keys, which taps digits on the topmost showing
 * dialog.
 */
package com.calrezo.sellermodule.finance.ui.activity;

import static com.calrezo.sellermodule.Screens.click;
import static com.calrezo.sellermodule.Screens.next;
import static com.calrezo.sellermodule.Screens.open;
import static com.calrezo.sellermodule.Screens.shows;
import static com.calrezo.sellermodule.Screens.tap;
import static com.calrezo.sellermodule.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calrezo.seller2.R;
import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.Screens;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.ui.ShopManagerActivity;
import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.baseframework.common.utils.StringUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.StubServer;

/** Finance: the overview as the main screen's income header opens it, and the screens it leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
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

    /**
     * Returns the live server object rather than a copy, so changes here alter what the server
     * serves on its next request.
     */
    private static JsonObject fin() {
        return StubServer.state().getAsJsonObject("finance").getAsJsonObject("shops").getAsJsonObject("5001");
    }

    /**
     * waitFor confirms the screen has loaded its data before the test goes on.
     */
    private Activity row(int id, String waitFor) throws Exception {
        tap(overview.findViewById(id));
        Activity a = next(app);
        shows(a, waitFor);
        return a;
    }

    /** Taps each key on the payment-password pad (the dialog showing it) by touch. */
    private static void keys(String... keys) {
        for (String k : keys) {
            // The pad may show only after an async step, so each key is looked up again after the
            // wait rather than once up front.
            TestApp.await(() -> key(k) != null);
            tap(key(k));
        }
    }

    private static View key(String k) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog backwards, so when older dialogs hold the same text,
        // such as digits, the one on top wins; dismissed dialogs are skipped.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? Screens.find(shown.get(i).getWindow().getDecorView(), k) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The phone's media scanner, which a camera intent's file output passes through: it keeps the file's address. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void withdrawChecksAmountAndPasswordThenBalanceDropsAndRecordShows() throws Exception {
        ExtractMoneyActivity w = (ExtractMoneyActivity) row(R.id.bt_extract, "示例工商银行");
        EditText amount = (EditText) w.findViewById(R.id.et_money);
        amount.setText("5000");
        tap(w.findViewById(R.id.bt_confirm));
        toast("亲，您的可提现余额不足!");
        amount.setText("100");
        tap(w.findViewById(R.id.bt_confirm));
        // Six digits fill the six-place pad, which submits them.
        keys("0", "0", "0", "0", "0", "0");
        toast("支付密码错误");
        // Six 删除 empty the pad before the right password is typed.
        keys("删除", "删除", "删除", "删除", "删除", "删除", "1", "2", "3", "4", "5", "6");
        toast("提现申请已提交，预计1-2个工作日到账");
        // 3520.50 − 100 = 3420.50 in the server's withdrawable balance.
        assertEquals("3420.50", fin().getAsJsonObject("balance").get("willDraw").getAsString());
        shows(row(R.id.layout_record, "-100.00"), "-100.00");
        shows(row(R.id.layout_left, "订单收入 DD20261216001"), "订单收入 DD20261216001");
    }

    /** The 待入账 panel opens the income detail at its 待入账 tab, which lists only pending income. */
    @Test
    public void pendingPanelOpensWaitTab() throws Exception {
        Activity d = row(R.id.layout_right, "订单收入 DD20261215003");
        assertTrue(d.findViewById(R.id.tab_wait).isSelected());
        assertFalse(Screens.text(d).contains("订单收入 DD20261210002")); // 已入账
    }

    @Test
    public void emptyWithdrawRecordsReloadOnTap() throws Exception {
        JsonArray kept = fin().getAsJsonArray("records");
        // The list is first served empty; the kept records are put back at 427, after the empty
        // view shows, so tapping the blank layout reloads real rows.
        fin().add("records", new JsonArray());
        Activity records = row(R.id.layout_record, "暂无您的提现记录");
        fin().add("records", kept); // the records are there on the next load
        Rect text = new Rect(), bar = new Rect();
        records.findViewById(R.id.tv_blank_text).getGlobalVisibleRect(text);
        records.findViewById(R.id.suspension_bar).getGlobalVisibleRect(bar);
        assertFalse(Rect.intersects(text, bar)); // the empty view's words show, not under the month bar
        tap(records.findViewById(R.id.order_blank_layout));
        shows(records, "-1000.00");
    }

    @Test
    public void failedFurtherRecordsPageKeepsListThenLoads() throws Exception {
        JsonArray records = fin().getAsJsonArray("records");
        // Each copy takes the record at index 3 as its template, with days 01–20 and amounts -1.00
        // to -20.00.
        for (int d = 1; d <= 20; d++) { // 22 withdrawals: 20 on page 1, -2.00 and -1.00 on page 2
            JsonObject r = records.get(3).getAsJsonObject().deepCopy();
            r.addProperty("time", String.format("2026-10-%02d 10:00:00", d));
            r.addProperty("amount", "-" + d + ".00");
            records.add(r);
        }
        Activity list = row(R.id.layout_record, "-1000.00");
        View rows = list.findViewById(R.id.recyclerView);
        RecyclerView content = ((RefreshRecyclerView) rows).getContentView();
        records.add("broken"); // the next page request fails on the server
        // Scrolling far past the end triggers loading the next page; any toast marks the failed
        // request.
        content.scrollBy(0, 100000);
        TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(rows.isShown()); // the loaded records stay in view
        records.remove(records.size() - 1);
        // Scrolls back up a little, then keeps scrolling down on each poll so loading more fires
        // again until the last row, -1.00, shows; the brackets match a whole TextView's text as
        // Screens.text writes it.
        content.scrollBy(0, -200);
        TestApp.await(() -> { // the page that failed is asked for again
            content.scrollBy(0, 100000);
            return Screens.text(list).contains("[-1.00]");
        });
    }

    @Test
    public void unbindWithWrongPasswordOffersRetryOrForgot() throws Exception {
        Activity cards = row(R.id.layout_account, "示例工商银行");
        click(cards, "解绑");
        UnBindBankCardActivity unbind = next(app);
        keys("0", "0", "0", "0", "0", "0");
        // The brackets require three separate, adjacent text views in this order.
        shows(unbind, "[支付密码错误][重试][忘记密码]");
        View box = (View) unbind.findViewById(R.id.tv_content).getParent();
        int[] at = new int[2];
        box.getLocationInWindow(at);
        // The left offset equals the space on the right: root width minus the box's left offset
        // and width.
        assertEquals(at[0], box.getRootView().getWidth() - at[0] - box.getWidth()); // the shared confirm dialog sits centred
        click(unbind, "重试");
        // After 重试, tapping the password grid opens the pad again.
        tap(unbind.findViewById(R.id.gridPasswordView));
        keys("删除", "删除", "删除", "删除", "删除", "删除", "1", "2", "3", "4", "5", "6");
        TestApp.await(unbind::isFinishing);
        // The only card is gone on the server after the right password.
        assertEquals(0, fin().getAsJsonArray("cards").size());
    }

    @Test
    public void addPersonalCardWithSmsCode() throws Exception {
        Activity cards = row(R.id.layout_account, "示例工商银行");
        // getGlobalVisibleRect returns true only when some part of the view is on screen.
        assertTrue(cards.findViewById(R.id.layout_addBankCard).getGlobalVisibleRect(new Rect())); // on screen below the card
        click(cards, "+ 添加银行卡");
        Activity one = next(app);
        shows(one, "持卡人");
        ((EditText) one.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) one.findViewById(R.id.et_cadrNum)).setText("6225880123456789");
        tap(one.findViewById(R.id.bt_next));
        Activity two = await(app);
        ((EditText) two.findViewById(R.id.et_phone)).setText("13800138000");
        tap(two.findViewById(R.id.bt_next));
        Activity three = await(app);
        EditText code = (EditText) three.findViewById(R.id.et_check_code);
        code.setText("000000");
        tap(three.findViewById(R.id.bt_next));
        toast("您输入的验证码不正确，请重新输入");
        // The right code is read from the server's record for this phone.
        code.setText(StubServer.smsCode("13800138000"));
        tap(three.findViewById(R.id.bt_next));
        // The seeded card plus the new one makes 2.
        TestApp.await(() -> fin().getAsJsonArray("cards").size() == 2);
        shows(await(app), "绑定成功");
    }

    /**
     * Unlike Screens.next, this waits for the start request first, because the next screen starts
     * only after an async step.
     */
    private static Activity await(Application app) throws Exception {
        TestApp.await(() -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null);
        return next(app);
    }

    @Test
    public void idInfoCancelAndPaymentPasswordRecovery() throws Exception {
        row(R.id.layout_name_authentication, "330106199003071236");
        // Registers MediaScanner under MediaStore.AUTHORITY, so resolver calls to that authority
        // reach it.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        Activity add = open(AddIdCardInfoActivity.class, new Intent().putExtra("name_key", "王小明"));
        tap(add.findViewById(R.id.tv_add_id_card_submit));
        toast("请填写身份证号");
        ((EditText) add.findViewById(R.id.et_business_id_card)).setText("330106199003071236");
        for (int side : new int[]{R.id.tv_id_card_face, R.id.tv_id_card_bg}) { // each side: 拍照, the camera writes the photo, compressed before upload
            tap(add.findViewById(side));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_legalize_dialog_take_photo));
            Intent camera = shadowOf(add).getNextStartedActivity();
            // Writes a real 1600×1000 PNG at the camera intent's EXTRA_OUTPUT path, so the file
            // exists when the result arrives.
            try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
                Bitmap.createBitmap(1600, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // RESULT_OK with null data: the photo exists only at the output path.
            shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        }
        tap(add.findViewById(R.id.tv_add_id_card_submit));
        TestApp.await(add::isFinishing);
        String front = fin().getAsJsonObject("idCard").get("front").getAsString();
        // The stored front path must appear as a fullFilePath among the server's uploads; the
        // message shows the path on failure.
        assertTrue(front, StubServer.state().getAsJsonArray("uploads").toString().contains("\"fullFilePath\":\"" + front + "\""));

        Activity find = open(FindPaymentPassWordActivity.class, new Intent());
        tap(find.findViewById(R.id.bt_confirm));
        toast("请输入姓名");
        ((EditText) find.findViewById(R.id.et_finance_name)).setText("王小明");
        ((EditText) find.findViewById(R.id.et_finance_card)).setText("330106199003071236");
        for (int id : new int[]{R.id.new_pwd, R.id.again_pwd}) {
            tap(find.findViewById(id));
            // The same six digits go into both fields, each entry followed by the pad's 取消 key.
            keys("6", "5", "4", "3", "2", "1", "取消");
        }
        tap(find.findViewById(R.id.bt_confirm));
        // The server keeps the password as an MD5 digest, compared here case-insensitively with
        // StringUtils.MD5 of the new password.
        TestApp.await(() -> StringUtils.MD5("654321").equalsIgnoreCase(StubServer.state().getAsJsonObject("sellerMain")
                .getAsJsonObject("shops").getAsJsonObject("5001").get("payPwdMd5").getAsString()));
        Activity cancel = open(CancelAuthenticationActivity.class, new Intent());
        tap(cancel.findViewById(R.id.btn_confirm));
        // The expected toasts come from string resources, not literals.
        toast(cancel.getString(R.string.please_input_card_num));
        ((EditText) cancel.findViewById(R.id.et_card_num)).setText("330106199003071236");
        tap(cancel.findViewById(R.id.btn_confirm));
        toast(cancel.getString(R.string.logout_success));
        // Passes when idCard is gone or has no number left.
        assertFalse(fin().has("idCard") && fin().getAsJsonObject("idCard").has("number"));
    }
}
