/*
 * Covers four things: the message centre reached from the main screen's tile, the community tile's
 * not-available toast, the update service's check at start and on network events, and the
 * two-press back exit. The message test takes each tab's fragment from the support fragment
 * manager, taps its first row and checks the started page. It also edits the server state to see a
 * reselected tab reload. sleep waits in real time for work off the main looper before that looper
 * is idled.
 */
package com.calrezo.sellermodule.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.calrezo.commonframework.common.updateManager.AutoUpdateManagerUtil;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.Screens;
import com.calrezo.sellermodule.common.service.AutoUpdateManagerService;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.community.ui.activity.CommunityServiceActivity;
import com.calrezo.sellermodule.main.view.ui.activity.MainActivity;
import com.calrezo.sellermodule.order.ui.activity.OrderManagerActivity;
import com.calrezo.sellermodule.msg.ui.activity.MsgActivity;
import com.calrezo.sellermodule.msg.ui.fragment.FinFragment;
import com.calrezo.sellermodule.msg.ui.fragment.TranFragment;
import com.calrezo.sellermodule.finance.ui.activity.FinanceManagerActivity;
import com.cyvirel.baseframework.network.event.NetworkStatusUpdate;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import stubserver.StubServer;

/** Messages, community tiles, the update service and double-back exit. */
public class ServicesTest extends SellerTest {

    /**
     * Wraps Thread.sleep and turns an interrupt into an unchecked RuntimeException, so tests need
     * not declare it.
     */
    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The main screen's 消息 tile opens the message centre; each tab lists the shop's messages of its type. */
    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    public void messageTileListsMessagesByTab() throws Exception {
        Screens.click(openMain("13800138000", "abc12345", "鲜果便利店"), "消息");
        MsgActivity a = next(MsgActivity.class);
        Screens.shows(a, "[新订单提醒][您有一笔新订单 E20261216001 待接单][2026-12-16 09:30:12][订单配送中]");
        // Takes the view of the first attached TranFragment; get() throws if no such fragment
        // exists.
        View tran = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TranFragment).findFirst().get().getView();
        Screens.tap(((ListView) tran.findViewById(R.id.lv_msg)).getChildAt(0)); // the row 新订单提醒
        assertEquals(OrderManagerActivity.class.getName(), started().getComponent().getClassName());
        Screens.click(a, "系统消息");
        Screens.shows(a, "[店铺年度盘点活动已开启，点击查看详情][2026-12-16 11:20:00]");
        // Removes entry 2 of the messages array, the system message, so the later reselect of that
        // tab shows the empty text; this relies on the array's order.
        StubServer.state().getAsJsonObject("sellerMain").getAsJsonArray("messages").remove(2); // the system message
        Screens.click(a, "财务消息");
        Screens.shows(a, "[收款到账][POS收款 ¥58.00 已到账][2026-12-16 10:05:40]");
        View pager = a.findViewById(R.id.vp_view);
        // Thirty rounds of 20 ms give 600 ms of simulated time, and each computeScroll call moves
        // the pager's scroll a step.
        for (int frame = 0; frame < 30; frame++) { // the pager scrolls to the tab's page frame by frame (Robolectric draws none)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pager.computeScroll();
        }
        View fin = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FinFragment).findFirst().get().getView();
        Screens.tap(((ListView) fin.findViewById(R.id.lv_msg)).getChildAt(0)); // the row 收款到账
        assertEquals(FinanceManagerActivity.class.getName(), started().getComponent().getClassName());
        Screens.click(a, "系统消息"); // selecting the tab again reloads it
        Screens.shows(a, "[暂无系统消息]");
    }

    @Test
    public void communityTileTellsNotAvailable() {
        JumpUtil.jump(app, "30109");
        CommunityServiceActivity a = next(CommunityServiceActivity.class);
        assertTrue(clickText(a.getWindow().getDecorView(), "火车票"));
        toast("您所在的地区暂未开通该服务");
    }

    @Test
    public void updateCheckAtStartAndWhenNetworkReturns() {
        // signed out, as at the app's start: the check reaches the stand-in (a failed one resets the flag)
        ServiceController<AutoUpdateManagerService> s = Robolectric.buildService(AutoUpdateManagerService.class).create().startCommand(0, 1);
        // Waits 300 ms of real time for the check started by the service, then idles the main
        // looper to run what it posted.
        sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AutoUpdateManagerUtil.INSTANCES.isCheckedUpdate());
        // Clears the flag so that only the posts below can set it again.
        AutoUpdateManagerUtil.INSTANCES.resetCheckUpdateProcess();
        // A network-down event leaves the flag unset; the network-up event that follows sets it
        // again.
        EventBus.getDefault().post(new NetworkStatusUpdate(false));
        assertFalse(AutoUpdateManagerUtil.INSTANCES.isCheckedUpdate());
        EventBus.getDefault().post(new NetworkStatusUpdate(true));
        assertTrue(AutoUpdateManagerUtil.INSTANCES.isCheckedUpdate());
        s.destroy();
    }

    @Test
    public void doubleBackExits() {
        MainActivity a = open(MainActivity.class);
        // The first press only shows the toast and keeps the activity; the second press, once the
        // looper is idled, finishes it.
        a.onBackPressed();
        toast("再按一次退出程序");
        assertFalse(a.isFinishing());
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
