package com.calrezo.sellermodule.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.calrezo.commonframework.common.updateManager.AutoUpdateManagerUtil;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.service.AutoUpdateManagerService;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.community.ui.activity.CommunityServiceActivity;
import com.calrezo.sellermodule.main.view.ui.activity.MainActivity;
import com.calrezo.sellermodule.msg.ui.activity.MsgActivity;
import com.cyvirel.baseframework.network.event.NetworkStatusUpdate;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/** B7 messages, B8 community tiles, B10 update service and double-back exit. */
public class ServicesTest extends SellerTest {

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void messageTabsShowTheirPages() {
        MsgActivity a = open(MsgActivity.class);
        TabLayout tabs = a.findViewById(R.id.tabs);
        View root = a.getWindow().getDecorView();
        String[][] pages = {{"交易消息", "暂无交易消息"}, {"财务消息", "暂无财务消息"}, {"系统消息", "暂无系统消息"}};
        for (int i = 2; i >= 0; i--) {
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            toast(pages[i][0]);
            assertTrue(pages[i][0], tabs.getTabAt(i).getText().equals(pages[i][0]) && shows(root, pages[i][1]));
        }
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
        sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AutoUpdateManagerUtil.INSTANCES.isCheckedUpdate());
        AutoUpdateManagerUtil.INSTANCES.resetCheckUpdateProcess();
        EventBus.getDefault().post(new NetworkStatusUpdate(false));
        assertFalse(AutoUpdateManagerUtil.INSTANCES.isCheckedUpdate());
        EventBus.getDefault().post(new NetworkStatusUpdate(true));
        assertTrue(AutoUpdateManagerUtil.INSTANCES.isCheckedUpdate());
        s.destroy();
    }

    @Test
    public void doubleBackExits() {
        MainActivity a = open(MainActivity.class);
        a.onBackPressed();
        toast("再按一次退出程序");
        assertFalse(a.isFinishing());
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
