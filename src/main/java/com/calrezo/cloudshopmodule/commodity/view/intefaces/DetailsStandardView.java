package com.calrezo.cloudshopmodule.commodity.view.intefaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

/**
 * Description :详情中的规格对话框
 */
public interface DetailsStandardView extends MvpView{

}
