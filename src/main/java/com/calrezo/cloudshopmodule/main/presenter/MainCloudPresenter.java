/*
 * Loads the home screen's data for a RefreshView and hands back the outcome: attaching registers
 * for EventBus events and starts a request, then a MainModel event goes to loadingModel and a
 * MainRequsetErrorEntity event goes to refreshError.
 */
package com.calrezo.cloudshopmodule.main.presenter;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.calrezo.cloudshopmodule.main.model.MainModel;
import com.calrezo.cloudshopmodule.main.model.MainRequsetModel;
import com.calrezo.cloudshopmodule.main.model.entity.MainRequsetErrorEntity;
import com.calrezo.cloudshopmodule.main.view.interfaces.RefreshView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainCloudPresenter extends Presenter<RefreshView> {
    private RefreshView mView;

    @Override
    protected void onAttachView(RefreshView refreshView) {
        super.onAttachView(refreshView);
        mView=refreshView;
        // Registering before loadingData starts the request means a result posted back is not
        // missed.
        EventBus.getDefault().register(this);
        loadingData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, EventBus keeps a reference to this presenter and keeps calling a
        // destroyed view.
        EventBus.getDefault().unregister(this);
    }

    public void loadingData() {
        MainRequsetModel model = new MainRequsetModel();
        model.getHomeData();
    }
    /**
     * 成功加载数据
     * */
    @Subscribe
    public void onEvent(MainModel event) {
        mView.loadingModel(event);
    }
    /**
     * 加载失败
     * */
    @Subscribe
    public void onEvent(MainRequsetErrorEntity event) {
        mView.refreshError();
    }
}
