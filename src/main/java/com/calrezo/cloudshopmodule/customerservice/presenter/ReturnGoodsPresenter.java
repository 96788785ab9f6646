/*
 * Runs the refund and return-goods submission screen, which shows a refund or return layout
 * depending on whether type is "1". On attach it creates an empty photo list bound to the view and
 * a ReturnGoodsModel that holds this presenter. It then reads the order parameters, tells the view
 * which layout to use, and starts the goods-list and reason-list requests. The model reports back
 * through callback, the progress methods and the two dialog methods. submit checks the input with
 * judge and passes the order fields, the reason and the photo URLs to model.publishPost. Photos
 * are added through itemClick and onActivityResult, and the view is refreshed after each activity
 * result.
 */
package com.calrezo.cloudshopmodule.customerservice.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.photo.common.BasePhotoSelect;
import com.calrezo.cloudshopmodule.customerservice.customerutil.CustomerUtil;
import com.calrezo.cloudshopmodule.customerservice.interfaces.IDialogClick;
import com.calrezo.cloudshopmodule.customerservice.interfaces.IRecycleViewIitemClick;
import com.calrezo.cloudshopmodule.customerservice.interfaces.IReturnGoodsView;
import com.calrezo.cloudshopmodule.customerservice.model.FinishRturnEventBus;
import com.calrezo.cloudshopmodule.customerservice.model.ReturnGoodsTargetParamModel;
import com.calrezo.cloudshopmodule.customerservice.network.ReturnNetWork;
import com.calrezo.cloudshopmodule.customerservice.viewmodel.GoodsListRequestVM;
import com.calrezo.cloudshopmodule.customerservice.viewmodel.ReturnGoodsVM;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.WebActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * view层与model层的交互都在这里
 * 说明：无论是退款操作还是退货操作都是当前这个页面，只是通过解析网络接口实现展示部分界面的UI
 */
public class ReturnGoodsPresenter extends Presenter<IReturnGoodsView> implements IRecycleViewIitemClick {
    /**
     * The same list instance handed to setGridViewData; URLs added later by addPhotoList and
     * onActivityResult are the ones submit passes to publishPost.
     */
    private List<String> photoList;                                          //添加图片的UrlList接口
    private ReturnGoodsModel model;
    private IReturnGoodsView iReturnGoodsView;                               //当前View
    private ReturnGoodsTargetParamModel targetParamModel;
    private String orderSn;                                                  //订单号
    private String type;                                                     //类型 ， 1:退款; 2:退货
    /**
     * When non-empty, networkRequest loads goods by this number instead of by orderSn.
     */
    private String postalordersn;
    /**
     * Set only through setReason; judge rejects a submit while it is null or empty.
     */
    private String reason;
    private String memo;                                                     //问题描述
    private String goodId;
    private String goodsSpecId;
    /**
     * Reused: goToWebActivity replaces it with a fresh bundle holding only the web URL.
     */
    private Bundle bundle;
    /**
     * Null until the first itemClick and replaced on every click; onActivityResult checks for null
     * before using it.
     */
    private BasePhotoSelect basePhotoSelect;

    /**
     * Kept here only for the view to store and read back through setPopupWindow and the getters.
     */
    private ListPopupWindow mPopupWindow;
    private TextView popupView;
    List<String> stringList = new ArrayList<>();

    @Override
    protected void onAttachView(IReturnGoodsView view) {
        super.onAttachView(view);
        this.iReturnGoodsView = view;
        photoList = new ArrayList<>();
        iReturnGoodsView.setGridViewData(photoList);              //调用view层的接口传入显示数据，实现刷新
        model = new ReturnGoodsModel(this);
        initView();
    }

