/*
 * Collects the data a web order page needs when the presenter attaches to its view, which must be
 * an Activity since the intent is read from it. If both the INTENTDATA json and the INTENTTYPE
 * type extras are non-empty, they are wrapped in a new WebOrderCommitParamsEntity. Otherwise the
 * entity comes from the base class getParamEntityJsonString. A non-null entity is passed to
 * transmitData before initFragment runs.
 */
package com.cyvirel.esunny.mbl.ui.activity.order.h5_order.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.ui.activity.order.h5_order.model.entity.WebOrderCommitParamsEntity;
import com.cyvirel.esunny.mbl.ui.activity.order.h5_order.view.interfaces.IWebOrderCommitView;

/**
 * 网页订单提交操作类
 */
public class WebOrderCommitPresenter extends BaseCloudCommonPresenter<IWebOrderCommitView> {

    private WebOrderCommitParamsEntity entity;

    public static String INTENTDATA="intentdata";
    public static String INTENTTYPE="intenttype";
    private IWebOrderCommitView view;


    @Override
    protected void onAttachView(IWebOrderCommitView view) {
        super.onAttachView(view);
        this.view=view;
        //获取传入的数据
        String json = ((Activity) view).getIntent().getStringExtra(INTENTDATA);
        //获取操作类型
        String type = ((Activity) view).getIntent().getStringExtra(INTENTTYPE);
        // Both extras are needed; if either one is null or empty, the base class lookup is used
        // instead.
        if (!TextUtils.isEmpty(json) && !TextUtils.isEmpty(type)) {
            entity = new WebOrderCommitParamsEntity();
            entity.setJson(json);
            entity.setType(type);
        } else {
            entity = getParamEntityJsonString(WebOrderCommitParamsEntity.class);
        }

        if (entity != null){
            view.transmitData(entity);
        }
        // This runs even when no entity was found, and it comes after transmitData, so the view
        // already has the data when it sets up its fragment.
        view.initFragment();

    }
}
