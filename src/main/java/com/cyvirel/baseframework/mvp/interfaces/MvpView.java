/*
 * Operations a presenter can ask of its view: a toast, a plain dialog, a loading indicator, going
 * back, page jumps by value and setting a result.
 */
package com.cyvirel.baseframework.mvp.interfaces;

import android.os.Bundle;

/**
 * MVP 的 View 标记接口
 */
public interface MvpView {

    void showToast(String message);

    void showNormalDialog(String message);

    void loading(boolean isShow);

    void back();

    void forward(String value);

    void forward(String value, Bundle bundle);

    void forwardForResult(String value, Bundle bundle, int requestCode);

    void setResult(int resultCode, Bundle bundle);
}
