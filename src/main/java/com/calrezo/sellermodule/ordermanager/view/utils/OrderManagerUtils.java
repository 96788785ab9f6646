/*
 * Shows a drop-down filter popup of order categories below an anchor view and fills each row with
 * a count description from OrderCountInfoVM. It reports the chosen category through
 * IPopupItemClick. showOrderPopupWindow configures and shows the popup, then wires one click
 * listener per row. Each listener uses the two styling helpers so that exactly one row looks
 * selected, notifies the callback with a code and label, and dismisses. showAnimation turns an
 * arrow view half a turn on open and back on close, and a stored "isPos" flag decides whether the
 * POS rows appear.
 */
package com.calrezo.sellermodule.ordermanager.view.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.order.interfaces.IPopupItemClick;
import com.calrezo.sellermodule.order.viewmodel.OrderCountInfoVM;

public class OrderManagerUtils {

    /**
     * The popup must already hold a content view with the row ids looked up below, view is the
     * anchor, iv_arrow is the rotating indicator, and popupItemClick may be null. Each call
     * re-applies settings, texts and listeners.
     */
    public static void showOrderPopupWindow(final PopupWindow mPopupWindow, final Activity context, View view ,final View iv_arrow , OrderCountInfoVM infoVM, final IPopupItemClick popupItemClick){
        // Turns the arrow from 0 to 180 degrees as the popup opens; closing turns it from 180 to
        // 360, which looks the same as the starting angle.
        showAnimation(iv_arrow, 0, 180);
        // These flags are set before showAsDropDown because PopupWindow applies them when it is
        // shown. The background drawable together with outside-touchable lets a tap outside close
        // the popup, and focusable lets it receive keys such as Back.
        mPopupWindow.setAnimationStyle(0);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);

        mPopupWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    // 在popupWindow里面就加上下面代码让其disroy时候回到正常的背景
                    @Override
                    public void onDismiss() {
                        // Runs on every dismissal, whatever closed the popup, restoring full
                        // window opacity and the arrow's resting angle.
                        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                        lp.alpha = 1f;
                        context.getWindow().setAttributes(lp);
                        showAnimation(iv_arrow, 180, 360);
                    }
                });

        // A tap on any part of the content view that has no listener of its own, such as empty
        // space around the rows, closes the popup.
        mPopupWindow.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                showAnimation(iv_arrow, 180, 360);
            }
        });

        //设置在哪个控件下面弹出
        mPopupWindow.showAsDropDown(view);
        // Lookups only need the content view, so doing them after showing is fine. The rows are
        // final so that every listener below can reach all seven of them to reset their styles.
        final TextView tvAllOrder = (TextView) mPopupWindow.getContentView().findViewById(R.id.all_order_tv);
        final TextView tvAllSelfOrder = (TextView) mPopupWindow.getContentView().findViewById(R.id.one_all_self_tv);
        final TextView tvSelfTake = (TextView)mPopupWindow.getContentView().findViewById(R.id.two_self_take_tv);
        final TextView tvDeliverGoods = (TextView)mPopupWindow.getContentView().findViewById(R.id.three_deliver_goods_tv);
        final TextView tvStarGoods = (TextView)mPopupWindow.getContentView().findViewById(R.id.one_star_goods_tv);
        final TextView tvBindingCommission = (TextView)mPopupWindow.getContentView().findViewById(R.id.two_binding_commission_tv);
        final TextView tvPosGoodsOrder = (TextView)mPopupWindow.getContentView().findViewById(R.id.one_pos_goods_tv);
        LinearLayout posLl = (LinearLayout) mPopupWindow.getContentView().findViewById(R.id.pos_ll);
        LinearLayout posGroup = (LinearLayout) mPopupWindow.getContentView().findViewById(R.id.pos_group);


        // When the flag is false, the POS container, its group and the POS row are all gone, so
        // the POS listener is attached but cannot be tapped.
        boolean isPos = SharePreferenceUtils.getBoolean(context, "isPos");
        if (isPos) {
            posLl.setVisibility(View.VISIBLE);
            posGroup.setVisibility(View.VISIBLE);
            tvPosGoodsOrder.setVisibility(View.VISIBLE);
        } else {
            posLl.setVisibility(View.GONE);
            posGroup.setVisibility(View.GONE);
            tvPosGoodsOrder.setVisibility(View.GONE);
        }
        // With no count data, no row listeners are attached, and any listeners set by an earlier
        // call stay on the rows.
        if(infoVM != null){
            // These six getters are read without null checks, so each sub-model must be present;
            // only the POS model is guarded.
            tvAllOrder.setText(infoVM.getAllCountInfo().getTotalOrderCountDes());
            tvAllSelfOrder.setText(infoVM.getTotalCountInfo().getTotalOrderCountDes());
            tvSelfTake.setText(infoVM.getSelfgetOrderCountInfo().getTotalOrderCountDes());
            tvDeliverGoods.setText(infoVM.getSendOrderCountInfo().getTotalOrderCountDes());
            tvStarGoods.setText(infoVM.getShareOrderCountInfoModel().getTotalOrderCountDes());
            tvBindingCommission.setText(infoVM.getBindOrderCountInfoModel().getTotalOrderCountDes());
            // The POS text changes only when the model exists and its description is non-empty;
            // otherwise the row keeps the text it already had.
            if (infoVM.getPosOrderCountInfoModel() != null) {
                if (!TextUtils.isEmpty(infoVM.getPosOrderCountInfoModel().getTotalOrderCountDes())) {
                    tvPosGoodsOrder.setText(infoVM.getPosOrderCountInfoModel().getTotalOrderCountDes());
                }
            }

            // Every row listener follows one pattern: highlight the tapped row, reset the other
            // six, call itemClick with a fixed code and label, then dismiss. Codes run from "0"
            // for this row to "6" for the POS row.
            tvAllOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTextAndBackgroudTrue(tvAllOrder);
                    setTextAndBackgroudFalse(tvAllSelfOrder);
                    setTextAndBackgroudFalse(tvSelfTake);
                    setTextAndBackgroudFalse(tvDeliverGoods);
                    setTextAndBackgroudFalse(tvStarGoods);
                    setTextAndBackgroudFalse(tvBindingCommission);
                    setTextAndBackgroudFalse(tvPosGoodsOrder);
                    // The callback runs before dismiss, so the receiver sees the choice before the
                    // dismiss listener restores the window and the arrow.
                    if (popupItemClick != null)
                        popupItemClick.itemClick("0","全部订单",null);
                    mPopupWindow.dismiss();
                }
            });

            // Code "1"; the same highlight, notify and dismiss steps as the row above.
            tvAllSelfOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTextAndBackgroudFalse(tvAllOrder);
                    setTextAndBackgroudTrue(tvAllSelfOrder);
                    setTextAndBackgroudFalse(tvSelfTake);
                    setTextAndBackgroudFalse(tvDeliverGoods);
                    setTextAndBackgroudFalse(tvStarGoods);
                    setTextAndBackgroudFalse(tvBindingCommission);
                    setTextAndBackgroudFalse(tvPosGoodsOrder);
                    if (popupItemClick != null)
                        popupItemClick.itemClick("1","全部自营",null);
                    mPopupWindow.dismiss();
                }
            });

            // Code "2".
            tvSelfTake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTextAndBackgroudFalse(tvAllOrder);
                    setTextAndBackgroudFalse(tvAllSelfOrder);
                    setTextAndBackgroudTrue(tvSelfTake);
                    setTextAndBackgroudFalse(tvDeliverGoods);
                    setTextAndBackgroudFalse(tvStarGoods);
                    setTextAndBackgroudFalse(tvBindingCommission);
                    setTextAndBackgroudFalse(tvPosGoodsOrder);
                    if (popupItemClick != null)
                        popupItemClick.itemClick("2","上门自提",null);
                    mPopupWindow.dismiss();
                }
            });

            // Code "3".
            tvDeliverGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTextAndBackgroudFalse(tvAllOrder);
                    setTextAndBackgroudFalse(tvAllSelfOrder);
                    setTextAndBackgroudFalse(tvSelfTake);
                    setTextAndBackgroudTrue(tvDeliverGoods);
                    setTextAndBackgroudFalse(tvStarGoods);
                    setTextAndBackgroudFalse(tvBindingCommission);
                    setTextAndBackgroudFalse(tvPosGoodsOrder);
                    if (popupItemClick != null)
                        popupItemClick.itemClick("3","送货上门",null);
                    mPopupWindow.dismiss();
                }
            });

            // Code "4".
            tvStarGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTextAndBackgroudFalse(tvAllOrder);
                    setTextAndBackgroudFalse(tvAllSelfOrder);
                    setTextAndBackgroudFalse(tvSelfTake);
                    setTextAndBackgroudFalse(tvDeliverGoods);
                    setTextAndBackgroudTrue(tvStarGoods);
                    setTextAndBackgroudFalse(tvBindingCommission);
                    setTextAndBackgroudFalse(tvPosGoodsOrder);
                    if (popupItemClick != null)
                        popupItemClick.itemClick("4","星链商品",null);
                    mPopupWindow.dismiss();
                }
            });

            // Code "5".
            tvBindingCommission.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTextAndBackgroudFalse(tvAllOrder);
                    setTextAndBackgroudFalse(tvAllSelfOrder);
                    setTextAndBackgroudFalse(tvSelfTake);
                    setTextAndBackgroudFalse(tvDeliverGoods);
                    setTextAndBackgroudFalse(tvStarGoods);
                    setTextAndBackgroudTrue(tvBindingCommission);
                    setTextAndBackgroudFalse(tvPosGoodsOrder);
                    if (popupItemClick != null)
                        popupItemClick.itemClick("5","绑定分佣",null);
                    mPopupWindow.dismiss();
                }
            });

            // Code "6", reachable only when the POS row is visible.
            tvPosGoodsOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTextAndBackgroudFalse(tvAllOrder);
                    setTextAndBackgroudFalse(tvAllSelfOrder);
                    setTextAndBackgroudFalse(tvSelfTake);
                    setTextAndBackgroudFalse(tvDeliverGoods);
                    setTextAndBackgroudFalse(tvStarGoods);
                    setTextAndBackgroudFalse(tvBindingCommission);
                    setTextAndBackgroudTrue(tvPosGoodsOrder);
                    if (popupItemClick != null)
                        popupItemClick.itemClick("6","POS线下订单",null);
                    mPopupWindow.dismiss();
                }
            });
        }else{
            // The popup is already showing, so it closes at once, and the dismiss listener still
            // resets the window alpha and rotates the arrow back.
            mPopupWindow.dismiss();
        }

    }

    /**
     * Selected style: a highlight text colour plus the matching background drawable, with the
     * colour resolved through the row's own context.
     */
    private static void setTextAndBackgroudTrue(TextView textView){
        textView.setTextColor(textView.getContext().getResources().getColor(R.color.Seller_066B89));
        textView.setBackgroundResource(R.drawable.order_tab_066b89_select);
    }
    /**
     * Unselected style, applied to every row except the tapped one so that no earlier highlight
     * remains.
     */
    private static void setTextAndBackgroudFalse(TextView textView){
        textView.setTextColor(textView.getContext().getResources().getColor(R.color.Seller_333333));
        textView.setBackgroundResource(R.drawable.order_tab_888888_select);
    }

    /**
     * Rotates mView from startDegress to degrees around its centre. The pivot comes from the
     * current size, so a 24x24 px view turns about (12, 12). A view that has not been measured yet
     * has size 0 and would turn about its top-left corner.
     */
    private static  void showAnimation(View mView, int startDegress, int degrees) {
        // 以控件中间为支点开始旋转
        float pivotX = mView.getWidth() / 2f;
        // 支点y坐标
        float pivotY = mView.getHeight() / 2f;

        // 参数1为开始旋转的角度
        RotateAnimation rotateAnimation = new RotateAnimation(startDegress, degrees, pivotX, pivotY);
        rotateAnimation.setDuration(300);// 设置动画时间
        // Without fill-after, the view would snap back to its unrotated state when the animation
        // ends, so an opened arrow would not stay at 180.
        rotateAnimation.setFillAfter(true); // 设置保持动画最后的状态
        mView.startAnimation(rotateAnimation); // 开始动画
    }
}
