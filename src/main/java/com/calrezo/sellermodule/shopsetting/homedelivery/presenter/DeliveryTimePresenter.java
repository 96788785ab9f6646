/*
 * Runs a screen that picks a start time and an end time from the list Time.getTime() supplies,
 * through two TimeSettingDialog pickers, and returns both under START_TIME and END_TIME. onAttach
 * reads the initial times and the IS_SERVICE flag from the bundle and then calls initDialog, so
 * the click methods depend on onAttach having run with a view. In service mode the pickers are
 * narrowed so the start always comes before the end: start choices stop before the selected end,
 * and end choices begin after the selected start.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.shopsetting.common.constant.Time;
import com.calrezo.sellermodule.shopsetting.common.dialog.TimeSettingDialog;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces.IDeliveryTimeView;

import java.util.ArrayList;
import java.util.List;

public class DeliveryTimePresenter extends SellerCommonPresenter<IDeliveryTimeView> {

    /**
     * These bundle and result keys are also used by FetchPresenter when it opens this screen and
     * reads its result.
     */
    public static final String IS_SERVICE = "is_service";
    public static final String START_TIME = "start_time_key";
    public static final String END_TIME = "end_time_key";
    private String startTime;
    private String endTime;
    private boolean isService;
    private TimeSettingDialog startDialog;
    private TimeSettingDialog endDialog;
    private List<String> data = new ArrayList<>();

    public DeliveryTimePresenter() {
        data.clear();
        // The list from Time.getTime() replaces the initial empty list. All pickers and position
        // lookups index into it.
        data = Time.getTime();
    }
    @Override
    public void onAttach() {
        super.onAttach();
        if (view != null) {
            Bundle bundle = view.getBundle();
            if (bundle != null) {
                startTime = bundle.getString(START_TIME);
                endTime = bundle.getString(END_TIME);
                if (view != null) {
                    view.setDeliveryStartTime(startTime);
                    view.setDeliveryEndTime(endTime);
                }
                // isService must be set before initDialog, because the titles and list ranges
                // depend on it. Without a bundle it stays false.
                isService = bundle.getBoolean(IS_SERVICE);
            }
            initDialog();
        }
    }

    private void initDialog() {
        String firstTitle ;
        String secondTitle ;
        String activityTitle;
        if(!isService){
            firstTitle = "开始配送时间";
            secondTitle = "结束配送时间";
            activityTitle = "设置配送时间";
        }else{
            firstTitle = "开始具体时间";
            secondTitle = "结束具体时间";
            activityTitle = "设置具体时间";
        }
        view.setFirstTitle(firstTitle);
        view.setSecondTitle(secondTitle);
        view.setActivityTitle(activityTitle);
        // In service mode the start picker first offers every entry but the last, and the end
        // picker every entry but the first. For example, with entries a,b,c, start offers a,b and
        // end offers b,c.
        startDialog = new TimeSettingDialog(getContext(), firstTitle, isService ? getData(0, data.size() - 1) : data);
        startDialog.setCallback(new TimeSettingDialog.Callback() {
            @Override
            public void select(int position, String data) {
                if (view != null) {
                    view.setDeliveryStartTime(data);
                }
            }
        });
        endDialog = new TimeSettingDialog(getContext(), secondTitle, isService ? getData(1, data.size()) : data);
        endDialog.setCallback(new TimeSettingDialog.Callback() {
            @Override
            public void select(int position, String data) {
                if (view != null) {
                    view.setDeliveryEndTime(data);
                }
            }
        });
    }

    public void clickOk(){
        Intent intent = new Intent();
        if(view != null){
            intent.putExtra(START_TIME,view.getDeliveryStartTime());
            intent.putExtra(END_TIME,view.getDeliveryEndTime());
            view.setResult(Activity.RESULT_OK,intent);
            view.finish();
        }
    }
    public void clickStartTime(){
        startDialog.show();
        if (view != null) {
            if(isService){
                // For example, with a,b,c,d and the end set to "c" (index 2), start offers a,b. If
                // the end is not in the list, the position is -1 and the picker keeps its previous
                // list.
                int position = getPosition(view.getDeliveryEndTime());
                if(position != -1)
                    startDialog.setData(getData(0,position));
            }
            startDialog.setSelected(view.getDeliveryStartTime());
        }
    }

    public void clickEndTime(){
        endDialog.show();
        if (view != null) {
            if (isService) {
                int position = getPosition(view.getDeliveryStartTime());
                if (position != -1)
                    endDialog.setData(getData(position + 1, data.size()));
            }
            // The dialog is shown first and then refilled and preselected, so the narrowed list
            // applies on every open.
            endDialog.setSelected(view.getDeliveryEndTime());
        }
    }

    @Nullable
    private List<String> getData(int start,int end){
        List<String> dataTemp = new ArrayList<>();
        // An inverted or empty range, or a start past the last index, gives an empty list rather
        // than an exception. For example, getData(2,2) is empty.
        if(data==null || start >= end || start > data.size() - 1 || end < 1) {
            return dataTemp;
        }
        for(int i = start ; i < end ; i++){
            dataTemp.add(data.get(i));
        }
        return dataTemp;
    }

    /**
     * Returns the first index whose text equals str under TextUtils.equals, which also treats two
     * nulls as equal, or -1 when there is no match.
     */
    private int getPosition(String str) {
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(str, data.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
