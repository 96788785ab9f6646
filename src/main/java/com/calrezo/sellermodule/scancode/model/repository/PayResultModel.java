/*
 * Polls the server for the result of a payment identified by payId, using PullHelper to repeat the
 * request until told to stop. pullPayResult stops any earlier poll before starting a new one, so
 * each model runs one poll at a time. stopPull ends it and does nothing when none has started.
 * ResultListener parses each successful reply into PayResultEntity and acts on two statuses. On
 * completion it stops polling and posts the entity; on an expired code it stops with a toast.
 * Other statuses leave the poll running.
 */
package com.calrezo.sellermodule.scancode.model.repository;

import android.content.Context;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.rollchek.PullHelper;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.sellermodule.scancode.model.entities.PayResultEntity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PayResultModel {
    private static final String URL = "/newportal/31/pay/pollpayresult.do";
    private static final int REQ_PAY_RESULT = 1;
    private PullHelper pullHelper;

    public void pullPayResult(String payId) {
        Context context= ActivityManager.INSTANCE.getCurrentActivity();
        // Replacing the helper without stopping it would leave the old poll running with no
        // reference left to stop it.
        if (pullHelper != null) {
            pullHelper.stopPull();
        }
        pullHelper = new PullHelper(context,
                new ResultListener());
        HashMap<String, String> params = new HashMap<>();
        params.put("payid", payId);
        pullHelper.startPull(URL, REQ_PAY_RESULT, params);
    }

    public void stopPull() {
        if (pullHelper != null) {
            pullHelper.stopPull();
        }
    }

    public class ResultListener implements com.cyvirel.baseframework.common.rollchek.interfaces.ResultListener {

        @Override
        public void onComplete(int command, int state, JSONObject jo) {
            // Replies with a non-zero state are ignored and stopPull is not called, so polling
            // continues.
            if (state == 0) {
                PayResultEntity payResultEntity = JsonUtils.parseJson(jo.toString(), PayResultEntity.class);
                String payStatus = payResultEntity.getPayStatus();
                // 20: 支付完成, 0: 付款码失效
                if ("20".equals(payStatus)) {
                    // Only status "20" posts an event. Both InputAmountPresenter and
                    // WaitingPayResultPresenter subscribe to PayResultEntity, so this one post
                    // closes the amount screen and opens the success screen.
                    pullHelper.stopPull();//支付完成，
                    EventBus.getDefault().post(payResultEntity);
                } else if (TextUtils.equals(payStatus, "0")) {
                    // The expired case stops polling without posting anything, so waiting screens
                    // stay open and only the toast informs the user.
                    MyToast.show(ActivityManager.INSTANCE.getCurrentActivity(), "付款码已失效，请重新扫描");
                    pullHelper.stopPull();
                }
            }
        }

        @Override
        public void onError(VolleyError ex) {
            // Shows the error without calling stopPull.
            VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity(), ex);
        }
    }
}
