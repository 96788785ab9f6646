/*
 * Subscriber base that hides the view's loading indicator on error, on completion or on manual
 * cancel, then continues with SellerDefaultSubscriber's handling. The view is kept twice: once
 * passed to the parent for toasts and once here for dismissLoading.
 */
package com.calrezo.commonframework.net.rx;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

/**
 * 请求结束（完成或出错）时关闭 view 的 loading
 */
public abstract class HideLoadingSubscriber<T> extends SellerDefaultSubscriber<T> {

    private final ISellerCommonView loadingView;

    /**
     * The view may be null; hideLoading then does nothing.
     */
    public HideLoadingSubscriber(ISellerCommonView view) {
        super(view);
        this.loadingView = view;
    }

    @Override
    public void onError(Throwable e) {
        // Loading is dismissed before the parent's error handling runs.
        hideLoading();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        hideLoading();
        super.onComplete();
    }

    /**
     * 取消请求（不再回调）
     */
    public void cancelRequest() {
        // subscription is inherited and is null until the stream subscribes; the loading is hidden
        // either way.
        if (subscription != null) {
            subscription.cancel();
        }
        hideLoading();
    }

    private void hideLoading() {
        if (loadingView != null) {
            loadingView.dismissLoading();
        }
    }
}
