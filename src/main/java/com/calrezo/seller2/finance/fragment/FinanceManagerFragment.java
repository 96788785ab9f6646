/*
 * Shows the seller's balance summary and routes to the finance sub-screens. initView requests the
 * balance (tag 1003). When the header state is 0, onSuccess fills the four amount views from the
 * nested "balance" value and stores the card count, the card name and the "isBand" flag. In
 * onClick, the withdraw and bank-card entries choose their target screen from these stored values.
 * Until a successful reply sets isBand, both entries show a network message. Any activity result
 * re-requests the summary.
 */
package com.calrezo.seller2.finance.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.finance.model.FinanceManagerModel;
import com.calrezo.seller2.http.HttpConnection;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FinanceManagerFragment extends BaseFragment {
    private static final String TAG = "FinanceManagerFragment";
    private View gobackTextView;
    private TextView balanceTextView;
    private RelativeLayout notEnterRelativeLayout;
    private RelativeLayout extractingRelativeLayout;

    private TextView notEnterTextView;
    private TextView extractingTextView;
    private TextView extractedTextView;
    private TextView bankcardCountTextView;


    private RelativeLayout goToExtractedLayout;
    private ImageButton extractButton;
    private RelativeLayout goToDetailLayout;
    private RelativeLayout gotoBankcardLayout;
    /**
     * The owner activity, cached in initView. All navigation in onClick goes through it.
     */
    private BaseActivity mActivity;
    /**
     * The "cashCardNum" value from the reply, which stays 0 until a reply sets it.
     */
    private int cardcount;
    private String cardName;
    private String useMoney;

    /**
     * The raw "isBand" string. "0" sends both card entries to FirstAddCardFragment, and an empty
     * string is treated as "no reply yet".
     */
    String hasBankCar;


    @Override
    protected int getViewId() {
        return R.layout.fragment_finance_manager;
    }


    @Override
    protected void initView(View view) {
        mActivity = getOwnerActivity();
        gobackTextView = view.findViewById(R.id.left);
        balanceTextView = (TextView) view.findViewById(R.id.finance_account_balance);
        notEnterRelativeLayout = (RelativeLayout) view.findViewById(R.id.finance_not_to_account_rl);
        extractingRelativeLayout = (RelativeLayout) view.findViewById(R.id.finance_extracting_rl);
        notEnterTextView = (TextView) view.findViewById(R.id.finance_not_to_account_tv);
        extractingTextView = (TextView) view.findViewById(R.id.finance_to_account_tv);
        extractedTextView = (TextView) view.findViewById(R.id.finance_have_extract_tv);
        bankcardCountTextView = (TextView) view.findViewById(R.id.finance_bankcard_account_tv);
        goToExtractedLayout = (RelativeLayout) view.findViewById(R.id.finance_have_extract_rl);
        goToDetailLayout = (RelativeLayout) view.findViewById(R.id.finance_account_detail_rl);
        gotoBankcardLayout = (RelativeLayout) view.findViewById(R.id.finance_bank_count_rl);
        //提取按钮
        extractButton = (ImageButton) view.findViewById(R.id.finance_extraction_btn);
        // Loads assets/fonts/text.ttf each time the view is built. Typeface.createFromAsset throws
        // if the asset is missing.
        Typeface fontFace = Typeface.createFromAsset(getOwnerActivity().getAssets(), "fonts/text.ttf");
        balanceTextView.setTypeface(fontFace);


        // The request goes out before the listeners are attached. Taps made before the reply
        // arrives find hasBankCar empty and get the network message.
        obtainSubmit();
        setListener();
    }

    /**
     * Fetches the summary with empty params. onSuccess does not branch on requestCode, so it
     * treats every reply as this one.
     */
    private void obtainSubmit() {
        Logger.i(TAG, "Obtain_Submit~~~~");
        HttpConnection connection = new HttpConnection(this);
        Map<String, String> params = new HashMap<String, String>();
        HttpRequestModel model = new HttpRequestModel();
        model.setShowProgress(false);
        model.setRequestTag(1003);
        connection.request(getActivity(), 1003, 1, "https://", "/portal/balance/mybalance.do", params);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        super.onSuccess(requestCode, obj, headerModel, httpRequestModel);
        com.calrezo.seller2.finance.utils.Error.ErrorMsg(getOwnerActivity(), headerModel);
        // Header state 0 gates all parsing. Any other state, or a null header, leaves the views
        // unchanged once ErrorMsg has run.
        if (headerModel != null) {
            int status = headerModel.getState();
            if (status == 0) {
                if (obj == null) {
                    MyToast.show(getOwnerActivity(), "json解析错误");
                } else {
                    Logger.i(TAG, obj.toString());
                    // The amounts come from the "balance" value, parsed separately into
                    // FinanceManagerModel. The remaining keys are read from the top-level object.
                    FinanceManagerModel model = JsonUtils.parseJson(obj.optString("balance"), FinanceManagerModel.class);

                    // The isNull guards keep the old value when a key is missing or JSON null, so
                    // a first reply without "cashCardNum" leaves cardcount at 0.
                    if (!obj.isNull("cashCardNum")) {
                        cardcount = obj.optInt("cashCardNum");
                    }
                    if (!obj.isNull("hasPayPwd")) {
                        obj.optInt("hasPayPwd");
                    }
                    if (!obj.isNull("cardName")) {
                        cardName = obj.optString("cardName");
                        Logger.i(TAG, "cardName~~~~~" + cardName);
                    }
                    // optString returns "" for a missing key, which onClick handles the same as no
                    // reply.
                    hasBankCar = obj.optString("isBand");
                    // Concatenating with "" turns the int into text. setText(int) would be read as
                    // a resource id.
                    bankcardCountTextView.setText(cardcount + "");
                    if (model != null) {
                        // getWillDraw is shown as the main balance and also kept in useMoney.
                        balanceTextView.setText(model.getWillDraw());
                        notEnterTextView.setText(model.getCashInway());
                        extractingTextView.setText(model.getOnDrawing());
                        extractedTextView.setText(model.getHasDraw());
                        useMoney = model.getWillDraw();
                    }

                }
            }
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        super.onFailure(error, httpRequestModel);
    }


    private void setListener() {
        gobackTextView.setOnClickListener(this);
        extractButton.setOnClickListener(this);
        notEnterRelativeLayout.setOnClickListener(this);
        extractingRelativeLayout.setOnClickListener(this);
        goToExtractedLayout.setOnClickListener(this);
        goToDetailLayout.setOnClickListener(this);
        gotoBankcardLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == gobackTextView.getId()) {
            mActivity.backFragment();

        } else if (v.getId() == extractButton.getId()) {
            // Withdraw: "0" leads to FirstAddCardFragment. Any other non-empty value uses
            // cardcount: above 0 opens ExtractMoneyFragment, and exactly 0 opens
            // MyBankcardFragment with cardName. A negative count ignores the tap.
            if (!TextUtils.isEmpty(hasBankCar)) {
                if (hasBankCar.equals("0")) {
                    mActivity.forwardFragment(new FirstAddCardFragment());
                } else {
                    if (cardcount > 0) {
                        mActivity.forwardFragment(new ExtractMoneyFragment());

                    } else if (cardcount == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cardName", cardName);
                        mActivity.forwardFragment(new MyBankcardFragment(), bundle);

                    }
                }
            } else {
                MyToast.show(getOwnerActivity(), "请检查您的网络是否连接");
            }


        } else if (v.getId() == notEnterRelativeLayout.getId()) {

            mActivity.forwardFragment(new UnRecordAccountFragment());

        } else if (v.getId() == extractingRelativeLayout.getId()) {

            mActivity.forwardFragment(new ExtractInDetailFragment());

        } else if (v.getId() == goToExtractedLayout.getId()) {

            mActivity.forwardFragment(new ExtractHasDetailFragment());

        } else if (v.getId() == goToDetailLayout.getId()) {

            mActivity.forwardFragment(new AccountDetailFragment());

        } else if (v.getId() == gotoBankcardLayout.getId()) {

            // Stricter than withdraw. Only "1" proceeds, and only with a non-empty cardName. Any
            // other value, or a missing name, ignores the tap.
            if (!TextUtils.isEmpty(hasBankCar)) {
                if ("0".equals(hasBankCar)) {
                    mActivity.forwardFragment(new FirstAddCardFragment());

                } else if ("1".equals(hasBankCar)) {
                    if (!TextUtils.isEmpty(cardName)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cardName", cardName);
                        Logger.i("cardname", "FinanceManagerFragment~~~~~put  cardName:" + cardName);
                        mActivity.forwardFragment(new MyBankcardFragment(), bundle);
                    }

                }


            } else {
                MyToast.show(getOwnerActivity(), "请检查您的网络是否连接");
            }
        }

    }

    /**
     * Re-requests the summary on every result, whatever the codes or data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.i(TAG, "~~~~~~~~~~~~~~onActivityResult");
        obtainSubmit();
    }

}
