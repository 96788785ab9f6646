/*
 * Lists what a presenter can ask of a seller screen: show or hide loading, show toasts by text or
 * string resource, read its bundle and context, and finish with an optional result.
 */
package com.calrezo.sellermodule.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;

/**
 * 商家相关的公用的界面View接口
 */
public interface ISellerCommonView {



    void showLoading();

    void dismissLoading();

    void showToast(String message);

    void showToast(@StringRes int stringRes);

    Bundle getBundle();

    Context getContext();

    void finish();

    void setResult(int resultCode);

    void setResult(int resultCode, Intent data);
}
