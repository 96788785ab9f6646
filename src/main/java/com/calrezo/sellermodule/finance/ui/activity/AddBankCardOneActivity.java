/*
 * Runs the first step of binding a bank card: choosing the card holder and entering the card
 * number. The presenter reports the legal-person name, operator name and a legal status through
 * callBack. judgeName then either fills and locks the name field or leaves it open for typing. On
 * Next, judge checks the name and card number. A status of "0" opens a dialog that sends the user
 * to enter ID-card info. Any other status hands the name and number to the presenter. A
 * FinishEventBus event closes this screen.
 */
package com.calrezo.sellermodule.finance.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.calrezo.sellermodule.finance.interfaces.IAddBnakCardOneView;
import com.calrezo.sellermodule.finance.interfaces.IDialogClick;
import com.calrezo.sellermodule.finance.model.FinishAddBankCardEventBus;
import com.calrezo.sellermodule.finance.model.FinishEventBus;
import com.calrezo.sellermodule.finance.presenter.AddBankCardOnePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddBankCardOneActivity extends SellerCommonActivity<AddBankCardOnePresenter> implements IAddBnakCardOneView {

    public static final String ADD_CARDNUM = "cadrNum";
    public static final String ADD_NAME = "name";
    public static final String ADD_BANKNAME = "bankName";

    private LinearLayout layout_agreement;
    private TextView tv_service;
    private EditText et_name;
    private CustomEdittext et_cadrNum;
    private TextView bt_next;
    private NetProgressBar netProgressBar;
    private String legalName;
    private String operatorName;
    /**
     * This is true only when both names are present and differ. In that case the user must type
     * the holder name, and judge checks it against the two names.
     */
    private boolean isInput = false;
    private String cardNum;
    /**
     * This is the holder name passed to goToNext. It is set either by the auto-fill in judgeName
     * or by a typed name that passes judge. It stays null if neither name ever arrives non-empty.
     */
    private String name;
    private String etName;
    /**
     * The value "0" makes Next open the ID-card dialog instead of continuing.
     */
    private String legalStatus;

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.finance_add_bankcard);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bnak_card_one;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        netProgressBar = new NetProgressBar(this);
        et_name = (EditText)findViewById(R.id.et_name);
        et_cadrNum = (CustomEdittext)findViewById(R.id.et_cadrNum);
        layout_agreement = (LinearLayout)findViewById(R.id.layout_agreement);
        bt_next = (TextView)findViewById(R.id.bt_next);
        tv_service = (TextView)findViewById(R.id.tv_service);
    }

    @Override
    public void addEvents() {
        layout_agreement.setOnClickListener(onClickListener);
        bt_next.setOnClickListener(onClickListener);
        tv_service.setOnClickListener(onClickListener);
    }

    /**
     * Closes this step when a FinishEventBus event is posted.
     */
    @Subscribe
    public void onEvent(FinishEventBus finish){
        finish();
    }


    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (view.getId() == layout_agreement.getId()){
                presenter.goToAgreement();
            }

            if (view.getId() == bt_next.getId()){
                if (judge()) {
                    // TextUtils.equals is null-safe, so a status that never arrived (null)
                    // continues to goToNext.
                    if (TextUtils.equals(legalStatus, "0")){
                        showDialog();
                    }else {
                        presenter.goToNext(name,cardNum);
                    }
                }
            }

            if (view.getId() == tv_service.getId()){
                presenter.goServicePhone(tv_service.getText().toString());
            }
        }
    };


    /**
     * Returns true only when any required typed name matches one of the two names and the card
     * number is 16 to 20 characters long. For example, 19 characters pass and 15 fail. The name
     * check returns early, so only one toast is shown per tap.
     */
    private boolean judge(){
        boolean isTure = false;
        cardNum = et_cadrNum.getText().toString();
        // This runs only when the two names differ. When the field was auto-filled, name already
        // holds the filled value.
        if (isInput){
            etName = et_name.getText().toString();
            if (TextUtils.isEmpty(etName)){
                MyToast.show(AddBankCardOneActivity.this, "请输入法人或经营者姓名");
                return isTure;
            }else if (TextUtils.equals(etName,legalName) || TextUtils.equals(etName,operatorName)){
                name = etName;
            }else {
                MyToast.show(AddBankCardOneActivity.this, "持卡人错误，请重新输入");
                return isTure;
            }
        }

        if (TextUtils.isEmpty(cardNum)){
            MyToast.show(AddBankCardOneActivity.this,"请输入卡号");
        }else {
            // The bounds are exclusive at 15 and inclusive at 20, so valid lengths are 16 to 20.
            if (cardNum.length() > 15 && cardNum.length() <=20 ){
                isTure = true;
            }else {
                MyToast.show(AddBankCardOneActivity.this,"银行卡号错误");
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

    /**
     * The names and status are stored before judgeName runs, because judgeName and the Next button
     * both read these fields.
     */
    @Override
    public void callBack(String legalName, String operatorName,String status) {
        this.legalName = legalName;
        this.operatorName = operatorName;
        legalStatus = status;
        judgeName();
    }

    /**
     * There are four cases. Equal names are filled in and locked. Different names unlock the field
     * for typing. If only one name is present, it is filled in and locked. If neither is present,
     * nothing changes, so isInput keeps its previous value.
     */
    private void judgeName(){
        if (!TextUtils.isEmpty(legalName) && !TextUtils.isEmpty(operatorName)){
            if (TextUtils.equals(legalName,operatorName)){
                //相同，自动填入
                isInput = false;
                et_name.setFocusable(false);
                et_name.setText(legalName);
                name = legalName;
            }else {
                //请输入正确持卡人
                isInput = true;
                et_name.setFocusable(true);

            }
        }else {
            if (!TextUtils.isEmpty(legalName)){
                isInput = false;
                et_name.setFocusable(false);
                et_name.setText(legalName);
                name = legalName;
            }else if (!TextUtils.isEmpty(operatorName)){
                isInput = false;
                et_name.setFocusable(false);
                et_name.setText(operatorName);
                name = operatorName;
            }
        }
    }

    /**
     * When the dialog is confirmed, the preferred name is passed to the ID-card screen under
     * "name_key". A FinishAddBankCardEventBus event is posted, and then this screen finishes.
     */
    private void showDialog(){
        FinanceDialogs.showStoreSettingDialog(AddBankCardOneActivity.this, new IDialogClick() {
            @Override
            public void cilck() {
                Bundle bundle = new Bundle();
                bundle.putString("name_key",getName());
                JumpUtil.jump(AddBankCardOneActivity.this,-1,AddIdCardInfoActivity.class.getName(),bundle);
                //跳转到填写身份证
                EventBus.getDefault().post(new FinishAddBankCardEventBus());
                AddBankCardOneActivity.this.finish();
            }
        });
    }

    /**
     * The operator name is preferred. For example, if the operator name is empty and the legal
     * name is "A", the result is "A".
     */
    private String getName(){
        return TextUtils.isEmpty(operatorName)?legalName:operatorName;
    }

}
