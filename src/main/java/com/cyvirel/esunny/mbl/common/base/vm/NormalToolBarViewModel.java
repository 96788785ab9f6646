/*
 * Holds the state of the default toolbar for data binding: the title, the left and right texts,
 * and the visibility of each part. Each setter stores its value and then calls
 * notifyPropertyChanged with the matching generated BR id, so that bound views read the new value
 * through the @Bindable getter. Before any setter runs, the whole toolbar and the left-bottom part
 * are VISIBLE, while the right-bottom part and the right image are GONE.
 */
package com.cyvirel.esunny.mbl.common.base.vm;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.cyvirel.esunny.mbl.BR;

/**
 * 默认toolbar（normal_tool_bar）的数据：标题、左右文字及各部分的显示状态
 */
public class NormalToolBarViewModel extends BaseObservable {
    private String title;
    private String leftContent;
    private String rightContent;
    /**
     * The visibility fields hold View.VISIBLE, View.INVISIBLE or View.GONE; a setter passes any
     * int through without checking it.
     */
    private int leftBottomVisiblity = View.VISIBLE;
    private int rightBottomVisiblity = View.GONE;
    private int rightImgVisiblity = View.GONE;
    private int toolBarVisiblity = View.VISIBLE;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // Without this notify call the field would change, but a bound view would keep showing the
        // old value until some other refresh happened.
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getLeftContent() {
        return leftContent;
    }

    public void setLeftContent(String leftContent) {
        this.leftContent = leftContent;
        notifyPropertyChanged(BR.leftContent);
    }

    @Bindable
    public String getRightContent() {
        return rightContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
        notifyPropertyChanged(BR.rightContent);
    }

    @Bindable
    public int getLeftBottomVisiblity() {
        return leftBottomVisiblity;
    }

    public void setLeftBottomVisiblity(int leftBottomVisiblity) {
        this.leftBottomVisiblity = leftBottomVisiblity;
        notifyPropertyChanged(BR.leftBottomVisiblity);
    }

    @Bindable
    public int getRightBottomVisiblity() {
        return rightBottomVisiblity;
    }

    public void setRightBottomVisiblity(int rightBottomVisiblity) {
        this.rightBottomVisiblity = rightBottomVisiblity;
        notifyPropertyChanged(BR.rightBottomVisiblity);
    }

    @Bindable
    public int getRightImgVisiblity() {
        return rightImgVisiblity;
    }

    public void setRightImgVisiblity(int rightImgVisiblity) {
        this.rightImgVisiblity = rightImgVisiblity;
        notifyPropertyChanged(BR.rightImgVisiblity);
    }

    @Bindable
    public int getToolBarVisiblity() {
        return toolBarVisiblity;
    }

    public void setToolBarVisiblity(int toolBarVisiblity) {
        this.toolBarVisiblity = toolBarVisiblity;
        notifyPropertyChanged(BR.toolBarVisiblity);
    }
}
