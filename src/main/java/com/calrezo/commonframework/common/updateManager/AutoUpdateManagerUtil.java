/*
 * An enum singleton holds one synchronized flag that records whether the automatic update check
 * has run; anyone may read or reset it.
 */
package com.calrezo.commonframework.common.updateManager;

/**
 * 自动检查更新的进度：一次启动只自动检查一次，reset 后重新检查
 */
public enum AutoUpdateManagerUtil {
    INSTANCES;

    private boolean checkedUpdate;

    public synchronized void resetCheckUpdateProcess() {
        checkedUpdate = false;
    }

    public synchronized boolean isCheckedUpdate() {
        return checkedUpdate;
    }

    /**
     * This setter is package-private, so only code in this package can mark the check as done.
     */
    synchronized void setCheckedUpdate(boolean checkedUpdate) {
        this.checkedUpdate = checkedUpdate;
    }
}
