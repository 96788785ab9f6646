/*
 * Acts as the seller's finance hub. It requests summary data from the presenter on creation and
 * again whenever a FinishEventBus event arrives, and callBack stores the returned FinanceManagerVM
 * and writes income, balances, account and record text and fee text into the views on the UI
 * thread. Each onResume reloads the shop entity from ShopManagerData, and its auditStatus gates
 * both the bank-card entry and the withdraw button: "0" shows an in-review toast, "1" lets the
 * action proceed, and "2" and "4" show a certification dialog that leads to store management. The
 * withdraw path also needs the loaded view model, and it sends sellers without an ID-card number
 * to AddIdCardInfoActivity first. A FinishAddBankCardEventBus event closes the screen.
 */
package com.calrezo.sellermodule.finance.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.data.ShopManagerData;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.finance.financeutils.FinanceDialogs;
import com.calrezo.sellermodule.finance.financeutils.NetProgressUtil;
import com.calrezo.sellermodule.finance.interfaces.IDialogClick;
import com.calrezo.sellermodule.finance.interfaces.IFinanceManagerView;
import com.calrezo.sellermodule.finance.model.FinishAddBankCardEventBus;
import com.calrezo.sellermodule.finance.model.FinishEventBus;
import com.calrezo.sellermodule.finance.presenter.FinanceManagerPresenter;
import com.calrezo.sellermodule.finance.viewmodel.FinanceManagerVM;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopManagerViewObject;

import org.greenrobot.eventbus.Subscribe;

public class FinanceManagerActivity extends SellerCommonActivity<FinanceManagerPresenter> implements IFinanceManagerView {
    private TextView tv_finance_income, tv_account, tv_record, tv_money_free, tv_with_words_left, tv_left, tv_right, bt_extract, tv_serviceChargeText;
    private LinearLayout layout_left, layout_right, layout_account, layout_record, layout_presentRules, layout_money_free, layout_name_authentication;
    private NetProgressBar netProgressBar;
    /**
     * Public key names for bundle extras shared with other screens; none of them is read inside
     * this class.
     */
    public static final String FINANCE_COMPANYNAME_KEY = "companyName";
    public static final String FINANCE_LEGALNAME_KEY = "legalName";//法人姓名
    public static final String FINANCE_OPERATORNAME_KEY = "operatorName";//经办人
    public static final String FINANCE_LEGALSTATUS_KEY = "legalStatus";//法人状态值
    public static final String FINANCE_BRANCHNAME = "branchName";//开户银行
    public static final String FINANCE_BINDCASHCARDENTITY = "bindcashcardEntity";
    public static final String FINANCE_HASPAYPWD = "hasPayPwd";
    public static final String FINANCE_FRAGMENT_INDEX = "finance_fragment_index";   //财务中心的Fragment，点击跳转详情传的index
    public static final String FINANCE_CERTIFICATIONTYPE = "certificationType"; //认证类型
    public static final String FINANCE_EXTRACT_MONEY = "finance_extract_money"; //提现金额

    /**
     * Null until the first callBack; the withdraw button treats null as a failed load and shows
     * the network error toast.
     */
    private FinanceManagerVM financeManagerVM;
    /**
     * Re-read in every onResume, so an audit status changed on another screen is picked up when
     * the user returns; while it is null, the bank-card and withdraw clicks return without doing
     * anything.
     */
    private ShopManagerViewObject mShopManagerViewObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the first summary request; the result arrives later through callBack.
        presenter.networkRequest();
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_finance_manager;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {

        toolBarModel.centerText = getString(R.string.finance_finance_manager);
    }

