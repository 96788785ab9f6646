/*
 * Lets the user change the payment password typed into three GridPasswordView grids: old, new and
 * confirm. One shared PasswordMonitor keeps the commit button disabled until every grid holds at
 * least six characters. On commit, onClick validates the entries and MD5-hashes the old and new
 * values into fields. changePwd then posts those fields with request code 3018 while the button is
 * disabled. onSuccess or onFailure re-enables the button, or, on state 0, shows a toast and leaves
 * after half a second.
 */
package com.calrezo.seller2.personal.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.StringUtils;
import com.calrezo.seller2.common.view.CustomDialog;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.finance.view.GridPasswordView;
import com.calrezo.seller2.http.HttpConnection;

import java.util.HashMap;

import org.json.JSONObject;

public class ChangeChargePwdFragment extends BaseFragment {

    private String mPwd2;
    /**
     * mOld holds the hashed old password as soon as commit is pressed. mPwd holds the raw new
     * password until validation passes, then its hash, which is the value changePwd sends.
     */
    private String mPwd, mOld;
    private GridPasswordView mNewPwd, mNewPwd2;
    private GridPasswordView mOldPwd;
    private View mLeft;
    /**
     * Class read from the arguments; when present, the back button returns to that fragment
     * through backFragmentByClass instead of finishing the activity.
     */
    private Class<?> keyClass;
    private Button mCommit;

    @Override
    protected int getViewId() {
        return R.layout.fragment_change_charge_pwd;
    }

    @Override
    protected void initView(View view) {
        Bundle b = getArguments();
        if (b != null) {
            // Arguments and this key are optional; without them keyClass stays null and the back
            // button takes the finish path.
            keyClass = (Class<?>) b.getSerializable("jumo_return");
        }
        mOldPwd = bindView(R.id.password_old_gpv);
        mNewPwd = bindView(R.id.password_new_gpv);
        mNewPwd2 = (GridPasswordView) bindView(R.id.password_new2_gpv);
        mCommit = bindView(R.id.commit_btn);
        mLeft = bindView(R.id.left);
        // Starts disabled; only PasswordMonitor.onChanged turns it on, once all three grids reach
        // six characters.
        mCommit.setEnabled(false);

        // A single listener is attached to all three grids, since onChanged rechecks every grid
        // whichever one fired.
        PasswordMonitor monitor = new PasswordMonitor();

        mOldPwd.setOnPasswordChangedListener(monitor);
        mNewPwd.setOnPasswordChangedListener(monitor);
        mNewPwd2.setOnPasswordChangedListener(monitor);


        mLeft.setOnClickListener(this);
        mCommit.setOnClickListener(this);

        mOldPwd.setFocusable(true);
        mOldPwd.requestFocus();

    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.left: {
                if (keyClass != null) {
                    mOwnerActivity.backFragmentByClass(keyClass);
                } else {
                    // Focus moves to the old-password grid, which is then handed to Platform.close
                    // before the activity finishes with a slide-down transition.
                    mOldPwd.requestFocus();
                    Platform.close(mOwnerActivity, mOldPwd);
                    mOwnerActivity.finish();
                    mOwnerActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
                }
            }
            break;
            case R.id.commit_btn:
                mOld = mOldPwd.getPassWord();
                mPwd = mNewPwd.getPassWord();
                mPwd2 = mNewPwd2.getPassWord();

                // The old value is hashed before any check runs, even if validation then fails.
                // Each click re-reads the raw text from the grid, so a value is never hashed
                // twice.
                mOld = StringUtils.MD5(mOld);

                // Checks run in order: empty new password, shorter than six, confirm mismatch,
                // same as old. For example "12345" gets the format error, and "123456" against
                // "123457" gets the mismatch error.
                if (mPwd.length() == 0) {
                    CustomDialog.showDialog(mOwnerActivity, mOwnerActivity.getString(R.string.error_null_pwd));
                } else if (mPwd.length() < 6) {
                    CustomDialog.showDialog(mOwnerActivity, mOwnerActivity.getString(R.string.error_format_charge_pwd));
                } else if (!mPwd.equals(mPwd2)) {
                    CustomDialog.showDialog(mOwnerActivity, mOwnerActivity.getString(R.string.error_same_pwd));
                } else {
                    // mOld is already a hash, so the new value is hashed before comparing.
                    // Identical raw passwords give identical MD5 strings.
                    if (StringUtils.MD5(mPwd).equals(mOld)) {
                        CustomDialog.showDialog(mOwnerActivity, mOwnerActivity.getString(R.string.error_diff_pwd));
                    } else {
                        mPwd = StringUtils.MD5(mPwd);
                        changePwd();
                        // The button stays disabled while the request is in flight; a nonzero
                        // state in onSuccess or any onFailure turns it back on.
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
        // The tag and the request code passed below are both 3018, and onSuccess switches on that
        // code to handle the reply.
        httpRequestModel.setRequestTag(3018);
        HttpConnection httpConnection = new HttpConnection(this, httpRequestModel);
        HashMap<String, String> params = new HashMap<>();

        params.put("oldpaypwd", mOld);
        params.put("newpaypwd", mPwd);
        httpConnection.request(mOwnerActivity, 3018, 1, "https://", "/portal/balance/changepaypwd.do", params);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel header, HttpRequestModel httpRequestModel) {
        super.onSuccess(requestCode, obj, header, httpRequestModel);
        switch (requestCode) {
            case 3018:
                // With a null header neither branch runs, and the commit button keeps its disabled
                // state.
                if (header != null) {
                    int state = header.getState();
                    Logger.e(getTag(), "---------------------------------" + String.valueOf(state));

                    if (state == 0) {
                        MyToast.show(mOwnerActivity, "设置成功");
                        Handler handler = new Handler();

                        // After 500 ms the runnable passes the confirm grid to Platform.close and
                        // pops this fragment with backFragment.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Platform.close(mOwnerActivity, mNewPwd2);
                                mOwnerActivity.backFragment();
                            }
                        }, 500);
                    } else {
                        // A nonzero state lets the user retry; the server message is shown only
                        // when it is non-empty.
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
        // A network failure also re-enables commit so the same entries can be sent again.
        Platform.changeEnable(mCommit, true);
    }

    class PasswordMonitor implements GridPasswordView.OnPasswordChangedListener {

        @Override
        public void onChanged(String psw) {

            // The psw argument is ignored; each grid is read directly. Old 6, new 6 and confirm 5
            // characters leave the button disabled with the grey background.
            boolean oldOk = mOldPwd.getPassWord().length() >= 6;
            boolean newOk = mNewPwd.getPassWord().length() >= 6;
            boolean newOk2 = mNewPwd2.getPassWord().length() >= 6;

            if (oldOk && newOk && newOk2) {
                mCommit.setEnabled(true);
                mCommit.setBackgroundResource(R.drawable.button_pressed);
            } else {
                mCommit.setEnabled(false);
                mCommit.setBackgroundResource(R.drawable.button_grey_background);
            }
        }

        @Override
        public void onMaxLength(String psw) {

        }
    }
}
