/*
 * A bottom-anchored dialog with two wheels for choosing a start time and an end time from the same
 * list. onCreate sizes the window, binds the views, wires the two buttons and loads both wheels.
 * It preselects the times given to the constructor, or 06:30 and 22:00 when either is missing.
 * Complete passes the two selected strings to the callback if one is set, and both buttons dismiss
 * the dialog.
 */
package com.calrezo.sellermodule.finance.financeutils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.common.constant.Time;
import com.calrezo.sellermodule.shopsetting.common.widget.LoopPickView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class SendTimeDialog extends Dialog implements View.OnClickListener {


    private TextView tv_cancel;
    private TextView tv_complete;
    // 左侧滚轮
    private LoopPickView lpv_left;
    // 右侧滚轮
    private LoopPickView lpv_right;


    /**
     * Replaced in operationData by two separate Time.getTime() results, one per wheel; each
     * wheel's selected index is looked up in its own list.
     */
    private List<String> dataLeft = new ArrayList<>();
    private List<String> dataRight = new ArrayList<>();
    private Callback callback;

    private String startTime;
    private String endTime;

    /**
     * Without times, operationData falls back to the default preselection.
     */
    public SendTimeDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    public SendTimeDialog(Context context, String startTiem, String endTime) {
        super(context, R.style.DialogStyle);
        this.startTime = startTiem;
        this.endTime = endTime;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_send_time);

        // The window is stretched to full width at the bottom with its decor padding removed, so
        // the picker spans the screen edges.
        Window win = this.getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            win.setWindowAnimations(com.cyvirel.baseframework.R.style.mystyle); //添加动画
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
        }

        // Order matters here: the event wiring and data loading both use the views found first.
        findViews();

        addEvents();

        operationData();
    }

    private void findViews() {
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_complete = (TextView) findViewById(R.id.tv_complete);
        lpv_left = (LoopPickView) findViewById(R.id.lpv_left);
        lpv_right = (LoopPickView) findViewById(R.id.lpv_right);
    }

    private void addEvents() {
        tv_cancel.setOnClickListener(this);
        tv_complete.setOnClickListener(this);
    }

    private void operationData() {

        dataLeft.clear();
        dataLeft = Time.getTime();
        dataRight.clear();
        dataRight = Time.getTime();
        if (lpv_left != null && lpv_right != null) {
            lpv_left.setDataList(dataLeft);
            lpv_right.setDataList(dataRight);
        }

        // Both times must be non-empty to be used; otherwise both defaults apply.
        if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            setSelected(startTime,endTime);
        }else{
            setSelected("06:30","22:00");
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == tv_cancel.getId()) {
            dismiss();

        } else if (v.getId() == tv_complete.getId()) {
            if (callback != null) {

                int positionLeft = lpv_left.getSelectedItem();
                int positionRight = lpv_right.getSelectedItem();

                String startTime = dataLeft.get(positionLeft);
                String endTime = dataRight.get(positionRight);





                callback.select(startTime, endTime);

                Logger.d("startTime = " + startTime + "   endTime = " + endTime);
            }
            dismiss();

        }
    }

    /**
     * Each list is searched for the first exact string match; an empty time, or one not in the
     * list, leaves that wheel's position unchanged. Before onCreate both lists are still empty, so
     * a call then selects nothing.
     */
    public void setSelected(String startTime, String endTime) {
        if (!TextUtils.isEmpty(startTime)) {
            if (dataLeft != null) {
                int size = dataLeft.size();
                for (int i = 0; i < size; i++) {
                    if (startTime.equals(dataLeft.get(i))) {
                        if (lpv_left != null) {
                            lpv_left.setInitPosition(i);
                        }
                        break;
                    }
                }
        }
        }

        if (!TextUtils.isEmpty(endTime)) {

            if(dataRight !=null){
                int size =dataRight.size();
                for (int i = 0; i <size ; i++) {
                    if (endTime.equals(dataRight.get(i))) {
                        if (lpv_right != null) {
                            lpv_right.setInitPosition(i);
                        }
                        break;
                    }
                }
            }

        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * select receives the chosen start time as its first argument and the end time as its second.
     */
    public interface Callback {
        public void select(String date, String time);
    }
}
