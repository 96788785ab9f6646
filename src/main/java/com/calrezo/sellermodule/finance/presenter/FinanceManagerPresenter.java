/*
 * Backs the finance overview screen. networkRequest loads one FinanceManagerModel and keeps it
 * with a FinanceManagerVM and a BindcashcardEntity copy of its certification fields. It also saves
 * hasPayPwd to shared preferences and passes the view model to the view. The navigation methods
 * read this cached model, so the ones that need it show a toast instead of navigating until a load
 * succeeds. Every use of view is null-checked because onDetach clears it while a request may still
 * be running.
 */
package com.calrezo.sellermodule.finance.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.finance.interfaces.IFinanceManagerView;
import com.calrezo.sellermodule.finance.model.BindcashcardEntity;
import com.calrezo.sellermodule.finance.model.FinanceManagerModel;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.finance.ui.activity.AddBankCardOneActivity;
import com.calrezo.sellermodule.finance.ui.activity.AddEnterpriseBankCardOneActivity;
import com.calrezo.sellermodule.finance.ui.activity.AuthenticationInfoActivity;
import com.calrezo.sellermodule.finance.ui.activity.ExtractMoneyActivity;
import com.calrezo.sellermodule.finance.ui.activity.MyBankCardActivity;
import com.calrezo.sellermodule.finance.ui.activity.PresentRecordActivity;
import com.calrezo.sellermodule.finance.ui.activity.ShopIcomeDetailActivity;
import com.calrezo.sellermodule.finance.viewmodel.FinanceManagerVM;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.ui.ShopLegalizeActivity;

public class FinanceManagerPresenter extends SellerCommonPresenter<IFinanceManagerView> {
    private FinanceManagerModel model;
    private FinanceManagerVM financeManagerVM;
    /**
     * Reused across navigations. goToStoreManagement sends whatever bundle an earlier navigation
     * left here, or null if none ran.
     */
    private Bundle bundle;
    private BindcashcardEntity bindcashcardEntity;

    /**
     * Nothing loads on attach; the screen has to call networkRequest itself.
     */
    @Override
    public void onAttach() {

    }

    public void networkRequest() {
        if (view != null) {
            view.showLoading();
        }
        networkInformationRequest();
    }

    private void networkInformationRequest() {
        FinanceNetWork.financeManagerNetWork().compose(new LifecycleTransformer<>(view))
                .subscribe(new SellerDefaultSubscriber<FinanceManagerModel>(view) {
                    @Override
                    public void onNext(FinanceManagerModel financeManagerModel) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        model = financeManagerModel;
                        financeManagerVM = new FinanceManagerVM(model);
                        // Stored against the activity returned by ActivityManager, not the
                        // presenter's own context.
                        SharePreferenceUtils.setValue(ActivityManager.INSTANCE.getCurrentActivity(),
                                "hasPayPwd", model.getHasPayPwd());
                        // Must follow the assignment to model, because it reads model's fields.
                        setBindcashCardData();
                        if (view != null) {
                            view.callBack(financeManagerVM);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });

    }

    /**
     * Copies the five certification fields that the bank card screens receive under
     * bindcashcardEntity.
     */
    private void setBindcashCardData() {
        bindcashcardEntity = new BindcashcardEntity();
        bindcashcardEntity.setCompanyname(model.getCompanyName());
        bindcashcardEntity.setCertificationtype(model.getCertificationType());
        bindcashcardEntity.setLegalName(model.getLegalName());
        bindcashcardEntity.setOperatorName(model.getOperatorName());
        bindcashcardEntity.setLegalStatus(model.getLegalStatus());
    }

    public void goToPresentRecord() {
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest request = builder.alias(PresentRecordActivity.class.getName())
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void goToShopIcomeDetail(int index) {
        bundle = new Bundle();
        // index is passed unchanged under this key.
        bundle.putInt("finance_fragment_index", index);
        JumpUtil.jump(getContext(), ShopIcomeDetailActivity.class.getName(), bundle);
    }

    public void goToStoreManagement() {
        JumpUtil.jump(getContext(), ShopLegalizeActivity.class.getName(), bundle);
    }

    public void goToMyBankCard() {
        // Only emptiness is checked, so any non-empty hasPayPwd value opens the bank card list.
        if (model == null || TextUtils.isEmpty(model.getHasPayPwd())) {
            if (view != null) {
                view.showToast();
            }
        } else {
            bundle = new Bundle();
            bundle.putSerializable("bindcashcardEntity", bindcashcardEntity);
            JumpUtil.jump(getContext(), MyBankCardActivity.class.getName(), bundle);
        }
    }

    public void goToMoneyFree() {
        // All three must be set, meaning a load has succeeded and the view is attached. Otherwise
        // the toast is shown if possible.
        if (model == null || view == null || financeManagerVM == null) {
            if (view != null) {
                view.showToast();
            }
            return;
        }
        // A fixed relative page path handed to JumpUtil.jumpWeb.
        JumpUtil.jumpWeb(getContext(), "/m-store/assets/pages/ranking.html");
    }

    public void goToExplain() {
        bundle = new Bundle();
        bundle.putString("url", FinanceNetWork.webUrl(FinanceNetWork.PATH_WEB_FIANCE));
        JumpUtil.jump(getContext(), WebActivity.class.getName(), bundle);
    }

    public void goToAuthentication() {
        JumpUtil.jump(getContext(), AuthenticationInfoActivity.class.getName());
    }

    public void goToExtractMoney() {
        // Example: isBand "1" opens withdrawal. Any other non-empty value opens a bind-card flow
        // chosen by certificationType: "1" goes to AddBankCardOneActivity, "2" to
        // AddEnterpriseBankCardOneActivity, and anything else does nothing.
        if (model == null || TextUtils.isEmpty(model.getIsBand())) {
            if (view != null) {
                view.showToast();
            }
        } else {
            if (TextUtils.equals(model.getIsBand(), "1")) {
                bundle = new Bundle();
                // getFinanceSchemaModel must be non-null here. willDraw becomes the
                // finance_extract_money value that ExtractMoneyPresenter.initView reads.
                bundle.putString("finance_extract_money", model.getFinanceSchemaModel().getWillDraw());
                JumpUtil.jump(getContext(), ExtractMoneyActivity.class.getName(), bundle);
            } else {
                bundle = new Bundle();
                bundle.putSerializable("bindcashcardEntity", bindcashcardEntity);
                if (TextUtils.equals(model.getCertificationType(), "1")) {
                    JumpUtil.jump(getContext(), AddBankCardOneActivity.class.getName(), bundle);
                } else if (TextUtils.equals(model.getCertificationType(), "2")) {
                    JumpUtil.jump(getContext(), AddEnterpriseBankCardOneActivity.class.getName(), bundle);
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared after the base detach so that late network callbacks skip all view updates.
        this.view = null;
    }
}
