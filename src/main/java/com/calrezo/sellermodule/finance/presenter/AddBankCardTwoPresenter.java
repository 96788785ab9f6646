/*
 * Runs the step between the card lookup and the SMS check. It shows the bank and branch names from
 * the incoming entity and requests an SMS for the entered phone. On success it stores the returned
 * key, the code hash and the phone in the entity and opens AddBankCardThreeActivity.
 */
package com.calrezo.sellermodule.finance.presenter;

import android.os.Bundle;

import com.ea.net.transformer.LifecycleTransformer;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.finance.interfaces.IAddBnakCardTwoView;
import com.calrezo.sellermodule.finance.model.BindcashcardEntity;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.finance.ui.activity.AddBankCardThreeActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBankCardTwoPresenter extends SellerCommonPresenter<IAddBnakCardTwoView> {
    private String phone;
    private String smscode;
    private String keyCode;
    private Bundle bundle;
    private IAddBnakCardTwoView iAddBnakCardTwoView;
    private BindcashcardEntity bindcashcardEntity;

    @Override
    public void onAttach() {
        iAddBnakCardTwoView = view;
        initView();
    }


    private void initView() {
        Bundle bundle = iAddBnakCardTwoView.getBundle();
        if (bundle != null) {
            // The entity must be stored under bindcashcardEntity, because goToNext writes into
            // this same object.
            bindcashcardEntity = (BindcashcardEntity) bundle.getSerializable("bindcashcardEntity");
            if (bindcashcardEntity != null) {
                iAddBnakCardTwoView.callBack(bindcashcardEntity.getBankName(),bindcashcardEntity.getBranchname());
            }
        }
    }

    public void setSms(String phone) {
        // Kept in a field because goToNext, reached from the asynchronous success handler, writes
        // it into the entity.
        this.phone =phone;
        iAddBnakCardTwoView.showLoading();
        FinanceNetWork.setSmsHelper(phone).compose(new LifecycleTransformer<JSONObject>(iAddBnakCardTwoView)).subscribe(new SellerDefaultSubscriber<JSONObject>(iAddBnakCardTwoView) {
            @Override
            public void onNext(JSONObject jsonObject) {
                iAddBnakCardTwoView.hideLoading();
                try {
                    keyCode = jsonObject.getString("key");
                    smscode = jsonObject.getString("smscode");
                    // Moves on only after both keys are read. If either is missing, the exception
                    // is logged and the user stays on this screen.
                    goToNext();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode,errorMsg);
                iAddBnakCardTwoView.hideLoading();
            }
        });
    }

    /**
     * Public, but depends on setSms having filled keyCode, smscode and phone, and on initView
     * having found the entity. Called directly, it forwards whatever those fields hold.
     */
    public void goToNext() {
        bundle = new Bundle();
        bindcashcardEntity.setKey(keyCode);
        bindcashcardEntity.setSmscode(smscode);
        bindcashcardEntity.setPhone(phone);
        bundle.putSerializable("bindcashcardEntity", bindcashcardEntity);
        JumpUtil.jump(getContext(), AddBankCardThreeActivity.class.getName(), bundle);
    }
}
