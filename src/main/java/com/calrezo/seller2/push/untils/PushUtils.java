/*
 * Tracks this device's push client id and registers it with the server through a single shared
 * instance whose push operations all go to a GTPushSdkImpl. bindPush takes the client id from an
 * incoming Intent, keeps it in the static CID and calls bindOrUNBind only when the id is new or
 * differs. bindOrUNBind posts the id and a bind or unbind status, then reports the outcome to the
 * one registered IBindOrUnBindCallBack. Any failed call clears CID, so the next bindPush sends the
 * id again.
 */
package com.calrezo.seller2.push.untils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.http.HttpConnectionCallBack;
import com.calrezo.seller2.push.pushInterface.IBindOrUnBindCallBack;
import com.calrezo.seller2.push.pushInterface.IPushSdk;
import com.calrezo.seller2.push.pushSdkImpl.GTPushSdkImpl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PushUtils {
    public static final int ACTION_ID = 90001;

    public static final String PUSH_CATEGORY = "YWD_V1";

    public static final String MESSAGE_ID = "messageid";

    public static final String TASK_ID = "taskid";

    public static final String CLIENT_ID = "clientid";

    public static final String UNREAD_NUM = "unread_num";

    public static final String PAY_LOAD = "payload";

    /**
     * Only the first entry, "1", is used in this class, as the platformtype request parameter.
     */
    public static final String[] PLATFORMTYPE = {"1", "2"};

    /**
     * Sent as the status parameter and also matched by the switch in both response handlers to
     * choose bindCallBack or unBindCallBack.
     */
    public static final String BIND_ACTION = "1";

    public static final String UNBIND_ACTION = "2";

    private static PushUtils intance;
    private IPushSdk pushSdk;
    /**
     * One listener only: registering replaces the previous one, and it may be null, in which case
     * results are dropped.
     */
    public IBindOrUnBindCallBack mIBindOrUnBindCallBack;
    /**
     * Last client id sent for binding, shared by all instances; it is set to "" whenever a bind or
     * unbind request fails, which lets a repeat of the same id through bindPush.
     */
    public static String CID;

    /**
     * Public, so extra instances can be made; each gets its own GTPushSdkImpl but they all share
     * CID.
     */
    public PushUtils() {
        this.pushSdk = new GTPushSdkImpl();
    }

    /**
     * The instance is created lazily; the second null check inside the lock stops two threads that
     * both saw null from each creating one.
     */
    public static PushUtils getIntance() {
        if (intance == null) {
            synchronized (PushUtils.class) {
                if (intance == null) {
                    intance = new PushUtils();
                }
            }
        }
        return intance;
    }

    public void registerIBindOrUnBindCallBack(IBindOrUnBindCallBack mIBindOrUnBindCallBack) {
        this.mIBindOrUnBindCallBack = mIBindOrUnBindCallBack;
    }

    public IPushSdk getPushSdkIntance() {
        return pushSdk;
    }

    public String getPushType() {
        return pushSdk.getPushType();
    }

    public String getRegistrationId(Context context) {
        return pushSdk.getRegistrationId(context);
    }

    public void registerPush(Context context) {
        pushSdk.registerPush(context);
    }

    public void unregisterPush(Context context) {
        pushSdk.unregisterPush(context);
    }

    public void subscribe(Context context, String[] topices, String category) {
        pushSdk.subscribe(context, topices, category);
    }

    public void unsubscribe(Context context, String[] topices, String category) {
        pushSdk.unsubscribe(context, topices, category);
    }

    public boolean setAlias(Context context, String alias, String category) {
        return pushSdk.setAlias(context, alias, category);
    }

    public boolean unsetAlias(Context context, String alias, String category) {
        return pushSdk.unsetAlias(context, alias, category);
    }

    public void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin, String category) {
        pushSdk.setAcceptTime(context, startHour, startMin, endHour, endMin, category);
    }

    public void pausePush(Context context, String category) {
        pushSdk.pausePush(context, category);
    }

    public void resumePush(Context context, String category) {
        pushSdk.resumePush(context, category);
    }

    /**
     * 绑定cid
     *
     * @param context
     * @param intent
     */
    public void bindPush(Context context, Intent intent) {
        // The Intent must carry extras, since getString is called on the bundle without a null
        // check.
        Bundle bundle = intent.getExtras();
        // The id is compared ignoring case: with CID "abc", an extra of "ABC" sends no request,
        // while "abd" rebinds.
        if (TextUtils.isEmpty(CID) || !CID.equalsIgnoreCase(bundle.getString(CLIENT_ID))) {
            CID = bundle.getString(CLIENT_ID);
            bindOrUNBind(context, CID, BIND_ACTION);
            Log.e(CID, CID);
        }
    }

    /**
     * @param context
     * @param rid     推送注册id
     * @param type    绑定类型 1 bind 2 unbind
     */
    public void bindOrUNBind(final Context context, String rid, final String type) {

        // A null or empty id sends nothing and never invokes the callback.
        if (!TextUtils.isEmpty(rid)) {
            HttpRequestModel httpRequestModel = new HttpRequestModel();
            // The same tag 8001 is also passed as the request code to connection.request.
            httpRequestModel.setRequestTag(8001);
            httpRequestModel.setShowProgress(false);
            Map<String, String> params = new HashMap<>();
            params.put("platformtype", PLATFORMTYPE[0]);
            params.put("clientid", rid);//clientid
            params.put("status", type);//状态。1为绑定，2为解绑

            HttpConnection connection = new HttpConnection(new HttpConnectionCallBack() {
                @Override
                public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {

                    boolean result;
                    // Only state 0 counts as success; any other state gives false and clears CID.
                    if (headerModel.getState() == 0) {//接口调用成功
                        result = true;
                    } else {

                        result = false;
                        CID = "";
                    }
                    // A type other than BIND_ACTION or UNBIND_ACTION gets no callback.
                    switch (type) {
                        case BIND_ACTION:
                            if (mIBindOrUnBindCallBack != null)
                                mIBindOrUnBindCallBack.bindCallBack(result);
                            break;
                        case UNBIND_ACTION:
                            if (mIBindOrUnBindCallBack != null)
                                mIBindOrUnBindCallBack.unBindCallBack(result);
                            break;
                        default:
                            break;
                    }
                }

                // A transport error is handled like a non-zero state: result false and CID
                // cleared.
                @Override
                public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
                    boolean result = false;
                    CID = "";
                    switch (type) {
                        case BIND_ACTION:
                            if (mIBindOrUnBindCallBack != null)
                                mIBindOrUnBindCallBack.bindCallBack(result);
                            break;
                        case UNBIND_ACTION:
                            if (mIBindOrUnBindCallBack != null)
                                mIBindOrUnBindCallBack.unBindCallBack(result);
                            break;
                        default:
                            break;
                    }
                }
            }, httpRequestModel);
            connection.request(context, 8001, 1, "/portal/mymsg/updatemsgusermapping.do", params);

        }
    }

}
