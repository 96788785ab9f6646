/*
 * Confirms a finished phone bind and sends the user on when they tap the commit button. hasStore
 * is read from the arguments in onCreate: 0 opens ChooseShopTypeActivity on ChooseYWDFragment and
 * 1 opens IndexFragment, each then finishing the host; any other value makes the button do
 * nothing.
 */
package com.calrezo.seller2.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.fragment.IndexFragment;
import com.calrezo.seller2.start.ChooseShopTypeActivity;

public class BindSuccessFragment extends BaseFragment {
    private Button mCommit;
    private TextView mCenter;
    private View mLeft;
    private int hasStore;

    @Override
    protected int getViewId() {
        return R.layout.fragment_bind_success;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null; an absent "hasStore" reads as 0 and leads to shop
        // setup.
        hasStore = getArguments().getInt("hasStore");
    }

    @Override
    protected void initView(View view) {
        mLeft = bindView(R.id.left);
        mCenter = bindView(R.id.center);
        mCommit = bindView(R.id.commit_btn);

        // The left view is hidden, so the commit button is the only way forward this layout
        // offers.
        mLeft.setVisibility(View.GONE);
        mCenter.setText("绑定成功");
        mCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.commit_btn:
                if (hasStore == 0) {
                    Intent intent = new Intent(mOwnerActivity, ChooseShopTypeActivity.class);
                    intent.putExtra("key.class", ChooseYWDFragment.class.getName());
                    mOwnerActivity.startActivity(intent);
                    mOwnerActivity.finish();
                }
                if (hasStore == 1) {
                    mOwnerActivity.startMainFragment(IndexFragment.class);
                    mOwnerActivity.finish();
                }
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
