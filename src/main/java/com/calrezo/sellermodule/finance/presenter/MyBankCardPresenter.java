/*
 * Loads the seller's bound bank cards into a typed list for the view and routes to the add-card or
 * unbind screens. onAttach reads a BindcashcardEntity from the view's bundle and then starts the
 * first fetch. goToAddBankCard forwards that entity, so it depends on onAttach having run first.
 * Each fetch rebuilds typeVMList from the response and adds one default MyBankCardTypeVM at the
 * end. A FinishEventBus event, which UnBindBankCardPresenter posts after a successful unbind,
 * triggers a refetch.
 */
package com.calrezo.sellermodule.finance.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.finance.interfaces.IGotoAddBankCard;
import com.calrezo.sellermodule.finance.interfaces.IMyBankCardAView;
import com.calrezo.sellermodule.finance.interfaces.IUnBind;
import com.calrezo.sellermodule.finance.model.BindcashcardEntity;
import com.calrezo.sellermodule.finance.model.ExtractMoneyListModel;
import com.calrezo.sellermodule.finance.model.ExtractMoneyModel;
import com.calrezo.sellermodule.finance.model.FinishEventBus;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.finance.ui.activity.AddBankCardOneActivity;
import com.calrezo.sellermodule.finance.ui.activity.AddEnterpriseBankCardOneActivity;
import com.calrezo.sellermodule.finance.ui.activity.UnBindBankCardActivity;
import com.calrezo.sellermodule.finance.viewmodel.MyBankCardTypeVM;
import com.calrezo.sellermodule.finance.viewmodel.MyBankCardVM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyBankCardPresenter extends SellerCommonPresenter<IMyBankCardAView> implements IGotoAddBankCard,IUnBind {
    private IMyBankCardAView iMyBankCardAView;
    /**
     * Every card view model ever built is added here, and this list is not cleared between
     * fetches.
     */
    private List<MyBankCardVM> listVM = new ArrayList<>();
    /**
     * The list handed to the view: one BANK_ITEM entry per card, then one default
     * MyBankCardTypeVM.
     */
    private List<MyBankCardTypeVM> typeVMList = new ArrayList<>();
    private Bundle bundle;
    private BindcashcardEntity entity;
    /**
     * Bundle key for the card id; UnBindBankCardPresenter reads it back with the same constant.
     */
    public static final String CARDID_KEY = "cardId_key";

    @Override
    public void onAttach() {
        iMyBankCardAView = view;
        initView();
        networkRequest();
    }

    private void initView() {
        // A null bundle leaves entity null.
        Bundle bundle = iMyBankCardAView.getBundle();
        if (bundle != null) {
            entity = (BindcashcardEntity) bundle.getSerializable("bindcashcardEntity");
        }
    }

    public void networkRequest() {
        iMyBankCardAView.showLoading();
        // LifecycleTransformer ties the request to the view.
        FinanceNetWork.mycardListHelper().compose(new LifecycleTransformer<ExtractMoneyListModel>(iMyBankCardAView)).subscribe(new SellerDefaultSubscriber<ExtractMoneyListModel>(iMyBankCardAView) {
            @Override
            public void onNext(ExtractMoneyListModel listModel) {
                iMyBankCardAView.hideLoading();
                // Cleared before rebuilding so that each callback carries only the latest response
                // and earlier cards are not repeated.
                typeVMList.clear();
                if (listModel != null) {
                    List<ExtractMoneyModel> list = listModel.getList();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            ExtractMoneyModel moneyModel = list.get(i);
                            MyBankCardVM myBankCardVM = new MyBankCardVM(moneyModel);
                            myBankCardVM.setBankType(MyBankCardTypeVM.BANK_ITEM);
                            listVM.add(myBankCardVM);
                            typeVMList.add(myBankCardVM);
                        }
                    }
                }
                // Added even when the response or its list is null, so the view always gets at
                // least one entry. For example, two cards give three entries.
                typeVMList.add(new MyBankCardTypeVM());
                iMyBankCardAView.callBack(typeVMList);
            }

            @Override
            public void onError(int code, String message) {
                // Keeps the base subscriber's error handling, then hides the loading indicator
                // that networkRequest showed.
                super.onError(code, message);
                iMyBankCardAView.hideLoading();
            }
        });
    }

    /**
     * Reloads the card list when a FinishEventBus is delivered to this subscriber.
     */
    @Subscribe
    public void onEvent(FinishEventBus finish) {
        networkRequest();
    }

    @Override
    public void goToAddBankCard() {
        bundle = new Bundle();
        bundle.putSerializable("bindcashcardEntity", entity);
        // Certification type "1" opens AddBankCardOneActivity and "2" opens
        // AddEnterpriseBankCardOneActivity. Any other value opens nothing.
        if(TextUtils.equals(entity.getCertificationtype(),"1")){
            JumpUtil.jump(getContext(), AddBankCardOneActivity.class.getName(), bundle);
        }else if(TextUtils.equals(entity.getCertificationtype(),"2")){
            JumpUtil.jump(getContext(), AddEnterpriseBankCardOneActivity.class.getName(), bundle);
        }

    }

    @Override
    public void unBind(String cardId) {
        bundle = new Bundle();
        bundle.putString(CARDID_KEY, cardId);
        // Passes 10001 as the request code, with the card id stored under CARDID_KEY.
        JumpUtil.jump(getContext(), 10001, UnBindBankCardActivity.class.getName(), bundle);
    }
}
