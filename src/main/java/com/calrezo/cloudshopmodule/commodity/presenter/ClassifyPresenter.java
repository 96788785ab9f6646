/*
 * Drives the first-level category screen. On attach it asks ClassifyModel for the category list,
 * receives the result as a ClassifyEntity through the default EventBus and passes its list to the
 * view. Choosing a category swaps a new right-hand fragment for that category into the host
 * activity.
 */
package com.calrezo.cloudshopmodule.commodity.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.model.ClassifyModel;
import com.calrezo.cloudshopmodule.commodity.model.entity.ClassifyEntity;
import com.calrezo.cloudshopmodule.commodity.view.fragment.ClassifyFragment;
import com.calrezo.cloudshopmodule.commodity.view.fragment.CommodityCategoryRightFragment;
import com.calrezo.cloudshopmodule.commodity.view.intefaces.ClassifyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 分类
 */

public class ClassifyPresenter extends Presenter<ClassifyView> {

    private ClassifyView classifyView;

    private ClassifyModel classifyModel;

    private String categoryId;
    private FragmentManager supportFragmentManager;
    private ClassifyFragment classifyFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        this.classifyModel = new ClassifyModel();
    }

    @Override
    protected void onAttachView(ClassifyView view) {
        super.onAttachView(view);
        this.classifyView = view;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The view must be a ClassifyFragment or this cast throws; showFragment later needs it to
        // reach the host activity.
        classifyFragment = (ClassifyFragment) view;

        // Read once per attach, so later changes in the view are not seen here.
        categoryId = classifyView.getCategoryId();

        classifyModel.getData();

    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ClassifyEntity classifyEntity) {

        List<ClassifyEntity.ListBean> list = classifyEntity.getList();

        classifyView.filledData(list);

    }


    public void showFragment(String pcategId) {

        // Works only while the fragment is attached, since getActivity otherwise returns null.
        supportFragmentManager = classifyFragment.getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        CommodityCategoryRightFragment commodityCategoryRightFragment = CommodityCategoryRightFragment.newInstance(pcategId);
        // replace removes whatever fragment sits in the container, so each call builds a fresh
        // right fragment rather than reusing one.
        fragmentTransaction.replace(R.id.commodity_category_right_fl, commodityCategoryRightFragment);
        fragmentTransaction.commit();
    }

}
