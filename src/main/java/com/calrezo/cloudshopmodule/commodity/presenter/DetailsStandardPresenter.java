package com.calrezo.cloudshopmodule.commodity.presenter;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.calrezo.cloudshopmodule.commodity.view.intefaces.DetailsStandardView;

/**
 * description:详情页规格弹出框
 */

public class DetailsStandardPresenter extends Presenter<DetailsStandardView> {

}
