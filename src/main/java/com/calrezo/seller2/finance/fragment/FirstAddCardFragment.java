/*
 * Gathers a bank, card number, holder name, ID number and payment password, and posts them as a
 * first card binding. The bank is picked by opening ChooseBankFragment; onActivityResult then sets
 * bankId and shows the bank name in bankTv. Four text watchers and a password listener call
 * correspondingProcessing to turn the next-step button on or off. Clicking the button runs judge,
 * which stores each checked value in a field that requestFirstBinder then reads. A state-0 reply
 * to request 1010 returns to the previous fragment.
 */
package com.calrezo.seller2.finance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.StringUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.watchers.RestrictedInputWatcher;
import com.calrezo.seller2.finance.utils.VerifyInfo;
import com.calrezo.seller2.finance.view.GridPasswordView;
import com.calrezo.seller2.http.HttpConnection;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 第一次绑定银行卡 , 操作页面
 *
 */
public class FirstAddCardFragment extends BaseFragment {
    /**
     * Tag passed to Logger for this fragment's log lines.
     */
    private static final String TAG = "FirstAddCardFragment";
    /**
     * bankTv holds the chosen bank's name, and non-empty text there is one of the conditions that
     * enable the next-step button.
     */
    private EditText bankTv, cardNoEt, nameEt, idCardNumEt;
    private RelativeLayout gobackRl, chooseBankRl;
    private View gobackTextView;
    private Button nextStep;
    private GridPasswordView pass;
    private final int MAX_LEN = 6;

    /**
     * "-1" means no bank chosen yet; judge rejects it, and only onActivityResult replaces it.
     */
    private String bankId = "-1";
    /**
     * judge fills these in order as each check passes, and requestFirstBinder sends them.
     */
    private String cardNo, idcardNo, name;
    private String bankName;
    /**
     * Kept as typed until requestFirstBinder hashes it.
     */
    private String paypwd;

    @Override
    protected int getViewId() {
        return R.layout.fragment_first_add_bankcard;
    }

    @Override
    protected void initView(View customerView) {
        gobackRl = (RelativeLayout) customerView.findViewById(R.id.title_rl);
        gobackTextView = customerView.findViewById(R.id.left);
        chooseBankRl = (RelativeLayout) customerView.findViewById(R.id.choose_bankcard_rl);
        cardNoEt = (EditText) customerView.findViewById(R.id.bankcard_num_et);
        nameEt = (EditText) customerView.findViewById(R.id.bank_username_et);
        idCardNumEt = (EditText) customerView.findViewById(R.id.carId_et);
        RestrictedInputWatcher.setInterval(cardNoEt);
        pass = (GridPasswordView) customerView.findViewById(R.id.gridPasswordView);
        nextStep = (Button) customerView.findViewById(R.id.bankcard_nextstep_btn);
        bankTv = (EditText) customerView.findViewById(R.id.bank_tv);
        setListener();
        // Disabled until one of the watchers below finds every field filled.
        nextStep.setEnabled(false);

        bankTv.addTextChangedListener(new BankEdittextMonitor());
        cardNoEt.addTextChangedListener(new BankCardEdittextMonitor());
        nameEt.addTextChangedListener(new NameEdittextMonitor());
        idCardNumEt.addTextChangedListener(new IdCardEdittextMonitor());

        pass.setOnPasswordChangedListener(new PasswordMonitor());


    }

    private void setListener() {
        gobackRl.setOnClickListener(this);
        chooseBankRl.setOnClickListener(this);
        nextStep.setOnClickListener(this);

        gobackTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // This is an else-if chain, so one click triggers at most one branch.
        super.onClick(view);
        if (view.getId() == gobackRl.getId()) {
            getOwnerActivity().backFragment();
        } else if (view.getId() == chooseBankRl.getId()) {
            // The bank chosen here comes back through onActivityResult.
            getOwnerActivity().forwardFragment(new ChooseBankFragment());
        } else if (view.getId() == nextStep.getId()) {
            if (judge()) {
                requestFirstBinder();
            }
        } else if (view.getId() == gobackTextView.getId()) {
            getOwnerActivity().backFragment();
        }
    }

    //首次绑定银行卡
    private void requestFirstBinder() {
        HttpConnection httpConnection = new HttpConnection(this);
        Map<String, String> params = new HashMap<>();
        params.put("bankid", bankId);
        params.put("cardno", cardNo);
        params.put("name", name);
        params.put("idcardno", idcardNo);
        // Only the MD5 digest of the password leaves the device.
        String paypwdMd5 = StringUtils.MD5(paypwd);
        params.put("paypwd", paypwdMd5);
        // "1" marks this request as a first-time binding.
        params.put("isfirstbind", "1");

        HttpRequestModel httpRequestModel = new HttpRequestModel();
        httpRequestModel.setShowProgress(false);
        httpRequestModel.setRequestTag(1010);
        // 1010 is the request code that onSuccess matches to leave this page.
        httpConnection.request(getActivity(), 1010, 1, "https://", "/portal/balance/bindcashcard.do", params);
    }

