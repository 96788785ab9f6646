/*
 * Extends MvpView and declares the same eight operations again, so an implementer satisfies both
 * interfaces with one set of methods.
 */
package com.cyvirel.baseframework.mvp.interfaces;

import android.os.Bundle;

/**
 * 常用的 View 操作：提示、弹框、加载、页面跳转
 */
public interface MvpCommonView extends MvpView {

    void showToast(String message);

    void showNormalDialog(String message);

    void loading(boolean isShow);

    void back();

    void forward(String value);

    void forward(String value, Bundle bundle);

    void forwardForResult(String value, Bundle bundle, int requestCode);

    void setResult(int resultCode, Bundle bundle);
}
