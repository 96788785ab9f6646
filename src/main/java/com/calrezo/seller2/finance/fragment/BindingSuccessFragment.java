/*
 * Shows a fixed layout with a back view and a submit button, and routes clicks on both to this
 * fragment's onClick.
 */
package com.calrezo.seller2.finance.fragment;

import android.view.View;
import android.widget.Button;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseFragment;

/**
 * 银行卡绑定成功的页面
 */
public class BindingSuccessFragment extends BaseFragment {


    private View gobackTextView;
    private Button bt_submit;

    @Override
    protected int getViewId() {
        return R.layout.fragment_binding_success;
    }

    @Override
    protected void initView(View view) {
        gobackTextView = view.findViewById(R.id.left);
        bt_submit = (Button) view.findViewById(R.id.bt_submit);

        bt_submit.setOnClickListener(this);
        gobackTextView.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Back finishes the owner activity itself rather than popping one fragment, so every
        // fragment that activity holds closes with it.
        if (v.getId() == gobackTextView.getId()){
            //点击退出则结束当前的活动
            getOwnerActivity().finish();

        }
        if (v.getId() == bt_submit.getId()) {

        }
    }
}
