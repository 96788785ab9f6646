package com.calrezo.sellermodule.shopsetting.ad.view.viewobj;

/**
 * 广告列表的一行：type 0 头部，1 分隔，2 轮播图，3 楼层广告；data 为 ShopAdverEntity 或 null
 */
public class AdListViewObj {

    private int type;
    private Object data;

    public AdListViewObj(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
