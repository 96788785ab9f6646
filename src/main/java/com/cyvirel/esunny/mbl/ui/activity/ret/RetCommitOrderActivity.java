/*
 * Collects a return method, a payment method, a return date and a reason for the return order ids
 * passed in the intent, then submits them through RetOrderController. Two SingleChooseListDialog
 * pickers and a date dialog fill text views. The title bar's right button triggers validation,
 * which checks each field in a fixed order and shows a dialog for the first one that is missing.
 * On a "0" status the screen shows a toast, posts RetProductEvent and RetOrderEvent, and finishes.
 * Other results show an error dialog or the cookie timeout prompt.
 */
package com.cyvirel.esunny.mbl.ui.activity.ret;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.ret.RetOrderController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.callback.OnListDialogItemClickListener;
import com.cyvirel.esunny.mbl.ui.custom.mine.SingleChooseListDialog;
import com.cyvirel.esunny.mbl.ui.entity.UISingleChoiceEntity;
import com.cyvirel.esunny.mbl.ui.event.RetOrderEvent;
import com.cyvirel.esunny.mbl.ui.event.RetProductEvent;
import com.cyvirel.esunny.mbl.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Description： 退货提交订单页
 */

public class RetCommitOrderActivity extends BaseActivity {
    private TextView    mTvRetType;
    private SingleChooseListDialog  mRetTypeDlg;

    private TextView    mTvPayType;
    private SingleChooseListDialog  mPayTypeDlg;

    private TextView    mTvRetTiem;
    private EditText    mEtReason;
    /**
     * Read from the intent extra commit_ret_orderids and passed unchanged as refIds on commit. It
     * is null if the extra is absent.
     */
    private String      mRefIds;

    private RetOrderController  mOrderController;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ret_commit);

        mOrderController = new RetOrderController();
        mRefIds = getIntent().getStringExtra("commit_ret_orderids");

        initUI();
        initListener();
        initData();
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because the layout is set directly with setContentView in onCreate.
        return 0;
    }

    private void initUI(){
        // The right-hand title bar button, labelled 提交, reaches onClick as rl_title_bar_right and
        // starts the commit.
        initTitleBarForBoth("退货提交", "提交");

        mTvRetType = (TextView) findViewById(R.id.tv_ret_ret_type);
        mTvPayType = (TextView) findViewById(R.id.tv_ret_pay_type);
        mTvRetTiem = (TextView) findViewById(R.id.tv_ret_time);
        mEtReason = (EditText) findViewById(R.id.et_ret_reason);

        mRetTypeDlg = new SingleChooseListDialog(mContext, "选择退货方式");
        mPayTypeDlg = new SingleChooseListDialog(mContext, "选择支付方式");

        // Each entry shows its label and carries a TypeItem. The key is written to the text view,
        // and the value is the code sent on commit: H01 or K01 for the return method, 3 or 4 for
        // the payment type.
        ArrayList<UISingleChoiceEntity> retData = new ArrayList<>();
        retData.add(new UISingleChoiceEntity("我司提货", new TypeItem("我司提货", "H01")));
        retData.add(new UISingleChoiceEntity("自己送货", new TypeItem("自己送货", "K01")));
        mRetTypeDlg.setListData(retData);

        ArrayList<UISingleChoiceEntity>  payData = new ArrayList<>();
        payData.add(new UISingleChoiceEntity("账期支付", new TypeItem("账期支付", "3")));
        payData.add(new UISingleChoiceEntity("线下支付", new TypeItem("线下支付", "4")));
        mPayTypeDlg.setListData(payData);
    }

    private void initListener(){
        // The activity is the click listener for all three text views, and onClick tells them
        // apart by view id.
        mTvRetType.setOnClickListener(this);
        mTvPayType.setOnClickListener(this);
        mTvRetTiem.setOnClickListener(this);

        mRetTypeDlg.registerListItemClickListener(new OnListDialogItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The selection is read from the dialog rather than from position. The text view
                // is filled only after this, so non-empty text means an item has been selected.
                TypeItem type = (TypeItem) mRetTypeDlg.getSelectedItem();
                mTvRetType.setText(type.key);
                mRetTypeDlg.dismiss();
            }
        });

        mPayTypeDlg.registerListItemClickListener(new OnListDialogItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TypeItem type = (TypeItem) mPayTypeDlg.getSelectedItem();
                mTvPayType.setText(type.key);
                mPayTypeDlg.dismiss();
            }
        });
    }

    private void initData(){

    }

    private void reqRetOrderCommit(){
        String refIds = mRefIds;
        String refdate = mTvRetTiem.getText().toString();
        String remarks = mEtReason.getText().toString();
        // These may be null when nothing was picked. They are dereferenced only after the checks
        // below have confirmed that both text views are non-empty.
        TypeItem typeItemShip = (TypeItem) mRetTypeDlg.getSelectedItem();
        TypeItem typeItemPay = (TypeItem) mPayTypeDlg.getSelectedItem();

        // Checks run in order and stop at the first empty field, so each tap shows only one
        // prompt.
        if (TextUtils.isEmpty(mTvRetType.getText())){
            showDialog("请选择退货方式");
        }
        else if (TextUtils.isEmpty(mTvPayType.getText())){
            showDialog("请选择支付方式");
        }
        else if (TextUtils.isEmpty(refdate)){
            showDialog("请选择退货日期");
        }
        else if (TextUtils.isEmpty(remarks)){
            showDialog("请输入退货原因");
        }
        else{
            String shiptype = typeItemShip.value;
            String paytype = typeItemPay.value;
            // The callback treats null data as a network or server failure and otherwise casts the
            // data to BaseResEntity.
            mOrderController.reqRetOrderCommit(refIds, refdate, remarks, shiptype,
                    paytype, new SimpleCallback() {
                        @Override
                        public void onCallback(Object data) {
                            hideLoadingDialog();
                            if (data == null) {
                                showDialog("网络或服务器异常");
                            } else {
                                BaseResEntity entity = (BaseResEntity) data;
                                // The cookie check comes before the status test. "0".equals also
                                // copes with a null status, which falls through to the error
                                // dialog.
                                if (isCookieInvalid(entity)) {
                                    showCookieTimeoutTims(entity);
                                } else if ("0".equals(entity.status)) {
                                    showToast("提交订单成功");
                                    post(new RetProductEvent(), new RetOrderEvent());
                                    finish();
                                } else {
                                    showDialog(entity.getErrorMsg());
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View view) {
        // The base class's click handling runs before the ids here are matched.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_ret_ret_type){
            mRetTypeDlg.show();
        }
        else if (id == R.id.tv_ret_pay_type){
            mPayTypeDlg.show();
        }
        else if (id == R.id.tv_ret_time){
            DateUtils.getDateDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    updateTime(year, monthOfYear, dayOfMonth);
                }
            }).show();
        }
        else if (id == R.id.rl_title_bar_right){
            reqRetOrderCommit();
        }
    }

    private void updateTime(int year, int monthOfYear, int dayOfMonth){
        // Only year, month and day are set. The time of day stays at the current time, but the
        // format drops it.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The resulting yyyy-MM-dd text is what reqRetOrderCommit reads back and sends as refdate.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        mTvRetTiem.setText(df.format(calendar.getTime()));
    }

    /**
     * Non-static inner class that pairs a display label (key) with the code sent on commit
     * (value).
     */
    class TypeItem{
        public String key;
        public String value;

        public TypeItem(String key, String value){
            this.key = key;
            this.value = value;
        }
    }
}
