/*
 * Pairs the push-arrival result with a page router request produced by a builder. Both parts are
 * fixed at construction and either may be null; errorCase, which defaults to true, is the only
 * part that can change later.
 */
package com.calrezo.commonframework.common.externalimplementation.model;

import com.cyvirel.baseframework.router.model.PageRouterRequest;

/**
 * IPushMsgForwardBuilder 的构建结果
 */
public class ForwardBuilderResult {

    private ForPushActionResult forPushActionResult;
    private PageRouterRequest pageRouterRequestResult;
    /**
     * Starts true; a builder that deliberately returns no router request sets it to false so
     * callers don't treat that as an error.
     */
    private boolean errorCase = true;

    public ForwardBuilderResult(ForPushActionResult forPushActionResult, PageRouterRequest pageRouterRequestResult) {
        this.forPushActionResult = forPushActionResult;
        this.pageRouterRequestResult = pageRouterRequestResult;
    }

    public ForPushActionResult getForPushActionResult() {
        return forPushActionResult;
    }

    public PageRouterRequest getPageRouterRequestResult() {
        return pageRouterRequestResult;
    }

    /**
     * 没有跳转请求时是否按出错处理
     */
    public boolean isErrorCase() {
        return errorCase;
    }

    public void setErrorCase(boolean errorCase) {
        this.errorCase = errorCase;
    }
}
