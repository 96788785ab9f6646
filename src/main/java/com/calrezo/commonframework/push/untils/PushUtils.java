/*
 * Registers the getui push SDK and keeps the server's clientid mapping in step with it.
 * registerPush starts the SDK and binds only when the clientid differs from the static CID.
 * bindOrUNBind posts the bind or unbind request, and a failed request clears CID. onResult routes
 * each result to the one registered IBindOrUnBindCallBack, using the action type to pick the
 * method.
 */
package com.calrezo.commonframework.push.untils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.push.pushInterface.IBindOrUnBindCallBack;
import com.igexin.sdk.PushManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 个推的注册，以及推送 clientid 与当前账户在服务端的绑定/解绑
 */
public class PushUtils {

    public static final String PLATFORMTYPE = "1";

    /**
     * 作为 status 发给服务端：1 绑定，2 解绑
     */
    public static final String BIND_ACTION = "1";

    public static final String UNBIND_ACTION = "2";

    /**
     * Created on first getIntance() call with double-checked locking; later calls return the same
     * object.
     */
    private static PushUtils intance;
    public IBindOrUnBindCallBack mIBindOrUnBindCallBack;
    /**
     * 最近一次绑定的 clientid；绑定失败时清空，下次注册时重新绑定
     */
    public static String CID;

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

    /**
     * Only one callback is held; registering again replaces the previous one, and null silences
     * results.
     */
    public void registerIBindOrUnBindCallBack(IBindOrUnBindCallBack mIBindOrUnBindCallBack) {
        this.mIBindOrUnBindCallBack = mIBindOrUnBindCallBack;
    }

    /**
     * 初始化个推；已拿到 clientid 且与记录的不同时绑定
     */
    public void registerPush(Context context) {
        PushManager.getInstance().initialize(context.getApplicationContext());
        PushManager.getInstance().turnOnPush(context);
        String cid = PushManager.getInstance().getClientid(context);
        // equalsIgnoreCase returns false for a null CID, so the first run binds. Example: cid
        // "abc" with CID null binds; a second call with "abc" skips; after a failed bind CID is
        // "", so the next call binds "abc" again.
        if (!TextUtils.isEmpty(cid) && !cid.equalsIgnoreCase(CID)) {
            CID = cid;
            bindOrUNBind(cid, BIND_ACTION);
        }
    }

    /**
     * @param rid  推送注册id
     * @param type 绑定类型 1 bind 2 unbind
     */
    public void bindOrUNBind(String rid, final String type) {
        // The failure is posted to the main looper instead of being reported at once, so onResult
        // runs after this call returns.
        if (TextUtils.isEmpty(rid)) {
            // 没有 clientid 时不请求，按失败回调（回调在主线程稍后执行，调用方可以随后再注册回调）
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onResult(type, false);
                }
            });
            return;
        }
        // The same code 8001 is passed to the model and to request(), tying the response to this
        // request.
        HttpRequestModel httpRequestModel = new HttpRequestModel(8001);
        Map<String, String> params = new HashMap<>();
        params.put("platformtype", PLATFORMTYPE);
        params.put("clientid", rid);//clientid
        params.put("status", type);//状态。1为绑定，2为解绑
        HttpConnection connection = new HttpConnection(new HttpConnectionCallBack() {
            @Override
            public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
                // Success means a server header state of 0; a non-zero state is reported as false
                // even though HTTP succeeded.
                boolean result = headerModel.getState() == 0;
                if (!result) {
                    // CID is cleared on any failed request, including an unbind, so the next
                    // registerPush binds again.
                    CID = "";
                }
                onResult(type, result);
            }

            @Override
            public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
                CID = "";
                onResult(type, false);
            }
        }, httpRequestModel);
        connection.request(8001, 1, "/portal/mymsg/updatemsgusermapping.do", params);
    }

    private void onResult(String type, boolean result) {
        // With no callback registered the result is dropped.
        if (mIBindOrUnBindCallBack == null) {
            return;
        }
        // A type other than BIND_ACTION or UNBIND_ACTION reaches neither method.
        if (BIND_ACTION.equals(type)) {
            mIBindOrUnBindCallBack.bindCallBack(result);
        } else if (UNBIND_ACTION.equals(type)) {
            mIBindOrUnBindCallBack.unBindCallBack(result);
        }
    }
}
