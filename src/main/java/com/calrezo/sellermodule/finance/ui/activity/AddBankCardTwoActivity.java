/*
 * Runs the phone step of binding a bank card. The presenter fills in the bank name through
 * callBack and picks the phone hint. On Next, judge checks the typed phone number, and a valid one
 * is passed to presenter.setSms. A FinishEventBus event closes the screen.
 */
package com.calrezo.sellermodule.finance.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.financeutils.NetProgressUtil;
import com.calrezo.sellermodule.finance.interfaces.IAddBnakCardTwoView;
import com.calrezo.sellermodule.finance.model.FinishEventBus;
import com.calrezo.sellermodule.finance.presenter.AddBankCardTwoPresenter;

import org.greenrobot.eventbus.Subscribe;

public class AddBankCardTwoActivity extends SellerCommonActivity<AddBankCardTwoPresenter> implements IAddBnakCardTwoView {
    public static final String ADD_PHONE = "phone";


    private TextView tv_bank_card;
    private EditText et_phone;
    private TextView bt_next;

    private String bankName;
    /**
     * This holds the last phone number read by judge, and it is the value sent to setSms.
     */
    private String phone;
    private NetProgressBar netProgressBar;


    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.finance_add_bankcard);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card_two;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        netProgressBar = new NetProgressBar(this);
        tv_bank_card = (TextView)findViewById(R.id.tv_bank_card);
        et_phone = (EditText)findViewById(R.id.et_phone);
        bt_next = (TextView)findViewById(R.id.bt_next);
    }

    @Override
    public void addEvents() {
        bt_next.setOnClickListener(onClickListener);
    }

    /**
     * Closes this step when a FinishEventBus event is posted.
     */
    @Subscribe
    public void onEvent(FinishEventBus finish){
        finish();
    }




    /**
     * This listener is attached only to bt_next, so it does not check the view id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (judge()){
                presenter.setSms(phone);
            }

        }
    };

    @Override
    public void callBack(String bankName,String phone) {
        tv_bank_card.setText(bankName);
        // The phone argument only selects the hint text. The field itself is not pre-filled.
        et_phone.setHint(TextUtils.isEmpty(phone)?"请输入银行预留手机号":"用于接收短信验证码");
    }

    /**
     * Rejects an empty number or one shorter than 11 characters. For example, "1380013800" (10
     * characters) fails. Longer input passes, and the characters themselves are not checked.
     */
    private boolean judge(){
        boolean isTure = true;
        phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone)){
            isTure = false;
            MyToast.show(AddBankCardTwoActivity.this,"请输入手机号");
        }else {
            if (phone.length() < 11){
                isTure = false;
                MyToast.show(AddBankCardTwoActivity.this,"手机号码格式错误");
            }
        }
        return isTure;
    }

    @Override
    public void showLoading() {
        NetProgressUtil.show(netProgressBar);
    }

    @Override
    public void hideLoading() {
        NetProgressUtil.dismiss(netProgressBar);
    }


}
