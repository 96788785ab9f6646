/*
 * An immutable value holds a new release's version name and download URL. Both are fixed by the
 * constructor and are only read through getters.
 */
package com.calrezo.commonframework.common.updateManager;

/**
 * 发现新版本（粘性 EventBus 事件）
 */
public class UpdateEvent {

    private String versionName;
    private String downloadUrl;

    public UpdateEvent(String versionName, String downloadUrl) {
        this.versionName = versionName;
        this.downloadUrl = downloadUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
