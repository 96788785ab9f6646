/*
 * Collects a company bank account number and branch name for adding an enterprise bank card. The
 * Next button is enabled only while both fields hold text. callBack, from the view interface,
 * supplies the company name shown on screen plus a name and legal status that decide the next
 * step. On Next the fields are checked again: legal status "0" leads to a dialog that opens
 * AddIdCardInfoActivity, and any other status passes the inputs to presenter.goToNext. A
 * FinishEventBus event closes the screen.
 */
package com.calrezo.sellermodule.finance.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.finance.financeutils.CustomEdittext;
import com.calrezo.sellermodule.finance.financeutils.FinanceDialogs;
import com.calrezo.sellermodule.finance.financeutils.NetProgressUtil;
import com.calrezo.sellermodule.finance.interfaces.IAddEnterpriseBankCardView;
import com.calrezo.sellermodule.finance.interfaces.IDialogClick;
import com.calrezo.sellermodule.finance.model.FinishAddBankCardEventBus;
import com.calrezo.sellermodule.finance.model.FinishEventBus;
import com.calrezo.sellermodule.finance.presenter.AddEnterpriseBankCardPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 添加企业银行卡第一步
 */

public class AddEnterpriseBankCardOneActivity extends SellerCommonActivity<AddEnterpriseBankCardPresenter> implements IAddEnterpriseBankCardView, View.OnClickListener {

    private NetProgressBar netProgressBar;
    private TextView tv_name;
    private CustomEdittext et_cadrNum;
    private CustomEdittext et_cadrBranchName;
    private TextView bt_next;
    /**
     * cardNumStr and branchNameStr are refreshed by judge() on each Next click, so they hold the
     * text last checked, not the live field text.
     */
    private String cardNumStr;
    private String branchNameStr;
    private String name;

    /**
     * Set only in callBack and null until then; TextUtils.equals(null, "0") is false, so before
     * callBack runs Next goes straight to presenter.goToNext.
     */
    private String legalStatus;

    /**
     * Despite the names, each flag is true when its field has text; setButtonStyle needs both to
     * be true to enable Next.
     */
    private boolean isNumNull,isBranchNull;
    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.finance_add_enterprise);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_enterprise_bank_card_one;
    }

    @Override
    public void initView() {
        netProgressBar = new NetProgressBar(this);
        tv_name = (TextView) findViewById(R.id.tv_name);
        et_cadrNum = (CustomEdittext) findViewById(R.id.et_cadrNum);
        et_cadrBranchName = (CustomEdittext) findViewById(R.id.et_cadrBranchName);
        bt_next = (TextView) findViewById(R.id.bt_next);
        // Starts disabled because both fields are empty and no watcher has fired yet.
        bt_next.setEnabled(false);
    }

    @Override
    public void addEvents() {
        bt_next.setOnClickListener(this);
        et_cadrNum.addTextChangedListener(numberLisenter);
        et_cadrBranchName.addTextChangedListener(branchLisenter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Closes this screen when a FinishEventBus is posted, as CancelAuthenticationActivity does
     * after a successful logout.
     */
    @Subscribe
    public void onEvent(FinishEventBus finish){
        finish();
    }

    @Override
    public void showLoading() {
        NetProgressUtil.show(netProgressBar);

    }

    @Override
    public void hideLoading() {
        NetProgressUtil.dismiss(netProgressBar);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == bt_next.getId()){
            if (judge()){
                // Legal status "0" diverts to the ID card dialog instead of the presenter; any
                // other value, null included, continues with goToNext.
                if (TextUtils.equals(legalStatus,"0")){
                    showDialog();
                }else {
                    presenter.goToNext(cardNumStr,branchNameStr);
                }
            }
        }
    }
    //判断输入的内容
    private boolean judge() {
        // The card number is checked first, so with both fields empty only its toast shows; text
        // is not trimmed, so a field of spaces passes.
        boolean value = false;
        cardNumStr = et_cadrNum.getText().toString();
        branchNameStr = et_cadrBranchName.getText().toString();
        if (TextUtils.isEmpty(cardNumStr)){
            MyToast.show(this,"请输入公司银行账号");
        }else if (TextUtils.isEmpty(branchNameStr)){
            MyToast.show(this,"请输入开户支行名称");
        }else {
            value = true;
        }
        return value;
    }

    @Override
    public void callBack(String companyName, String name, String legalStatus) {
        // name is kept only for the bundle passed to AddIdCardInfoActivity; companyName is only
        // displayed.
        this.name = name;
        this.legalStatus = legalStatus;
        tv_name.setText(companyName);
    }

    private void showDialog(){

        // On confirm, AddIdCardInfoActivity is opened with name under "name_key",
        // FinishAddBankCardEventBus is posted, and then this screen finishes, so the user does not
        // return here.
        FinanceDialogs.showStoreSettingDialog(this, new IDialogClick() {
            @Override
            public void cilck() {
                Bundle bundle = new Bundle() ;
                bundle.putString("name_key",name);
                JumpUtil.jump(
                        AddEnterpriseBankCardOneActivity.this,
                        -1 ,
                        AddIdCardInfoActivity.class.getName(),
                        bundle);
                EventBus.getDefault().post(new FinishAddBankCardEventBus());
                finish();
            }
        });
    }

    //判断EditText
    TextWatcher numberLisenter = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // onTextChanged sees the whole new text, so an empty s means the field was cleared;
            // the button state is rechecked on every edit.
            isNumNull = !TextUtils.isEmpty(s);
            setButtonStyle();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    TextWatcher branchLisenter = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same rule as the card number watcher, for the branch field.
            isBranchNull = !TextUtils.isEmpty(s);
            setButtonStyle();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    //设置按钮样式
    private void setButtonStyle() {
        // Both fields must hold text; clearing either one disables Next again.
        if (isNumNull && isBranchNull){
            bt_next.setEnabled(true);
            // The background changes together with the enabled state, so the button's look matches
            // whether it can be pressed.
            bt_next.setBackgroundResource(R.drawable.btn_om_right_select);
        }else {
            bt_next.setEnabled(false);
            bt_next.setBackgroundResource(R.drawable.button_9b9b9b_select);
        }
    }

}
