/*
 * Static helpers that show the confirmation and notice dialogs of the balance and wallet screens.
 * Each dialog except the advertisement one is built from a layout through CustomDialog.showDialog,
 * routes clicks by view id, and has its texts filled in on the returned DialogPlus. Where a
 * confirm view is handled, it runs the optional IDialogClick and then dismisses, while cancel only
 * dismisses. The advertisement dialog uses XDialog instead, loads its image with Glide once shown,
 * and keeps DialogShowControllerConstant.advertDialogState in step with whether it is on screen. A
 * few methods supply default texts and delegate to a fuller variant.
 */
package com.calrezo.sellermodule.finance.financeutils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.dialog.XDialog;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.calrezo.commonframework.common.updateManager.DialogShowControllerConstant;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.interfaces.IDialogClick;
import com.calrezo.sellermodule.finance.interfaces.IHomePageAdvertisement;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * 余额，钱包的界面所有弹出的的dialog集合
 */

public class FinanceDialogs {

    /**
     * 银行卡解绑
     */
    public static void unBindBankDialog(Context context, String content, final IDialogClick click) {
        // Clicks on tv_cancel only dismiss; clicks on tv_confirm call click.cilck() when a
        // callback was given and then dismiss, so the callback runs before the dialog closes.
        final DialogPlus dialogPlus = CustomDialog.showDialog(context, new ViewHolder(R.layout.finance_unbind_dialog), null, null, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                // Both ids are checked independently; a click on any other view in the layout is
                // ignored and leaves the dialog open.
                int v = view.getId();
                if (v == R.id.tv_cancel) {
                    dialog.dismiss();
                }
                if (v == R.id.tv_confirm) {
                    if (click != null) {
                        click.cilck();
                    }
                    dialog.dismiss();
                }
            }
        }, null, null, false);

        // The message is set after the dialog is built, on the view found through the returned
        // DialogPlus.
        TextView tv_content = (TextView) dialogPlus.findViewById(R.id.tv_content);

        tv_content.setText(content);

    }

    /**
     * Uses the same layout and click handling as unBindBankDialog; only the caller's message
     * differs.
     */
    public static void showDeductionFeeDialog(Context context, String content, final IDialogClick click) {
        final DialogPlus dialogPlus = CustomDialog.showDialog(context, new ViewHolder(R.layout.finance_unbind_dialog), null, null, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                int v = view.getId();
                if (v == R.id.tv_cancel) {
                    dialog.dismiss();
                }
                if (v == R.id.tv_confirm) {
                    if (click != null) {
                        click.cilck();
                    }
                    dialog.dismiss();
                }
            }
        }, null, null, false);

        TextView tv_content = (TextView) dialogPlus.findViewById(R.id.tv_content);

        tv_content.setText(content);

    }

    /**
     * 商家设置的提醒的dialog
     */
    public static void showStoreSettingDialog(Context context, IDialogClick click) {

        // Delegates with a fixed message asking the merchant to complete their identity card
        // details for account security.
        showStoreSettingsDialog(context, "为了保证您的信息安全，请完善身份证信息", click);
    }

    public static void showStoreSettingsDialog(Context context, String content, final IDialogClick click) {
        // Same cancel and confirm handling as the unbind dialog, but with the store-setting
        // layout.
        final DialogPlus dialogPlus = CustomDialog.showDialog(context, new ViewHolder(R.layout.finance_store_setting_dialog), null, null, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                int v = view.getId();
                if (v == R.id.tv_cancel) {
                    dialog.dismiss();
                }
                if (v == R.id.tv_confirm) {
                    if (click != null) {
                        click.cilck();
                    }
                    dialog.dismiss();
                }
            }
        }, null, null, false);

        TextView tv_content = (TextView) dialogPlus.findViewById(R.id.tv_content);

        tv_content.setText(content);

    }

    /**
     * 少于两条的提示
     */
    public static void showLessThan2Dialog(Context context, String content) {
        // Only tv_cancel is handled and no callback is taken, so this dialog is a plain notice
        // that the cancel view closes.
        final DialogPlus dialogPlus = CustomDialog.showDialog(context, new ViewHolder(R.layout.finance_lessthan2_dialog), null, null, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                int v = view.getId();
                if (v == R.id.tv_cancel) {
                    dialog.dismiss();
                }
            }
        }, null, null, false);

        TextView tv_content = (TextView) dialogPlus.findViewById(R.id.tv_content);

        tv_content.setText(content);
    }

    /**
     * 商家各种认证界面的对话框
     */
    public static void shopAuthenticationDialog(Context context, String content, String textLeft,
                                                String textRight, final IDialogClick click) {
        // Shares the store-setting layout with showStoreSettingsDialog and also relabels the left
        // (cancel) and right (confirm) views with the given texts.
        final DialogPlus dialogPlus = CustomDialog.showDialog(context, new ViewHolder(R.layout.finance_store_setting_dialog), null, null, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                int v = view.getId();
                if (v == R.id.tv_cancel) {
                    dialog.dismiss();
                }
                if (v == R.id.tv_confirm) {
                    if (click != null) {
                        click.cilck();
                    }
                    dialog.dismiss();
                }
            }
        }, null, null, false);

        TextView tv_content = (TextView) dialogPlus.findViewById(R.id.tv_content);

        TextView tv_cancel = (TextView) dialogPlus.findViewById(R.id.tv_cancel);

        TextView tv_confirm = (TextView) dialogPlus.findViewById(R.id.tv_confirm);
        tv_content.setText(content);
        tv_cancel.setText(textLeft);
        tv_confirm.setText(textRight);

    }

    /**
     * 显示自定义的广告Dialog
     */
    public static void showHomePageAdvertisementDialog(final Context context, final String url, final IHomePageAdvertisement click) {
        // A null context shows nothing and leaves advertDialogState untouched.
        if (context != null) {
            // advertDialogState is 1 while an advert dialog is pending or shown and becomes 2 once it
            // is dismissed.
            DialogShowControllerConstant.advertDialogState = 1;
            // iv_close calls click.close() and iv_banner calls click.confirm(), each only when
            // click is non-null, and both then dismiss, so tapping the banner image is the confirm
            // action.
            final XDialog xDialog = XDialog.buildDialog(context, R.layout.dialog_home_page_layout, new XDialog.OnClickListener() {
                @Override
                public void onClick(Dialog dialog, View view) {
                    int v = view.getId();
                    //关闭对话框
                    if (v == R.id.iv_close) {
                        if (click != null) {
                            click.close();
                        }
                        dialog.dismiss();
                    }
                    //确定
                    if (v == R.id.iv_banner) {
                        if (click != null) {
                            click.confirm();
                        }
                        dialog.dismiss();
                    }
                }
            }, false, false);
            // The image is loaded on show, once the dialog's views exist, so findViewById can find
            // iv_banner; each show starts a new Glide load of url.
            xDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    ImageView imageView = (ImageView) xDialog.findViewById(R.id.iv_banner);
                    Glide.with(context)
                            .load(url)
                            .dontAnimate()
                            .into(imageView);
                }
            });
            // The dialog is shown only for an Activity that is not finishing. Otherwise it is
            // never shown, the dismiss listener never runs, and advertDialogState is set back to 2.
            DialogShowControllerConstant.advertDialogState = 2;
            if (context instanceof Activity) {
                Activity aty = (Activity) context;
                if (!aty.isFinishing()) {
                    DialogShowControllerConstant.advertDialogState = 1;
                    xDialog.show();
                }
            }
            // Registered after show() is called; it resets advertDialogState to 2 when the dialog
            // is later dismissed, whether through iv_close, iv_banner or any other dismiss.
            xDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    DialogShowControllerConstant.advertDialogState = 2;
                }
            });

        }

    }

    /**
     * Supplies a title asking whether to continue the withdrawal, with "否" (no) on the left and
     * "是" (yes) on the right, so the callback runs for yes.
     */
    public static void shopWithdrawDialogDialog(Context context, String content, final IDialogClick click) {

        shopWithdrawDialogDialog(context, "是否继续提现？", content, "否", "是", click);

    }

    public static void shopWithdrawDialogDialog(Context context, String title, String content, String textLeft,
                                                String textRight, final IDialogClick click) {
        // The withdraw-check layout adds tv_title; all four texts are set from the arguments after
        // the dialog is built.
        final DialogPlus dialogPlus = CustomDialog.showDialog(context, new ViewHolder(R.layout.finance_withdraw_check_dialog), null, null, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                int v = view.getId();
                if (v == R.id.tv_cancel) {
                    dialog.dismiss();
                }
                if (v == R.id.tv_confirm) {
                    if (click != null) {
                        click.cilck();
                    }
                    dialog.dismiss();
                }
            }
        }, null, null, false);

        TextView tv_title = (TextView) dialogPlus.findViewById(R.id.tv_title);

        TextView tv_content = (TextView) dialogPlus.findViewById(R.id.tv_content);

        TextView tv_cancel = (TextView) dialogPlus.findViewById(R.id.tv_cancel);

        TextView tv_confirm = (TextView) dialogPlus.findViewById(R.id.tv_confirm);
        tv_title.setText(title);
        tv_content.setText(content);
        tv_cancel.setText(textLeft);
        tv_confirm.setText(textRight);

    }

    /**
     * 钱包提现密码错误Dialog
     */
    public static void showPwsErrorDialog(Context context, String content, final IDialogClick click) {
        // Uses "重试" (retry) on the left and "忘记密码" (forgot password) on the right; only the right
        // view triggers the callback, so it runs for forgot password while retry just dismisses.
        showPwsErrorDialog(context, content, "重试", "忘记密码", click);
    }

    public static void showPwsErrorDialog(Context context, String content, String textLeft,
                                          String textRight, final IDialogClick click) {
        // Reuses the unbind layout with caller-chosen labels; cancel dismisses, and confirm calls
        // click.cilck() and then dismisses.
        final DialogPlus dialogPlus = CustomDialog.showDialog(context, new ViewHolder(R.layout.finance_unbind_dialog), null, null, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                int v = view.getId();
                if (v == R.id.tv_cancel) {
                    dialog.dismiss();
                }
                if (v == R.id.tv_confirm) {
                    if (click != null) {
                        click.cilck();
                    }
                    dialog.dismiss();
                }
            }
        }, null, null, false);

        TextView tv_content = (TextView) dialogPlus.findViewById(R.id.tv_content);

        TextView tv_cancel = (TextView) dialogPlus.findViewById(R.id.tv_cancel);

        TextView tv_confirm = (TextView) dialogPlus.findViewById(R.id.tv_confirm);
        tv_content.setText(content);
        tv_cancel.setText(textLeft);
        tv_confirm.setText(textRight);

    }

}
