/*
 * Observable model behind the shared toolbar layout. The layout reads the public fields, but only
 * centerText and rightText have setters that notify the binding. Other fields should therefore be
 * set before the model is bound, as initToolbar does.
 */
package com.calrezo.commonframework.common.base.frame;

import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.calrezo.commonframework.BR;

/**
 * 商家界面 toolbar 的数据（activity_base_toolbar 绑定）
 * 左侧默认返回图标；有 leftText 时显示文字
 */
public class ToolBarModel extends BaseObservable {

    public String leftText;
    public String centerText;
    public String rightText;
    public Integer leftImageRes = 0;
    public Integer centerImageRes = 0;
    public Integer rightImageRes = 0;
    public Boolean bottomLineVisible = false;

    public void setCenterText(String centerText) {
        this.centerText = centerText;
        notifyPropertyChanged(BR.centerText);
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        notifyPropertyChanged(BR.rightText);
    }

    /**
     * Binding adapter for the src attribute on ImageView. A value of 0 clears the image, so the 0
     * defaults leave unused icons empty.
     */
    @BindingAdapter("src")
    public static void setSrc(ImageView imageView, int resId) {
        if (resId != 0) {
            imageView.setImageResource(resId);
        } else {
            imageView.setImageDrawable(null);
        }
    }
}
