/*
 * Drives the order page's JS bridge directly through WebViewPresenter.handleMessage, and collects
 * each reply the handler sends in a list instead of going through a web page. payDialogHandler is
 * called with two payKeys. The pay activity it starts is then built from that intent, and its pay
 * images are tapped. The calendar tests share pickToday, which opens the picker for a given params
 * JSON and confirms it unchanged. They compare the reply with today(), the expected answer for the
 * current date.
 */
package com.cyvirel.esunny.mbl.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calrezo.seller2.R;
import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.Screens;
import com.cyvirel.baseframework.jsbridge.presenter.WebViewPresenter;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;
import com.cyvirel.esunny.mbl.ui.activity.order.h5_order.view.activity.WebOrderCommitActivity;
import com.cyvirel.esunny.mbl.util.ToastUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The order page's payDialogHandler: WeChat stays unpaid, online pay opens the pay page; each of its pay choices, tapped, reaches its pay call; its calendarHandler opens a date picker and answers the date confirmed in it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderPayTest {

    /**
     * Only payKey varies. Order id 9001 is what the bank links must carry, and the order code is
     * what the pay page must show.
     */
    private static String doPay(String payKey) {
        return "{\"apiName\":\"doPay\",\"params\":{\"orderInfo\":{\"orderid\":\"9001\",\"ordercode\":\"YS20260301001\",\"finalMoney\":\"128.00\"},"
                + "\"payMethod\":{\"payKey\":\"" + payKey + "\"}}}";
    }

    @Test
    public void payDialogHandler() throws Exception {
        TestApp.setUp();
        TestApp.startRouter();
        WebOrderCommitActivity activity = Robolectric.buildActivity(WebOrderCommitActivity.class).setup().get();
        WebViewPresenter presenter = ((BridgeWebView) activity.findViewById(R.id.esunny_web_view)).getWebViewPresenter();
        List<String> answers = new ArrayList<>();

        // The assertion requires the bridge to accept the message; answers::add records each reply
        // the handler sends back.
        assertTrue(presenter.handleMessage("payDialogHandler", doPay("12"), answers::add));
        // For payKey "12" the handler replies with a msg and shows the same text as a toast, with
        // no reply field named state.
        TestApp.await(() -> answers.size() == 1);
        assertEquals("{\"msg\":\"微信支付未完成\"}", answers.get(0));
        assertEquals("微信支付未完成", ShadowToast.getTextOfLatestToast());

        assertTrue(presenter.handleMessage("payDialogHandler", doPay("1"), answers::add));
        // answers keeps the first reply, so the second doPay is awaited at size 2 and read at
        // index 1.
        TestApp.await(() -> answers.size() == 2);
        assertEquals("{\"state\":\"0\"}", answers.get(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderPayOnlineActivity.class.getName(), next.getComponent().getClassName());

        // The pay page is built from the very intent the handler started, so it gets the order
        // data that doPay carried.
        OrderPayOnlineActivity pay = Robolectric.buildActivity(OrderPayOnlineActivity.class, next).setup().get();
        assertEquals("YS20260301001", ((TextView) pay.findViewById(R.id.tv_order_pay_code)).getText().toString());
        // each pay choice by touch: the two bank links, then 犇元 pay's call (the stand-in keeps the order unpaid)
        Screens.tap(pay.findViewById(R.id.iv_pay_online_secure));
        // The first image's link must carry orderId 9001 with checkBank 896. The next image opens
        // an ACTION_VIEW link with checkBank 700.
        assertTrue(shadowOf(pay).getNextStartedActivity().getDataString().contains("orderId=9001&checkBank=896"));
        Screens.tap(pay.findViewById(R.id.iv_pay_online_online));
        Intent bank = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        assertTrue(bank.getDataString(), bank.getDataString().startsWith("https://api.shop.example/mobile2web.do?") && bank.getDataString().contains("orderId=9001&checkBank=700"));
        // Setting the static time to -1 by reflection lets the next toast through, even though
        // this test already showed toasts moments ago.
        Field last = ToastUtil.class.getDeclaredField("sLastShowTime"); // drops toasts within 3 s of the last
        last.setAccessible(true);
        last.set(null, -1L);
        Screens.tap(pay.findViewById(R.id.iv_pay_btn_benyuan));
        // The toast follows the pay call's reply, so it is polled rather than read at once.
        TestApp.await(() -> "犇元支付未完成，订单未付款".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Sends showCalendar with params to the order page's calendarHandler, taps 确定 on the picker it opens, and returns the answers. */
    private static List<String> pickToday(String params) throws Exception {
        TestApp.setUp();
        TestApp.startRouter();
        WebOrderCommitActivity activity = Robolectric.buildActivity(WebOrderCommitActivity.class).setup().get();
        WebViewPresenter presenter = ((BridgeWebView) activity.findViewById(R.id.esunny_web_view)).getWebViewPresenter();
        List<String> answers = new ArrayList<>();
        // params is spliced into the showCalendar message as is, so each test can pass a different
        // shape of date fields.
        assertTrue(presenter.handleMessage("calendarHandler", "{\"apiName\":\"showCalendar\",\"params\":" + params + "}", answers::add));
        TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        // Tapping 确定 confirms the picker at whatever date it opened on.
        Screens.tap(Screens.find(picker.getWindow().getDecorView(), "确定"));
        return answers;
    }

    /** The answer for today, as the handler writes it. */
    private static String today() {
        JSONObject data = new JSONObject();
        // The date comes from the current clock in yyyy-MM-dd form, so the expectation holds only
        // if the picker opened on today.
        data.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        JSONObject answer = new JSONObject();
        answer.put("state", "0");
        answer.put("data", data);
        // The comparison is on the serialized text, so the reply must match this serialization
        // exactly.
        return answer + "";
    }

    @Test
    public void calendarHandlerOpensPickerForParamsOfAnotherForm() throws Exception {
        // Here date is an object with year, month and day; the picker still opens, and the test
        // then expects the toast saying delivery must be after today.
        pickToday("{\"date\":{\"year\":2026,\"month\":3,\"day\":1}}");
        Screens.toast("配送时间必须在今天之后，请重新选择");
    }

    @Test
    public void calendarHandlerStartsAtTodayForDateOfAnotherForm() throws Exception {
        // A slash-separated date string with a wide range: the picker opens at today rather than
        // that date, so confirming answers today.
        List<String> answers = pickToday("{\"date\":\"2026/03/01\",\"minDate\":\"2020-01-01\",\"maxDate\":\"2099-12-31\"}");
        TestApp.await(() -> answers.size() == 1);
        assertEquals(today(), answers.get(0));
    }

    @Test
    public void calendarHandlerAppliesRangeWithoutDate() throws Exception {
        // With only minDate and maxDate, the picker opens at today, which lies inside that range,
        // and confirming answers it.
        List<String> answers = pickToday("{\"minDate\":\"2020-01-01\",\"maxDate\":\"2099-12-31\"}");
        TestApp.await(() -> answers.size() == 1);
        assertEquals(today(), answers.get(0));
    }
}
