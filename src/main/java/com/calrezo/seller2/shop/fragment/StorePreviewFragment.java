/*
 * WebFragment that reads its URL from the "webview_load_url" argument and falls back to a fixed
 * store preview title.
 */
package com.calrezo.seller2.shop.fragment;

import com.calrezo.seller2.personal.fragment.WebFragment;

/**
 * 店铺预览（参数 "webview_load_url"）
 */
public class StorePreviewFragment extends WebFragment {

    @Override
    protected String getUrlKey() {
        return "webview_load_url";
    }

    @Override
    protected String getDefaultTitle() {
        return "店铺预览";
    }
}