    /**
     * 初始化UI等一些配置
     */
    private void initView() {
        bundle = getBundle();
        if (bundle != null) {
            this.orderSn = bundle.getString("orderSn");
            this.type = bundle.getString("isRefund");
            this.postalordersn = bundle.getString("postalordersn");
            this.goodId = bundle.getString("goodId");
            this.goodsSpecId = bundle.getString("goodsSpecId");
        }
        // When the JSON parameter model is present, all five fields are overwritten by it, even
        // with null, so it wins over the bundle.
        targetParamModel = getParamEntityJsonString(ReturnGoodsTargetParamModel.class);
        if (targetParamModel != null) {
            orderSn = targetParamModel.getOrdersn();
            type = targetParamModel.getType();
            postalordersn = targetParamModel.getPostalordersn();
            goodId = targetParamModel.getGoodId();
            goodsSpecId = targetParamModel.getGoodsSpecId();
        }

        // TextUtils.equals is null-safe, so a missing type yields false and the view is told this
        // is not a refund.
        iReturnGoodsView.callBack(null,false,TextUtils.equals(type,"1"));

        networkRequest();
    }

    /**
     * 网络请求
     */
    public void networkRequest() {
        iReturnGoodsView.showProgressBar();
        // Example: postalordersn "R1" loads goods with againGoodsListHelper; null or "" falls back
        // to orderSn, goodId and goodsSpecId.
        if (!TextUtils.isEmpty(postalordersn)) {
            ReturnNetWork.againGoodsListHelper(model, postalordersn);
        } else {
            ReturnNetWork.goodsListHelper(model, orderSn, goodId, goodsSpecId);
        }
        ReturnNetWork.reasonListHelper(model);
    }

