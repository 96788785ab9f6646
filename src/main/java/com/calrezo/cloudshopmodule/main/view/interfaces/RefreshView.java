/*
 * Callbacks a view implements to receive loaded home data or a load failure.
 */
package com.calrezo.cloudshopmodule.main.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.cloudshopmodule.main.model.MainModel;

public interface RefreshView extends MvpView{
    void loadingModel(MainModel model);
    void refreshError();

}
