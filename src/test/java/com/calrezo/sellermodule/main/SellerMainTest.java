/*
 * Drives the seller main screen opened from route 30108 with a session from login. It covers the
 * header figures, the function grid, the footer goods, closing the marquee, switching shop from
 * the title menu, the message icon and the add-goods dialog. Each test taps views and reads the
 * page that tap started through started(). msgStatus reads the server state to see what closing
 * the marquee changed.
 */
package com.calrezo.sellermodule.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.View;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.Screens;
import com.calrezo.sellermodule.main.view.ui.activity.SellerMainActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;

/** The main screen from its route 30108 with a fresh session, against the stand-in. */
@Config(qualifiers = "w400dp-h2000dp")
public class SellerMainTest extends SellerTest {

    /**
     * Waits for a grid label as well as the income text, so later clickText calls on grid labels
     * find them already laid out.
     */
    private SellerMainActivity openMain() throws Exception {
        SellerMainActivity a = openMain("13800138000", "abc12345", "累计收入186,420.35");
        await(() -> shows(a.getWindow().getDecorView(), "数据分析"));
        return a;
    }

    @Test
    public void headerGridMarqueeAndSwitchShop() throws Exception {
        SellerMainActivity a = openMain();
        View root = a.getWindow().getDecorView();
        assertTrue(shows(root, "鲜果便利店") && shows(root, "今日订单量\n23"));
        // Dismisses showing dialogs one after another, newest first, until none is left showing,
        // so later taps reach the main screen and not a dialog over it.
        while (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().dismiss(); // save-money dialog of an audited shop
        }
        // Clears the pages started while opening, so started() returns only what the next tap
        // starts.
        shadowOf(app).clearNextStartedActivities();

        assertTrue(clickText(root, "数据分析"));
        toast("您暂无该功能的权限，请联系店主开通");
        assertTrue(clickText(root, "商品管理"));
        assertEquals("com.calrezo.sellermodule.goodsmanager.manager.view.activity.GoodsManagerActivity", started().getComponent().getClassName());
        assertTrue(clickText(root, "帮助中心"));
        Intent web = started();
        assertTrue(web.getStringExtra("target_param").contains("help.html"));

        Screens.tap(root.findViewById(R.id.tv_today_income));
        assertTrue(started().getComponent().getClassName().endsWith("FinanceManagerActivity"));
        assertTrue(clickText(root, "伊利纯牛奶")); // footer: shared-market goods
        assertTrue(started().getComponent().getClassName().endsWith("goodsmanager.distributiongoods.ui.DistributionGoodsActivity"));

        // closing the marquee marks the newest unread message read
        Screens.tap(root.findViewById(R.id.iv_marquee_close));
        await(() -> msgStatus("9003").equals("1"));

        // title menu → switch shop: the chosen store's token is stored and the screen reloads
        Screens.tap(((ViewGroup) a.findViewById(R.id.rl_main_title)).getChildAt(2)); // more
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        Screens.tap(pop.findViewById(R.id.tv_select_shop));
        // Advances the main looper one simulated second so the shop list dialog is up before it is
        // read as the latest dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog shops = ShadowDialog.getLatestDialog();
        assertTrue(clickText(shops.getWindow().getDecorView(), "邻家小超市"));
        await(() -> shows(root, "邻家小超市"));
    }

    /** A touch on the title bar's message icon opens the message centre page. */
    @Test
    public void messageButtonOpensMessageCentre() throws Exception {
        SellerMainActivity a = openMain();
        shadowOf(app).clearNextStartedActivities();
        Screens.tap(a.findViewById(R.id.iv_tab_message)); // the icon lies in its button's click area
        Intent web = started();
        assertEquals("com.calrezo.commonframework.common.base.WebActivity", web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/m-store/assets/pages/message-center.html"));
    }

    /**
     * Walks the sellerMain.messages array in the server state and returns the msgStatus of the
     * entry whose msgId matches, or null when none does.
     */
    static String msgStatus(String id) {
        for (JsonElement m : StubServer.state().getAsJsonObject("sellerMain").getAsJsonArray("messages")) {
            if (id.equals(m.getAsJsonObject().get("msgId").getAsString())) {
                return m.getAsJsonObject().get("msgStatus").getAsString();
            }
        }
        return null;
    }

    @Test
    public void addGoodsDialog() throws Exception {
        View root = openMain().getWindow().getDecorView();
        shadowOf(app).clearNextStartedActivities();
        assertTrue(clickText(root, "添加商品"));
        Dialog d = ShadowDialog.getLatestDialog();
        Screens.tap(d.findViewById(R.id.tv_scan_add));
        assertEquals("com.calrezo.sellermodule.scancode.view.QRCodeCaptureActivity", started().getComponent().getClassName());
        // A tap on an option closes the dialog, so it is shown again before the next option is
        // tapped.
        d.show();
        Screens.tap(d.findViewById(R.id.tv_hand_add));
        assertEquals("com.calrezo.sellermodule.goodsmanager.publish.view.ui.EditPublishGoodsActivity", started().getComponent().getClassName());
        d.show();
        Screens.tap(d.findViewById(R.id.tv_lib_add));
        assertTrue(started().getStringExtra("url").endsWith("/m-store/assets/pages/addItems/select.html?from=selfpackage&packageid=1"));
    }
}
