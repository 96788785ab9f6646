/*
 * Drop-down menu window with a dimmed backdrop. Its panel grows from 0.2 to full scale when shown
 * and shrinks back before the window really closes. An ObjectAnimator drives setAnimation, which
 * sets both the backdrop alpha and the panel scale. dismiss switches between two roles through
 * flag: its first call starts the closing animation, and onAnimationEnd calls it again to close
 * the window. The view tapped last is kept so that, after closing, its index in views is reported
 * once through ClickListener.
 */
package com.calrezo.sellermodule.main.view.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cyvirel.baseframework.common.Platform;
import com.calrezo.sellermodule.R;

public class TopPopupWindow extends PopupWindow implements Animator.AnimatorListener,View.OnClickListener {
    private ObjectAnimator objectAnimator;
    private View clickedView;

    @Override
    public void onClick(View v) {
        // Any of the four registered views, the backdrop included, starts the closing sequence;
        // the tapped view is kept for onAnimationEnd.
        clickedView = v;
        dismiss();
    }

    public interface ClickListener {
        /**
         * 点击后关闭动画执行完成的回调方法
         *
         * @param index
         */
        void onFinish(int index);
    }

    /**
     * Index 0 is the whole content view acting as backdrop, and 1 to 3 are the scan, share and
     * select shop items; each view stores its own index as a tag.
     */
    private View[] views = new View[4];
    /**
     * When false, the next dismiss call starts the closing animation; when true, it really closes
     * the window.
     */
    private boolean flag = false;
    private ClickListener clickListener;
    private View dialogParent;
    private ColorDrawable colorDrawable;
    private View mShareBottomLine;
    private View selectShop;

    public TopPopupWindow(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.top_popupwindow_layout, null);
        dialogParent = contentView.findViewById(R.id.ll_main_dialog);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获得焦点
        setFocusable(true);
        setOutsideTouchable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        colorDrawable = new ColorDrawable(0x66020202);
        setBackgroundDrawable(colorDrawable);
        setAnimationStyle(0);
        // The panel scales around a point at its top edge, 0.8 of 135 dp (108 dp) from its left,
        // so it grows out of and shrinks into that point.
        dialogParent.setPivotX(Platform.dip2px(context, 135.0f) * 0.8f);
        dialogParent.setPivotY(0);


        mShareBottomLine = contentView.findViewById(R.id.v_share_bottom_line);
        selectShop = contentView.findViewById(R.id.tv_select_shop);
        views[0] = contentView;//外部窗口
        views[1] = contentView.findViewById(R.id.tv_top_pop_scan);
        views[2] = contentView.findViewById(R.id.tv_top_pop_share);
        views[3] = selectShop;
        for (int i = 0; i < views.length; i++) {
            views[i].setOnClickListener(this);
            // The view's own id is the tag key, so onAnimationEnd reads the index back with that
            // same id.
            views[i].setTag(views[i].getId(), i);
        }
        // The property name "animation" makes the animator call setAnimation(float) on this window
        // on every frame.
        objectAnimator = ObjectAnimator.ofFloat(this, "animation", 0.2f, 1.0f);
        objectAnimator.addListener(this);
        objectAnimator.setDuration(200);
    }

    public void setIsShowSelectShop(boolean isShowSwitchShop) {
        mShareBottomLine.setVisibility(isShowSwitchShop ? View.VISIBLE : View.GONE);
        selectShop.setVisibility(isShowSwitchShop ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dismiss() {
        // A tap turns flag from false to true and starts the 1.0 to 0.2 animation. When it ends,
        // the scale of 0.2 is below 0.5, so dismiss runs again, closes the window and sets flag
        // back to false.
        if (flag) {
            super.dismiss();
        } else {
            objectAnimator.setFloatValues(1.0f, 0.2f);
            objectAnimator.start();
        }
        flag = !flag;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void showPopupWindow(View parent) {
        if (parent != null) {
            // The animator is set back to the opening values because dismiss leaves it at 1.0 to
            // 0.2. The negative y offset, equal to the anchor's height, places the window's top at
            // the anchor's top instead of below it.
            objectAnimator.setFloatValues(0.2f, 1.0f);
            showAsDropDown(parent, 0, -parent.getHeight());
            objectAnimator.start();
        }
    }

    public void setAnimation(float scale) {
        // The backdrop alpha follows the scale: 1.0 gives 128, and 0.2 gives 25 after truncation.
        colorDrawable.setAlpha((int) (scale * 0x80));
        setBackgroundDrawable(colorDrawable);
        dialogParent.setScaleX(scale);
        dialogParent.setScaleY(scale);
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only the closing animation ends below 0.5 scale; the opening one ends at 1.0 and does
        // nothing here.
        if (dialogParent.getScaleX() < 0.5) {
            dismiss();
            if (clickListener != null && clickedView != null) {
                final int index = (int) clickedView.getTag(clickedView.getId());
                // 点击只回调一次，避免之后非点击关闭时重复回调
                clickedView = null;
                // Index 0, the backdrop, closes the window without a callback.
                if (index > 0 && index < views.length) {
                    clickListener.onFinish(index);
                }
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
