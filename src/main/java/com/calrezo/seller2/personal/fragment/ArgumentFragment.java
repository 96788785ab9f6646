/*
 * Service agreement page: only the default title is set here, and WebFragment does the loading.
 */
package com.calrezo.seller2.personal.fragment;

/**
 * 开店协议（参数 "url"）
 */
public class ArgumentFragment extends WebFragment {

    @Override
    protected String getDefaultTitle() {
        return "服务协议";
    }
}
