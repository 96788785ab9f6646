/*
 * Confirms a withdrawal with the seller's pay password. initView takes the amount, card id, bank
 * name and card number from the arguments and keeps the confirm button disabled until
 * RestrictedInputWatcher enables it from the password input. On confirm, judge checks the password
 * and stores it in paypwd, and only then does requestdraw post the MD5 hash together with the
 * amount and card id (request 1005). A reply with state 0 forwards the amount and bank details to
 * WithdrawalsSuccessFragment.
 */
package com.calrezo.seller2.finance.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.StringUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.common.watchers.RestrictedInputWatcher;
import com.calrezo.seller2.finance.view.GridPasswordView;
import com.calrezo.seller2.http.HttpConnection;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 验证密码：输入一个密码的方式
 */
public class VerifyPassWordFragment extends BaseFragment{


    private GridPasswordView passwordView;
    private RelativeLayout gobackRl;
    private TextView findPassBtn;
    private Button certainBtn;
    /**
     * cashNum and cardId are sent with the request, while bankName and bankNum are only passed on
     * to the success screen.
     */
    private String cashNum;
    private String cardId;
    private String bankName;
    private String bankNum;
    /**
     * Filled by judge; requestdraw reads it, so judge must run first.
     */
    private String paypwd;
    private static final String TAG = "VerifyPassWordFragment";

    @Override
    protected int getViewId() {
        return R.layout.fragment_verify_password;
    }

    @Override
    protected void initView(View view) {
        //接收从提现界面传递而来，进行接口调用时需要用到的参数
        Bundle bundle = getArguments();
        if(bundle != null){
            cashNum = bundle.getString("cashNum");
            cardId = bundle.getString("cardId");
            bankName = bundle.getString("bankName");
            bankNum = bundle.getString("bankNum");
        }

        gobackRl = (RelativeLayout) view.findViewById(R.id.title_rl);
        passwordView = (GridPasswordView) view.findViewById(R.id.gridpassword);
        findPassBtn = (TextView) view.findViewById(R.id.find_pass_tv);
        certainBtn = (Button) view.findViewById(R.id.certain_btn);
        // Starts disabled; the watcher below turns it on from the password view's input.
        certainBtn.setEnabled(false);
        RestrictedInputWatcher.PassMonitorInputChanges(passwordView, certainBtn);
        gobackRl.setOnClickListener(this);
        certainBtn.setOnClickListener(this);
        findPassBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == gobackRl.getId()) {
            getOwnerActivity().backFragment();
        } else if (v.getId() == certainBtn.getId()) {
            if(judge()){
                requestdraw();
            }
        } else if (v.getId() == findPassBtn.getId()) {
            getOwnerActivity().forwardFragment(new FindPassWordFragment());
        }
    }

    /**
     * 确定
     */
    private void requestdraw(){

        Logger.i(TAG,"~~~~~~requestdraw~~~~~~~~~~~~~~");
        //MD5加密
        String encrytonPwd = StringUtils.MD5(paypwd);
        // If any argument is missing, only an error is logged and no request is sent.
        if(!TextUtils.isEmpty(cashNum) && !TextUtils.isEmpty(cardId) && !TextUtils.isEmpty(paypwd) &&
                !TextUtils.isEmpty(encrytonPwd) ){
            Logger.i(TAG,"$$$$$$$$$$$$$$$$$$$$MD5~~~~~~");

            HttpRequestModel httpReq = new HttpRequestModel();
            httpReq.setRequestTag(1005);
            httpReq.setShowProgress(true);//显示等待框
            HttpConnection httpConn = new HttpConnection(VerifyPassWordFragment.this,httpReq);

            Map<String,String> request = new HashMap<String,String>();
            request.put("cashnum",cashNum);
            request.put("cardid",cardId);
            request.put("paypwd",encrytonPwd);
            // Request code 1005 matches the tag; onSuccess acts on the header state only.
            httpConn.request(getActivity(),1005,1,"https://","/portal/balance/drawcash.do",request);
        }
        else{
            Logger.e(TAG,"参数不正确");
        }
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel oldHttpRequestModel) {
        super.onSuccess(requestCode, obj, headerModel, oldHttpRequestModel);
        com.calrezo.seller2.finance.utils.Error.ErrorMsg(getOwnerActivity(), headerModel);
        if (headerModel != null) {
            int state = headerModel.getState();
            // Only state 0 moves on to the success screen; other states show just the header error
            // above, and a null header does nothing.
            if (state == 0) {
                goToWithdrawSuccess();

            }
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel oldHttpRequestModel) {
        super.onFailure(volleyError, oldHttpRequestModel);
    }

    /**
     * 提交成功后跳到提现成功界面
     */
    private void goToWithdrawSuccess(){
        Logger.i(TAG,"~~~~~~~~~gotowithdraw~~~~~~");
        Bundle bundle = new Bundle();
        bundle.putString("money",cashNum);
        bundle.putString("bankName",bankName);
        bundle.putString("bankNum",bankNum);
        getOwnerActivity().forwardFragment(new WithdrawalsSuccessFragment(),bundle);
    }

    /**
     * An empty password returns false with no message, fewer than six characters gives a toast,
     * and six or more pass; for example, "12345" is rejected and "123456" is accepted.
     */
    private boolean judge(){
        boolean isTrue = false;
        if(passwordView != null){
            paypwd = passwordView.getPassWord();
            if(!TextUtils.isEmpty(paypwd)){
                if(paypwd.length() < 6){
                    MyToast.show(getOwnerActivity(),"您输入的密码位数不够6位");
                }
                else{
                    isTrue = true;
                }
            }
        }
        return isTrue;
    }
}
