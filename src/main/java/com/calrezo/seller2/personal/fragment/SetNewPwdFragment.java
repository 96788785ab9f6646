/*
 * Resets the account password using an sk passed in the arguments. Commit checks the two entries
 * locally, MD5-hashes the password and posts it with sk as request 3006. A success shows a toast
 * and, half a second later, closes the keyboard and pops back. Both callbacks re-enable the commit
 * button.
 */
package com.calrezo.seller2.personal.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.StringUtils;
import com.calrezo.seller2.common.view.CustomDialog;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.http.HttpConnection;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 功能描述：重置密码界面
 **/
public class SetNewPwdFragment extends BaseFragment {
    private TextView mGetBack;
    private Button mCommit;
    private EditText mNewPwd;
    private EditText mNewPwd2;
    private String mPwd;
    private String mPwd2;
    private String mSk;
    private BaseActivity mParentActivity;

    @Override
    protected int getViewId() {
        return R.layout.fragment_set_new_pwd;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mParentActivity = (BaseActivity) getActivity();
        // Arguments must contain "sk"; it is read once here and later sent to the server.
        mSk = getArguments().getString("sk");
    }



    @Override
    protected void initView(View view) {
        mNewPwd = (EditText) view.findViewById(R.id.new_pwd_edit);
        mNewPwd2 = (EditText) view.findViewById(R.id.new_pwd_edit2);
        mGetBack = (TextView) view.findViewById(R.id.back_tv);
        mCommit = (Button) view.findViewById(R.id.commit_btn);

        mGetBack.setOnClickListener(this);
        mCommit.setOnClickListener(this);
        mNewPwd.setFocusable(true);
        mNewPwd.requestFocus();
    }

    @Override
    public void onClick(final View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back_tv:
                mParentActivity.backFragment();
                break;
            case R.id.commit_btn:
                mPwd = mNewPwd.getText().toString();
                mPwd2 = mNewPwd2.getText().toString();
                // Checks run in order, so the first failure decides the message: an empty first
                // field gives error_null_pwd even if the second field differs, and a format error
                // is shown before a mismatch.
                if (mPwd.length() == 0) {
                    CustomDialog.showDialog(mParentActivity, mParentActivity.getString(R.string.error_null_pwd));
                } else if (!StringUtils.checkPwd(mPwd)) {
                    CustomDialog.showDialog(mParentActivity, mParentActivity.getString(R.string.error_format_pwd));
                } else if (!mPwd.equals(mPwd2)) {
                    CustomDialog.showDialog(mParentActivity, mParentActivity.getString(R.string.error_same_pwd));
                } else {
                    // Only the hashed value of mPwd goes out as "newpwd"; the plain text is
                    // overwritten before the request is built.
                    mPwd = StringUtils.MD5(mPwd);
                    mPwd2 = StringUtils.MD5(mPwd2);
                    commitChange();
                }
                break;
        }
    }

    private void commitChange() {
        HttpRequestModel model = new HttpRequestModel();
        model.setRequestTag(3006);
        // Tag 3006 set on the model is the code onSuccess checks before handling the reply.
        HttpConnection connection = new HttpConnection(this, model);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sk", mSk);
        params.put("newpwd", mPwd);
        connection.request(mParentActivity, 3006, 1, "https://", "/portal/user/resetpwd.do", params);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        super.onSuccess(requestCode, obj, headerModel, httpRequestModel);
        // The commit button is re-enabled on every reply, before the state is checked, so a server
        // error still leaves it usable.
        Platform.changeEnable(mCommit, true);
        if (requestCode == 3006) {
            if (headerModel != null) {
                int state = headerModel.getState();
                if (state == 0) {
                    MyToast.show(mOwnerActivity, "设置成功");
                    // The 500 ms delay lets the success toast appear before the keyboard closes
                    // and the fragment is popped.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Platform.close(mOwnerActivity, mNewPwd2);
                            mOwnerActivity.backFragment();
                        }
                    }, 500);
                } else {
                    // A non-zero state shows the server message only when one is present;
                    // otherwise the screen stays as it is.
                    String msg = headerModel.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        CustomDialog.showDialog(mOwnerActivity, msg);
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        super.onFailure(error, httpRequestModel);
        // On network failure only the button is restored; the typed passwords stay in the fields
        // so the user can retry.
        Platform.changeEnable(mCommit, true);
    }

}
