/*
 * Runs the first step of binding an enterprise bank card. On attach it reads a serialized card
 * entity from the view's bundle, clears its name and gives the view the company name, the name and
 * the legal status. goToNext stores the card number and branch, then asks the server to recognise
 * the card. When the reply carries a bank name, the entity is filled in and passed on to
 * AddBankCardTwoActivity. onAttach must load the entity before goToNext runs, because the request
 * reads it.
 */
package com.calrezo.sellermodule.finance.presenter;

import android.os.Bundle;

import com.ea.net.transformer.LifecycleTransformer;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.finance.interfaces.IAddEnterpriseBankCardView;
import com.calrezo.sellermodule.finance.model.BindcashcardEntity;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.finance.ui.activity.AddBankCardTwoActivity;

import org.json.JSONObject;

public class AddEnterpriseBankCardPresenter extends SellerCommonPresenter<IAddEnterpriseBankCardView> {
    private String cardNum;
    private String branchName;
    private BindcashcardEntity entity;
    private Bundle bundle;
    private String bankName;

    @Override
    public void onAttach() {
        super.onAttach();
        initView();
    }

    private void initView() {
        bundle = view.getBundle();
        if (bundle != null) {
            entity = (BindcashcardEntity) bundle.getSerializable("bindcashcardEntity");
            // The name is cleared before the view gets it, so the recognition request later sends
            // this cleared name and not the one from the bundle.
            entity.setName("");
            view.callBack(entity.getCompanyname(), entity.getName(), entity.getLegalStatus());
        }
    }

    /**
     * The two arguments are kept in fields because the jump happens later, in the asynchronous
     * reply.
     */
    public void goToNext(String cardNum, String branchName) {
        this.cardNum = cardNum;
        this.branchName = branchName;
        networkRequest();
    }

    private void networkRequest() {

        view.showLoading();
         FinanceNetWork.bankCarkDistinguishCompanyHelper(entity.getName(), cardNum, entity.getCompanyname())
                 .compose(new LifecycleTransformer<JSONObject>(view))
                .subscribe(new SellerDefaultSubscriber<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        view.hideLoading();
                        try {
                            // getString throws when "bankname" is missing, and the catch only logs
                            // it, so loading is hidden but no jump happens.
                            bankName = jsonObject.getString("bankname");
                            startAddBankTwo();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        view.hideLoading();
                    }
                });
    }

    /**
     * 数据准备就绪 跳转页面
     */
    private void startAddBankTwo() {
        // A new bundle replaces the one read from the view. The same entity, now carrying card
        // number, bank name and branch, goes under the key initView reads, so the next screen can
        // read it the same way.
        bundle = new Bundle();
        entity.setCardno(cardNum);
        entity.setBankName(bankName);
        entity.setBranchname(branchName);
        bundle.putSerializable("bindcashcardEntity", entity);
        JumpUtil.jump(getContext(), AddBankCardTwoActivity.class.getName(), bundle);
    }
}
