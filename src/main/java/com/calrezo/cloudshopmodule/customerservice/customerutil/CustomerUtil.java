/*
 * Stateless static helpers used across the customer-service screens for view tweaks, a dialog,
 * money formatting and summing, alias-based navigation and image downloads. The navigation and
 * download helpers both act on whatever activity ActivityManager reports as current at call time.
 */
package com.calrezo.cloudshopmodule.customerservice.customerutil;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.customerservice.interfaces.IDialogClick;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class CustomerUtil {

    /**
     * 添加动画效果
     *
     * @param mView
     * @param startDegress
     * @param degrees
     */
    public static void showAnimation(View mView, int startDegress, int degrees) {
        // The pivot is the view's center in its own coordinates; before layout, width and height
        // are 0, so the pivot falls on the top-left corner.
        float centerX = mView.getWidth() / 2.0f;
        float centerY = mView.getHeight() / 2.0f;
        RotateAnimation rotateAnimation = new RotateAnimation(startDegress, degrees, centerX, centerY);
        rotateAnimation.setDuration(300);
        // Keeps the end angle after the 300 ms run, so rotating from 0 to 180 leaves the view
        // flipped.
        rotateAnimation.setFillAfter(true);
        mView.startAnimation(rotateAnimation);
    }

    /**
     * 禁止RecyclerView的滑动
     *
     * @param mContext
     * @return
     */
    public static LinearLayoutManager getLinearLayout(Context mContext) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Returning false makes the layout manager refuse vertical scrolling, so rows
                // beyond the visible area cannot be scrolled into view inside this RecyclerView.
                return false;
            }
        };
        return linearLayoutManager;
    }

    public static void showReturnGoodsDialog(Context mContext, String text, final IDialogClick click) {
        DialogPlus dialogPlus = CustomDialog.showDialog(mContext, new ViewHolder(R.layout.return_goods_dialog)
                , null, null, new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        int v = view.getId();
                        // Clicks on any other view in the dialog are ignored; only tv_iKnow fires
                        // the callback and then dismisses the dialog.
                        if (v == R.id.tv_iKnow) {
                            if (click != null) {
                                click.cilck();
                            }
                            dialog.dismiss();

                        }
                    }
                }, null, null, false);
        // The message is set on the returned dialog after it is built, so the layout must contain
        // tv_content.
        TextView tv_content = (TextView) dialogPlus.findViewById(R.id.tv_content);
        tv_content.setText(text);
    }

    /**
     * 价格保留两个小数点
     *
     * @param object
     * @return
     */
    public static String formatTwoDecimals(Object object) {
        // DecimalFormat rounds half-even, so 3.5 gives "3.50" and 0.125 gives "0.12"; an argument
        // that is not a number throws IllegalArgumentException.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(object);
    }

    /**
     * 输入后，光标在文字最后
     *
     * @param editText
     */
    public static void setCursor(EditText editText) {
        Editable etext = editText.getText();
        // Puts the caret after the last character, so typing continues at the end of the text.
        Selection.setSelection(etext, etext.length());
    }
    /**
     * 订单商品总金额拼接之后统一计算
     */
    public static double getGoodsAllMoney(List<Double> list) {
        // An empty list gives 0.0; [19.0, 5.0] gives 24.0.
        double money =  0;
        for (int i = 0; i < list.size(); i++) {
            money += list.get(i);
        }
        return money;
    }


    /**
     * 按别名跳转页面
     */
    public static void returnStartActicity(String alias) {
         // Jumps with no extra parameters.
         returnStartActicity(alias, null);
    }

    public static void returnStartActicity(String alias, Bundle bundle) {
        // Builds a router request from the alias and the optional bundle, then hands it to the
        // root component jumper along with the current activity.
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest request = builder.alias(alias).paramBundle(bundle).build();
        RootComponentJumping.INSTANCES.onJump(ActivityManager.INSTANCE.getCurrentActivity(), request);
    }
    /**
     * 下载网络图片并保存到本地
     */
    public static List<String> downloadPhoto(String path) {
        // The constructor starts the download on background threads, so the returned list may
        // still be empty here; the saved path is added to it later.
        DownloadBitmapUtil downloadBitmapUtil = new DownloadBitmapUtil(ActivityManager.INSTANCE.getCurrentActivity(), path);
        return downloadBitmapUtil.getPhotoList();
    }

}
