/*
 * Shows the logged-in customer's balance transactions in a pull-to-refresh list. onCreate binds
 * the views and creates the controller, then initUI builds the adapter and requests the data
 * straight away, so the adapter exists before any reply arrives. getDatas reads the customer
 * number from the stored login and sends it to the balance controller. On a successful reply it
 * hands the returned list to BalanceAdapter, which turns each entry into a signed amount line.
 */
package com.cyvirel.esunny.mbl.ui.activity.me;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.me.MeBalanceController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.LoginEntity;
import com.cyvirel.esunny.mbl.entity.me.MeBalanceEntity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.custom.adapter.CommonAdapter;
import com.cyvirel.esunny.mbl.ui.custom.adapter.ViewHolder;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshListView;

import java.util.ArrayList;

/**
 * <p/>
 * 我的余额流水.
 */

public class MyBalanceActivity extends BaseActivity{

    @BindView(R.id.ptrlv_compatible)
    PullToRefreshListView mPullToRefreshListView;

    private BalanceAdapter adapter;

    private MeBalanceController mBalanceController;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_balance);
        ButterKnife.bind(this);
        mBalanceController = new MeBalanceController();
        initUI();
        initListener();
        initData();
    }

    /**
     * The content view is set directly in onCreate with setContentView, and this override returns
     * 0.
     */
    @Override public int getLayoutId() {
        return 0;
    }

    /**
     * UI 初始化
     */
    private void initUI(){
        initTitleBarForLeft("余额流水");
        adapter = new BalanceAdapter();
        mPullToRefreshListView.setAdapter(adapter);
        getDatas();
    }

    private void initListener() {

    }

    private void initData() {

    }

    /**
     * 服务器交互 获取数据列表.
     */
    private void getDatas() {
        LoginEntity user = mConfigDao.getLoginInfo();
        // A customer number of 0 means no account is selected, so no request is sent and the user
        // is asked to log in again.
        int tCno = user.selDept.selEabac.cno;
        if(tCno == 0){
            showDialog("客户编号为空，请重新登录");
            return;
        }
        showLoadingDialog(null);
        // The number is sent as its decimal string, e.g. 1024 becomes "1024".
        mBalanceController.reqMeBalanceDetial("" + tCno,
            new SimpleCallback() {
                @Override public void onCallback(Object pData) {
                    hideLoadingDialog();
                    // Replies are checked in order: null means a network or server failure, an
                    // expired session shows the timeout prompt, status "0" is success, and any
                    // other status shows the server's message.
                    if(pData == null){
                        showDialog("网络或服务器异常");
                    }else{
                        MeBalanceEntity entity = (MeBalanceEntity) pData;
                        if(isCookieInvalid(entity)){
                            showCookieTimeoutTims(entity);
                        }else if("0".equals(entity.status)){
                            ArrayList<MeBalanceEntity.BalanceEnitiy> result = entity.list;
                            adapter.setListData(result);
                        }else{
                            showDialog(entity.getErrorMsg());
                        }
                    }


                }
            });
    }

    /**
     * 余额流水适配器
     */
    class BalanceAdapter extends CommonAdapter<MeBalanceEntity.BalanceEnitiy> {
        public BalanceAdapter() {
            super(getApplicationContext(), R.layout.layout_my_balance_item);
        }

        @Override public void convert(ViewHolder holder,
            MeBalanceEntity.BalanceEnitiy item) {
            holder.setText(R.id.tv_time, item.operatedate);
            // Starts empty, so a row that matches neither case below shows no title and only " 元"
            // as its amount.
            Spanned sp = new SpannableString("");
            String tAmount = "";
            // Exactly one of the two amounts must be present. Only hxmoney gives a debit line,
            // e.g. "50" shows "-50 元". Only yskmoney gives a credit line, e.g. "30" shows "+30 元".
            if(TextUtils.isEmpty(item.yskmoney) && !TextUtils.isEmpty(item.hxmoney) ){
                // The format string is parsed as HTML, so the detail number ends up inside styled
                // text.
                sp = Html.fromHtml(String
                    .format(
                        getResources().getString(R.string.my_balance_less),
                        item.detailno));
                tAmount = "-" + item.hxmoney;
            }else if (!TextUtils.isEmpty(item.yskmoney) && TextUtils.isEmpty(item.hxmoney)){
                sp = Html.fromHtml(String.format(getResources().getString(R.string.my_balance_add),
                    item.detailno));
                tAmount = "+" + item.yskmoney;
            }
            holder.setText(R.id.tv_title, sp);
            holder.setText(R.id.tv_amount, tAmount + " 元");
            holder.setText(R.id.tv_remarks, "备注：" + item.faremarks);
        }
    }
}