    @Override
    public void initView() {
        netProgressBar = new NetProgressBar(this);
        tv_finance_income = (TextView) findViewById(R.id.tv_finance_income);
        layout_left = (LinearLayout) findViewById(R.id.layout_left);
        layout_right = (LinearLayout) findViewById(R.id.layout_right);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_right = (TextView) findViewById(R.id.tv_right);
        layout_account = (LinearLayout) findViewById(R.id.layout_account);
        layout_record = (LinearLayout) findViewById(R.id.layout_record);
        layout_money_free = (LinearLayout) findViewById(R.id.layout_money_free);
        tv_account = (TextView) findViewById(R.id.tv_account);
        tv_record = (TextView) findViewById(R.id.tv_record);
        tv_money_free = (TextView) findViewById(R.id.tv_money_free);
        tv_with_words_left = (TextView) findViewById(R.id.tv_with_words_left);
        layout_presentRules = (LinearLayout) findViewById(R.id.layout_presentRules);
        bt_extract = (TextView) findViewById(R.id.bt_extract);
        tv_serviceChargeText = (TextView) findViewById(R.id.tv_serviceChargeText);
        layout_name_authentication = (LinearLayout) findViewById(R.id.layout_name_authentication);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mShopManagerViewObject = ShopManagerData.getInstance().getShopEntity(this);
    }

    @Override
    public void addEvents() {
        layout_left.setOnClickListener(onClickListener);
        layout_right.setOnClickListener(onClickListener);
        layout_account.setOnClickListener(onClickListener);
        layout_record.setOnClickListener(onClickListener);
        layout_presentRules.setOnClickListener(onClickListener);
        bt_extract.setOnClickListener(onClickListener);
        layout_money_free.setOnClickListener(onClickListener);
        layout_name_authentication.setOnClickListener(onClickListener);

    }

    /**
     * Reloads the summary whenever another screen posts a FinishEventBus event, so balances shown
     * here stay current after actions done elsewhere.
     */
    @Subscribe
    public void onEvent(FinishEventBus bus) {
        presenter.networkRequest();

    }

    /**
     * Closes this screen when a FinishAddBankCardEventBus event is posted.
     */
    @Subscribe
    public void onEvent(FinishAddBankCardEventBus bus) {
        finish();
    }

    /**
     * All certification prompts use the same dialog with fixed button labels; only the message
     * varies, and iDialogClick is handed to FinanceDialogs unchanged.
     */
    private void showDialog(String authTips, final IDialogClick iDialogClick) {
        FinanceDialogs.shopAuthenticationDialog(this, authTips, "我知道了", "店铺认证", iDialogClick);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == layout_left.getId()) {
                // The left panel passes index 0 and the right panel index 1 to the same
                // income-detail navigation.
                presenter.goToShopIcomeDetail(0);
            }

