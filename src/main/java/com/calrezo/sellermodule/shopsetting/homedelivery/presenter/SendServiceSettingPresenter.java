/*
 * Drives the delivery-service settings screen, which has two entries: home delivery and in-store
 * pickup. The SendServiceSettingViewObject from the bundle supplies each entry's status text and
 * the initial switch flags sent to each sub-screen. When a sub-screen returns, the shown text and
 * the matching status field are updated from the returned text. In these status fields "0" means
 * open and "1" means closed.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces.ISendServiceSettingView;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.ui.FetchActivity;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.ui.HomeDeliveryActivity;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.viewobj.SendServiceSettingViewObject;

/**
 * 配送服务设置的页面逻辑处理
 */
public class SendServiceSettingPresenter extends SellerCommonPresenter<ISendServiceSettingView>{
    /**
     * Request codes matched in onActivityResult to tell the two sub-screens apart.
     */
    private static final int SEND_CODE = 0x1001;
    private static final int FETCH_CODE = 0x1002;
    /**
     * Status encoding written back in onActivityResult: "0" for open, "1" for closed.
     */
    private static final String OPEN = "0";
    private static final String CLOSE = "1";
    private SendServiceSettingViewObject sendServiceSettingViewObject;
    public static final String DATA_KEY = "Data_Key";
    public SendServiceSettingPresenter(){}
    @Override
    public void onAttach() {
        if (view != null) {
            Bundle bundle = view.getBundle();
            if (bundle != null) {
                // If the bundle has no object, an empty one takes its place so later clicks still
                // send flags; if there is no bundle at all, the field stays null and clicks send
                // empty bundles.
                sendServiceSettingViewObject = (SendServiceSettingViewObject) bundle.get(DATA_KEY);
                if (sendServiceSettingViewObject != null){
                    view.setFetchStatus(sendServiceSettingViewObject.selfGetExplain);
                    view.setSendToHomeStatus(sendServiceSettingViewObject.toHomeExplain);
                }else {
                    sendServiceSettingViewObject = new SendServiceSettingViewObject();
                }
            }
        }
    }

    /**
     * 点击上门送货，跳转页面
     */
    public void clickSendToHome(){
        Bundle bundle = new Bundle();
        if(sendServiceSettingViewObject != null){
            //当上门送货为默认的时候需要把开启上门配送页面的按钮默认设置为开启状态，第一次进入不是默认的状态时
            //根据接口提供的信息去设置开启上门配送页面的按钮状态
            bundle.putBoolean("init_open_key", !TextUtils.equals("1", sendServiceSettingViewObject.toHomeStatus));
            bundle.putBoolean("is_init", TextUtils.isEmpty(sendServiceSettingViewObject.toHomeStatus));
        }
        JumpUtil.jump(getContext(), SEND_CODE, HomeDeliveryActivity.class.getName(), bundle);
    }

    /**
     * 点击到店自提进行跳转
     */
    public void clickFetch(){
        Bundle bundle = new Bundle();
        //当到店自提为默认的时候需要把到店自提页面的按钮默认设置为开启状态，第一次进入不是默认的状态时
        //根据接口提供的信息去设置到店自提页面的按钮状态
        if(sendServiceSettingViewObject != null){
        // send_to_home_flag_key is true only when the home-delivery status is exactly "0".
        bundle.putBoolean("send_to_home_flag_key", TextUtils.equals("0", sendServiceSettingViewObject.toHomeStatus));
        bundle.putBoolean("init_open_key", !TextUtils.equals("1", sendServiceSettingViewObject.selfGetStatus));
        bundle.putBoolean("is_init", TextUtils.isEmpty(sendServiceSettingViewObject.selfGetStatus));
        }
        JumpUtil.jump(getContext(), FETCH_CODE, FetchActivity.class.getName(), bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null){
            // Created here so a result can be recorded even when onAttach found no object.
            if (sendServiceSettingViewObject == null) {
                sendServiceSettingViewObject = new SendServiceSettingViewObject();
            }
            if (requestCode == SEND_CODE){
                String returnData = data.getStringExtra(HomeDeliveryPresenter.RETURN_DATA);
                view.setSendToHomeStatus(returnData);
                // Only the exact text "已开启" maps to OPEN; any other value, null included, becomes
                // CLOSE; for example "已关闭" stores "1".
                sendServiceSettingViewObject.toHomeStatus = TextUtils.equals(returnData, "已开启") ? OPEN : CLOSE;

            }else if (requestCode == FETCH_CODE){
                // The pickup screen returns its text under the literal key "fetch_return_data".
                String returnData = data.getStringExtra("fetch_return_data");
                view.setFetchStatus(returnData);
                sendServiceSettingViewObject.selfGetStatus = TextUtils.equals(returnData, "已开启") ? OPEN : CLOSE;
            }
        }
    }
}
