/*
 * Runs the "mine" tab, which opens screens to change the login or charge password, web pages for
 * the service center and the operation guide, sharing and an about page. Logout clears the cached
 * store and share info in MyInfomation, then branches on Sell2Application.token. An empty token
 * sends the user straight to EnterActivity, and a present one first asks PushUtils to unbind.
 * After either branch all preferences are cleared. onSuccess treats any response whose state is 0
 * as a completed logout: it blanks the token and returns to EnterActivity.
 */
package com.calrezo.seller2.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.MyInfomation;
import com.calrezo.seller2.application.Sell2Application;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.base.ContentActivity;
import com.calrezo.seller2.common.constant.Constants;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.onekeyshare.ShareUtils;
import com.calrezo.seller2.common.utils.SharePreferenceUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.personal.fragment.AboutUsFragment;
import com.calrezo.seller2.personal.fragment.ChangeChargePwdFragment;
import com.calrezo.seller2.personal.fragment.ChangePwdFragment;
import com.calrezo.seller2.personal.fragment.WebFragment;
import com.calrezo.seller2.push.pushInterface.IBindOrUnBindCallBack;
import com.calrezo.seller2.push.untils.PushUtils;
import com.calrezo.seller2.start.EnterActivity;

import org.json.JSONObject;

/**
 * 功能：我的页面
 */
public class PersonalFragment extends BaseFragment {
    private TextView mCenter, mLeft;
    private TextView mChangePwd;
    private TextView mChangeChargePwd;
    private TextView mServiceCenter;
    private TextView mAboutUs;
    private TextView mShare;
    private TextView mLogout, mGuide;
    /**
     * Set in onResume and used by the logout paths to write preferences and finish the host, so it
     * is null until the first resume.
     */
    private BaseActivity mParentActivity;

    @Override
    public void onResume() {
        super.onResume();
        mParentActivity = (BaseActivity) getActivity();
    }

    @Override
    protected int getViewId() {
        return R.layout.tab_personal;
    }

    @Override
    protected void initView(View view) {
        mChangePwd = (TextView) bindView(R.id.change_pwd_tv);
        mLogout = (TextView) bindView(R.id.logout_btn);
        mCenter = (TextView) bindView(R.id.center);
        // Reuses the shared title bar: it sets the tab title and hides the left item.
        mCenter.setText(R.string.title_mine);
        mLeft = (TextView) bindView(R.id.left);
        mGuide = (TextView) bindView(R.id.operation_guide_tv);
        mLeft.setVisibility(View.GONE);
        mChangeChargePwd = (TextView) bindView(R.id.change_charge_pwd_tv);
        mServiceCenter = (TextView) bindView(R.id.service_center_tv);
        mShare = (TextView) bindView(R.id.share_to_friends);
        mAboutUs = (TextView) bindView(R.id.about_us_tv);
        mChangePwd.setOnClickListener(this);
        mChangeChargePwd.setOnClickListener(this);
        mServiceCenter.setOnClickListener(this);
        mShare.setOnClickListener(this);
        mAboutUs.setOnClickListener(this);
        mLogout.setOnClickListener(this);
        mGuide.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs before this fragment's own switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.change_pwd_tv:
                // Opens the change-password page inside ContentActivity by passing the fragment
                // class name under the "key.class" extra.
                Intent intent = new Intent(getActivity(), ContentActivity.class);
                intent.putExtra("key.class", ChangePwdFragment.class.getName());
                startActivity(intent);
                break;
            case R.id.change_charge_pwd_tv:
                startContentFragment(ChangeChargePwdFragment.class);
                break;
            case R.id.service_center_tv:
                Bundle bundlesc = new Bundle();
                // The web page takes its title from the row's visible text. The URL joins
                // Constants.HOST_WAP with a fixed path, and the page opens with request code 10.
                bundlesc.putString("title", mServiceCenter.getText().toString());
                bundlesc.putString("url", Constants.HOST_WAP + "/service/index.html?apptype=seller");
                startContentFragment(10, WebFragment.class, bundlesc);
                break;
            case R.id.operation_guide_tv:
                Bundle bundleog = new Bundle();
                bundleog.putString("title", mGuide.getText().toString());
                bundleog.putString("url", Constants.HOST_WAP + "/service/operateinfo.html");
                startContentFragment(10, WebFragment.class, bundleog);
                break;
            case R.id.share_to_friends:
                // Unlike the home tab, a missing share info here shows a toast instead of doing
                // nothing.
                if (MyInfomation.shareInfo != null) {
                    ShareUtils.getInstance().setShareInfo(MyInfomation.shareInfo).showShare(mOwnerActivity);
                } else {
                    MyToast.show(mOwnerActivity, "无法获取分享信息");
                }
                break;
            case R.id.about_us_tv:
                startContentFragment(AboutUsFragment.class);
                break;
            case R.id.logout_btn:
                MyToast.show(mOwnerActivity, "退出成功");
                // The static caches are cleared so that the home tab's onResume does not show the
                // old shop after the next login.
                if (MyInfomation.storeInfoSchema != null) {
                    MyInfomation.storeInfoSchema = null;
                }
                if (MyInfomation.shareInfo != null) {
                    MyInfomation.shareInfo = null;
                }
                // An empty in-memory token means the session is already gone. The stored token is
                // blanked and the user goes straight to the entry screen without touching push.
                if (TextUtils.isEmpty(Sell2Application.token)) {//已经退出
                    SharePreferenceUtils.setValue(mParentActivity, "token", "");
                    Intent i;
                    i = new Intent(getActivity(), EnterActivity.class);
                    startActivity(i);
                    mParentActivity.finish();
                } else {
                    doLogout();
                }
                //清空
                SharePreferenceUtils.removeAll(mParentActivity);
                break;
            default:
                break;
        }
    }

    //退出登录
    private void doLogout() {
        // The stored and in-memory token are cleared only inside unBindCallBack, whether or not
        // bIsSuccess is true. The bind callback does nothing.
        PushUtils.getIntance().bindOrUNBind(getOwnerActivity(), PushUtils.CID, "2");
        PushUtils.getIntance().registerIBindOrUnBindCallBack(new IBindOrUnBindCallBack() {
            @Override
            public void bindCallBack(boolean bIsSuccess) {
            }

            @Override
            public void unBindCallBack(boolean bIsSuccess) {
                SharePreferenceUtils.setValue(Sell2Application.getInstance(), "token", "");
                Sell2Application.token = "";
            }
        });
        // Navigation does not wait for the unbind callback, so the entry screen may open while the
        // token is still set.
        Intent i;
        i = new Intent(getActivity(), EnterActivity.class);
        startActivity(i);
        mParentActivity.finish();
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        super.onSuccess(requestCode, obj, headerModel, httpRequestModel);
        if (headerModel != null) {
            int state = headerModel.getState();
            String msg = headerModel.getMsg();
            if (state == 0) {
                //已经退出
                SharePreferenceUtils.setValue(Sell2Application.getInstance(), "token", "");
                Sell2Application.token = "";
                Intent i;
                i = new Intent(getActivity(), EnterActivity.class);
                startActivity(i);
                mParentActivity.finish();
            } else if (!TextUtils.isEmpty(msg)) {
                // The toast uses the application instance, not the owning activity.
                MyToast.show(Sell2Application.getInstance(), msg);
            }
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        super.onFailure(error, httpRequestModel);
    }
}
