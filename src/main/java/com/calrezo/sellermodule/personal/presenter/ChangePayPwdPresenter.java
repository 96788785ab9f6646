/*
 * Validates the three pay-password inputs from ChangePayPwdActivity and, if they pass, sends MD5
 * hashes of the old and new values through ChangePayPwdModel. Each failed check shows one dialog
 * message and stops, so only the first problem is reported. On success it shows a toast and closes
 * the screen DELAY_TIME later.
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
import com.calrezo.sellermodule.finance.ui.activity.FindPaymentPassWordActivity;
import com.calrezo.sellermodule.personal.Constants;
import com.calrezo.sellermodule.personal.model.repository.ChangePayPwdModel;

/**
 * 修改支付密码
 */
public class ChangePayPwdPresenter extends SellerCommonPresenter<ISellerCommonView>{
    /**
     * Created in onAttach, so changePayPwd must not run before the presenter is attached.
     */
    private ChangePayPwdModel model;
    @Override
    public void onAttach() {
        model = new ChangePayPwdModel();
    }

    /**
     * Checks run in a fixed order: all filled, length, confirmation matches, new differs from old;
     * the first failure returns.
     */
    public void changePayPwd(String oldPwd,String newPwd,String newPwdAgain){
        if(view!=null){
            if(TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(newPwdAgain)){
                view.showDialog(getContext().getString(R.string.pwd_can_not_be_null));
                return;
            }

            // Only length is checked here: "12345" is rejected, while any string of six or more
            // characters passes this step.
            if(oldPwd.length()<6 || newPwd.length()<6 || newPwdAgain.length()<6){
                view.showDialog("密码必须是6位数字");
                return ;
            }

            // Compares the new value with its confirmation; "123456" against "123457" stops here.
            if(!newPwd.equals(newPwdAgain)){
                view.showDialog(getContext().getString(R.string.error_same_pwd));
                return;
            }

            // Runs only after the confirmation matched, so it compares the old value with the
            // agreed new one.
            if(oldPwd.equals(newPwd)){
                view.showDialog(getContext().getString(R.string.error_diff_pwd));
                return;
            }

            view.showLoading();
            // Only MD5 hashes go to the model; the plain inputs stay in this method.
            changePayPwd(StringUtils.MD5(oldPwd),StringUtils.MD5(newPwd));
        }
    }


    /**
     * 请求修改支付密码
     */
    private void changePayPwd(String old,String newPwd){
        // LifecycleTransformer ties the request to the view, and HideLoadingSubscriber receives
        // the view so it can be passed loading state.
        model.changePayPwd(old,newPwd)
                .compose(new LifecycleTransformer<>(view))
                .subscribe(new HideLoadingSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object data) {
                        // The view may already be detached when the response arrives, so nothing
                        // is shown then.
                        if(ChangePayPwdPresenter.this.view!=null){
                            ChangePayPwdPresenter.this.view.showToast(R.string.change_success);
                            // The delay lets the toast be seen before finishing; the view is
                            // checked again because it can detach during the 500 ms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(ChangePayPwdPresenter.this.view!=null){
                                        ChangePayPwdPresenter.this.view.finish();
                                    }
                                }
                            }, Constants.DELAY_TIME);
                        }
                    }
                });
    }


    /**
     * Opens the find-payment-password screen for users who do not know the old pay password.
     */
    public void goToFinaPwd() {
        JumpUtil.jump(getContext(), FindPaymentPassWordActivity.class.getName());
    }
}
