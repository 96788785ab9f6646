// Stand-in for Alibaba Sophix hot-fix: no registry serves it; no patch service, so no patch is ever loaded.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
