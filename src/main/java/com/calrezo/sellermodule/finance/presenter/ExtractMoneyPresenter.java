/*
 * Runs the withdrawal screen. On attach it reads the withdrawable amount from the view's bundle,
 * loads the seller's bank cards, and hands both to the view as one ExtractMoneyListVM. The card
 * list sets cardId to the first card, and a card picked in ChooseBankCardActivity replaces it
 * through onActivityResult. goToNext then sends that cardId with the amount and the hashed
 * password. getWithdrawCheckHelper uses the server's feeState to decide whether to open the
 * password keyboard directly or show a fee dialog first.
 */
package com.calrezo.sellermodule.finance.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.utils.StringUtils;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.Response;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.finance.interfaces.IExtractMoneyView;
import com.calrezo.sellermodule.finance.model.ExtractMoneyListModel;
import com.calrezo.sellermodule.finance.model.ExtractMoneyModel;
import com.calrezo.sellermodule.finance.model.FinishEventBus;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.finance.ui.activity.ChooseBankCardActivity;
import com.calrezo.sellermodule.finance.ui.activity.FindPaymentPassWordActivity;
import com.calrezo.sellermodule.finance.viewmodel.ExtractMoneyListVM;
import com.calrezo.sellermodule.finance.viewmodel.MyBankCardVM;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ExtractMoneyPresenter extends SellerCommonPresenter<IExtractMoneyView> {

    /**
     * Request code shared by goToBankList and onActivityResult. It is static but not final, so
     * both sides read whatever value it holds at the time.
     */
    public static int REQUESTCODE = 1000;
    private IExtractMoneyView iExtractMoneyView;
    /**
     * Filled by networkRequest in server order and also carried inside moneyListVM to the card
     * chooser.
     */
    private ArrayList<MyBankCardVM> listVM = new ArrayList<>();
    private String allMoney;
    /**
     * Card that drawCashHelper withdraws to. It stays null until a card list with at least one
     * entry arrives or a card is chosen.
     */
    private String cardId;
    private Bundle bundle;
    private ExtractMoneyListVM moneyListVM;

    @Override
    public void onAttach() {
        // The view is cached first because initView and networkRequest both read
        // iExtractMoneyView.
        iExtractMoneyView = view;
        initView();
        networkRequest();
    }

    private void initView() {
        // Calls getString directly on the bundle, so the view must supply a non-null bundle. If
        // the key is missing, allMoney is null and that null goes into the view model.
        allMoney = iExtractMoneyView.getBundle().getString("finance_extract_money");
    }

    public void networkRequest() {
        iExtractMoneyView.showLoading();
        FinanceNetWork.mycardListHelper().compose(new LifecycleTransformer<>(iExtractMoneyView))
                .subscribe(new SellerDefaultSubscriber<ExtractMoneyListModel>(iExtractMoneyView) {
                    @Override
                    public void onNext(ExtractMoneyListModel extractMoneyListModel) {
                        iExtractMoneyView.hideLoading();
                        if (extractMoneyListModel != null) {
                            List<ExtractMoneyModel> listModels = extractMoneyListModel.getList();
                            if (listModels != null) {
                                for (int i = 0; i < listModels.size(); i++) {
                                    ExtractMoneyModel extractMoneyModel = listModels.get(i);
                                    MyBankCardVM bankCardVM = new MyBankCardVM(extractMoneyModel);
                                    if (i == 0) cardId = bankCardVM.getCardId();//默认提现到显示的第一张卡
                                    listVM.add(bankCardVM);
                                }
                            }
                        }
                        // Kept in a field because goToBankList sends it to the chooser. Before the
                        // first response arrives it is null.
                        moneyListVM = new ExtractMoneyListVM(allMoney, listVM);
                        iExtractMoneyView.callBack(moneyListVM);
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        iExtractMoneyView.hideLoading();
                    }
                });
    }

    /**
     * s is forwarded unchanged to the withdraw check endpoint.
     */
    public void getWithdrawCheckHelper(String s) {
        iExtractMoneyView.showLoading();
        FinanceNetWork.getWithdrawCheckHelper(s).compose(new LifecycleTransformer<>(iExtractMoneyView))
                .subscribe(new SellerDefaultSubscriber<JSONObject>(iExtractMoneyView) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        iExtractMoneyView.hideLoading();
                        try {
                            // Example: feeState 0 opens the keyboard, 1 shows the dialog with
                            // contents, and any other value does nothing. If either key is
                            // missing, JSONException is caught below, loading is already hidden,
                            // and no next step appears.
                            int feeState = jsonObject.getInt("feeState");
                            // contents is read even when feeState is 0, so a response without it
                            // also blocks the keyboard path.
                            String contents = jsonObject.getString("contents");
                            if (feeState == 0) {
                                iExtractMoneyView.showCipherKeyboard();
                            } else if (feeState == 1) {
                                iExtractMoneyView.showWithdrawDialog(contents);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        iExtractMoneyView.hideLoading();
                    }
                });
    }

    public void goToNext(String money, String passWord) {
        iExtractMoneyView.showLoading();
        // The password leaves the device only as StringUtils.MD5 output. cardId is whichever card
        // is selected at this moment.
        FinanceNetWork.drawCashHelper(money, cardId, StringUtils.MD5(passWord)).compose(new LifecycleTransformer<>(iExtractMoneyView)).
                subscribe(new SellerDefaultSubscriber<Response<Object>>(iExtractMoneyView) {
                    @Override
                    public void onNext(Response<Object> response) {
                        iExtractMoneyView.hideLoading();
                        MyToast.show(getContext(), response.getMessage());
                        // Listeners for FinishEventBus are notified before this screen closes
                        // itself.
                        EventBus.getDefault().post(new FinishEventBus());
                        iExtractMoneyView.finishView();
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        iExtractMoneyView.hideLoading();
                    }
                });
    }

    public void goToBankList() {
        bundle = new Bundle();
        // moneyListVM is null if the card list has not loaded yet.
        bundle.putSerializable("listVM", moneyListVM);
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest request = builder.alias(ChooseBankCardActivity.class.getName())
                .requestCode(REQUESTCODE)
                .paramBundle(bundle)
                .build();
        // Opened with REQUESTCODE so that the chosen card comes back through onActivityResult.
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void goToExplain() {
        bundle = new Bundle();
        bundle.putString("url", FinanceNetWork.webUrl(FinanceNetWork.PATH_WEB_EXTRACTMONEY));
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest request = builder.alias(WebActivity.class.getName())
                .paramBundle(bundle)
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void goToForgetPassWord() {
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest request = builder.alias(FindPaymentPassWordActivity.class.getName())
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any result with extras under REQUESTCODE replaces the
        // card.
        if (requestCode == REQUESTCODE && data != null) {
            if (data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                MyBankCardVM bankCardVM = new MyBankCardVM();
                // If the cardId extra is absent, cardId becomes null and the next withdrawal sends
                // null.
                cardId = bundle.getString("cardId");
                bankCardVM.setLogoUrl(bundle.getString("logoUrl"));
                bankCardVM.setCardId(cardId);
                bankCardVM.setBankName(bundle.getString("bankName"));
                bankCardVM.setCardNum(bundle.getString("cardNum"));
                // Only the view receives the new card; listVM and moneyListVM keep their original
                // contents.
                iExtractMoneyView.clickCallBack(bankCardVM);
            }
        }
    }
}
