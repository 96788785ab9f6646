/*
 * Reads order parameters from the JSON parameter model on attach and opens ReturnGoodsActivity
 * with them. goToRefun sends isRefund "1" and goToReturnGoods sends "2". The bundle keys match
 * those ReturnGoodsPresenter reads.
 */
package com.calrezo.cloudshopmodule.customerservice.presenter;

import android.os.Bundle;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.calrezo.cloudshopmodule.customerservice.activity.ReturnGoodsActivity;
import com.calrezo.cloudshopmodule.customerservice.customerutil.CustomerUtil;
import com.calrezo.cloudshopmodule.customerservice.interfaces.IReturnView;
import com.calrezo.cloudshopmodule.customerservice.model.ReturnGoodsTargetParamModel;

public class ReturnPresenter extends Presenter<IReturnView> {
    private String orderSn;                                                  //订单号
    private String type;                                                     //类型 ， 1:退款; 2:退货
    private String postalordersn;
    private String goodId;
    private String goodsSpecId;
    private Bundle bundle;
    private ReturnGoodsTargetParamModel targetParamModel;

    @Override
    protected void onAttachView(IReturnView view) {
        super.onAttachView(view);
        initView();
    }

    /**
     * 初始化UI等一些配置
     */
    private void initView() {
        bundle = getBundle();
        targetParamModel = getParamEntityJsonString(ReturnGoodsTargetParamModel.class);
        // Without the parameter model, all five fields stay null and are passed on as null
        // strings.
        if (targetParamModel != null) {
            orderSn = targetParamModel.getOrdersn();
            type = targetParamModel.getType();
            postalordersn = targetParamModel.getPostalordersn();
            goodId = targetParamModel.getGoodId();
            goodsSpecId = targetParamModel.getGoodsSpecId();
        }
    }

    /**
     * isRefund "1" is the value ReturnGoodsPresenter compares against to pick the refund layout.
     */
    public void goToRefun() {
        bundle = new Bundle();
        bundle.putString("orderSn", orderSn);
        bundle.putString("isRefund", "1");
        bundle.putString("postalordersn", postalordersn);
        bundle.putString("goodId", goodId);
        bundle.putString("goodsSpecId", goodsSpecId);
        CustomerUtil.returnStartActicity(ReturnGoodsActivity.class.getName(), bundle);
    }

    /**
     * Same bundle as goToRefun except isRefund "2", so the target screen uses the return-goods
     * layout.
     */
    public void goToReturnGoods() {
        bundle = new Bundle();
        bundle.putString("orderSn", orderSn);
        bundle.putString("isRefund", "2");
        bundle.putString("postalordersn", postalordersn);
        bundle.putString("goodId", goodId);
        bundle.putString("goodsSpecId", goodsSpecId);
        CustomerUtil.returnStartActicity(ReturnGoodsActivity.class.getName(), bundle);
    }
}