            if (id == layout_right.getId()) {
                presenter.goToShopIcomeDetail(1);
            }
            if (id == layout_account.getId()) {
                // 如果当前界面中的mShopManagerViewObject为null需要返回
                if (mShopManagerViewObject == null) {
                    return;
                }
                String auditStatus = mShopManagerViewObject.auditStatus;
                // Status codes handled here are "0" in review, "1" approved, "2" failed and "4"
                // not yet certified; any other value, including null, leaves the click with no
                // effect.
                if (TextUtils.equals(auditStatus, "0")) {
                    //认证中
                    MyToast.show(FinanceManagerActivity.this, "店铺认证中，认证通过后即可提现");
                } else if (TextUtils.equals(auditStatus, "1")) {
                    //认证通过
                    presenter.goToMyBankCard();
                } else if (TextUtils.equals(auditStatus, "2")) {
                    // Failed and uncertified statuses differ only in the dialog message; both open
                    // store management after the dialog callback fires.
                    showDialog("您的店铺认证失败，为了您账户资金安全，请重新提交店铺认证信息。", new IDialogClick() {
                        @Override
                        public void cilck() {
                            //店铺认证
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    presenter.goToStoreManagement();
                                }
                            }, 300);
                        }
                    });
                } else if (TextUtils.equals(auditStatus, "4")) {
                    showDialog("为了您账户资金安全，请先进行店铺认证", new IDialogClick() {
                        @Override
                        public void cilck() {
                            //店铺认证
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    presenter.goToStoreManagement();
                                }
                            }, 300);
                        }
                    });
                }
            }
            if (id == layout_record.getId()) {
                presenter.goToPresentRecord();
            }
            if (id == layout_money_free.getId()) {
                presenter.goToMoneyFree();
            }
            if (id == layout_presentRules.getId()) {
                presenter.goToExplain();
            }
            if (id == bt_extract.getId()) {
                // 如果当前界面中的mShopManagerViewObject为null需要返回
                if (mShopManagerViewObject == null) {
                    return;
                }
                String auditStatus = mShopManagerViewObject.auditStatus;
                // Same status gate as the bank-card entry above; only the approved branch differs,
                // leading toward withdrawal.
                if (TextUtils.equals(auditStatus, "0")) {
                    //认证中
                    MyToast.show(FinanceManagerActivity.this, "店铺认证中，认证通过后即可提现");
                } else if (TextUtils.equals(auditStatus, "1")) {
                    //认证通过
                    if (financeManagerVM == null) {
                        showToast();
                        return;
                    }
                    if (financeManagerVM.isHasIdCardNumber()) {
                        //已有身份证信息时跳转提现界面，否则先补充身份证信息
                        presenter.goToExtractMoney();
                    } else {
                        Bundle bundle = new Bundle();
                        // The name from the summary data is passed under "name_key" so the ID-card
                        // screen receives it.
                        bundle.putString("name_key", financeManagerVM.getName());
                        JumpUtil.jump(FinanceManagerActivity.this, -1, AddIdCardInfoActivity.class.getName(), bundle);
                    }
                } else if (TextUtils.equals(auditStatus, "2")) {
                    showDialog("您的店铺认证失败，为了您账户资金安全，请重新提交店铺认证信息。", new IDialogClick() {
                        @Override
                        public void cilck() {
                            //店铺认证
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    presenter.goToStoreManagement();
                                }
                            }, 300);
                        }
                    });

                } else if (TextUtils.equals(auditStatus, "4")) {
                    showDialog("为了您账户资金安全，请先进行店铺认证", new IDialogClick() {
                        @Override
                        public void cilck() {
                            //店铺认证
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    presenter.goToStoreManagement();
                                }
                            }, 300);
                        }
                    });
                }

            }

            if (id == layout_name_authentication.getId()) {
                presenter.goToAuthentication();
            }

        }
    };

    @Override
    public void callBack(final FinanceManagerVM managerVM) {
        this.financeManagerVM = managerVM;
        // The view model is stored on the calling thread while the view updates are posted to the
        // UI thread, so callBack may be invoked from a background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_finance_income.setText(String.format("¥%s", managerVM.getTotalIncome()));
                tv_left.setText(managerVM.getUsable());
                tv_right.setText(managerVM.getWaitAccount());
                tv_account.setText(managerVM.getExtractAccount());
                tv_record.setText(managerVM.getExtractRecord());
                // An empty saved-money value hides both the label and the amount with INVISIBLE,
                // which keeps their layout space instead of collapsing it.
                tv_with_words_left.setVisibility(TextUtils.isEmpty(managerVM.getSaveMoney()) ? View.INVISIBLE : View.VISIBLE);
                tv_money_free.setVisibility(TextUtils.isEmpty(managerVM.getSaveMoney()) ? View.INVISIBLE : View.VISIBLE);
                tv_money_free.setText(managerVM.getSaveMoney());
                // The real-name entry is shown or hidden only when the shop is approved; for other
                // statuses, or before the shop entity has loaded, its visibility is left
                // unchanged.
                if (mShopManagerViewObject != null && TextUtils.equals(mShopManagerViewObject.auditStatus, "1")) {
                    layout_name_authentication.setVisibility(managerVM.isLegalStatus() ? View.VISIBLE : View.GONE);
                }
                //手续费
                tv_serviceChargeText.setText(managerVM.getServiceChargeText());
            }
        });
    }

    @Override
    public void showToast() {
        // Also used by the withdraw button when no summary data has loaded yet.
        MyToast.show(this, "网络异常,请重试...");
    }

    @Override
    public void showLoading() {
        NetProgressUtil.show(netProgressBar);
    }

    @Override
    public void hideLoading() {
        NetProgressUtil.dismiss(netProgressBar);
    }
}
