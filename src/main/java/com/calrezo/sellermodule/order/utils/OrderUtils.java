/*
 * Provides helpers for the order screens: a rotating arrow animation, a phone-call intent, and a
 * drop-down popup that lists order categories with their counts. The popup turns the arrow from 0
 * to 180 degrees when it shows and from 180 to 360 when it closes, and fills four labels from an
 * OrderCountInfoVM. It reports the chosen entry to an IPopupItemClick as an index string from "0"
 * to "3". Picking one of the first three entries also restyles the three tabs so that only the
 * chosen one carries the selected color and background.
 */
package com.calrezo.sellermodule.order.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.order.interfaces.IPopupItemClick;
import com.calrezo.sellermodule.order.viewmodel.OrderCountInfoVM;

public class OrderUtils {

    /**
     * 箭头动画
     *
     * @param mView
     * @param startDegress
     * @param degrees
     */
    public static void showAnimation(View mView, int startDegress, int degrees) {
        // The rotation pivots on the view's centre; a 40x20 view, for example, turns about
        // (20,10).
        float toDegrees = degrees;
        float pivotX = mView.getWidth() / (float) 2;
        float pivotY = mView.getHeight() / (float) 2;
        // 初始化一个RotateAnimation对象
        RotateAnimation rotateAnimation = new RotateAnimation(startDegress, toDegrees, pivotX,
                pivotY);
        rotateAnimation.setDuration(300);// 设置动画持续时间
        rotateAnimation.setFillAfter(true);// 动画执行完后是否停留在执行完的状态
        // Because fill-after keeps the final angle, a 0-to-180 turn leaves the arrow flipped until
        // the next animation starts.
        mView.startAnimation(rotateAnimation);
    }


    /**
     * 拨打电话
     *
     * @param context
     * @param phone
     */
    public static void CallPhone(Context context, String phone) {
        // ACTION_CALL dials straight away instead of opening the dialer, and the number is
        // appended to tel: exactly as given.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri
                .parse("tel:" + phone));
        context.startActivity(intent);
    }

    /**
     * 显示角标pop
     *
     * @param mPopupWindow    pop
     * @param mContext
     * @param parent
     * @param iv_arrow
     * @param orderCountInfoVM item分类
     * @param popupItemClick
     */
    public static void showOrderPopupWindow(final PopupWindow mPopupWindow, final Activity mContext, View parent, final View iv_arrow, final OrderCountInfoVM orderCountInfoVM, final IPopupItemClick popupItemClick) {

        // The arrow turns from 0 to 180 as the popup opens; the dismiss listener turns it from 180
        // to 360, which looks the same as 0.
        showAnimation(iv_arrow, 0, 180);
        // 设置好参数之后再show
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true); // 点击区域外时，是否消失
        // Focus lets the back key close the popup as well; every route to closing it runs the
        // dismiss listener below.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Whenever the popup closes, by any route, the host window's alpha is restored to
                // fully opaque.
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                // 关闭时恢复背景透明度
                lp.alpha = 1f;
                mContext.getWindow().setAttributes(lp);
                showAnimation(iv_arrow, 180, 360);
            }
        });
        // A tap on the content view's own background closes the popup; taps on the labels go to
        // their own listeners instead.
        mPopupWindow.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                showAnimation(iv_arrow, 180, 360);
            }
        });
        // 显示弹出窗
        mPopupWindow.showAsDropDown(parent);

        // All four ids must exist in the popup's content layout, or findViewById returns null and
        // the setText calls below fail.
        final TextView one = (TextView) mPopupWindow.getContentView().findViewById(R.id.radiobtn_one);
        final TextView two = (TextView) mPopupWindow.getContentView().findViewById(R.id.radiobtn_two);
        final TextView three = (TextView) mPopupWindow.getContentView().findViewById(R.id.radiobtn_three);
        TextView tv_platform = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_platform);

        // A null count model closes the popup at once and leaves the three tabs without labels or
        // listeners, although the platform listener further down is still attached.
        if (orderCountInfoVM != null) {
            // Each tab label is its category model's description text: total, self-pickup and
            // delivery, in that order.
            one.setText(orderCountInfoVM.getTotalCountInfo().getTotalOrderCountDes());
            two.setText(orderCountInfoVM.getSelfgetOrderCountInfo().getTotalOrderCountDes());
            three.setText(orderCountInfoVM.getSendOrderCountInfo().getTotalOrderCountDes());
            tv_platform.setText(orderCountInfoVM.getPlatformOrderCountDes());

            one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exactly one tab gets the selected style, and the callback receives index "0"
                    // together with the total-count model.
                    setTextAndBackgroudTrue(one, mContext);
                    setTextAndBackgroudFalse(two, mContext);
                    setTextAndBackgroudFalse(three, mContext);
                    if (popupItemClick != null) {
                        popupItemClick.itemClick("0", null, orderCountInfoVM.getTotalCountInfo());
                    }
                    mPopupWindow.dismiss();
                }
            });
            two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTextAndBackgroudFalse(one, mContext);
                    // The self-pickup tab reports index "1" together with the self-pickup count
                    // model.
                    setTextAndBackgroudTrue(two, mContext);
                    setTextAndBackgroudFalse(three, mContext);
                    if (popupItemClick != null) {
                        popupItemClick.itemClick("1", null, orderCountInfoVM.getSelfgetOrderCountInfo());
                    }
                    mPopupWindow.dismiss();
                }
            });
            three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTextAndBackgroudFalse(one, mContext);
                    setTextAndBackgroudFalse(two, mContext);
                    // The delivery tab reports index "2" together with the delivery count model.
                    setTextAndBackgroudTrue(three, mContext);
                    if (popupItemClick != null) {
                        popupItemClick.itemClick("2", null, orderCountInfoVM.getSendOrderCountInfo());
                    }
                    mPopupWindow.dismiss();
                }
            });
        } else {
            mPopupWindow.dismiss();
        }

        // The platform entry reports index "3" with no count model and leaves the tab styles
        // unchanged.
        tv_platform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupItemClick != null) {
                    popupItemClick.itemClick("3", null, null);
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the selected look: text color Seller_066B89 with the matching selected background
     * drawable.
     */
    private static void setTextAndBackgroudTrue(TextView textView, Activity mContext) {
        textView.setTextColor(mContext.getResources().getColor(
                R.color.Seller_066B89));
        textView.setBackgroundResource(R.drawable.order_tab_066b89_select);
    }

    /**
     * Sets the unselected look: text color Seller_333333 with the grey tab background drawable.
     */
    private static void setTextAndBackgroudFalse(TextView textView, Activity mContext) {
        textView.setTextColor(mContext.getResources().getColor(
                R.color.Seller_333333));
        textView.setBackgroundResource(R.drawable.order_tab_888888_select);
    }
}
