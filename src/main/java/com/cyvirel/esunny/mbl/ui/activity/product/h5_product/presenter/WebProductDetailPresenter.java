/*
 * Resolves the dpid, storeState and whs values for the product detail screen and hands them to the
 * view once it attaches. Bundle extras are read first. Only when dpid is null or empty does it
 * read all three from the JSON parameter entity instead, and then all three are replaced together.
 * Values may reach initFragment as null.
 */
package com.cyvirel.esunny.mbl.ui.activity.product.h5_product.presenter;

import android.text.TextUtils;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.ui.activity.product.h5_product.model.entity.ProductDetailDpidEntity;
import com.cyvirel.esunny.mbl.ui.activity.product.h5_product.view.interfaces.IWebProductDetailView;

/**
 * 接收传来的dpid等参数，并初始化Fragment
 */

public class WebProductDetailPresenter extends BaseCloudCommonPresenter<IWebProductDetailView> {
    public static final String DPID = "dpid";
    public static final String STORE_STATE = "storeState";
    public static final String WHS = "whs";
    private String dpid;
    private String storeState;
    private String whs;
    private IWebProductDetailView view;

    @Override
    protected void onAttachView(IWebProductDetailView iWebProductDetailView) {
        super.onAttachView(iWebProductDetailView);
        view = iWebProductDetailView;
        dpid = getBundle().getString(DPID);
        storeState = getBundle().getString(STORE_STATE);
        whs = getBundle().getString(WHS);
        // Because the fallback depends on dpid alone, a bundle that has storeState and whs but no
        // dpid loses those two values whenever the JSON entity exists.
        if (TextUtils.isEmpty(dpid)) {//参数不在bundle中时，从JSON参数中读取
            ProductDetailDpidEntity entity = getParamEntityJsonString(ProductDetailDpidEntity.class);
            if (entity != null) {
                dpid = entity.getDpid();
                storeState = entity.getStoreState();
                whs = entity.getWhs();
            }
        }
        if (iWebProductDetailView != null) {
            view.initFragment(dpid, storeState, whs);
        }
    }
}
