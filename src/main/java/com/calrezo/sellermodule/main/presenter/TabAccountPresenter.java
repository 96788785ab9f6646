/*
 * Presenter behind the account tab. It opens the account-security screen and web pages tagged with
 * the app version, pre-fills the dialer with a service number, starts an update check and logs
 * out. Logout sends a push unbind first and finishes the activity and clears the login only from
 * the unbind callback.
 */
package com.calrezo.sellermodule.main.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cyvirel.baseframework.common.Platform;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.common.updateManager.AutoUpdateManager;
import com.calrezo.commonframework.login.LoginCenter;
import com.calrezo.commonframework.push.pushInterface.IBindOrUnBindCallBack;
import com.calrezo.commonframework.push.untils.PushUtils;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.main.view.interfaces.ITabAccountView;
import com.calrezo.sellermodule.personal.view.ui.AccountSecurityManageActivity;

import java.util.HashMap;

/**
 * 主界面-账号Fragment
 */
public class TabAccountPresenter extends SellerCommonPresenter<ITabAccountView> {

    public void forwardAccountSecurityManage() {
        JumpUtil.jump(getContext(),-1,AccountSecurityManageActivity.class.getName(),null);
    }

    public void forwardWebActivity(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        HashMap<String,String> params = new HashMap<>();
        // The value is "Android_V" followed by the installed version name, passed to WebActivity
        // as the serializable "paramMap".
        params.put("version","Android_V" + Platform.getVersionName(getContext()));
        bundle.putSerializable("paramMap",params);
        JumpUtil.jump(getContext(),-1,WebActivity.class.getName(),bundle);

    }

    public void callServicePhone(String phoneNum) {
        // ACTION_DIAL only fills the dialer with the number and does not place a call; phoneNum is
        // appended to "tel:" as given.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneNum));
        Context context = getContext();
        if (context != null) {
            context.startActivity(intent);
        }
    }

    public void checkUpdate() {
        AutoUpdateManager autoUpdateManager = new AutoUpdateManager(false);
        autoUpdateManager.checkUpdate();
    }

    public void doLogout() {
        // 退出账户时先解绑push功能，然后退出app的登录状态
        PushUtils.getIntance().bindOrUNBind(PushUtils.CID, "2");
        // The callback is registered after the unbind request is sent. unBindCallBack ignores its
        // boolean, so the activity finishes and logout is requested whether or not the unbind
        // succeeded.
        PushUtils.getIntance().registerIBindOrUnBindCallBack(new IBindOrUnBindCallBack() {
            @Override
            public void bindCallBack(boolean b) {

            }

            @Override
            public void unBindCallBack(boolean b) {
                Context context = getContext();
                if (context != null && context instanceof Activity) {
                    ((Activity) context).finish();
                }
                LoginCenter.getInstance().requestLogout();
            }
        });
    }

    public void forwardSystemSettings() {
    }

}
