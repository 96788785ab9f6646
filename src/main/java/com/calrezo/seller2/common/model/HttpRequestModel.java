/*
 * Options carried with one request and handed back in callbacks such as onSuccess.
 */
package com.calrezo.seller2.common.model;

/**
 * 一次请求的请求码、是否显示加载框，以及调用方附带的对象（tag）
 */
public class HttpRequestModel extends com.cyvirel.baseframework.network.api.http.HttpRequestModel {

    /**
     * isShowLoadingAnimation reports true unless setShowProgress(false) has been called.
     */
    private boolean showProgress = true;
    /**
     * Any caller object; getTag returns it unchanged.
     */
    private Object tag;

    public HttpRequestModel() {
        super(null);
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isShowLoadingAnimation() {
        return showProgress;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
