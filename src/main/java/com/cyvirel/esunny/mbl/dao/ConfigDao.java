/*
 * Stores app settings and session data in one private SharedPreferences file, reached through a
 * singleton that is created on first use. Every setter writes through one shared editor and
 * commits at once, so the value is on disk before the setter returns. Getters read straight from
 * the preferences, with a fixed default for each key. The cookie and the login entity are also
 * kept in memory fields: setters update them along with the stored value, and getters fill them
 * from storage when they are empty. getInstance takes its context from LocalInfoControlCenter on
 * the first call only, so that context must already be set by then.
 */
package com.cyvirel.esunny.mbl.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cyvirel.esunny.mbl.entity.LoginEntity;
import com.cyvirel.esunny.mbl.util.JsonUtils;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;

public class ConfigDao {

    private static ConfigDao sInstance;


    /**
     * Name of the preferences file; if it changes, values stored earlier can no longer be reached.
     */
    private final String SETTING_INFOS = "eaec.conf";

    private final SharedPreferences mSharePref;

    /**
     * One editor serves every setter, and each put is followed by its own commit, so writes are
     * never batched.
     */
    private final SharedPreferences.Editor mEditor;

    private ConfigDao(Context context) {
        mSharePref = context.getSharedPreferences(SETTING_INFOS, Context.MODE_PRIVATE);
        mEditor = mSharePref.edit();
    }

    public int getSdkConfig() {
        return mSharePref.getInt("user_sdkConfig", 0);
    }

    public void setSdkConfig(int action) {
        mEditor.putInt("user_sdkConfig", action).commit();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static ConfigDao getInstance() {
        if (null == sInstance) {
            synchronized (ConfigDao.class) {
                if (null == sInstance) {
                    sInstance = new ConfigDao(LocalInfoControlCenter.INSTANCES.getContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * 设置版本更新标识
     */
    public void setHasNewVersion(boolean isNewVersion) {
        mEditor.putBoolean("is_new_version", isNewVersion)
                .commit();
    }

    /**
     * 是否有新版本
     */
    public boolean isHaveNewVersion() {
        return mSharePref.getBoolean("is_new_version", false);
    }

    /**
     * 设置新版本的地址
     */
    public void setNewVersionUrl(String url) {
        mEditor.putString("new_version_url", url).commit();
    }

    public String getNewVersionUrl() {
        // Returns null, not an empty string, when no URL has been stored; getPwd and getAccount
        // behave the same way.
        return mSharePref.getString("new_version_url", null);
    }

    /**
     * 设置是否保存账号密码
     */
    public void setIsSaveAccount(boolean isSaveAccount) {
        mEditor.putBoolean("is_save_account", isSaveAccount).commit();
    }

    public boolean isSaveAccount() {
        return mSharePref.getBoolean("is_save_account", false);
    }

    /**
     * 设置保存的用户密码
     */
    public void setPwd(String userPwd) {
        mEditor.putString("user_pwd", userPwd).commit();
    }

    public String getPwd() {
        return mSharePref.getString("user_pwd", null);
    }

    /**
     * 设置保存的用户账号
     */
    public void setAccount(String account) {
        mEditor.putString("user_account", account)
                .commit();
    }


    public String getAccount() {
        return mSharePref.getString("user_account", null);
    }


    /**
     * In-memory copy of the stored cookie, shared by setCookie and getCookie.
     */
    private String jsessionId;
    /**
     * 设置sessionid
     */
    public void setCookie(String cookie) {
        this.jsessionId = cookie;
        mEditor.putString("user_cookie", cookie).commit();
    }

    public String getCookie() {
        // Storage is read only while the cached value is null or empty; when nothing is stored,
        // the default "" is cached and returned, so callers get an empty string rather than null.
        if(TextUtils.isEmpty(jsessionId)){
            jsessionId=mSharePref.getString("user_cookie", "");
        }
        return jsessionId;
    }

    public String getVersionTips() {
        return mSharePref.getString("new_verison_content", "");
    }

    public void setVersionTips(String content) {
        mEditor.putString("new_verison_content", content).commit();
    }

    /**
     * Cached login entity; once it is non-null, getLoginInfo returns it without parsing the stored
     * JSON again.
     */
    private LoginEntity loginEntity;

    public LoginEntity getLoginInfo() {
        if (loginEntity == null) {
            String userInfo = mSharePref.getString("user_login_info", "");
            loginEntity = JsonUtils.fromJson(userInfo, LoginEntity.class);
        }
        return loginEntity;
    }

    /**
     * A non-null entity is turned into JSON and committed; passing null only clears the in-memory
     * copy and keeps the stored JSON, so the next getLoginInfo parses that stored value again.
     */
    public void setLoginInfo(LoginEntity loginEntity) {
        this.loginEntity = loginEntity;
        if (loginEntity != null) {
            String entity = JsonUtils.toJson(loginEntity);
            mEditor.putString("user_login_info", entity).commit();
            if (!TextUtils.isEmpty(loginEntity.jsessionId)) {
            }
        }
    }



    public String getWebankSign() {
        return mSharePref.getString("webank_sign", "");
    }

    public void setWebankSign(String webankSign) {
        mEditor.putString("webank_sign", webankSign).commit();
    }

    public String getWebankNonce() {
        return mSharePref.getString("webank_nonce", "");
    }

    public void setWebankNonce(String webankNonce) {
        mEditor.putString("webank_nonce", webankNonce).commit();
    }

    public String getWebankUA() {
        return mSharePref.getString("webank_ua", "");
    }

    public void setWebankUA(String webankUA) {
        mEditor.putString("webank_ua", webankUA).commit();
    }

    public String getRongCloudToken() {
        return mSharePref.getString("rong_token", "");
    }

    public void setRongCloudToken(String rongToken) {
        mEditor.putString("rong_token", rongToken).commit();
    }
}
