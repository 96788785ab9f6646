/*
 * Holds one toolbar item's display state. Every setter stores its value and then calls update, so
 * each change both refreshes the binding and reaches the shared listener. Text can come from a
 * string or a string resource; setContentResId clears the string so the resource can show, while
 * setContent keeps the resource id.
 */
package com.calrezo.commonframework.common.base.vm;

import android.support.annotation.DrawableRes;
import android.view.View;

/**
 * toolbar 单项（左、中、右）的数据：文字、文字资源、颜色、图标、可见性、点击事件
 */
public class ToolBarViewModel extends ToolBarBaseItemView {

    private String content;
    private int contentResId;
    private int txtColorId;
    private int drawableID;
    /**
     * Items start visible; the int resource fields start at 0, which Android never uses as a valid
     * resource id, so 0 means unset.
     */
    private int visibility = View.VISIBLE;
    private boolean activated;
    private View.OnClickListener onClickListener;

    public ToolBarViewModel(TooBarItemType itemType) {
        super(itemType);
    }

    /**
     * Creates an icon-only item; the text fields stay empty.
     */
    public ToolBarViewModel(TooBarItemType itemType, @DrawableRes int drawableID) {
        super(itemType);
        this.drawableID = drawableID;
    }

    public String getContent() {
        return content;
    }

    /**
     * 文字优先于文字资源
     */
    public void setContent(String content) {
        this.content = content;
        update();
    }

    public int getContentResId() {
        return contentResId;
    }

    public void setContentResId(int contentResId) {
        this.contentResId = contentResId;
        // The string is cleared because it takes priority; without this, a string set earlier
        // would keep hiding the resource text.
        this.content = null;
        update();
    }

    public int getTxtColorId() {
        return txtColorId;
    }

    public void setTxtColorId(int txtColorId) {
        this.txtColorId = txtColorId;
        update();
    }

    public int getDrawableID() {
        return drawableID;
    }

    public void setDrawableID(int drawableID) {
        this.drawableID = drawableID;
        update();
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
        update();
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
        update();
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        update();
    }
}
