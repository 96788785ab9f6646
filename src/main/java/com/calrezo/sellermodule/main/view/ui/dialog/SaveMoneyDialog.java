/*
 * Shows a full-screen savings dialog filled from a SaveMoneyInterestSchema, in one of two modes
 * chosen by isPass. When isPass is true, the texts state the benefit already earned. In that mode
 * both the close icon and the main button send an updateADSwitchState request before dismissing.
 * When it is false, the texts advertise the benefit, the main button opens ShopLegalizeActivity,
 * and the close icon just dismisses. A ranking link opens a web page without closing the dialog,
 * and the back key does nothing.
 */
package com.calrezo.sellermodule.main.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.main.model.entity.SaveMoneyInterestSchema;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.ui.ShopLegalizeActivity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopAdListItemReqEntity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 存钱罐弹窗
 */
public class SaveMoneyDialog extends Dialog {

    /**
     * Its fields are read directly in initViews, so a schema must be supplied before the dialog is
     * shown.
     */
    private SaveMoneyInterestSchema schema;

    private TextView tvSaveMoneySave;
    private TextView tvSaveMoneyFlag;
    private TextView tvSaveMoneyMoney;
    private TextView tvSaveMoneyMonth;
    private TextView tvSaveMoneyYear;
    private TextView tvSaveMoneyBtn;
    private TextView tvSaveMoneyRank;
    private ImageView ivSaveMoneyClose;
    /**
     * Fixed at construction, it picks both the texts in initViews and the click behaviour in
     * addEvents.
     */
    private boolean isPass;

    public SaveMoneyDialog(@NonNull Context context, boolean isPass, SaveMoneyInterestSchema schema) {
        super(context, R.style.DialogStyle);
        this.isPass = isPass;
        this.schema = schema;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findViews must run before initViews and addEvents, because both dereference the view
        // fields it fills.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_main_save_money);
        findViews();
        initViews();
        addEvents();
        initWinAttr();
    }

    private void initWinAttr() {
        Window win = this.getWindow();
        if (win != null) {
            WindowManager.LayoutParams winAttrs = win.getAttributes();
            winAttrs.width = WindowManager.LayoutParams.MATCH_PARENT;
            winAttrs.height = WindowManager.LayoutParams.MATCH_PARENT;
            winAttrs.gravity = Gravity.CENTER;
            win.setAttributes(winAttrs);
        }
    }

    private void findViews() {
        tvSaveMoneySave = (TextView) findViewById(R.id.tv_save_money_save);
        tvSaveMoneyFlag = (TextView) findViewById(R.id.tv_save_money_flag);
        tvSaveMoneyMoney = (TextView) findViewById(R.id.tv_save_money_money);
        tvSaveMoneyMonth = (TextView) findViewById(R.id.tv_save_money_month);
        tvSaveMoneyYear = (TextView) findViewById(R.id.tv_save_money_year);
        tvSaveMoneyBtn = (TextView) findViewById(R.id.tv_save_money_btn);
        tvSaveMoneyRank = (TextView) findViewById(R.id.tv_save_money_rank);
        ivSaveMoneyClose = (ImageView) findViewById(R.id.iv_save_money_close);
    }

    private void initViews() {
        if (isPass) {
            // %s inserts the schema value as it is, and a null field prints as "null"; for
            // example, userSaveMoney "120" gives 共为您省下120元.
            tvSaveMoneySave.setText(String.format(Locale.getDefault(), "共为您省下%s元", schema.userSaveMoney));
            tvSaveMoneyFlag.setText("您已获得免费提现权益");
            tvSaveMoneyBtn.setText("我知道了");
        } else {
            tvSaveMoneySave.setText(String.format(Locale.getDefault(), "一年可为您省%s元", schema.yearSaveMoney));
            tvSaveMoneyFlag.setText("免费提现权益");
            tvSaveMoneyBtn.setText("立即认证领取");
        }
        // These three lines run in both modes. In the not-passed mode, yearSaveMoney therefore
        // appears both in the headline and in the year line.
        tvSaveMoneyMoney.setText(String.format(Locale.getDefault(), "尊享每月%s元免费提现", schema.maxWithdrawalAmount));
        tvSaveMoneyMonth.setText(String.format(Locale.getDefault(), "每月省钱%s", schema.monthSaveMoney));
        tvSaveMoneyYear.setText(String.format(Locale.getDefault(), "一年省钱%s", schema.yearSaveMoney));
    }

    private void addEvents() {
        ivSaveMoneyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the passed mode reports the close to the server; in the other mode closing
                // sends nothing.
                if (isPass) {
                    notifyCloudCloseDialog();
                }
                dismiss();
            }
        });
        tvSaveMoneyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPass) {
                    notifyCloudCloseDialog();
                } else {
                    //认证
                    JumpUtil.jump(getContext(), -1, ShopLegalizeActivity.class.getName(), null);
                }
                dismiss();
            }
        });
        tvSaveMoneyRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //存钱罐排行榜
                JumpUtil.jumpWeb(getContext(), "/m-store/assets/pages/ranking.html");
            }
        });

    }


    /**
     * Uses the same call pattern as the POS dialog but a different adtype value. The empty onNext
     * means the result is ignored, and callers dismiss without waiting for it.
     */
    private void notifyCloudCloseDialog() {
        Map<String, String> params = new HashMap<>(4);
        params.put("adtype", "2002");
        params.put("operationtype", "2");
        RetrofitSingleton.getInstance()
                .getHttpApiService(MainApiInterface.class)
                .updateADSwitchState(params)
                .compose(new DefaultTransformer<>())
                .subscribe(new HideLoadingSubscriber<ShopAdListItemReqEntity>(null) {
                    @Override
                    public void onNext(ShopAdListItemReqEntity shopAdListItemReqEntity) {

                    }
                });
    }


    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }
}
