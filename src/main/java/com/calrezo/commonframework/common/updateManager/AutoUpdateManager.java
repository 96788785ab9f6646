/*
 * Runs one version check. checkUpdate sends the installed version code and name to the check
 * endpoint with the login interceptor passed, and the HttpConnectionCallBack methods handle the
 * reply. A newer version with a download URL posts a sticky UpdateEvent and shows a dialog with
 * one button when forced or two otherwise. Anything else ends in a toast for manual checks or a
 * reset of the auto-check state. The context is resolved on each use: the given activity, then the
 * current activity, then the stored app context.
 */
package com.calrezo.commonframework.common.updateManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.network.api.interfaces.interceptor.RequestInterceptor;
import com.cyvirel.baseframework.network.api.model.action.CheckerAction;
import com.cyvirel.baseframework.network.api.model.action.InterceptAction;
import com.calrezo.commonframework.common.http.interceptor.LoginRequestInterceptor;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.common.view.BoxDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 检查更新：向服务端查询最新版本，有新版本时发出粘性 UpdateEvent 并弹窗提示，
 * 点击更新后交给系统（浏览器/应用市场）打开下载地址。
 * 自动检查（isAuto）在没有新版本或请求失败时不提示；手动检查会提示。
 */
public class AutoUpdateManager implements HttpConnectionCallBack {

    public static final String PATH_CHECK_VERSION = "/portal/app/checkversion.do";
    /**
     * Request code for this check; the same value goes to both HttpRequestModel and request.
     */
    private static final int COMMAND_CHECK_VERSION = 9001;

    /**
     * Null when the one-argument constructor is used; getContext and showUpdateDialog then fall
     * back to the current activity.
     */
    private Activity activity;
    /**
     * True for background checks, which mark the check as done before sending and suppress the
     * up-to-date and failure toasts.
     */
    private boolean isAuto;

    public AutoUpdateManager(boolean isAuto) {
        this(null, isAuto);
    }

    public AutoUpdateManager(Activity activity, boolean isAuto) {
        this.activity = activity;
        this.isAuto = isAuto;
    }

    public void checkUpdate() {
        if (isAuto) {
            // Marked before the request goes out; onCheckFailed resets it if this auto check
            // fails.
            AutoUpdateManagerUtil.INSTANCES.setCheckedUpdate(true);
        }
        Context context = getContext();
        Map<String, String> params = new HashMap<>();
        params.put("platform", "android");
        // The installed version is sent along with the request, and onSuccess compares the
        // returned versionCode against it again.
        params.put("versioncode", String.valueOf(Platform.getVersionCode(context)));
        params.put("versionname", Platform.getVersionName(context));
        HttpConnection connection = new HttpConnection(this, new HttpRequestModel(COMMAND_CHECK_VERSION));
        // 检查更新不需要登录（启动时尚未登录）
        InterceptAction interceptAction = new InterceptAction();
        interceptAction.setPassInterceptors(new RequestInterceptor[]{new LoginRequestInterceptor()});
        connection.request(COMMAND_CHECK_VERSION, 1, PATH_CHECK_VERSION, params, new CheckerAction(interceptAction));
    }

    private Context getContext() {
        if (activity != null) {
            return activity;
        }
        Activity current = ActivityManager.INSTANCE.getCurrentActivity();
        // For example, with no given activity and none in front, the application context from
        // LocalInfoControlCenter is used.
        return current != null ? current : LocalInfoControlCenter.INSTANCES.getContext();
    }

    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // A non-zero state or an empty body is handled like a failure, using the header's message.
        if (headerModel.getState() != 0 || jsonObject == null) {
            onCheckFailed(headerModel.getMsg());
            return;
        }
        Context context = getContext();
        // optInt returns 0 when versionCode is missing, so a missing field counts as no update.
        int newVersionCode = jsonObject.optInt("versionCode");
        String versionName = jsonObject.optString("versionName");
        String downloadUrl = jsonObject.optString("downloadUrl");
        // For example, installed 12 with server 13 and a URL means update; server 12, or any
        // version without a URL, means already up to date.
        if (newVersionCode <= Platform.getVersionCode(context) || TextUtils.isEmpty(downloadUrl)) {
            if (!isAuto) {
                MyToast.show(context, "当前已是最新版本");
            }
            return;
        }
        // Sticky, so subscribers that register later still receive the latest UpdateEvent.
        EventBus.getDefault().postSticky(new UpdateEvent(versionName, downloadUrl));
        // Only the exact string "1" makes the update forced; any other value, or none, makes it
        // optional.
        showUpdateDialog(versionName, jsonObject.optString("content"), downloadUrl, "1".equals(jsonObject.optString("isMust")));
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // A network failure uses a fixed message instead of the server's.
        onCheckFailed("检查更新失败，请稍后重试");
    }

    private void onCheckFailed(String msg) {
        if (isAuto) {
            // 网络恢复后再自动检查
            AutoUpdateManagerUtil.INSTANCES.resetCheckUpdateProcess();
        } else {
            MyToast.show(getContext(), msg);
        }
    }

    private void showUpdateDialog(String versionName, String content, final String downloadUrl, final boolean isMust) {
        // The dialog needs a live activity; without one it is skipped, although the sticky event
        // has already been posted.
        final Activity target = activity != null ? activity : ActivityManager.INSTANCE.getCurrentActivity();
        if (target == null || target.isFinishing()) {
            return;
        }
        BoxDialog.OnClickListener update = new BoxDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                // Opens the viewer in a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                target.startActivity(intent);
                // finish closes only the target activity.
                if (isMust) {
                    // 强制更新：不更新不能继续使用
                    target.finish();
                }
            }
        };
        BoxDialog.OnClickListener later = new BoxDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        };
        // Neither dialog closes on an outside touch; the back key closes only the optional one.
        BoxDialog.Builder builder = new BoxDialog.Builder(target)
                .withTitle(true)
                .title("发现新版本 " + versionName)
                .content(TextUtils.isEmpty(content) ? "是否立即更新？" : content)
                .touchCancel(false)
                .backDissmiss(!isMust);
        if (isMust) {
            // Buttons and listeners are matched by index, so the single update button runs update.
            builder.style(1).buttons(new String[]{"立即更新"}).buttonsListener(new BoxDialog.OnClickListener[]{update});
        } else {
            // Index order pairs the later button with the empty listener and the update button
            // with update.
            builder.style(2).buttons(new String[]{"以后再说", "立即更新"}).buttonsListener(new BoxDialog.OnClickListener[]{later, update});
        }
        builder.build().show();
    }
}