    /**
     * 退货/退款页面提交给后台数据
     *
     * @param etMoney   退货金额
     * @param tvMoney   剩余可退款金额
     * @param arrayList 退货物品的ID等信息
     */
    public void submit(String etMoney, String tvMoney, List<GoodsListRequestVM> arrayList) {
        // Double.valueOf in judge throws on non-numeric amounts. The exception is caught here, so
        // nothing is submitted and a toast is shown.
        try {
            // memo is read from the view at submit time, so later edits are not picked up until
            // the next submit.
            memo = iReturnGoodsView.getExplain();
            // The goods list is serialized before validation and sent to the model as a JSON
            // string.
            String strList = JsonUtils.toJson(arrayList);
            Logger.e("arrayList~~~ %s" + strList);
            if (judge(etMoney, tvMoney, arrayList)) {
                model.publishPost(orderSn, type, postalordersn, memo, reason, etMoney, strList, photoList);
                Logger.e("~~~~~~photoList~~~~~model~~~~" + photoList.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            returnToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u9000\u6b3e\u91d1\u989d");
        }
    }

    /**
     * 退货退款页面各种提交前的数据判断
     *
     * @param etMoney   退货金额
     * @param tvMoney   剩余可退款金额
     * @param arrayList 退货物品的ID等信息
     */
    private boolean judge(String etMoney, String tvMoney, List<GoodsListRequestVM> arrayList) {
        if (TextUtils.isEmpty(reason)) {
            returnToast("\u8bf7\u9009\u62e9\u9000\u9000\u8d27\u539f\u56e0");
            return false;
        }

        if (TextUtils.isEmpty(etMoney)) {
            returnToast("\u9000\u6b3e\u91d1\u989d\u4e0d\u80fd\u4e3a\u7a7a");
            return false;
        }

        // A non-numeric etMoney such as "abc" makes Double.valueOf throw, which ends in submit's
        // catch instead of a false return.
        if (Double.valueOf(etMoney) <= 0) {
            returnToast("\u9000\u6b3e\u91d1\u989d\u4e0d\u80fd\u4e3a\u96f6");
            return false;
        }

        // tvMoney must parse as well; a null or non-numeric value also throws and is caught in
        // submit.
        if (Double.valueOf(etMoney) > Double.valueOf(tvMoney)) {
            returnToast("\u9000\u6b3e\u91d1\u989d\u4e0d\u80fd\u5927\u4e8e\u53ef\u9000\u91d1\u989d");
            return false;
        }

        // Only null is rejected; an empty list passes.
        if (arrayList == null) {
            returnToast("\u8bf7\u9009\u62e9\u5546\u54c1\uff0c\u5546\u54c1\u4e0d\u80fd\u4e3a\u7a7a");
            return false;
        }

        return true;
    }

    /**
     * model返回的可退货原因数据
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * 显示loading动画
     */
    public void showProgressBar() {
        iReturnGoodsView.showProgressBar();
    }

    /**
     * 隐藏loading动画
     */
    public void dismissProgressBar() {
        iReturnGoodsView.dismissProgressBar();
    }

    public TextView getPopupView() {
        return popupView;
    }

    public ListPopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public void setPopupWindow(ListPopupWindow popupWindow, TextView popupView) {
        this.mPopupWindow = popupWindow;
        this.popupView = popupView;
    }

    /**
     * When earlier is true, vm must be non-null, because getUrlList is called on it after
     * forwarding.
     */
    public void callback(ReturnGoodsVM vm,boolean earlier) {
        iReturnGoodsView.callBack(vm,earlier,TextUtils.equals(type,"1"));
        if(earlier && vm.getUrlList() != null){
            // This local list shadows the field, so the downloaded URLs are not added to the list
            // that submit sends.
            List<String> photoList = vm.getUrlList();
            for(int i = 0; i < photoList.size(); i++){
                CustomerUtil.downloadPhoto(photoList.get(i));
            }
        }
    }

    /**
     * Null or empty URLs are dropped.
     */
    public void addPhotoList(String url) {
        if(!TextUtils.isEmpty(url)) {
            photoList.add(url);
        }
    }

    /**
     * 提交失败信息提示Dialog
     *
     * @param msg 失败原因
     */
    public void showDialog(String msg) {
        // Passes no click handler, so confirming the dialog only closes it.
        CustomerUtil.showReturnGoodsDialog(getContext(), msg, null);
    }

    /**
     * 点击确定后点击确定按钮并传递当前页面的退货编号从而跳到外部申请申请售后页面
     *
     * @param msg          退货成功提示
     * @param postalordersn 退货成功后的退货申请编号
     */

    public void showSuccessDialog(String msg, final String postalordersn) {
        CustomerUtil.showReturnGoodsDialog(getContext(), msg, new IDialogClick() {
            @Override
            public void cilck() {
                //跳转传递申请编号跳到网页页面显示退货原因和进度
                goToWebActivity(postalordersn);
                //刷新列表状态，更新售后状态
                EventBus.getDefault().post(new FinishRturnEventBus());
            }
        });
    }

    /**
     * 跳转网页显示
     */
    private void goToWebActivity(String postalordersn) {
        bundle = new Bundle();
        // The URL is the details path with the application number appended, passed through
        // ReturnNetWork.webUrl.
        bundle.putString("url", ReturnNetWork.webUrl(ReturnNetWork.PATH_WEN_RETURN_DETAILS + postalordersn));
        CustomerUtil.returnStartActicity(WebActivity.class.getName(), bundle);
    }

    /**
     * 只针对当前页面使用Toast提示信息
     */
    private void returnToast(String msg) {
        MyToast.show(getContext(), msg);
    }

    @Override
    public void itemClick(int goodsId) {
        Context context = getContext();
        if (null != context && context instanceof BaseCommonActivity) {
            BaseCommonActivity baseActivity = (BaseCommonActivity) context;
            if (null != baseActivity) {
                basePhotoSelect = new BasePhotoSelect((BaseCommonActivity) getContext());
                basePhotoSelect.show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If the selector consumes the result, the image is cropped to 300x300 instead. Otherwise
        // a RESULT_OK result for the crop request appends the first cropped image, which
        // assumes the crop list is not empty.
        if (null == basePhotoSelect || !basePhotoSelect.onActivityResult(requestCode, resultCode, data)) {
            if (resultCode == Activity.RESULT_OK && requestCode == BasePhotoSelect.CROP_REQUEST) {
                if (null != basePhotoSelect) {
                    Logger.e("url~~~" + basePhotoSelect.getCropImgList().get(0));
                    // 获取拍照或从相册选择照片的路径
                    photoList.add(basePhotoSelect.getCropImgList().get(0));
                }
            }
            // Runs after every unconsumed result, including cancelled ones, so the grid redraws
            // from photoList.
            if (null != iReturnGoodsView) {
                iReturnGoodsView.notifyUI();
            }
        } else {
            basePhotoSelect.cropImage(300, 300);
        }


    }


}
