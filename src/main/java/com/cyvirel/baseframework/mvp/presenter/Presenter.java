/*
 * Holds the view a presenter serves, plus a context and a parameter bundle taken from that view.
 * Hosts drive it through the final methods create, attachView, resume, stop, detachView and
 * destroy, and each one calls the matching protected hook that a subclass overrides. attachView
 * fills the view, context and bundle, detachView clears the view, and destroy clears the context.
 * newInstance builds the presenter that a view class declares with @RequiresPresenter.
 */
package com.cyvirel.baseframework.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;

/**
 * Presenter 基类。宿主（Activity / Fragment）依次调用 create → attachView → (resume/stop) → detachView → destroy，
 * 子类重写对应的 onXxx 方法。
 */
public class Presenter<V> {

    /**
     * getParamEntityJsonString 读取的参数名：路由/推送以 JSON 字符串传入的页面参数
     */
    public static final String TARGET_PARAM = "target_param";

    /**
     * Set between attachView and detachView and null outside that span.
     */
    private V view;
    private Context context;
    /**
     * Page parameters; they are not cleared on detach or destroy.
     */
    private Bundle bundle;

    /**
     * 按 View 类上的 @RequiresPresenter 创建 Presenter，没有声明时返回 null
     */
    @SuppressWarnings("unchecked")
    public static <P extends Presenter> P newInstance(Class<?> viewClass) {
        // Because RequiresPresenter is @Inherited, a view subclass picks up the presenter declared
        // on its superclass.
        RequiresPresenter annotation = viewClass.getAnnotation(RequiresPresenter.class);
        if (annotation == null) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor; any failure is rethrown as a
            // RuntimeException naming the class.
            return (P) annotation.value().newInstance();
        } catch (Exception e) {
            throw new RuntimeException("can not create presenter " + annotation.value(), e);
        }
    }

    public final void create(Bundle savedState) {
        onCreate(savedState);
    }

    public final void attachView(V view) {
        this.view = view;
        // The view's type decides the source: an Activity gives itself and its Intent extras, a
        // Fragment gives its Activity and arguments, and a plain View gives only its context and
        // leaves the bundle unchanged.
        if (view instanceof Activity) {
            context = (Activity) view;
            bundle = ((Activity) view).getIntent().getExtras();
        } else if (view instanceof Fragment) {
            context = ((Fragment) view).getActivity();
            bundle = ((Fragment) view).getArguments();
        } else if (view instanceof android.view.View) {
            context = ((android.view.View) view).getContext();
        }
        onAttachView(view);
    }

    public final void resume() {
        onResume();
    }

    public final void stop() {
        onStop();
    }

    public final void detachView() {
        // The hook runs before the view is cleared, so onDetachView can still use getView.
        onDetachView();
        view = null;
    }

    public final void destroy() {
        onDestroy();
        // Cleared after onDestroy, so the hook can still use getContext.
        context = null;
    }

    protected void onCreate(Bundle savedState) {
    }

    protected void onAttachView(V view) {
    }

    protected void onResume() {
    }

    protected void onStop() {
    }

    protected void onDetachView() {
    }

    protected void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public V getView() {
        return view;
    }

    /**
     * 宿主 Activity
     */
    public Context getContext() {
        return context;
    }

    /**
     * Activity 的 Intent extras 或 Fragment 的 arguments
     */
    public Bundle getBundle() {
        return bundle;
    }

    /**
     * 把页面参数中的 JSON 字符串解析成实体
     */
    public <T> T getParamEntityJsonString(Class<T> clazz) {
        // Returns null when there is no bundle or target_param is missing or empty; otherwise the
        // JSON text is parsed into clazz.
        if (bundle == null || TextUtils.isEmpty(bundle.getString(TARGET_PARAM))) {
            return null;
        }
        return JsonUtils.parseJson(bundle.getString(TARGET_PARAM), clazz);
    }
}
