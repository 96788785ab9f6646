/*
 * Shows the seller's bound bank cards, lets one be unbound, and opens the add-card screen.
 * initView wires the views, then initBankInfo reads the optional "cardName" argument, builds the
 * adapter with an unbind callback and asks for the card list. Every reply comes back through
 * onSuccess and is routed by request code: 1004 fills or clears the list, and 1009 with state 0
 * confirms an unbind and fetches the list again. The list is also fetched again whenever an
 * activity result arrives.
 */
package com.calrezo.seller2.finance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.widget.ListViewScrollView;
import com.calrezo.seller2.finance.adapter.BankInfoAdapter;
import com.calrezo.seller2.finance.model.BaseMyCashCardSchema;
import com.calrezo.seller2.finance.model.MyCashCardSchema;
import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.order.utils.ShowUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 显示已有银行卡列表
 */
public class MyBankcardFragment extends BaseFragment{


    public static final String MyBankcardFragment = "MyBankcardFragment";
    private View gobackTextView;// 返回按钮
    private ListViewScrollView bankcardListView;// 银行卡列表
    private TextView addBankcardTextView;// 添加银行卡
    private BankInfoAdapter bankInfoDataAdapter;// 银行卡数据适配器
    private View bottomLine;
    /**
     * Sent back as the "refresh" flag in the bundle handed to the previous fragment when the back
     * button is used.
     */
    private boolean isNeedRefresh = false;
    /**
     * Forwarded to AddBankCardFragment only when non-empty; it stays null when the fragment has no
     * arguments.
     */
    private String cardName;//界面跳转过来的上个界面名字

    @Override
    protected int getViewId() {
        return R.layout.fragment_my_bankcard;
    }

    @Override
    protected void initView(View view) {
        gobackTextView = view.findViewById(R.id.left);
        bankcardListView = (ListViewScrollView) view.findViewById(R.id.mybankcard_lv);
        bottomLine = view.findViewById(R.id.two_line);
        addBankcardTextView = (TextView) view.findViewById(R.id.add_bankcard_tv);
        gobackTextView.setOnClickListener(this);
        addBankcardTextView.setOnClickListener(this);


        // Must run after bankcardListView is found, because initBankInfo attaches the adapter to
        // it and starts the first list request.
        initBankInfo();
    }

    /**
     * 数据列表初始化
     */
    private void initBankInfo(){

        Bundle bundle = getArguments();
        if(bundle != null){
            cardName = bundle.getString("cardName");
            Logger.i("cardname","MyBankcardFragment~~~~~~cardName");
        }
        bankInfoDataAdapter = new BankInfoAdapter(getOwnerActivity(), MyBankcardFragment.this);
        // The adapter calls unbindCard with the id of the chosen card; an empty or null id sends
        // nothing.
        bankInfoDataAdapter.setOpt(new BankInfoAdapter.OptCard() {
            @Override
            public void unbindCard(String cardId) {
                if(!TextUtils.isEmpty(cardId)){
                    HttpRequestModel httpReq = new HttpRequestModel();
                    httpReq.setRequestTag(1009);
                    httpReq.setShowProgress(true);//显示等待框
                    HttpConnection connection = new HttpConnection(MyBankcardFragment.this, httpReq);

                    Map<String, String> request = new HashMap<String, String>();
                    request.put("cardid", cardId);
                    // Request code 1009 matches the request tag, which lets onSuccess tell an
                    // unbind reply apart from a list reply (1004).
                    connection.request(getActivity(), 1009,
                            1, "/portal/balance/unbindcashcard.do", request);
                }
            }
        });
        bankcardListView.setAdapter(bankInfoDataAdapter);

        requestMyBankcardList();

    }

    /**
     * 我的银行卡列表
     */
    private void requestMyBankcardList(){
        HttpRequestModel httpReq = new HttpRequestModel();
        httpReq.setRequestTag(1004);
        httpReq.setShowProgress(true);//显示等待框
        HttpConnection httpConn = new HttpConnection(MyBankcardFragment.this,httpReq);

        Map<String,String> request = new HashMap<String,String>();
        // The list request sends an empty parameter map; its reply is handled under code 1004 in
        // onSuccess.
        httpConn.request(getActivity(),1004,1,"/portal/balance/mycardlist.do",request);
    }


    @Override
    public boolean onBackPressed() {



        return super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list is fetched again for any request or result code, so a card added on a screen
        // opened from here shows up on return.
        super.onActivityResult(requestCode, resultCode, data);
        //刷新数据
        requestMyBankcardList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == gobackTextView.getId()) {
            // Depth 1 is passed to the owner activity's stack lookup; if it returns null, the back
            // click does nothing.
            BaseFragment bf = getOwnerActivity().getLastWhichFragmentFromStack(1);
            if (bf != null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("refresh",isNeedRefresh);
                getOwnerActivity().backFragmentByClass(bf.getClass(),bundle);
            }
        } else if (v.getId() == addBankcardTextView.getId()) {
            // The add-card screen gets the caller's name only when one was passed in; otherwise it
            // opens with no bundle.
            if(!TextUtils.isEmpty(cardName)){
                Bundle bundle = new Bundle();
                bundle.putString("cardName",cardName);
                Logger.i("cardname","mybankcardFragment~~~~~put  cardName" + cardName);
                getOwnerActivity().forwardFragment(new AddBankCardFragment(),bundle);

            }
            else{
                getOwnerActivity().forwardFragment(new AddBankCardFragment());
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel oldHttpRequestModel) {
        super.onSuccess(requestCode, obj, headerModel, oldHttpRequestModel);
        // Header errors are shown for every reply before the routing below, so failed unbinds get
        // no toast of their own here.
        com.calrezo.seller2.finance.utils.Error.ErrorMsg(getOwnerActivity(), headerModel);

        Logger.i("bankinfo","obj:" + obj.toString());

        // A null parse result leaves the current list untouched; an empty or missing card list
        // clears the adapter and passes 1 to ShowUtils for bottomLine, while a filled list passes
        // 0.
        if(requestCode == 1004){
            BaseMyCashCardSchema model = JsonUtils.parseJson(obj.toString(), BaseMyCashCardSchema.class);
            if (model != null) {
                List<MyCashCardSchema> cardList = model.getCardsList();
                if (cardList != null && cardList.size() > 0) {
                    bankInfoDataAdapter.setDataList(cardList);

                    ShowUtils.show(0,bottomLine);
                } else {
                    bankInfoDataAdapter.clear();
                    ShowUtils.show(1,bottomLine);
                }
            }
        }
        else if (requestCode == 1009 && headerModel.getState() == 0) {
            MyToast.show(getOwnerActivity(),"解绑成功！");
            //再次刷新数据
            requestMyBankcardList();
        }

    }
}
