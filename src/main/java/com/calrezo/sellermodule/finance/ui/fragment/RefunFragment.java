/*
 * Shows the refund tab as a fixed blank state. initView makes the empty layout visible with a
 * no-refunds message, and addEvents registers nothing. As a result the view has no list, no
 * loading state and no presenter callbacks of its own.
 */
package com.calrezo.sellermodule.finance.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.commonframework.common.base.frame.SellerCommonFragment;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.presenter.RefunPresenter;

//退款明细

public class RefunFragment extends SellerCommonFragment<RefunPresenter> implements ISellerCommonView {
    private LinearLayout order_blank_layout;
    private TextView tv_blank_text;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finance_refun;
    }
    @Override
    protected boolean initContentBinding(LayoutInflater layoutInflater) {
        return false;
    }

    @Override
    public void initView(View view) {
        setToolbarVisible(false);
        order_blank_layout = (LinearLayout) view.findViewById(R.id.order_blank_layout);
        tv_blank_text = (TextView) view.findViewById(R.id.tv_blank_text);

        // Visibility and text are set here, not by a presenter, so the message is there as soon as
        // the tab is first shown.
        order_blank_layout.setVisibility(View.VISIBLE);
        tv_blank_text.setText("暂无退款明细");
    }

    @Override
    public void addEvents() {

    }
}
