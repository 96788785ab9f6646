package com.calrezo.sellermodule.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.Screens;
import com.calrezo.sellermodule.SignedInTest;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.order.ui.activity.OrderManagerActivity;
import com.calrezo.sellermodule.order.ui.activity.SearchOrderActivity;
import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

import stubserver.StubServer;

/** Laid out at 720x1280, where taps land at the centre of what shows. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderManagerTest extends SignedInTest {

    /** New-order push code → lists; cancel needs a reason; accepting moves an order to the waiting list; 待处理 delivers
     *  an order and confirms the cash of a pickup order; 已完成 lists the completed order and opens it; search key required. */
    @Test
    public void newWaitingAndCompletedOrders() {
        JumpUtil.jump(app, "31002");
        OrderManagerActivity a = next(OrderManagerActivity.class);
        View root = a.getWindow().getDecorView();
        TestApp.await(() -> row(root, R.id.rl_neworder, "张三") != null);
        assertTrue(row(root, R.id.rl_neworder, "张三").getGlobalVisibleRect(new android.graphics.Rect())); // drawn under the tabs

        tapShown(row(root, R.id.rl_neworder, "张三").findViewById(R.id.bt_order_wuxiao));
        tapShown(root.findViewById(R.id.tv_dialog_distribution));
        toast("取消原因不能为空");
        type(a, R.id.content, "缺货");
        tapShown(root.findViewById(R.id.tv_dialog_distribution));
        TestApp.await(() -> "51".equals(status("E20261216001")));
        TestApp.await(() -> row(root, R.id.rl_neworder, "张三") == null);

        tapShown(row(root, R.id.rl_neworder, "李四").findViewById(R.id.bt_order_jiedan));
        tapShown(root.findViewById(R.id.tv_dialog_distribution));
        TestApp.await(() -> "30".equals(status("E20261216002")));
        TestApp.await(() -> list(root, R.id.rl_wait).getAdapter().getItemCount() == 3); // 王五, 孙七 and now 李四

        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.tabs)).getChildAt(0);
        tapShown(tabs.getChildAt(1)); // 待处理
        TestApp.await(() -> row(root, R.id.rl_wait, "王五") != null);

        tapShown(row(root, R.id.rl_wait, "王五").findViewById(R.id.bt_order_distribution));
        TestApp.await(() -> "30".equals(status("E20261215003")));
        TestApp.await(() -> row(root, R.id.rl_wait, "王五") != null && row(root, R.id.rl_wait, "王五").findViewById(R.id.bt_order_confirm).isShown());
        tapShown(row(root, R.id.rl_wait, "王五").findViewById(R.id.bt_order_confirm));
        TestApp.await(() -> "40".equals(status("E20261215003")));
        TestApp.await(() -> row(root, R.id.rl_wait, "王五") == null);

        tapShown(row(root, R.id.rl_wait, "孙七").findViewById(R.id.bt_order_confirm));
        TestApp.await(() -> shows(root, "货到付款订单，请确认是否已经收款？"));
        tapShown(root.findViewById(R.id.tv_confirm));
        TestApp.await(() -> "40".equals(status("E20261215005")));

        tapShown(tabs.getChildAt(2)); // 已完成
        TestApp.await(() -> row(root, R.id.rl_hascomplete, "赵六") != null);
        tapShown(row(root, R.id.rl_hascomplete, "赵六").findViewById(R.id.layout_hascomplete));
        assertTrue(started().getExtras().toString().contains("E20261214004"));

        tapShown(a.findViewById(R.id.right_tv));
        SearchOrderActivity s = next(SearchOrderActivity.class);
        Screens.click(s, "搜索");
        toast(s.getString(R.string.order_search_key_empty));
    }

    static RecyclerView list(View root, int id) {
        return ((RefreshRecyclerView) root.findViewById(id)).getContentView();
    }

    /** The row of the list (a RefreshRecyclerView with this id) that shows text, scrolled to as a user would, or null. */
    static View row(View root, int id, String text) {
        RecyclerView r = list(root, id);
        for (int p = 0; p <= r.getAdapter().getItemCount(); p++) {
            for (int i = 0; i < r.getChildCount(); i++) {
                if (shows(r.getChildAt(i), text)) return r.getChildAt(i);
            }
            r.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return null;
    }

    static String status(String sn) {
        for (JsonElement e : StubServer.state().getAsJsonObject("sellerOrders").getAsJsonObject("orders").getAsJsonArray("5001")) {
            JsonObject o = e.getAsJsonObject();
            if (sn.equals(o.get("orderSN").getAsString())) return o.get("orderStatus").getAsString();
        }
        return null;
    }

    /** Taps v by touch once it is laid out and shows whole on screen (scrolled to, as a user would). */
    static void tapShown(View v) {
        TestApp.await(() -> {
            v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            v.getRootView().draw(new android.graphics.Canvas()); // a drawn frame moves the pager's scroll on
            android.graphics.Rect r = new android.graphics.Rect();
            return v.getGlobalVisibleRect(r) && r.height() == v.getHeight();
        });
        Screens.tap(v);
    }
}
