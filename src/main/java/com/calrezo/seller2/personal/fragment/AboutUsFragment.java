/*
 * About screen. initView binds the title, back, version, update-check, terms and share views, sets
 * the title and an "Android_" plus version-name label, and sends their clicks to this fragment's
 * onClick. onViewCreated creates the AutoUpdateManager that the check-update click uses. onClick
 * either returns to the previous fragment, starts an update check, opens a WebFragment on the
 * terms page, or opens a share panel for the app download page built from Constants.HOST_WAP.
 */
package com.calrezo.seller2.personal.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.constant.Constants;
import com.calrezo.seller2.common.onekeyshare.ShareInfo;
import com.calrezo.seller2.common.onekeyshare.ShareUtils;
import com.calrezo.seller2.common.updateManager.AutoUpdateManager;

/**
 * 关于我们的界面
 */
public class AboutUsFragment extends BaseFragment {
    private TextView mTitle;
    private View mBack;
    private TextView mVersion;
    private TextView mCheckUpdate;
    private TextView mService;
    private TextView mShareYWD;
    /**
     * Assigned only in onViewCreated, so it stays null until that callback has run.
     */
    private AutoUpdateManager manager;

    @Override
    protected int getViewId() {
        return R.layout.fragmemt_about_us;
    }

    @Override
    protected void initView(View rootView) {
        mTitle = (TextView) bindView(R.id.center);
        mBack = bindView(R.id.left);
        mVersion = (TextView) bindView(R.id.version_info_tv);
        mCheckUpdate = (TextView) bindView(R.id.check_update_tv);
        mService = (TextView) bindView(R.id.service_tv);
        mShareYWD = (TextView) bindView(R.id.share_ywd_tv);

        mTitle.setText("关于星链");
        mVersion.setText("Android_" + Platform.getVersionName(mOwnerActivity) );

        mShareYWD.setOnClickListener(this);
        mCheckUpdate.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mService.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        manager = new AutoUpdateManager(mOwnerActivity,false);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click, before the id switch below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left:
                mOwnerActivity.backFragment();
                break;
            case R.id.check_update_tv:
                manager.checkUpdate();
                break;
            case R.id.service_tv:
                // The title and URL go to the new WebFragment as a Bundle through forwardFragment.
                Bundle bundle = new Bundle();
                bundle.putString("title", "服务条款");
                bundle.putString("url", Constants.HOST_WAP + "/seller/serviceterm.html");
                mOwnerActivity.forwardFragment(new WebFragment(), bundle);
                break;
            case R.id.share_ywd_tv:
                // Title, link and text are filled in before the ShareInfo is handed to the shared
                // ShareUtils instance.
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setTitle("星链微店");
                shareInfo.setTitleUrl(Constants.HOST_WAP + "/appdownload/app4seller.html");
                shareInfo.setText("手心里的云货源，一键上货，玩赚佣金。");
                shareInfo.setImgUrl("");
                ShareUtils.getInstance().setShareInfo(shareInfo).showShare(mOwnerActivity, true);
                break;
            default:
                break;
        }
    }
}
