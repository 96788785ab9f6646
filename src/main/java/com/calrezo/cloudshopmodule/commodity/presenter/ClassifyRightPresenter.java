/*
 * Loads second-level categories for a parent category id on demand and forwards them to the
 * right-hand view. getData starts the request through this presenter's own ClassifyModel, and the
 * reply comes back as a ClassifyTwoEntity on the default EventBus.
 */
package com.calrezo.cloudshopmodule.commodity.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.calrezo.cloudshopmodule.commodity.model.ClassifyModel;
import com.calrezo.cloudshopmodule.commodity.model.entity.ClassifyTwoEntity;
import com.calrezo.cloudshopmodule.commodity.view.intefaces.CategoryRightView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * CommodityCategoryRightFragment——>2级分类
 */

public class ClassifyRightPresenter extends Presenter<CategoryRightView> {

    private ClassifyModel classifyModel;
    private CategoryRightView categoryRightView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        this.classifyModel = new ClassifyModel();
    }

    @Override
    protected void onAttachView(CategoryRightView view) {
        super.onAttachView(view);
        categoryRightView = view;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Nothing is fetched on attach; the view must call this with the parent id.
     */
    public void getData(String pcategId) {

        classifyModel.getDataTwo(pcategId);

    }


    /**
     * EventBus delivers by type, so every registered instance receives each ClassifyTwoEntity, not
     * only the replies to its own getData call.
     */
    @Subscribe
    public void onEvent(ClassifyTwoEntity classifyTwoEntity) {


        List<ClassifyTwoEntity.ListBean> list = classifyTwoEntity.getList();

        categoryRightView.FilledData(list);
    }

}
