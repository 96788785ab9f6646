/*
 * Plain mutable holder for one service cell with no validation, so each field keeps its default of
 * null or 0 until set.
 */
package com.calrezo.sellermodule.community.model.viewmodel;

/**
 * 社区服务格子：名称、本地图标（无网络图标时使用）、网络图标地址。
 */
public class CommunityServiceViewModel {
    private String name;
    private int defaultIcon;
    private String logoUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(int defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
