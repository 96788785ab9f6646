/*
 * Runs the first step of adding a bank card. It shows the names carried in the incoming
 * BindcashcardEntity and sends the entered holder name and card number to the bank lookup. On
 * success it writes the name, number and returned bank name into that same entity and passes it to
 * AddBankCardTwoActivity. It also opens the card agreement page, the store management screen and
 * the phone dialer.
 */
package com.calrezo.sellermodule.finance.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cyvirel.baseframework.common.view.MyToast;
import com.ea.net.transformer.LifecycleTransformer;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.finance.interfaces.IAddBnakCardOneView;
import com.calrezo.sellermodule.finance.model.BindcashcardEntity;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.finance.ui.activity.AddBankCardTwoActivity;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.ui.ShopManagerActivity;

import org.json.JSONObject;

public class AddBankCardOnePresenter extends SellerCommonPresenter<IAddBnakCardOneView> {
    private String name;
    private String cardNum;
    private Bundle bundle;
    private IAddBnakCardOneView iAddBnakCardOneView;
    private String bankName;
    private BindcashcardEntity bindcashcardEntity;

    @Override
    public void onAttach() {
        iAddBnakCardOneView = view;
        initView();

    }


    private void initView() {
        Bundle bundle = iAddBnakCardOneView.getBundle();
        if (bundle != null) {
            // Kept in a field because startAddBankTwo fills and forwards this same object. If the
            // bundle lacks it, the view gets no names.
            bindcashcardEntity = (BindcashcardEntity) bundle.getSerializable("bindcashcardEntity");
            if (bindcashcardEntity != null) {
                iAddBnakCardOneView.callBack(bindcashcardEntity.getLegalName(), bindcashcardEntity.getOperatorName(), bindcashcardEntity.getLegalStatus());
            }
        }
    }

    /**
     * 跳转打电话
     */
    public void goServicePhone(String phone) {
        // ACTION_DIAL only puts the number into the dialer; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        getContext().startActivity(intent);
    }

    /**
     * 验证绑卡
     */
    public void goToNext(String name, String cardNum) {
        // Stored in fields so the asynchronous success handler can write them into the entity once
        // the lookup returns.
        this.name = name;
        this.cardNum = cardNum;
        networkRequest();
    }

    private void networkRequest() {
        iAddBnakCardOneView.showLoading();
        FinanceNetWork.bankCarkDistinguishHelper(name, cardNum).compose(new LifecycleTransformer<JSONObject>(iAddBnakCardOneView)).
                subscribe(new SellerDefaultSubscriber<JSONObject>(iAddBnakCardOneView) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // Loading is hidden on both the success and the error path. A missing
                        // bankname throws inside the try, so the user sees a retry toast instead
                        // of moving on.
                        iAddBnakCardOneView.hideLoading();
                        try {
                            bankName = jsonObject.getString("bankname");
                            startAddBankTwo();
                        } catch (Exception e) {
                            e.printStackTrace();
                            MyToast.show(getContext(), "银行卡信息识别失败，请重试");
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // super.onError runs first, so the shared subscriber still handles the
                        // error before the spinner is hidden.
                        super.onError(errorCode,errorMsg);
                        iAddBnakCardOneView.hideLoading();
                    }
                });
    }

    public void goToAgreement() {
        bundle = new Bundle();
        bundle.putString("url", FinanceNetWork.webUrl(FinanceNetWork.PATH_WEB_ADDBANKCARD));
        JumpUtil.jump(getContext(), WebActivity.class.getName(), bundle);
    }

    /**
     * 跳转门店管理
     */
    public void goToStoreManagement() {
        // Passes whatever the bundle field last held: the agreement or step-two bundle if one of
        // those ran, otherwise null.
        JumpUtil.jump(getContext(), ShopManagerActivity.class.getName(), bundle);
    }

    private void startAddBankTwo() {
        bundle = new Bundle();
        bindcashcardEntity.setName(name);
        bindcashcardEntity.setCardno(cardNum);
        bindcashcardEntity.setBankName(bankName);
        bundle.putSerializable("bindcashcardEntity",bindcashcardEntity);
        JumpUtil.jump(getContext(), AddBankCardTwoActivity.class.getName(), bundle);
    }


}
