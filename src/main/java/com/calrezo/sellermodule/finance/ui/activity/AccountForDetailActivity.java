/*
 * Shows one income record's details. The presenter pushes a DepositDetailSchemaVM into callBack,
 * which writes its type, status, order number, payment method and four money amounts into the
 * bound TextViews. The presenter is also the click listener for the order row, so it decides what
 * a tap there does.
 */
package com.calrezo.sellermodule.finance.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.interfaces.IAccountForDetailView;
import com.calrezo.sellermodule.finance.presenter.AccountForDetailPresenter;
import com.calrezo.sellermodule.finance.viewmodel.DepositDetailSchemaVM;

public class AccountForDetailActivity extends SellerCommonActivity<AccountForDetailPresenter> implements IAccountForDetailView {

    public static final String MODEL_KEY = "model_key";

    private TextView income_type;
    private TextView for_state;
    private TextView order_num;
    private TextView payment_method;
    private TextView total_commodity;
    private TextView freight;
    private TextView service_fee_deduction;
    private TextView income;

    private LinearLayout layout_order;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.finance_account_for_detail);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_account_for_detail;
    }

    /**
     * Every view field is bound here. addEvents and callBack dereference them, so both must run
     * after this.
     */
    @Override
    public void initView() {
        income_type = (TextView) findViewById(R.id.income_type);
        for_state = (TextView) findViewById(R.id.for_state);
        order_num = (TextView) findViewById(R.id.order_num);
        payment_method = (TextView) findViewById(R.id.payment_method);
        total_commodity = (TextView) findViewById(R.id.total_commodity);
        freight = (TextView) findViewById(R.id.freight);
        service_fee_deduction = (TextView) findViewById(R.id.service_fee_deduction);
        income = (TextView) findViewById(R.id.income);
        layout_order = (LinearLayout) findViewById(R.id.layout_order);
    }

    @Override
    public void addEvents() {
        // The presenter itself implements OnClickListener, so taps on the order row are handled
        // there, not in this activity.
        layout_order.setOnClickListener(presenter);
    }

    /**
     * Amounts are shown with a currency sign, and the freight and fee lines carry their direction.
     * A deliver price of 5 shows as "+ ￥5" and a service fee of 2 as "- ￥2". Because these are
     * string concatenations, a null amount is shown as the text null after the sign.
     */
    @Override
    public void callBack(DepositDetailSchemaVM model) {
        income_type.setText(model.getDepositType());
        for_state.setText(model.getDepositStatus());
        order_num.setText(model.getOrderSn());
        payment_method.setText(model.getPayType());
        total_commodity.setText("￥"+model.getTotalGoodsPrice());
        freight.setText("+ ￥"+model.getDeliverPrice());
        service_fee_deduction.setText("- ￥"+model.getOtoServiceFee());
        income.setText("￥"+model.getTotalIncome());


    }

}
