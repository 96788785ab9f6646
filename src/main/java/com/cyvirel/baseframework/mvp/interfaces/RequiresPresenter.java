/*
 * Names the Presenter class that Presenter.newInstance creates for a view class; it is kept at
 * runtime for reflection and inherited by subclasses of the annotated class.
 */
package com.cyvirel.baseframework.mvp.interfaces;

import com.cyvirel.baseframework.mvp.presenter.Presenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 声明 View 使用的 Presenter，由 MvpBaseActivity / MvpBaseFragment 创建
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequiresPresenter {

    Class<? extends Presenter> value();
}
