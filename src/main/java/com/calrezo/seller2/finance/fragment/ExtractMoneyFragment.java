/*
 * Lets the user withdraw balance to a bank card. initView fires two asynchronous requests, one for
 * the card list (tag 1004) and one for the withdrawal limits (tag 1006), and onSuccess routes each
 * reply by request code into the card fields or the limit fields. The selected card (cardId,
 * bankName, bankNum) starts as the first card of the list and is replaced when onActivityResult
 * receives the picker's 5009 result. Pressing confirm runs judge, which checks the typed amount
 * against the stored limits and, if it fits, forwards the amount and card fields to
 * VerifyPassWordFragment. Until the replies arrive, the limits stay at 0f and the card fields stay
 * null.
 */
package com.calrezo.seller2.finance.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.image.ImageManager;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.BankCardUtils;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.view.CustomDialog;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.common.watchers.RestrictedInputWatcher;
import com.calrezo.seller2.common.widget.BankCardShowText;
import com.calrezo.seller2.finance.model.BaseMyCashCardSchema;
import com.calrezo.seller2.finance.model.MyCashCardSchema;
import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.personal.fragment.ChangeChargePwdFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ExtractMoneyFragment extends BaseFragment {

    private View gobackTextView;
    Dialog dialog;
    private Button certainButton;

    private RelativeLayout chooseBankcardLayout;
    private TextView bankcardNameTextView;
    private BankCardShowText bankcardNumTextView;


    public final static String POS_KEY = "pos_key";
    private ImageView bankcardImageView;
    private EditText etMoney;
    private static final String TAG = "ExtractMoneyFragment";

    /**
     * Parsed card-list reply, kept so the bank-card picker can be handed the full list.
     */
    private BaseMyCashCardSchema baseMyCashCardSchema;
    private List<MyCashCardSchema> cardsList;
    /**
     * Filled from the 1006 reply. str2Float stores -1 when a value cannot be parsed, and judge
     * reads -1 as "limits unknown". Before any reply both limits are 0f, so an amount such as 5 is
     * above maxLimit and is rejected.
     */
    private float maxLimit;
    private float minLimit;
    /**
     * The current selection handed on to password verification. It is set from the first card in
     * onSuccess and overwritten by a 5009 picker result.
     */
    String money;
    String cardId;
    String bankName;
    String bankNum;
    private ImageView modifyPassImageView;

    @Override
    protected int getViewId() {
        return R.layout.fragment_extract_money;
    }

    @Override
    protected void initView(View view) {
        gobackTextView = view.findViewById(R.id.left);
        certainButton = (Button) view.findViewById(R.id.extract_certain_btn);
        bankcardImageView = (ImageView) view.findViewById(R.id.bankcard_item_logo_lv);
        chooseBankcardLayout = (RelativeLayout) view.findViewById(R.id.extract_bankcard_lv);
        bankcardNameTextView = (TextView) view.findViewById(R.id.bankcard_item_name_tv);
        bankcardNumTextView = (BankCardShowText) view.findViewById(R.id.bankcard_item_num_tv);
        etMoney = (EditText) view.findViewById(R.id.et_money);
        modifyPassImageView = (ImageView) view.findViewById(R.id.modify_pass_iv);
        // Attaches the RestrictedInputWatcher price restriction to the amount field.
        RestrictedInputWatcher.setPricePoint(etMoney);
        // Confirm starts disabled, and the watcher below is given both the field and the button.
        certainButton.setEnabled(false);
        RestrictedInputWatcher.MonitorInputChanges(etMoney,certainButton);
        // Both requests go out from here: the card list with a progress indicator, the limits
        // without one. Their replies come back through onSuccess, keyed by tags 1004 and 1006.
        updateBankcard();
        updateLimitMoney();
        setListener();
    }


    /**
     * Universal Image Loader options for the bank logo: disk caching, EXIF-aware decoding, RGB_565
     * bitmaps (2 bytes per pixel) scaled exactly to the view, and a default drawable on failure.
     * Being static, it is shared by every instance.
     */
    public static final DisplayImageOptions NORMAL_IMAGE_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(null)
            .showImageOnFail(R.drawable.ic_loading_img_default)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();

    /**
     * Requests the limits with empty params. Tag 1006 selects the min/max branch in onSuccess.
     */
    private void updateLimitMoney() {
        HttpRequestModel model = new HttpRequestModel();
        model.setRequestTag(1006);
        model.setShowProgress(false);
        HttpConnection connection = new HttpConnection(this, model);
        Map<String, String> params = new HashMap<String, String>();
        connection.request(getActivity(), 1006, 1, "https://", "/portal/balance/drawcashlimits.do", params);
    }

    /**
     * Forwards to password verification only when the amount lies within both limits. Every other
     * outcome shows a message, or nothing at all if parsing throws.
     */
    private void judge() {
        money = etMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            MyToast.show(getActivity(), "请输入提现金额");
        } else {
            try {
                // Float.valueOf throws on text it cannot parse. The catch below only prints the
                // stack trace, so the user sees no message.
                float  moneyMon = Float.valueOf(money);
                // This check comes before the comparisons, so an unparsable server limit blocks
                // every amount instead of being compared as -1.
                if (minLimit == -1 || maxLimit == -1) {
                    MyToast.show(getOwnerActivity(), "金额限制出错，无法为您提供提现服务，请联系服务商！");
                    return;
                }

                // Both bounds are inclusive. With min 1 and max 500, both 1 and 500 pass, while
                // 0.5 and 500.01 are rejected.
                if (moneyMon < minLimit) {
                    CustomDialog.showFinDialog(getActivity(), "最低提现金额为1元");
                } else if (moneyMon > maxLimit) {
                    // The float is concatenated as-is, so a max of 500 is shown as "500.0元".
                    CustomDialog.showFinDialog(getActivity(), "最高可提现金额为" + maxLimit + "元");
                } else {
                    // These keys are what VerifyPassWordFragment receives. If the card list never
                    // loaded, the card values are null.
                    Bundle bundle = new Bundle();
                    bundle.putString("cashNum", money);
                    bundle.putString("cardId", cardId);
                    bundle.putString("bankName", bankName);
                    bundle.putString("bankNum", bankNum);
                    mOwnerActivity.forwardFragment(new VerifyPassWordFragment(), bundle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the withdrawal cards with empty params. Tag 1004 routes the reply to the card
     * branch of onSuccess, which preselects the first card.
     */
    private void updateBankcard() {
        HttpRequestModel model = new HttpRequestModel();
        model.setRequestTag(1004);
        model.setShowProgress(true);
        HttpConnection connection = new HttpConnection(this, model);
        Map<String, String> params = new HashMap<String, String>();
        connection.request(getActivity(), 1004, 1, "https://", "/portal/balance/mycardlist.do", params);
    }

    private void setListener() {
        gobackTextView.setOnClickListener(this);
        chooseBankcardLayout.setOnClickListener(this);
        certainButton.setOnClickListener(this);
        modifyPassImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.cancel) {
            dialog.dismiss();

        } else if (v.getId() == gobackTextView.getId()) {//返回
            Platform.hide(getActivity());
            // Goes back to FinanceManagerFragment by class rather than a single step back.
            getOwnerActivity().backFragmentByClass(FinanceManagerFragment.class, null);

        } else if (v.getId() == chooseBankcardLayout.getId()) {//去选择银行卡

            Bundle bundle = new Bundle();
            // The picker opens only when at least one card has been loaded. Otherwise the tap does
            // nothing. The list travels as a Serializable under "cardList".
            if (baseMyCashCardSchema != null && baseMyCashCardSchema.getCardsList() != null && baseMyCashCardSchema.getCardsList().size() > 0) {
                ArrayList<MyCashCardSchema> cardList = baseMyCashCardSchema.getCardsList();
                bundle.putSerializable("cardList", cardList);
                getOwnerActivity().forwardFragment(new BankCardFragment(), bundle);
            }


        } else if (v.getId() == certainButton.getId()) {//确认提交
            Platform.hide(getActivity());
            judge();
        } else if (v.getId() == modifyPassImageView.getId()) {//修改支付密码
            Bundle bundle = new Bundle();
            // Passes this class under "jumo_return" so the password-change screen knows which
            // class to return to.
            bundle.putSerializable("jumo_return", ExtractMoneyFragment.class);
            getOwnerActivity().forwardFragment(new ChangeChargePwdFragment(), bundle);
        }
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return super.onItemLongClick(parent, view, position, id);
    }


    /**
     * The case is chosen by the "requestcode" extra inside the bundle, not by the requestCode
     * parameter. Only 5009, the card picker's selection, is handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data!=null&&data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                int resq = bundle.getInt("requestcode");
                switch (resq) {
                    case 5009:
                        bankName = bundle.getString("bankName");
                        bankNum = bundle.getString("bankNum");
                        cardId = bundle.getString("cardId");
                        String logoImage = bundle.getString("bankLogo");
                        // The card view is updated when either the name or the number is present.
                        // The logo loads only for a non-empty URL; otherwise the previous logo
                        // stays.
                        if (bankName != null || bankNum != null) {
                            if(!TextUtils.isEmpty(logoImage)){
                                ImageManager.displayNetworkImage(logoImage, bankcardImageView, NORMAL_IMAGE_OPTIONS);
                            }
                            bankcardNameTextView.setText(bankName);
                            bankcardNumTextView.setText(BankCardUtils.getLastFourBankNum(bankNum));
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        super.onSuccess(requestCode, obj, headerModel, httpRequestModel);
        // Every reply's header goes to Error.ErrorMsg before branching on the request code.
        com.calrezo.seller2.finance.utils.Error.ErrorMsg(getOwnerActivity(), headerModel);
        if (requestCode == 1004) {//银行卡列表
            if (obj == null) {
                MyToast.show(getOwnerActivity(), "服务器解析json错误");
            } else {
                Logger.i(TAG, obj.toString());
                baseMyCashCardSchema = JsonUtils.parseJson(obj.toString(), BaseMyCashCardSchema.class);
                if (baseMyCashCardSchema != null) {
                    cardsList = baseMyCashCardSchema.getCardsList();
                    // Only index 0 is preselected. The user can change it through the picker.
                    if (cardsList != null && !cardsList.isEmpty() && cardsList.size() >= 1) {
                        MyCashCardSchema card = cardsList.get(0);
                        if (card != null) {
                            cardId = card.getCardId();
                            bankName = card.getBankName();
                            bankNum = card.getCardNo();
                        }
                        bankcardNameTextView.setText(bankName);
                        bankcardNumTextView.setText(BankCardUtils.getLastFourBankNum(bankNum));
                        String url = card.getLogoUrl();
                         if(! TextUtils.isEmpty(url)){
                             ImageManager.displayNetworkImage(url, bankcardImageView, NORMAL_IMAGE_OPTIONS);
                         }
                    }
                }
            }
        } else if (requestCode == 1006 && obj != null) {

            // Each bound changes only if its key is present and non-null, so a missing key keeps
            // the previous value (0f at first). A value such as "abc" becomes -1.
            if (!obj.isNull("min")) {
                String minStr = obj.optString("min");
                minLimit = str2Float(minStr);
            }
            if (!obj.isNull("max")) {
                String maxStr = obj.optString("max");
                maxLimit = str2Float(maxStr);
            }
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        super.onFailure(error, httpRequestModel);
    }



    /**
     * Parses a limit string and returns -1 for anything Float.valueOf rejects, null included. For
     * example, "1.5" gives 1.5, while "" gives -1.
     */
    private Float str2Float(String str) {
        Float f;
        try {
            f = Float.valueOf(str);
        } catch (Exception e) {
            f = Float.valueOf(-1);
        }
        return f;
    }

}
