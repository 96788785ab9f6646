/*
 * Validates a login-password change and sends MD5 hashes of the old and new values through
 * ChangePwdModel. The format rule is StringUtils.checkPwd, applied to all three inputs. On success
 * it shows a toast, then after DELAY_TIME sets EnterActivity.jumpFlag, opens EnterActivity and
 * finishes the current screen. The goal is to send the user back through the entry screen after
 * the password changes.
 */
package com.calrezo.sellermodule.personal.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.utils.StringUtils;
import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.personal.Constants;
import com.calrezo.sellermodule.personal.model.repository.ChangePwdModel;
import com.calrezo.sellermodule.start.view.ui.EnterActivity;

public class ChangePwdPresenter extends SellerCommonPresenter<ISellerCommonView> {
    /**
     * Assigned in onAttach; changePwd depends on attach having run first.
     */
    private ChangePwdModel model;

    @Override
    public void onAttach() {
        model = new ChangePwdModel();
    }

    /**
     * Same check order as the pay-password flow, except the format test uses checkPwd instead of a
     * length rule; each failure shows one dialog and returns.
     */
    public void changePwd(String oldPwd, String newPwd, String newPwdAgain) {
        if (view != null) {
            if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(newPwdAgain)) {
                view.showDialog(getContext().getString(R.string.pwd_can_not_be_null));
                return;
            }

            // All three inputs must pass, so even a malformed old password is rejected before any
            // request is made.
            if (!StringUtils.checkPwd(oldPwd) || !StringUtils.checkPwd(newPwd) || !StringUtils.checkPwd(newPwdAgain)) {
                //格式错误
                view.showDialog(getContext().getString(R.string.error_format_pwd));
                return;
            }

            if (!newPwd.equals(newPwdAgain)) {
                view.showDialog(getContext().getString(R.string.error_same_pwd));
                return;
            }

            if (oldPwd.equals(newPwd)) {
                view.showDialog(getContext().getString(R.string.error_diff_pwd));
                return;
            }

            // Hashes are computed before showLoading, so the loading state appears only after all
            // checks passed.
            String md5ModifyOldPwd = StringUtils.MD5(oldPwd);
            String md5ModifyNewPwd = StringUtils.MD5(newPwd);
            view.showLoading();
            modifyPwd(md5ModifyOldPwd, md5ModifyNewPwd);

        }
    }


    /**
     * 请求修改密码
     *
     * @param md5ModifyOldPwd
     * @param md5ModifyNewPwd
     */
    private void modifyPwd(String md5ModifyOldPwd, String md5ModifyNewPwd) {
        model.changePwd(md5ModifyOldPwd, md5ModifyNewPwd)
                .compose(new LifecycleTransformer<>(view))
                .subscribe(new HideLoadingSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object data) {
                        // A response arriving after the view detached causes no toast and no
                        // navigation.
                        if (ChangePwdPresenter.this.view != null) {
                            ChangePwdPresenter.this.view.showToast(R.string.set_success);

                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The static flag is set before the jump, so it is already
                                    // true when EnterActivity starts.
                                    EnterActivity.jumpFlag = true;
                                    // Uses the presenter's context rather than the view, so the
                                    // jump runs even if the view detached during the delay; only
                                    // finish is guarded.
                                    JumpUtil.jump(ChangePwdPresenter.this.getContext(),EnterActivity.class.getName());
                                    if(ChangePwdPresenter.this.view!=null){
                                        ChangePwdPresenter.this.view.finish();
                                    }
                                }
                            }, Constants.DELAY_TIME);
                        }

                    }
                });
    }
}
