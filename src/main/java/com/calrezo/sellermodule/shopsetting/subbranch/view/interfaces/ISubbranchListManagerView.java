package com.calrezo.sellermodule.shopsetting.subbranch.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

/**
 * <p>
 * Description：子账号列表View的接口
 */
public interface ISubbranchListManagerView extends MvpView {

}
