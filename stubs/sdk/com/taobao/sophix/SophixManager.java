// Stand-in for Alibaba Sophix hot-fix: no registry serves it; no patch service, so no patch is ever loaded.
package com.taobao.sophix;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    /** No patch service: the query finds nothing and loads nothing. */
    public void queryAndLoadNewPatch() {
    }

    /** Nothing was patched, so there is no restart to do. */
    public void killProcessSafely() {
    }
}
