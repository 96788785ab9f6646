/*
 * Declares attach, resume and detach callbacks for a screen's lifecycle.
 */
package com.calrezo.sellermodule.common.base;

/**
 * 界面生命周期相关接口
 */
public interface ILifeCycle {

    void onAttach();

    void onResume();

    void onDetach();
}