    /**
     * Checks run in the order bank, card, name, ID, then password, and the first failure shows a
     * toast and returns false. Fields are assigned as the checks go, so a valid card with an empty
     * name updates cardNo, sets name to "", and leaves idcardNo and paypwd with their earlier
     * values.
     */
    public boolean judge() {
        if ("-1".equals(bankId)) {
            MyToast.show(getOwnerActivity(), "请选择开卡银行");
            return false;
        }
        cardNo = cardNoEt.getText().toString().trim();
        // Spaces are removed, so "6222 0000" becomes "62220000" before checkBankCard runs and
        // before it is sent.
        cardNo = cardNo.replaceAll(" ", "");
        Logger.e(TAG, "!!!!!");
        if (TextUtils.isEmpty(cardNo)) {
            MyToast.show(getOwnerActivity(), "请输入银行卡卡号");
            return false;
        } else {
            if (!VerifyInfo.checkBankCard(cardNo)) {
                MyToast.show(getOwnerActivity(), "银行卡输入有误");
                return false;
            }
        }

        // Unlike the card number, the name is not trimmed before the emptiness and Chinese-name
        // checks.
        name = nameEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            MyToast.show(getOwnerActivity(), "姓名不能为空");
            return false;
        } else {
            if (!StringUtils.checkNameChese(name)) {
                MyToast.show(getOwnerActivity(), "姓名必须为中文");
                return false;
            }
        }

        idcardNo = idCardNumEt.getText().toString();
        if (TextUtils.isEmpty(idcardNo)) {
            MyToast.show(getOwnerActivity(), "身份证号不能为空");
            return false;
        } else {
            // This default remains if IDCardValidate throws ParseException, so a parse error is
            // treated as a failed check and shown as this message.
            String idcardVeryResult = "身份验证失败";
            try {
                idcardVeryResult = VerifyInfo.IDCardValidate(idcardNo);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // An empty result means the ID passed; any other text is the reason and is shown as
            // the toast.
            if (!"".equals(idcardVeryResult)) {
                MyToast.show(getOwnerActivity(), idcardVeryResult);
                return false;
            }
        }

        paypwd = pass.getPassWord();
        if (TextUtils.isEmpty(paypwd)) {
            MyToast.show(getOwnerActivity(), "密码不能为空");
            return false;
        } else {
            // A password shorter than 6 characters is refused even though it is not empty.
            if (paypwd.length() < 6) {
                MyToast.show(getOwnerActivity(), "密码不能少于6位");
                return false;
            }
        }

        return true;
    }

    /**
     * 选择银行卡后
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If no data or no extras arrive, only a log line is written and bankId keeps its previous
        // value.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                bankId = bundle.getString("bankId");
                bankName= bundle.getString("bankName");
                // A non-empty name is shown and, through BankEdittextMonitor, feeds the enable
                // check. Otherwise the field is hidden, but its text is not cleared.
                if(bankTv!=null && !TextUtils.isEmpty(bankName)){
                    bankTv.setVisibility(View.VISIBLE);
                    bankTv.setText(bankName);
                }else{
                    bankTv.setVisibility(View.GONE);
                }

                Logger.i(TAG, "~~~~~~bankId:"+bankId);

            }else{
                Logger.i(TAG, "~~~~~~~~~bundle is null");
            }
        }else{
            Logger.i(TAG, "data is null");
        }
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        super.onSuccess(requestCode, obj, headerModel, httpRequestModel);
        com.calrezo.seller2.finance.utils.Error.ErrorMsg(getOwnerActivity(), headerModel);

        if (headerModel != null) {
            int state = headerModel.getState();
            // Only a successful reply to request code 1010 navigates back; other codes and other
            // states stay on this page.
            if (state == 0) {

                switch (requestCode) {

                    case 1010:
                        getOwnerActivity().backFragment();
                        break;
                    default:
                        break;
                }
            }
        }
    }
    //检测是否满足下一步条件
    class PasswordMonitor implements
            GridPasswordView.OnPasswordChangedListener {

        /**
         * Reaching full length needs no extra step, because onChanged already rechecks the button.
         */
        @Override
        public void onMaxLength(String psw) {

        }

        @Override
        public void onChanged(String psw) {
            correspondingProcessing();

        }

    }
    /**
     * This also fires when onActivityResult sets the bank name, so picking a bank can be what
     * enables the button.
     */
    class BankEdittextMonitor implements
            TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            correspondingProcessing();

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

    }
    class BankCardEdittextMonitor implements
            TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            correspondingProcessing();

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

    }
    class NameEdittextMonitor implements
            TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            correspondingProcessing();

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

    }

    class IdCardEdittextMonitor implements
            TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            correspondingProcessing();

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

    }


    /**
     * A loose gate that judge checks strictly later. The card number only has to be non-empty,
     * spaces included, and the ID length is 15 or 18 untrimmed. For example, every field filled
     * but a 5-character password keeps the button grey.
     */
    private void correspondingProcessing(){
        boolean b1,b2,b3,b4,b5;
        b1=bankTv.getText().toString().length()>0;
        b2= cardNoEt.getText().toString().length() > 0;
        b3= nameEt.getText().toString().length() > 0 ;
        b4= idCardNumEt.getText().length()==15 || idCardNumEt.getText().length()==18;
        b5= pass.getPassWord().length()>=6 ;

        boolean b=b1 && b2 && b3 && b4 && b5;
        nextStep.setEnabled(b);
        nextStep.setBackgroundResource(b ? R.drawable.button_pressed : R.drawable.button_grey_background);
    }
}
