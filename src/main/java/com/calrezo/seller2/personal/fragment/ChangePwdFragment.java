/*
 * Changes the account login password from three text fields: old, new and confirm. onClick checks
 * the raw entries with StringUtils.checkPwd and equality rules, then MD5-hashes old and new into
 * fields. changePwd posts those fields with request code 3007 while the commit button is disabled.
 * On state 0, onSuccess shows a toast and after half a second starts EnterActivity and finishes
 * the current activity. Any other state, or a network failure, re-enables the button.
 */
package com.calrezo.seller2.personal.fragment;

import android.content.Intent;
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
import com.calrezo.seller2.common.base.ContentActivity;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.StringUtils;
import com.calrezo.seller2.common.view.CustomDialog;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.personal.view.ClearEditText;
import com.calrezo.seller2.start.EnterActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class ChangePwdFragment extends BaseFragment {

    private ClearEditText mOldPwd;
    private ClearEditText mNewPwd;
    private EditText mNewPwdAgain;
    private View mLeft;
    private Button mCommit;
    private String mPwd, mPwd2, mOld;
    /**
     * Set in onViewCreated by casting the host to ContentActivity, so hosting this fragment in
     * another activity type throws a ClassCastException there.
     */
    private BaseActivity mParentActivity;

    @Override
    protected int getViewId() {
        return R.layout.fragment_change_pwd;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mParentActivity = (ContentActivity) getActivity();

        // The keyboard is opened for the old-password field once the host activity reference
        // exists.
        Platform.openKeyBoard(mParentActivity, mOldPwd);
    }

    @Override
    protected void initView(View view) {
        mOldPwd = (ClearEditText) view.findViewById(R.id.password_edit);
        mNewPwd = (ClearEditText) view.findViewById(R.id.new_pwd_edit);
        mNewPwdAgain = (EditText) view.findViewById(R.id.new_pwd_edit2);
        mCenter = (TextView) view.findViewById(R.id.center);

        mLeft = view.findViewById(R.id.left);
        mLeft.setOnClickListener(this);
        mCommit = (Button) view.findViewById(R.id.commit_btn);
        mCommit.setOnClickListener(this);

        mOldPwd.setFocusable(true);
        mOldPwd.requestFocus();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.left:
                // The back path moves focus to the old-password field, passes it to
                // Platform.close, then finishes the host with a slide-down transition.
                mOldPwd.requestFocus();
                Platform.close(mParentActivity, mOldPwd);
                mParentActivity.finish();
                mParentActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);

                break;
            case R.id.commit_btn:
                // Raw text is re-read on every click, so hashes from an earlier attempt never leak
                // into a new one.
                mOld = mOldPwd.getText().toString();
                mPwd = mNewPwd.getText().toString();
                mPwd2 = mNewPwdAgain.getText().toString();

                // Checks run in order: empty new password, then checkPwd on all three fields, then
                // confirm mismatch, then new equal to old. The equality checks use raw text,
                // because hashing only happens after every check passes.
                if (mPwd.length() == 0) {
                    CustomDialog.showDialog(mParentActivity, mParentActivity.getString(R.string.error_null_pwd));
                } else if (!(StringUtils.checkPwd(mOld) && StringUtils.checkPwd(mPwd) && StringUtils.checkPwd(mPwd2))) {
                    CustomDialog.showDialog(mParentActivity, mParentActivity.getString(R.string.error_format_pwd));
                } else {
                    if (!mPwd.equals(mPwd2)) {
                        CustomDialog.showDialog(mParentActivity, mParentActivity.getString(R.string.error_same_pwd));
                    } else if (mPwd.equals(mOld)) {
                        CustomDialog.showDialog(mParentActivity, mParentActivity.getString(R.string.error_diff_pwd));
                    } else {
                        // Hashing overwrites the fields that changePwd reads, so it has to come
                        // before the request is built.
                        mOld = StringUtils.MD5(mOld);
                        mPwd = StringUtils.MD5(mPwd);
                        changePwd();
                        // Disabled until the response arrives, which blocks duplicate submissions.
                        Platform.changeEnable(mCommit, false);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void changePwd() {
        HttpRequestModel httpRequestModel = new HttpRequestModel();
        // The tag and request code 3007 match the case that onSuccess handles.
        httpRequestModel.setRequestTag(3007);
        HttpConnection httpConnection = new HttpConnection(this, httpRequestModel);
        HashMap<String, String> params = new HashMap<>();

        params.put("oldpwd", mOld);
        params.put("newpwd", mPwd);
        httpConnection.request(mParentActivity, 3007, 1, "https://", "/portal/user/modifypwd.do", params);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel header, HttpRequestModel httpRequestModel) {
        super.onSuccess(requestCode, obj, header, httpRequestModel);
        switch (requestCode) {
            case 3007:
                if (header != null) {
                    int state = header.getState();
                    Logger.e(getTag(), "---------------------------------" + String.valueOf(state));

                    // State 0 counts as success; the reply body obj is not read.
                    if (state == 0) {
                        MyToast.show(mOwnerActivity, "设置成功");
                        Handler handler = new Handler();

                        // After 500 ms the confirm field goes to Platform.close, EnterActivity is
                        // started, and the current activity is finished.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Platform.close(mOwnerActivity, mNewPwdAgain);

                                mOwnerActivity.startActivity(new Intent(mOwnerActivity, EnterActivity.class));
                                mOwnerActivity.finish();

                            }
                        }, 500);
                    } else {
                        // On a nonzero state the button comes back, and the server message appears
                        // only when it is non-empty.
                        Platform.changeEnable(mCommit, true);
                        String msg = header.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            CustomDialog.showDialog(mOwnerActivity, msg);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        super.onFailure(error, httpRequestModel);
        // A network failure re-enables commit so the user can try again.
        Platform.changeEnable(mCommit, true);
    }
}
