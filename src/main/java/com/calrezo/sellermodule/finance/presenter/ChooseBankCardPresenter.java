/*
 * Shows a card list passed in the bundle under "listVM" and returns the chosen card to the calling
 * screen as an activity result. goBackExtractMoney packs the card's logo URL, ID, bank name and
 * number into an Intent, sets it as the result and closes the screen.
 */
package com.calrezo.sellermodule.finance.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.finance.interfaces.IChooseBankCardView;
import com.calrezo.sellermodule.finance.viewmodel.ExtractMoneyListVM;

/**
 * Class desc：选择银行卡
 */
public class ChooseBankCardPresenter extends SellerCommonPresenter<IChooseBankCardView>{
    private ExtractMoneyListVM moneyListVM;
    private Bundle bundle;

    @Override
    public void onAttach() {
        initView();
        view.callBack(moneyListVM);
    }

    private void initView(){
        // This local bundle hides the field; when the view has no bundle, callBack receives a null
        // list model.
        Bundle bundle = view.getBundle();
        if (bundle != null){
            moneyListVM = (ExtractMoneyListVM) bundle.getSerializable("listVM");
        }
    }

    /**
     * 跳转回上一个界面
     * */
    public void goBackExtractMoney(String url,String cardId,String bankName,String cardNum){
        // The keys logoUrl, cardId, bankName and cardNum are the names the calling screen must
        // read back.
        bundle = new Bundle();
        bundle.putString("logoUrl",url);
        bundle.putString("cardId",cardId);
        bundle.putString("bankName",bankName);
        bundle.putString("cardNum",cardNum);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        ((Activity) getContext()).setResult(ExtractMoneyPresenter.REQUESTCODE,intent);
        view.finishActivity();
    }

}
